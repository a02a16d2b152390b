/*
 * Loads a Google Maps search for Karaitivu into the activity_web layout's WebView once, in
 * onCreate.
 */
package lk.karaitivu.karaitivulk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Karaitivu on a map, shown as a web page.
 */
public class KtvMapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        WebView map = (WebView) findViewById(R.id.web);
        // A WebViewClient keeps followed links loading in this view instead of handing them to
        // another app.
        map.setWebViewClient(new WebViewClient());
        map.getSettings().setJavaScriptEnabled(true);
        map.loadUrl("https://www.google.com/maps/search/?api=1&query=Karaitivu,+Ampara,+Sri+Lanka");
    }
}
