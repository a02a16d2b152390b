/*
 * Robolectric tests drive MainActivity through its splash, offline panel, web view,
 * pull-to-refresh, downloads, Facebook sign-in, menu buttons and back handling, checking views,
 * toasts, started intents and what the WebView shadow recorded. Each test calls start first, which
 * sets the network state, builds the activity from the launcher intent and advances the looper
 * until the splash is gone. Looper time moves only through idle, so every delay the activity
 * schedules is tested by stepping exact milliseconds.
 */
package lk.karaitivu.karaitivulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.facebook.AccessToken;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assertions compare this to the WebView's last loaded URL, so it must equal the activity's
     * string exactly.
     */
    static final String PORTAL = "http://www.village-portal.example";
    static final String FACEBOOK = "https://www.facebook.com/OfficialVillagePortal/";

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void host() {
        // Gives every MediaPlayer data source 1000 ms of media with no preparation delay, so
        // sounds the activity plays can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void signOut() {
        // AccessToken keeps the current token in a static field, so a sign-in would otherwise
        // carry into later tests.
        AccessToken.setCurrentAccessToken(null);
    }

    /** Starts the launcher activity as the manifest declares it and lets the splash end. */
    private void start(boolean online) {
        // Network state is set before the activity is built, since startup chooses between the
        // portal and the offline panel.
        setOnline(online);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).create();
        activity = controller.get();
        // Straight after create the splash is showing; it hides only after the rest of the
        // lifecycle and 2000 ms of looper time.
        assertEquals(View.VISIBLE, view(R.id.welcomeframe).getVisibility());
        controller.start().postCreate(null).resume().visible();
        idle(2000);
        assertEquals(View.GONE, view(R.id.welcomeframe).getVisibility());
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo; offline sets null, so
        // getActiveNetworkInfo reports no network at all.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void idle(long millis) {
        // The main looper is paused, so delayed tasks run only when this moves its clock; each
        // task due within millis runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private ShadowWebView web() {
        // The shadow records loaded URLs, reload and goBack counts, and the clients and listener
        // the activity installed.
        return shadowOf((WebView) view(R.id.web));
    }

    private void click(int id) {
        view(id).performClick();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startsOnlineWithThePortalAndItsProgressFrame() {
        start(true);
        assertEquals(PORTAL, web().getLastLoadedUrl());
        // Progress 40 keeps the frame shown and 100 hides it.
        web().getWebChromeClient().onProgressChanged((WebView) view(R.id.web), 40);
        assertEquals(View.VISIBLE, view(R.id.pgrogressframelayout).getVisibility());
        web().getWebChromeClient().onProgressChanged((WebView) view(R.id.web), 100);
        assertEquals(View.GONE, view(R.id.pgrogressframelayout).getVisibility());
    }

    @Test
    public void startsOfflineWithThePanelAndRefreshesOnlyWhenOnline() {
        start(false);
        // Offline, nothing loads and the menu, progress bar, refresh layout and action bar all
        // stay hidden behind the animation panel.
        assertNull(web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(R.id.animationlayout).getVisibility());
        assertEquals(View.GONE, view(R.id.material_design_android_floating_action_menu).getVisibility());
        assertEquals(View.GONE, view(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, view(R.id.swipeRefreshLayout).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No Internet Connection"));

        // Reset so the check below can't pass on the toast start already produced.
        ShadowToast.reset();
        click(R.id.btnrefresh);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No Internet Connection"));
        assertEquals(View.VISIBLE, view(R.id.animationlayout).getVisibility());
        assertNull(web().getLastLoadedUrl());

        setOnline(true);
        click(R.id.btnrefresh);
        assertEquals(PORTAL, web().getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.animationlayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.material_design_android_floating_action_menu).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.swipeRefreshLayout).getVisibility());
        idle(1000);
        assertTrue(activity.getSupportActionBar().isShowing());

        click(R.id.btnexit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullReloadsAndAFinishedPageStopsTheSpinnerAndLinksStay() {
        start(true);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view(R.id.swipeRefreshLayout);
        // setRefreshing stands in for the spinner a pull shows; SwipeRefreshLayout has no getter
        // for its listener, so the private mListener field is read and called.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals(1, web().getReloadInvocations());
        web().getWebViewClient().onPageFinished((WebView) view(R.id.web), PORTAL);
        assertFalse(refresh.isRefreshing());
        // true means the activity handled the link itself, and the last URL shows it loaded the
        // link in the same WebView.
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading((WebView) view(R.id.web), PORTAL + "/news"));
        assertEquals(PORTAL + "/news", web().getLastLoadedUrl());
    }

    @Test
    public void aDownloadGoesToTheDownloadManagerWithTheSession() {
        start(true);
        // The Content-Disposition header carries notice.pdf, which must become the title and file
        // name rather than the URL's last segment get.
        web().getDownloadListener().onDownloadStart(PORTAL + "/files/get?id=7", "TestAgent/1.0",
                "attachment; filename=\"notice.pdf\"", "application/pdf", 100);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("notice.pdf", request.getTitle());
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent/1.0")));
        assertTrue(request.getRequestHeaders().stream().anyMatch(header -> header.first.equals("cookie")));
        assertTrue(request.getDestination().getPath().endsWith("Download/notice.pdf"));
        assertEquals("Downloding File..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookButtonLoadsThePageWhenSignedInElseShowsTheLoginScreen() {
        start(true);
        // Without a token the first item shows the login screen, hides the menu and leaves the
        // portal loaded.
        click(R.id.material_design_floating_action_menu_item1);
        assertEquals(View.VISIBLE, view(R.id.fbloginscreen).getVisibility());
        assertEquals(View.GONE, view(R.id.material_design_android_floating_action_menu).getVisibility());
        assertEquals(PORTAL, web().getLastLoadedUrl());

        click(R.id.fbcancel);
        assertEquals(View.GONE, view(R.id.fbloginscreen).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.material_design_android_floating_action_menu).getVisibility());

        // A bare AccessToken counts as signed in, so the same click now goes straight to the
        // Facebook page.
        AccessToken.setCurrentAccessToken(new AccessToken());
        click(R.id.material_design_floating_action_menu_item1);
        assertEquals(FACEBOOK, web().getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.fbloginscreen).getVisibility());
    }

    @Test
    public void loginResultsComeBackThroughOnActivityResult() {
        start(true);
        click(R.id.material_design_floating_action_menu_item1);
        click(R.id.login_button);
        // peek leaves the request queued and returns the sign-in intent LoginButton started.
        Intent signIn = shadowOf(activity).peekNextStartedActivityForResult().intent;

        // receiveResult reaches onActivityResult with that request's code; the activity must pass
        // it on to its CallbackManager, which calls onCancel for RESULT_CANCELED, onError for
        // other codes such as RESULT_FIRST_USER, and onSuccess for RESULT_OK.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_FIRST_USER, null);
        assertEquals("Login Error", ShadowToast.getTextOfLatestToast());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, view(R.id.fbloginscreen).getVisibility());

        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertEquals(FACEBOOK, web().getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.fbloginscreen).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.material_design_android_floating_action_menu).getVisibility());
    }

    @Test
    public void menuButtonsShareLoadAboutAndOpenTheOtherScreens() {
        start(true);
        click(R.id.material_design_floating_action_menu_item2);
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Thank You For Your Visiting"));

        click(R.id.material_design_floating_action_menu_item3);
        // The about item loads a fixed page with a Tamil path, compared exactly as passed to
        // loadUrl.
        assertEquals("http://village-portal.example/எம்மை-பற்றி-2/", web().getLastLoadedUrl());

        click(R.id.material_design_floating_action_menu_item4);
        assertEquals(navigationdrawer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(R.id.material_design_floating_action_menu_item5);
        // The click only starts slgazte; building it from the captured intent checks that the
        // screen it leads to really loads the gazette page.
        Intent gazette = shadowOf(activity).getNextStartedActivity();
        slgazte screen = Robolectric.buildActivity(slgazte.class, gazette).setup().get();
        assertEquals("http://www.documents.gov.lk/en/gazette.php",
                shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() {
        start(true);
        // The press at 0 ms shows the toast; the press at 2100 ms is past the two-second window,
        // so it counts as a new first press; the press 1000 ms later falls inside and finishes.
        activity.onBackPressed();
        assertEquals("Please Click Back Again to Exit", ShadowToast.getTextOfLatestToast());
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesBackInThePageAndASecondWithin600msLeavesWhileOtherKeysPass() {
        start(true);
        // Two history entries make canGoBack true, so the first back key steps back in the page
        // instead of counting toward leaving.
        web().pushEntryToHistory(PORTAL);
        web().pushEntryToHistory(PORTAL + "/news");
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // false means the key is not consumed, so the system handles it; a second press must not
        // count toward leaving either.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume);
        assertFalse(activity.isFinishing());
        assertEquals(0, web().getGoBackInvocations());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web().getGoBackInvocations());
        // 700 ms is beyond the 600 ms window, so this press does not finish; the next one, 300 ms
        // later, is inside it and does.
        idle(700);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        idle(300);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuExitFinishesAndTheLoginShakeStopsAtDestroy() {
        start(true);
        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
        // After destroy, the number of animations started on login_button must stay the same over
        // 5000 ms, so the repeating shake has to stop with the activity.
        controller.pause().stop().destroy();
        int shakes = shadowOf(view(R.id.login_button)).getAnimations().size();
        idle(5000);
        assertEquals(shakes, shadowOf(view(R.id.login_button)).getAnimations().size());
    }
}
