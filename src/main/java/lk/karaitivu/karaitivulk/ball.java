/*
 * Makes an image jump when the surrounding layout is tapped, and turns off taps while the jump
 * runs so a second tap cannot restart it midway. The click handler builds the animation, registers
 * an end listener that turns taps back on, starts it, and then turns taps off.
 */
package lk.karaitivu.karaitivulk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ball extends AppCompatActivity {

    ImageView imageView;
    RelativeLayout touch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball);

        imageView = (ImageView)findViewById(R.id.balll);
        touch = (RelativeLayout)findViewById(R.id.touch);



        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyframes are evenly spaced over the 2000 ms, about 667 ms each: the view rises
                // 300 px (negative Y is up), sinks back to 200 px above rest, then returns to 0.
                ObjectAnimator jump = ObjectAnimator.ofFloat(imageView, "translationY", 0f, -300f, -200f, 0f);
                jump.setDuration(2000);


                // The set holds only the jump; it is used for its end listener, which brings touch
                // back once the jump finishes.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(jump);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        touch.setEnabled(true);
                    }
                });
                animatorSet.start();

                // Checked right after start() with no delay, so the animator is already running
                // and further taps are disabled until the listener above enables them again.
                if (jump.isRunning())
                {
                    touch.setEnabled(false);
                }
                else {
                    touch.setEnabled(true);
                }
            }
        });
    }
}
