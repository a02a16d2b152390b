/*
 * Feedback screen: the user types a subject and a message, and the send button plays a short sound
 * and then opens a chooser with an email intent built from the typed text. The action bar title is
 * set as HTML so the font color markup takes effect. The button shakes once when the screen opens.
 */
package lk.karaitivu.karaitivulk;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

public class SendingEmailFromAndroid extends AppCompatActivity {
    EditText emailSubject, message;
    Button sendEmailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedbackemaillayout);

        ActionBar actionBar = getSupportActionBar();
        // Html.fromHtml turns the font tag into styled text, which is how the title gets its amber
        // color.
        actionBar.setTitle(Html.fromHtml("<font color='#FFBF00'>செய்தி அனுப்ப.</font>"));
        emailSubject = (EditText) findViewById(R.id.subject);
        message = (EditText) findViewById(R.id.message);
        sendEmailButton = (Button) findViewById(R.id.send_button);

        Animation shake = AnimationUtils.loadAnimation(this,R.anim.shake);
        sendEmailButton.startAnimation(shake);

        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read at click time, so empty fields go out as empty strings rather than
                // blocking the send.
                String msubject = emailSubject.getText().toString();
                String mmessage = message.getText().toString();

                musicplay();

                Intent emailApp = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes a String array of recipients, so the single address is wrapped
                // in one.
                emailApp.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@community.example"});
                emailApp.putExtra(Intent.EXTRA_SUBJECT, msubject);
                emailApp.putExtra(Intent.EXTRA_TEXT, mmessage);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                emailApp.setType("message/rfc822");
                startActivity(Intent.createChooser(emailApp, "Send Email Via"));
            }
        });
    }

    /**
     * Each call makes its own MediaPlayer and releases it in the completion callback, so quick
     * repeated taps overlap their sounds instead of sharing one player.
     */
    public void musicplay(){
//tune
        MediaPlayer mp;
        mp = MediaPlayer.create(this, R.raw.slide_transition);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }

}
