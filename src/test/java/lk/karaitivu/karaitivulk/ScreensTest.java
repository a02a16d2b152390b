/*
 * Robolectric tests open each secondary screen and receiver (the drawer screen and its items, the
 * feedback email, info, ball, notification display, the notification broadcast and the Firebase
 * token service) and check text, colours, started intents, sounds and timing. Activities are built
 * fully with setup. The intents a screen starts are read back from its shadow and used to build
 * the next screen, so navigation is followed end to end. The MediaPlayer provider counts every
 * data source that is set, which lets the info test see when a sound starts.
 */
package lk.karaitivu.karaitivulk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts media data sources set in this test; JUnit makes a new instance per test, so it
     * starts at 0 each time.
     */
    private int sounds;

    @Before
    public void host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, leaving the screen fully
        // shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks the started screen's class and returns its intent so the next screen can be built
        // from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }

    private static String url(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void drawerScreenOpensWithItsTitleTextAndColoursAndBackClosesTheDrawerFirst() {
        ActivityController<navigationdrawer> controller = Robolectric.buildActivity(navigationdrawer.class).setup();
        navigationdrawer activity = controller.get();
        // Title and body come from Tamil strings; the checks compare their exact opening words.
        assertEquals("காரைதீவு பற்றி", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(((TextView) activity.findViewById(R.id.txtbody)).getText().toString().startsWith("காரைதீவு இலங்கையின்"));
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        // The drawer panel's background must be a plain ColorDrawable of the turquoise colour
        // resource.
        assertEquals(context.getColor(R.color.turquoise), ((ColorDrawable) navigation.getBackground()).getColor());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation the drawer is open at once, so back must close it and keep the
        // activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        // 9000 ms after destroy the colour is still turquoise, so nothing the screen scheduled may
        // change it once the screen is gone.
        assertEquals(context.getColor(R.color.turquoise), ((ColorDrawable) navigation.getBackground()).getColor());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndShare() {
        navigationdrawer activity = open(navigationdrawer.class, null);
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);

        // Runs the item's selection listener as a tap would, without opening the drawer.
        navigation.getMenu().performIdentifierAction(R.id.nav_vipulandar, 0);
        vipulandar vipulananda = open(vipulandar.class, next(activity, vipulandar.class));
        assertEquals("சுவாமி விபுலானந்தர்", vipulananda.getTitle());
        // The text is read as the first child of the content frame, so the layout's root must be
        // that TextView.
        TextView text = (TextView) ((ViewGroup) vipulananda.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("காரைதீவில் பிறந்தார்"));

        navigation.getMenu().performIdentifierAction(R.id.nav_map, 0);
        KtvMapsActivity map = open(KtvMapsActivity.class, next(activity, KtvMapsActivity.class));
        assertEquals("https://www.google.com/maps/search/?api=1&query=Karaitivu,+Ampara,+Sri+Lanka", url(map));

        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("Thank You For Your Visiting"));

        navigation.getMenu().performIdentifierAction(R.id.nav_about, 0);
        // Only the started class is checked; info is opened on its own in a later test.
        next(activity, info.class);
    }

    @Test
    public void drawerButtonOpensTheFeedbackScreenWhichSendsAnEmail() {
        navigationdrawer drawer = open(navigationdrawer.class, null);
        drawer.findViewById(R.id.fab).performClick();
        // The drawer's fab starts the feedback screen, built here from that intent.
        SendingEmailFromAndroid activity = open(SendingEmailFromAndroid.class, next(drawer, SendingEmailFromAndroid.class));

        activity.findViewById(R.id.send_button).performClick();
        // With both fields empty the intent still carries empty strings, not null.
        Intent empty = chosen(activity);
        assertEquals("", empty.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("", empty.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) activity.findViewById(R.id.subject)).setText("Road");
        ((EditText) activity.findViewById(R.id.message)).setText("The road needs repair.");
        activity.findViewById(R.id.send_button).performClick();
        Intent email = chosen(activity);
        // The recipient is fixed, and the type is message/rfc822, which email apps register for.
        assertArrayEquals(new String[]{"info@community.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Road", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The road needs repair.", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void infoPulsesTheLogoAndPlaysTheSoundAfterTwoSecondsAndBackFinishes() {
        info activity = open(info.class, null);
        // The logo animation is already attached once setup returns.
        assertNotNull(activity.findViewById(R.id.logocenter).getAnimation());
        // No sound after 1000 ms but one after 2000 ms, so the sound starts more than one and at
        // most two seconds after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, sounds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, sounds);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapDisablesFurtherTapsUntilTheBounceEnds() {
        ball activity = open(ball.class, null);
        activity.findViewById(R.id.touch).performClick();
        // The tap disables the view at once and 2100 ms brings it back, so the bounce must end by
        // then.
        assertFalse(activity.findViewById(R.id.touch).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(activity.findViewById(R.id.touch).isEnabled());
    }

    @Test
    public void notificationScreenShowsDateAndHalIdAndNothingForAMissingExtra() {
        // Both extras are strings and are shown as given.
        Intent intent = new Intent(context, NotificationREciveActivity.class).putExtra("date", "2026-12-15").putExtra("hal_id", "42");
        NotificationREciveActivity activity = open(NotificationREciveActivity.class, intent);
        assertEquals("2026-12-15", ((TextView) activity.findViewById(R.id.notification_Y_N)).getText().toString());
        assertEquals("42", ((TextView) activity.findViewById(R.id.user_id_text)).getText().toString());

        // Without a hal_id extra the view shows an empty string rather than null or earlier text.
        activity = open(NotificationREciveActivity.class, new Intent(context, NotificationREciveActivity.class).putExtra("date", "2026-12-15"));
        assertEquals("", ((TextView) activity.findViewById(R.id.user_id_text)).getText().toString());
    }

    @Test
    public void aBroadcastPostsTheTodayWordsNotification() {
        // An explicit broadcast to the receiver; idling the looper delivers it.
        context.sendBroadcast(new Intent(context, Notifiction_reciver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver must post under id 100, and auto-cancel makes a tap remove it.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("Today Words", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void aTokenRefreshLogsTheNewToken() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        // The manifest must route the instance-id event to FirebaseIDService.
        assertEquals(FirebaseIDService.class.getName(), context.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // startCommand drives the token refresh the service handles, which must log the token
        // FirebaseInstanceId returns.
        Robolectric.buildService(FirebaseIDService.class, event).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        assertTrue(ShadowLog.getLogsForTag("FirebaseinIDService").stream().anyMatch(log -> log.msg.equals("Refreshed token: " + token)));
    }
}
