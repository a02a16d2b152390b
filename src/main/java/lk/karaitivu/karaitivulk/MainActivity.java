/*
 * Hosts one WebView that shows the portal site, wrapped in welcome animations, an offline screen,
 * sound effects and a floating action menu. onCreate binds the views and starts the welcome
 * animations. If a connection is found, it also loads the portal and sets a download listener;
 * otherwise it shows the offline layout, which the refresh button can later replace by loading the
 * page. Menu buttons load other pages into the same WebView, open a share chooser, start two other
 * activities, or slide in a login overlay whose SDK result arrives through onActivityResult. The
 * mywebclient client keeps navigation inside the WebView and ends the refresh spinner and loader
 * when a page finishes, while a flag shared by onBackPressed and onKeyDown implements
 * press-twice-to-exit.
 */
package lk.karaitivu.karaitivulk;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.skyfishjy.library.RippleBackground;

import ua.com.crosp.solutions.library.prettytoast.PrettyToast;

public class MainActivity extends AppCompatActivity  {
    private static final String TAG = "MainActivity";
    private static final int ID_SAVEIMAGE=0;
    /**
     * Overlays switched between the online and offline states: animationlayout is the offline
     * screen, fbscreen the login overlay and progressframe the wrapper of the page progress bar;
     * pageframe is assigned only when the welcome shake ends.
     */
    FrameLayout animationlayout,fbscreen,progressframe,pageframe;
    WebView webView;
    FloatingActionMenu floatingActionMenu;
    FloatingActionButton floatingActionButton1,floatingActionButton2,floatingActionButton3,floatingActionButton4,floatingActionButton5;
    ProgressBar progressBar;
    PullRefreshLayout refresh;
    FrameLayout framelayout;
    Button refreshbutton,exit,fbcancel;
    ImageView imageView,fb,take;
    /**
     * Receives the login button's results, which reach it only because onActivityResult forwards
     * every activity result to it.
     */
    private CallbackManager callbackManager;
    private LoginButton loginButton;
    private String reviewImageLink;
    /**
     * Only the repeating shake runnable is posted here, so onDestroy can cancel it by clearing
     * this handler; the one-off delays elsewhere use their own new Handler instances.
     */
    Handler handler;


