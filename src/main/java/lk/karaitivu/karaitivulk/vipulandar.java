/*
 * Only inflates the static activity_vipulandar layout; it keeps no state and reads nothing from
 * the intent that opens it.
 */
package lk.karaitivu.karaitivulk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A page on Swami Vipulananda; the manifest gives its title.
 */
public class vipulandar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipulandar);
    }
}
