/*
 * Main about screen with a navigation drawer. onCreate sets up the toolbar, two self-reposting
 * Handler loops that change the drawer background, text and button animations, the feedback
 * button, the drawer toggle and the item colors. onDestroy removes both loops. Drawer items play a
 * short sound and then start another screen or a share chooser. The back key closes an open drawer
 * before leaving the screen.
 */
package lk.karaitivu.karaitivulk;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class navigationdrawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Never assigned in this class, so it stays 0 and selects the only entry in body.
     */
    int counter;

    TextView textView;

    FloatingActionButton floatingActionButton;

    /**
     * Each handler reposts its own runnable, so both loops keep going until onDestroy clears them.
     */
    Handler turquoiseHandler, greenHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_navigationdrawer);
        super.onCreate(savedInstanceState);

        //Action+Bar

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("காரைதீவு பற்றி");
        setSupportActionBar(toolbar);

        turquoiseHandler = new Handler();
        // From 4.5 s on, reapplies the turquoise background every 2.8 s; the runnable reposts
        // itself, so the loop runs until onDestroy removes it.
        turquoiseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                navigationView.setBackgroundResource(R.color.turquoise);
                turquoiseHandler.postDelayed(this,2800);
            }
        },4500);

        greenHandler = new Handler();
        // Every 8.3 s it slides the toolbar out and turns the drawer green, competing with the
        // turquoise loop: green lands at 8.3 s, and the turquoise run at 10.1 s (4.5 + 2 × 2.8)
        // covers it, so green lasts about 1.8 s; the next green at 16.6 s lasts until the
        // turquoise run at 18.5 s.
        greenHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //action + Bar slide out anim

                Animation ani = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.right_out);
                toolbar.startAnimation(ani);
                NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
                navigationView.setBackgroundResource(R.color.material_green700);
                greenHandler.postDelayed(this,8300);

            }
        },8300);

        TextView textView = (TextView)findViewById(R.id.txtbody);
        //navigation Drawer Body Text animation
        Animation ann = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_right);
        textView.startAnimation(ann);

        //next Button shake animation
        Button btn = (Button)findViewById(R.id.btnnext);
        Animation ani = AnimationUtils.loadAnimation(getBaseContext(),R.anim.shake);
        btn.startAnimation(ani);

        String[] body = {"காரைதீவு இலங்கையின் கிழக்கு மாகாணத்தில் உள்ள அம்பாறை மாவட்டத்தின் கிழக்குக் கரையோரமாய் அமைந்துள்ள ஒரு கிராமமாகும். இக்கிராமத்தைச் சுற்றி ஆறொன்று ஓடுவதாலும், முற்காலத்தில் காரைமரங்கள் நிறைந்து காணப்பட்டமையாலும் இது காரைதீவு என அழைக்கப்பட்டது. காரைதீவில் 17000 இற்கும் அதிகமான தமிழ் மக்கள் வசிக்கின்றனர். \n" +
                " சுவாமி விபுலானந்தர், சுவாமி நடராஜானந்தர், சித்தானைக்குட்டிச் சித்தர், சிவாச் சித்தர் போன்ற ஆன்மீகப் பெரியார்கள் வாழ்ந்த பெருமைவாய்ந்த கிராமம் இக்கிராமமாகும்."};

        TextView tv = (TextView) findViewById(R.id.txtbody);
        tv.setText(body[counter]);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        fab.startAnimation(animation);

        // Plays the sound and then opens the feedback email screen with the enter/exit transition.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadmusic();
                Intent intent = new Intent(navigationdrawer.this,SendingEmailFromAndroid.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's hamburger icon to the drawer; syncState matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // ColorStateList matches states in order and takes the first match, so an item that is
        // both pressed and focused gets the pressed pink. The empty array matches any state and
        // has to stay last as the default.
        int[][] state = new int[][]{
                new int[]{android.R.attr.state_pressed}, // Pressed
                new int[]{android.R.attr.state_focused}, // Focused
                new int[]{} // Default


        };

        int[] color = new int[]{
                Color.rgb(255, 128, 192),//Pressed
                Color.rgb(100, 200, 192),//focused
                Color.WHITE  //Default
        };

        ColorStateList colorStateList = new ColorStateList(state, color);
        navigationView.setItemTextColor(colorStateList);

        ColorStateList iconTint = ColorStateList.valueOf(Color.LTGRAY);
        navigationView.setItemIconTintList(iconTint);

        // Sets turquoise at once so the drawer has that color before the first loop run at 4.5 s.
        navigationView.setBackgroundResource(R.color.turquoise);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on each handler, which stops
        // both reposting loops after the activity is gone.
        turquoiseHandler.removeCallbacksAndMessages(null);
        greenHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every matched item plays the sound before acting; an id that matches none of these
        // branches only closes the drawer.
        if (id == R.id.nav_vipulandar) {
            loadmusic();
            Intent intent = new Intent(navigationdrawer.this, vipulandar.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (id == R.id.nav_map) {
            loadmusic();
            Intent i = new Intent(navigationdrawer.this, KtvMapsActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (id == R.id.nav_share) {
            loadmusic();
            shareText();

        } else if (id == R.id.nav_about) {
            loadmusic();
            Intent i = new Intent(navigationdrawer.this, info.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    private void shareText() {

        // A plain-text ACTION_SEND through a chooser lets the user pick any app that accepts
        // shared text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        String message = " காரைதீவு.எல்கே க்கு உங்களை அன்புடன் வரவேட்கிறன்ோம் ," +
                "எம்முடன் இணைந்து ,பகிர்ந்து கொண்டமைக்கு நன்றிகள் , மீண்டும் வரவேற்கின்றோம்  " +
                "\n \n Thank You For Your Visiting.." + " \n Web – www.community.example  " + "\n"+"தொடர்புகளுக்கு :- Email- Info@community.example";
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Choose sharing method"));
    }

    /**
     * Creates a new player for each call and releases it in the completion callback.
     */
    public void loadmusic() {
        MediaPlayer mpr;
        mpr = MediaPlayer.create(this,R.raw.slide_transition);
        mpr.start();
        mpr.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }

}