    /**
     * Shared by onBackPressed and onKeyDown: a back press sets it and a delayed runnable clears
     * it, after 2000 ms in the first and 600 ms in the second, whichever posted reset fires first.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set goes to the default back handling. Example: a
        // press at 0 ms sets the flag and shows the toast; a press at 1500 ms exits, but one at
        // 2500 ms finds the flag cleared and starts the cycle again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please Click Back Again to Exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        PrettyToast.initIcons();

        setContentView(R.layout.activity_main);
        // Shows the launcher icon as the action bar logo; the offline branches hide this bar later
        // and the refresh button shows it again.
        ActionBar ab=getSupportActionBar();
           ab.setHomeButtonEnabled(true);
            ab.setIcon(R.mipmap.ic_launcher);
        ab.setDisplayUseLogoEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        final ImageView logo=(ImageView) findViewById(R.id.ktv);
        ImageView welcome=(ImageView) findViewById(R.id.welcome);
        FloatingActionMenu menu=(FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        TextView welcomeText=(TextView) findViewById(R.id.textgg);
        final Animation shake = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake);
        final Animation textSlideIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_left);
        handler = new Handler();
        // This runnable posts itself again, so the login button shakes every 5000 ms, starting
        // 5000 ms after onCreate, until onDestroy removes it. It runs only after onCreate has
        // returned, so loginButton, assigned further down, is set by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation i = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                loginButton.startAnimation(i);

                handler.postDelayed(this, 5000);  //for interval...
            }
        }, 5000);
        // The menu bounce uses mybounceinterpolator with (0.4, 10); the offline refresh path
        // bounces the logo with (0.9, 20).
        final Animation bounce = AnimationUtils.loadAnimation(getBaseContext(), R.anim.bounce);
        mybounceinterpolator interpolator = new mybounceinterpolator(0.4, 10);
        bounce.setInterpolator(interpolator);
        menu.startAnimation(bounce);
        welcome.startAnimation(shake);

        welcomeText.startAnimation(textSlideIn);

        // The listener is attached after welcome.startAnimation(shake) and still fires, because
        // the animation only ends on a later frame after onCreate returns. Its end is where the
        // welcome frame is dismissed and the first screen is chosen.
        shake.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {

            }

            public void onAnimationRepeat(Animation a) {

            }

            public void onAnimationEnd(Animation a) {
                framelayout.setVisibility(View.GONE);
                // Connectivity is checked again here, apart from the check in onCreate, so a
                // connection lost during the welcome animation still switches to the offline
                // layout.
                if (CheckNetwork.isInternetAvailable(MainActivity.this)) {
                    PrettyToast.showInfo(getApplicationContext(), "காத்திருக்கவும்..");
                } else {
                    wrongsound();
                    PrettyToast.showWarning(getApplicationContext(), "   No Internet Connection \n" +
                            "இணைய இணைப்பை சரி பார்க்கவும்");
                    animationlayout.setVisibility(View.VISIBLE);
                    floatingActionMenu.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                    final Animation pulse = AnimationUtils.loadAnimation(getBaseContext(), R.anim.pulse);
                    logo.startAnimation(pulse);
                    // Each tap on the logo replays the same pulse animation object.
                    logo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            logo.startAnimation(pulse);
                        }
                    });
                    ActionBar ab = getSupportActionBar();
                    ab.hide();



                }
                // This runs in both branches, so the page frame slides in whether the portal or
                // the offline screen is showing.
                pageframe = (FrameLayout) findViewById(R.id.g);
                Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_left);
                pageframe.startAnimation(slideIn);

            }
        });




        // This and the refresh field look up the same swipeRefreshLayout view, so either reference
        // controls the same pull-to-refresh widget.
        PullRefreshLayout layout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        layout.setColorSchemeColors(getResources().getIntArray(R.array.swipRefreshcolours));
        webView = (WebView) findViewById(R.id.web);
        registerForContextMenu(webView);

        floatingActionButton1 = (FloatingActionButton) findViewById(R.id.material_design_floating_action_menu_item1);
        floatingActionButton2 = (FloatingActionButton) findViewById(R.id.material_design_floating_action_menu_item2);
        floatingActionButton3 = (FloatingActionButton) findViewById(R.id.material_design_floating_action_menu_item3);
       floatingActionButton4 = (FloatingActionButton) findViewById(R.id.material_design_floating_action_menu_item4);
        floatingActionButton5 = (FloatingActionButton) findViewById(R.id.material_design_floating_action_menu_item5);



        framelayout = (FrameLayout) findViewById(R.id.welcomeframe);
        layout.setColorSchemeColors(getResources().getIntArray(R.array.swipRefreshcolours));
        floatingActionMenu = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressframe=(FrameLayout) findViewById(R.id.pgrogressframelayout);
        animationlayout = (FrameLayout) findViewById(R.id.animationlayout);
        TextView animtext=(TextView) findViewById(R.id.animtext);
        // A TextView's marquee scrolls only while the view is selected, so this matters when the
        // layout sets marquee ellipsizing.
        animtext.setSelected(true);
        refresh = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshbutton = (Button) findViewById(R.id.btnrefresh);
        exit = (Button) findViewById(R.id.btnexit);
        fbscreen = (FrameLayout) findViewById(R.id.fbloginscreen);
        callbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) findViewById(R.id.login_button);
        fbcancel=(Button) findViewById(R.id.fbcancel);



        // WebChromeClient reports progress from 0 to 100, so a maximum of 100 lets
        // onProgressChanged pass the value straight through.
        progressBar.setMax(100);
        // At start-up the connection decides the screen: online loads the portal with its client
        // and download listener, offline only reveals the offline layout, and the WebView gets a
        // client later when the refresh button sets one.
        if (CheckNetwork.isInternetAvailable(this)) {
            loadmusic();
            RippleBackground rippleBackground=(RippleBackground) findViewById(R.id.content);
            rippleBackground.startRippleAnimation();

            webView.setWebViewClient(new mywebclient());
            WebSettings webSettings = webView.getSettings();
            webView.getSettings().setJavaScriptEnabled(true);
            webSettings.setSavePassword(true);
            webView.loadUrl("http://www.village-portal.example");

           // Downloads go to the system DownloadManager with the WebView's cookies for that URL
           // and the page's user agent, so the server sees the same session as the WebView. The
           // file name is guessed from the URL, Content-Disposition and MIME type, and the file is
           // saved to the app's external Downloads folder with a notification that stays after
           // completion. This listener is set only in this start-up branch.
           webView.setDownloadListener(new DownloadListener() {
               public void onDownloadStart(String url, String userAgent,
                                           String contentDisposition, String mimetype,
                                           long contentLength) {
                   DownloadManager.Request request = new DownloadManager.Request(
                           Uri.parse(url));
                   request.setMimeType(mimetype);
                   String cookies = CookieManager.getInstance().getCookie(url);
                   request.addRequestHeader("cookie", cookies);
                   request.addRequestHeader("User-Agent", userAgent);
                   request.setDescription("Downloading file..");
                   request.setTitle(URLUtil.guessFileName(url, contentDisposition,
                           mimetype));
                   request.allowScanningByMediaScanner();
                   request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                   request.setDestinationInExternalFilesDir(MainActivity.this , Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                   DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                   dm.enqueue(request);
                   PrettyToast.showInfo(getApplicationContext(), "Downloding File..");

               }
           });



        } else {
            animationlayout.setVisibility(View.VISIBLE);
        }

        exit.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                mute();
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble);
                exit.startAnimation(animation);
                finish();
            }
        });

        // Reverses the overlay that the first menu button opens when no login token exists: the
        // login screen slides out and the menu comes back.
        fbcancel.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out);
                fbscreen.startAnimation(slideOut);
                fbscreen.setVisibility(View.GONE);
                floatingActionMenu.setVisibility(View.VISIBLE);

            }
        });

        refreshbutton.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                // Online, this reapplies the client and settings, reloads the portal and undoes
                // each change the offline branches made; offline, it shows the offline layout
                // again and bounces the logo.
                if (CheckNetwork.isInternetAvailable(MainActivity.this)) {
                    final RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
                    rippleBackground.startRippleAnimation();
                    PrettyToast.showInfo(getApplicationContext(), "காத்திருக்கவும்..");
                    loadmusic();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble);
                    refreshbutton.startAnimation(animation);
                    webView.setWebViewClient(new mywebclient());
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDisplayZoomControls(true);
                    webView.loadUrl("http://www.village-portal.example");

                    animationlayout.setVisibility(View.GONE);
                    floatingActionMenu.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.VISIBLE);
                    ActionBar ab = getSupportActionBar();
                    ab.show();

                    musicplay();
                } else {
                PrettyToast.showError(getApplicationContext(), "   No Internet Connection \n" +
                        "இணைய இணைப்பை சரி பார்க்கவும்");
                wrongsound();
                animationlayout.setVisibility(View.VISIBLE);
                floatingActionMenu.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);

                final Animation bounce = AnimationUtils.loadAnimation(getBaseContext(), R.anim.bounce);
                mybounceinterpolator interpolator = new mybounceinterpolator(0.9, 20);
                bounce.setInterpolator(interpolator);
                logo.startAnimation(bounce);
                    wrongsound();

            }
        }
        });


        // The callback fires only after onActivityResult passes the result to callbackManager; on
        // success, gomainscreen loads the page and closes the login overlay.
        loginButton.registerCallback(callbackManager,

        new FacebookCallback<LoginResult>()

        {
            @Override
            public void onSuccess(LoginResult loginResult) {


                gomainscreen();
                PrettyToast.showSuccess(getApplicationContext(), "காத்திருக்கவும்..");

            }

            @Override
            public void onCancel() {
                PrettyToast.showInfo(getApplicationContext(), "Login Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                PrettyToast.showError(getApplicationContext(), "Login Error");
            }
        });


        floatingActionButton1.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                // A current access token means a login already exists, so the page loads at once;
                // without one, the login overlay slides in and the menu stays hidden until login
                // succeeds or is cancelled.
                if (AccessToken.getCurrentAccessToken() != null) {

                    findViewById(R.id.material_design_linear_scale_progress_loader).setVisibility(View.VISIBLE);
                    final RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
                    rippleBackground.startRippleAnimation();
                    PrettyToast.showSuccess(getApplicationContext(), "காத்திருக்கவும்..");
                    loadmusic();
                    // Hides the loader and stops the ripple 3500 ms after the click, whether or
                    // not the page has finished; onPageFinished schedules the same hiding again.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.material_design_linear_scale_progress_loader).setVisibility(View.GONE);
                            rippleBackground.stopRippleAnimation();
                        }}, 3500);

                    webView.setWebViewClient(new mywebclient());
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://www.facebook.com/OfficialVillagePortal/");
                    musicplay();
                } else {
                    Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_in);
                    fbscreen.startAnimation(slideIn);


                    fbscreen.setVisibility(View.VISIBLE);
                    floatingActionMenu.setVisibility(View.GONE);

                }


            }
        });
        floatingActionButton2.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Handle clicking
                shareText();
            }});

        floatingActionButton3.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {


                findViewById(R.id.material_design_linear_scale_progress_loader).setVisibility(View.VISIBLE);
                final RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
                rippleBackground.startRippleAnimation();

               loadmusic();

                PrettyToast.showSuccess(getApplicationContext(), "காத்திருக்கவும்..");

                new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // INVISIBLE keeps the loader's layout space, unlike GONE in the first
                            // button's timer.
                            findViewById(R.id.material_design_linear_scale_progress_loader).setVisibility(View.INVISIBLE);
                            rippleBackground.stopRippleAnimation();
                        }}, 3500);

                webView.setWebViewClient(new mywebclient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.loadUrl("http://village-portal.example/எம்மை-பற்றி-2/");
                musicplay();

            }});

        floatingActionButton4.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                musicplay();
                // This activity is not finished, so going back from the started activity returns
                // to the current page.
                Intent intent = new Intent(MainActivity.this, navigationdrawer.class);
                startActivity(intent);

            }
        });

        floatingActionButton5.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                musicplay();
                Intent intent = new Intent(MainActivity.this, slgazte.class);
                startActivity(intent);

            }
        });

        // Pull-to-refresh reloads the current page; mywebclient.onPageFinished stops the spinner,
        // not this listener.
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener()

        {

            @Override
            public void onRefresh() {
                webView.reload();

            }
        });

        webView.setWebChromeClient(new

        WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newprogress) {
                // The progress frame is shown on every update and hidden once progress reaches
                // 100.
                progressBar.setProgress(newprogress);
                progressframe.setVisibility(View.VISIBLE);
                if (newprogress == 100) {
                    progressframe.setVisibility(View.GONE);
                }
            super.onProgressChanged(view, newprogress);
        }
        });

    }


    /**
     * As an inner class its findViewById calls resolve against the activity's layout; each page
     * load in the WebView passes through it once it is set.
     */
    public class mywebclient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Stops the pull-to-refresh spinner as soon as a page finishes; the loader and ripple
            // are hidden 3500 ms later.
            final PullRefreshLayout layout=(PullRefreshLayout)findViewById(R.id.swipeRefreshLayout);
            layout.setRefreshing(false);
            super.onPageFinished(view, url);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    findViewById(R.id.material_design_linear_scale_progress_loader).setVisibility(View.INVISIBLE);
                    final RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
                    rippleBackground.stopRippleAnimation();
                }}, 3500);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


    }


    /**
     * Called after a successful login: loads the page and closes the overlay that the first menu
     * button opened, the same way the cancel button does.
     */
    private void gomainscreen() {

        webView.loadUrl("https://www.facebook.com/OfficialVillagePortal/");
        PrettyToast.showInfo(getApplicationContext(), "காத்திருக்கவும்..");
        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out);
        fbscreen.startAnimation(slideOut);
        fbscreen.setVisibility(View.GONE);
        floatingActionMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the login SDK deliver its result to the callback registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Plays the transition sound, then builds a plain-text ACTION_SEND intent; the chooser wrapper
     * asks the user for a target app on each share.
     */
    private void shareText() {
        musicplay();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        sendIntent.putExtra(Intent.EXTRA_TEXT, " village-portal.example க்கு உங்களை அன்புடன் \u0bb5\u0bb0\u0bb5\u0bc7\u0b9f\u0bcd\u0b95\u0bbf\u0bb1\u0ba9\u0bcd\u0bcb\u0bae\u0bcd ,எம்முடன் இணைந்து ,பகிர்ந்து கொண்டமைக்கு நன்றிகள் , மீண்டும் வரவேற்கின்றோம்  \n \n Thank You For Your Visiting.. \n Web – www.village-portal.example  \n" +
                "தொடர்புகளுக்கு :- Email- Info@village-portal.example");
        startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));

    }

    // A back key press goes back in the WebView; a second press within 600 ms leaves the activity.
    // Other keys keep their default handling.
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The WebView steps back before the exit check, so a quick second press both goes back a
        // page and exits. Example: a press at 0 ms goes back and sets the flag; a press at 400 ms
        // goes back and exits; a press at 700 ms finds the flag cleared at 600 ms and only goes
        // back.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        }
        // The flag is set on every back press, including the one that exits, and each press posts
        // its own reset.
        doubleBackToExitPressedOnce = true;
        mute();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 600);
        // Returning true marks the back key as handled, so the activity's default back handling
        // never runs.
        return true;


    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message on this handler, which stops the shake
        // loop as the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        boolean result;

        // Only the exit item is handled here; any other item goes to the default handling, whose
        // result is returned.
        switch(item.getItemId()) {
            case R.id.exit:
                mute();
                finish();
                result = true;
                break;



            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    public void mute() {

    }

    public void musicplay() {
        // A new player per call lets sounds overlap, and each player releases itself on
        // completion, so none is kept in a field.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.slide_transition);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }

    public void wrongsound() {
        // Same pattern as musicplay with a different clip; the offline branches use it.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.positive_tap);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }


    /**
     * Each call creates its own looping player and stops it after 4200 ms. Overlapping calls each
     * play their own loop for that time, and each player is released when it stops.
     */
    public void loadmusic() {
        MediaPlayer mpr = MediaPlayer.create(this, R.raw.eee);
        mpr.start();
                mpr.setLooping(true);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                mpr.stop();
                mpr.release();
            }
        }, 4200);

    }



    private int _xDelta;
    private int _yDelta;

    private boolean isImage=false;
    private String Stringroot;
    Bitmap bmp;
    Bitmap mbitmap;
    ViewGroup rootlayout;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true shows the inflated menu; item clicks arrive in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

}
