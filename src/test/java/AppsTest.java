/*
 * Runs the same jobs against each of the six apps that the parameters name, loading every class by
 * package name so that one test class covers them all. Before each test, start zeroes
 * MainActivity's static tap count and return flag, builds the activity and finds its list. Tests
 * tap rows through the list's shadow and read MainActivity's private ad fields by reflection. Ad
 * loads and closes arrive as tasks posted to the main looper, so a test must call idle() before it
 * checks anything that a load or close changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The three jobs of each of the six apps, through the app's own MainActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {
    @Parameters(name = "{0}")
    public static List<Object[]> apps() {
        // Each row gives the app's package, the count of list rows, and the titles expected on the
        // first and last rows.
        return Arrays.asList(new Object[][] {
                {"acne.treatment.free", 6, "Acne Treatment 1", "Acne Treatment 6"},
                {"anger.management.free", 16, "Anger Management Exercises", "How to Stop Being Angry"},
                {"bird.training.free", 6, "Bird Training 1", "Bird Training 6"},
                {"com.cyderia.guide", 12, "Fighting Alzheimer's Disease", "Understanding"},
                {"diy.gardening.ideas", 17, "Gardening Tips 1", "Gardening Tips 17"},
                {"self.defense.techniques", 18, "Self Defense 1", "Self Defense 18"}});
    }

    private final String app;
    private final int rows;
    private final String first;
    private final String last;
    private ActivityController<? extends Activity> controller;
    private Activity main;
    private ListView list;

    public AppsTest(String app, int rows, String first, String last) {
        this.app = app;
        this.rows = rows;
        this.first = first;
        this.last = last;
    }

    @Before
    public void start() throws Exception {
        Class<? extends Activity> mainClass = Class.forName(app + ".MainActivity").asSubclass(Activity.class);
        // These fields are static, so values left by an earlier test would carry into this one;
        // zeroing them makes every test start from the first tap.
        mainClass.getField("count").setInt(null, 0);
        mainClass.getField("returningFromTopic").setBoolean(null, false);
        controller = Robolectric.buildActivity(mainClass).setup();
        main = controller.get();
        // The id from acne.treatment.free's R is used for every app, so this lookup works only
        // while all six apps share the same id values.
        list = main.findViewById(acne.treatment.free.R.id.list);
        // Delivers the ad loads that setup posted, so AdMob and AppLovin both start out loaded.
        idle();
    }

    // J1
    @Test
    public void startsOnItsTopicListWithTheBanner() {
        assertEquals(rows, list.getAdapter().getCount());
        assertEquals(first, list.getAdapter().getItem(0));
        assertEquals(last, list.getAdapter().getItem(rows - 1));
        // AdView.loadAd sets a background color, so a non-null background shows that the banner
        // was asked to load.
        assertNotNull(main.findViewById(acne.treatment.free.R.id.adView).getBackground());
    }

    // J2
    @Test
    public void everyRowOpensItsPageInSlime() throws Exception {
        // num maps each row to the page id that the row's intent must carry as "pos".
        String[] num = (String[]) field("num");
        for (int row = 0; row < rows; row++) {
            shadowOf(list).performItemClick(row);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(app + ".slime", started.getComponent().getClassName());
            assertEquals(num[row], started.getStringExtra("pos"));
            Activity topic = Robolectric.buildActivity(Class.forName(app + ".slime").asSubclass(Activity.class),
                    started).setup().get();
            WebView page = (WebView) ((ViewGroup) topic.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("file:///android_asset/" + num[row] + ".html", shadowOf(page).getLastLoadedUrl());
            // open throws if the page is not among the assets; the stream is closed at once
            // because only its existence matters.
            topic.getAssets().open(num[row] + ".html").close();
        }
    }

    // J3
    @Test
    public void secondTapShowsAdMobWhichReloadsAfterClosing() throws Exception {
        tap();
        assertTrue(admob().isLoaded());
        // The second tap shows AdMob: show clears loaded and posts onAdClosed, which runs only at
        // the next idle.
        tap();
        assertFalse(admob().isLoaded());
        assertTrue(appLovin().isAdReadyToDisplay());
        idle();
        // idle runs the posted close and any load that the close posts, since it drains tasks
        // added while it runs.
        assertTrue(admob().isLoaded());
    }

    @Test
    public void evenTapFallsBackToAppLovinWhenAdMobHasNothingLoaded() throws Exception {
        // Taps 1 to 3 leave AdMob unloaded, because tap 2 showed it and no idle let it reload, so
        // tap 4 must use AppLovin.
        tap();
        tap();
        tap();
        Object shown = field("loadedAd");
        tap();
        // showAndRender used up the ready ad; the new one arrives only on the main looper.
        assertFalse(appLovin().isAdReadyToDisplay());
        idle();
        assertTrue(appLovin().isAdReadyToDisplay());
        assertNotSame(shown, field("loadedAd"));
    }

    @Test
    public void returnShowsAppLovinOnlyWhenCountIsAMultipleOfThree() throws Exception {
        Object ad = field("loadedAd");
        tap();
        // After one tap the count is 1, which is not a multiple of three.
        returnToList();
        assertSame("no ad on the 1st return", ad, field("loadedAd"));
        assertFalse(main.getClass().getField("returningFromTopic").getBoolean(null));
        tap();
        idle();
        tap();
        returnToList();
        assertNotSame("AppLovin's ad on the 3rd return", ad, field("loadedAd"));
        ad = field("loadedAd");
        // returningFromTopic was already cleared by the previous return, so a second resume alone
        // must not show an ad.
        returnToList();
        assertSame("no ad on a resume that is no return", ad, field("loadedAd"));
    }

    @Test
    public void failureToReceiveAnAppLovinAdRequestsAnother() throws Exception {
        Object ad = field("loadedAd");
        ((AppLovinAdLoadListener) main).failedToReceiveAd(204);
        idle();
        assertNotNull(field("loadedAd"));
        assertNotSame(ad, field("loadedAd"));
    }

    private void tap() {
        shadowOf(list).performItemClick(0);
    }

    private void returnToList() {
        // A pause followed by a resume is how a return from the topic screen looks to
        // MainActivity.
        controller.pause().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InterstitialAd admob() throws Exception {
        return (InterstitialAd) field("interstitialAd");
    }

    private AppLovinInterstitialAdDialog appLovin() throws Exception {
        return (AppLovinInterstitialAdDialog) field("appLovinInterstitialAd");
    }

    private Object field(String name) throws Exception {
        // getDeclaredField looks only at the concrete class, so each field must be declared on
        // that app's MainActivity itself, not inherited.
        Field field = main.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(main);
    }
}
