/*
 * Shows two string extras from the launching intent, "date" and "hal_id", in two text views from
 * its layout.
 */
package lk.karaitivu.karaitivulk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class NotificationREciveActivity extends Activity {

    TextView notification ;
    TextView user_id_text ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_recive);

        notification = (TextView) findViewById(R.id.notification_Y_N);
        user_id_text = (TextView) findViewById(R.id.user_id_text);
        Intent intent = getIntent();
        // getStringExtra returns null when the sender did not put that key, so both values may be
        // null here.
        String date = intent.getStringExtra("date");
        String hal_id = intent.getStringExtra("hal_id");
        notification.setText(date);
        user_id_text.setText(hal_id);


    }
}
