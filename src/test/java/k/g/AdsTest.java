/*
 * Drives SDKAgent's ad calls inside the example game started by BackEndTest.game, whose config the
 * back end serves, and checks what each call puts on screen, which link a click opens and which
 * events reach the AdListener. adsGame installs a listener that appends "show X", "close X" and
 * "rewarded" to events, so each test compares that list, in order, at its end. Dialog views are
 * read through shown, which first drains the main looper so that posted work has run. Tests that
 * change static SDK switches put them back before asserting, because that state outlives the test.
 */
package k.g;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevio.example.ExampleActivity;
import com.sellevio.utils.R;
import com.sellevio.utils.SDKAgent;
import com.sellevio.utils.ads.AdListener;
import com.sellevio.utils.ads.listener.ExitListener;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdsTest extends BackEndTest {
    /**
     * Store link that the first ad's install button is expected to open; TasksTest reuses it to
     * check the push notification's link.
     */
    static final String PUZZLE = "market://details?id=com.sellevio.puzzle";
    /**
     * Filled only by the listener set in adsGame; JUnit builds a new test instance for each
     * method, so every test starts with an empty list.
     */
    final List<String> events = new ArrayList<>();

    /** The game at the back end's level, with a listener that notes each ad event. */
    Activity adsGame() {
        // Level 1 is set first because at level 0 even an enabled entry has no interstitial, as
        // the first test shows.
        SDKAgent.setLevel(1);
        SDKAgent.setAdListener(new AdListener() {
            public void onAdShow(String adType) {
                events.add("show " + adType);
            }

            public void onAdClose(String adType) {
                events.add("close " + adType);
            }

            public void onRewarded() {
                events.add("rewarded");
            }
        });
        // game() returns only after the config has loaded, so ads are available as soon as this
        // returns.
        return game().get();
    }

    /**
     * Runs queued main-thread work before the lookup, so a dialog shown or closed through a post
     * has already changed; findViewById gives null when the latest dialog has no such view, which
     * the gift test relies on.
     */
    static View shown(int id) {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void interstitialNeedsItsSwitchAndLevelAndShowsTheNextAd() {
        Activity game = adsGame();
        // The "pause" entry is switched off in the back end's config (AppTest finds
        // getCheckCtrl("pause") false), so it has no interstitial even at level 1.
        assertFalse(SDKAgent.hasInterstitial("pause"));
        // At level 0 the enabled "home" entry has none either, so the level gates interstitials as
        // well as the entry's switch.
        SDKAgent.setLevel(0);
        assertFalse(SDKAgent.hasInterstitial("home"));
        SDKAgent.setLevel(1);
        SDKAgent.showInterstitial(game, "home");
        assertEquals("Puzzle", ((TextView) shown(R.id.sellevio_adTitleTextView)).getText());
        // The image arrives after the title, so waitFor polls, draining the looper between tries,
        // for up to five seconds.
        waitFor(() -> ((ImageView) shown(R.id.sellevio_adImageView)).getDrawable() != null);
        shown(R.id.sellevio_installBtn).performClick();
        assertEquals(PUZZLE, opened());
        // The close only shows up after another looper pass; shown is called just to drain it, so
        // the close event is in the list before the comparison.
        SDKAgent.hideInterstitial(game);
        shown(R.id.sellevio_installBtn);
        // The install click adds no event of its own: only the show and the close are listed.
        assertEquals(List.of("show interstitial", "close interstitial"), events);
    }

    @Test
    public void interstitialGapCountsCallsAndDelayWaits() {
        adsGame();
        // Five calls with gap 2 give exactly two events, so only some calls show an ad; which
        // calls show is not checked.
        for (int call = 1; call <= 5; call++) SDKAgent.showInterstitial(true, 2, "gap");
        assertEquals(2, events.size());
        // The 1000 matches the one second the looper clock is advanced below: isDelay stays true
        // until then, and the delayed show then adds the third event.
        SDKAgent.showInterstitial(false, 0, 1000, "home");
        assertTrue(SDKAgent.isDelay());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(SDKAgent.isDelay());
        assertEquals(3, events.size());
    }

    @Test
    public void homeInterstitialOnComingBackInLandscapeWithTranslucentBars() {
        Activity game = adsGame();
        // The switches are read when the interstitial is built on resume, so they are set before
        // pause and resume and reset right after, before asserting, to keep them from leaking into
        // later tests; the dialog already built keeps its landscape layout and flags.
        SDKAgent.setScreenDirection(android.content.res.Configuration.ORIENTATION_LANDSCAPE);
        SDKAgent.setTransparentNavBar(true);
        SDKAgent.setHomeShowInterstitial(true);
        SDKAgent.onPause(game);
        SDKAgent.onResume(game);
        SDKAgent.setScreenDirection(0);
        SDKAgent.setTransparentNavBar(false);
        SDKAgent.setHomeShowInterstitial(false);
        // In landscape the ad image's parent LinearLayout is horizontal, and the window keeps
        // FLAG_TRANSLUCENT_NAVIGATION from setTransparentNavBar.
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) shown(R.id.sellevio_adImageView).getParent()).getOrientation());
        assertNotEquals(0, ShadowDialog.getLatestDialog().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Test
    public void giftShowsTheSmallLayoutAndCloses() {
        Activity game = adsGame();
        assertTrue(SDKAgent.hasInterstitialGift("home"));
        SDKAgent.showInterstitialGift(game, "home");
        // The gift uses a smaller layout with no ad image view, so shown gives null here.
        assertNull(shown(R.id.sellevio_adImageView));
        shown(R.id.sellevio_closeBtn).performClick();
        // Drains the looper so the close event is recorded before the comparison.
        shown(R.id.sellevio_closeBtn);
        assertEquals(List.of("show gift", "close gift"), events);
    }

    @Test
    public void videoRewardsAndLoadsTheNextOneButNotWithoutAppLovin() {
        Activity game = adsGame();
        // 1 means a video is ready; after the meta-data is turned off and that video is used, it
        // becomes 2, and the test then shows the task dialog instead.
        assertEquals(1, SDKAgent.hasVideoOrTask());
        // Even with a null callback the AdListener gets show, rewarded and close, in that order.
        SDKAgent.showVideo(game, null);
        assertEquals(List.of("show video", "rewarded", "close video"), events);
        // Turning the manifest flag off keeps the video already loaded (hasVideo stays true), but
        // no next one is ready once it has played.
        appLovin(false);
        assertTrue(SDKAgent.hasVideo());
        SDKAgent.showVideo();
        assertEquals(2, SDKAgent.hasVideoOrTask());
        SDKAgent.showTask(game);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void nativeAndBannerSitWhereAsked() {
        Activity game = adsGame();
        assertTrue(SDKAgent.hasNative() && SDKAgent.hasNative(0));
        // The colour is read when showNative builds the view, so resetting it straight after
        // leaves this view red.
        SDKAgent.setNativeBackgroundColor(0xFFFF0000);
        // The arguments are width, height, left margin and top margin, as the LayoutParams check
        // below shows.
        SDKAgent.showNative(game, 200, 100, 10, 20);
        SDKAgent.setNativeBackgroundColor(0);
        // The test shares package k.g with AdManager, which lets it read the static nativeView and
        // banner directly.
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) AdManager.nativeView.getLayoutParams();
        assertEquals(List.of(200, 100, 10, 20), List.of(at.width, at.height, at.leftMargin, at.topMargin));
        assertEquals(0xFFFF0000, ((ColorDrawable) AdManager.nativeView.getBackground()).getColor());
        SDKAgent.hideNative(game);
        // Showing into a FrameLayout that is never attached still adds a show event; this second
        // native is never hidden, so no second close follows.
        SDKAgent.showNative(new FrameLayout(game), 0);
        SDKAgent.showBanner(game);
        // With no position given, the banner sits at the bottom.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) AdManager.banner.getLayoutParams()).gravity);
        SDKAgent.hideBanner(game);
        assertEquals(List.of("show native", "close native", "show native", "show banner", "close banner"), events);
    }

    @Test
    public void exitAsksYesOrNo() {
        // Uses game() rather than adsGame, so this test sets no AdListener and events gets only
        // the ExitListener's entries.
        Activity game = game().get();
        ExitListener exit = new ExitListener() {
            public void onExit() {
                events.add("exit");
            }

            public void onCancel() {
                events.add("cancel");
            }
        };
        SDKAgent.showExit(game, exit);
        // Each showExit builds a new dialog and shown reads the latest one, so the no and yes
        // clicks land on two separate dialogs.
        shown(R.id.sellevio_noBtn).performClick();
        SDKAgent.showExit(game, exit);
        shown(R.id.sellevio_yesBtn).performClick();
        assertEquals(List.of("cancel", "exit"), events);
    }

    @Test
    public void customAdDataLeavesOutTheAppItselfAndResetStartsOver() {
        adsGame();
        // The list leaves out the running app's own entry, so with these data "Racing" comes
        // second.
        assertEquals("Racing", SDKAgent.getCustomAdData(3).get(1).title);
        // "pause" is switched off, so even a request for two ads gives an empty list rather than
        // null.
        assertTrue(SDKAgent.getCustomAdData("pause", 2).isEmpty());
        // Taking one "home" ad moves the rotation on, and resetAd moves it back, so the next
        // single request starts again at "Puzzle".
        SDKAgent.getCustomAdData("home", 1);
        SDKAgent.resetAd();
        assertEquals("Puzzle", SDKAgent.getCustomAdData(1).get(0).title);
    }

    @Test
    public void aNewerVersionIsOfferedOnceOnResumeWhenEnabled() {
        ActivityController<ExampleActivity> game = game();
        // versionShown is static and is not cleared in nothingAsked, so an earlier test may have
        // set it; clearing it here makes the offer possible again.
        AdManager.versionShown = false;
        // With version checking off, a resume shows no alert dialog.
        game.pause().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SDKAgent.setVersionCheckEnable(true);
        game.pause().resume();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the example app's own store page.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.sellevio.example", opened());
        // Another resume after the offer has been shown brings no new dialog: the latest one is
        // still the same object. The switch is turned off again so that later tests start with it
        // off.
        game.pause().resume();
        SDKAgent.setVersionCheckEnable(false);
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }
}
