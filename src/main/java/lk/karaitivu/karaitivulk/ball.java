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
    RelativeLayout t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball);

        imageView = findViewById(R.id.balll);
        t = findViewById(R.id.touch);



        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyframes move the view up 300 px, back to 200 px above its start, then home,
                // over 2000 ms.
                ObjectAnimator animationn1 = ObjectAnimator.ofFloat(imageView, "translationY", 0f, -300f, -200f, 0f);
                animationn1.setDuration(2000);


                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animationn1);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        t.setEnabled(true);
                    }
                });
                animatorSet.start();

                // Checked right after start() with no delay, so the animator is already running
                // and further taps are disabled until the listener above enables them again.
                if (animationn1.isRunning())
                {
                    t.setEnabled(false);
                }
                else {
                    t.setEnabled(true);
                }
            }
        });
    }
}
