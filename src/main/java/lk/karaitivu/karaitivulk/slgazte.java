/*
 * Loads the government gazette page once, in onCreate, into the shared activity_web layout's
 * WebView with JavaScript enabled.
 */
package lk.karaitivu.karaitivulk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Sri Lanka government gazette page, in a WebView that keeps its links.
 */
public class slgazte extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // The cast needs the layout's view with id web to be a WebView; KtvMapsActivity relies on
        // the same layout.
        WebView webView = (WebView) findViewById(R.id.web);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.documents.gov.lk/en/gazette.php");
    }
}
