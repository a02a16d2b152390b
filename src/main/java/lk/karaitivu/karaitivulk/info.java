/*
 * Splash-like info screen: the center logo starts a pulse animation at once, and a Handler posted
 * on the main thread runs two seconds later to play a tada animation on the text view along with a
 * sound.
 */
package lk.karaitivu.karaitivulk;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanks.htextview.line.LineTextView;

public class info extends Activity {

    LineTextView lineTextView ;
    TextView textView;
    ImageView imageView;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        imageView = (ImageView)findViewById(R.id.logocenter);

        textView = (TextView)findViewById(R.id.textView2);

        // A delay of 2000 ms means the tada effect and sound begin two seconds after onCreate,
        // while the pulse on the logo is already running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation ann = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.tadaanim);
                textView.startAnimation(ann);
                tadasound();

            }
        },2000);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        imageView.startAnimation(animation);

    }
    /**
     * Makes a new player for each call and releases it when playback completes.
     */
    public void tadasound(){
        MediaPlayer mp;
        mp = MediaPlayer.create(this, R.raw.quiz_right);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }
    }
