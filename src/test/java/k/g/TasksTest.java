/*
 * Checks the SDK's offer wall, install and follow tasks, icon, more-apps list, push notification
 * and self ad data in the example game. Rewards reach the TaskActiveListener pay, which records
 * each payout in paid, and the icon test reuses paid for clicked ad titles. Lists shown as alert
 * dialogs are read through clickItem, and the links that clicks open are read through
 * BackEndTest.opened.
 */
package k.g;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.view.View;

import com.sellevio.example.ExampleActivity;
import com.sellevio.utils.SDKAgent;
import com.sellevio.utils.listener.TaskActiveListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

public class TasksTest extends BackEndTest {
    static final String FACEBOOK = "https://facebook.com/sellevio";
    final List<Object> paid = new ArrayList<>();
    /**
     * A method reference to paid.add, so each reward the SDK pays appears as one entry.
     */
    final TaskActiveListener pay = paid::add;

    /** The items of the dialog shown, after a click on the given one. */
    static List<CharSequence> clickItem(int item) {
        // Clicks on the latest dialog and then reads whichever dialog is latest afterwards; when
        // the click opens no new dialog, these are the same dialog's items.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return List.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    @Test
    public void offerWallListsOpenTasksWithTheirCoins() {
        Activity game = game().get();
        // With currency 2, the install task that pays 100 in the next test is listed as "+200
        // gold".
        SDKAgent.setCoinCurrency(2);
        SDKAgent.setCoinUnit("gold");
        assertTrue(SDKAgent.hasOffer());
        SDKAgent.showOffer(game);
        // Item 1 is the follow task, and the items read after the click are still those of the
        // same dialog.
        assertEquals(List.of("Install Puzzle  +200 gold", "Follow us  +100 gold"), clickItem(1));
        assertEquals(FACEBOOK, opened());
        // Once clicked, the follow task no longer counts as an open offer.
        assertFalse(SDKAgent.hasOffer(SDKAgent.TASK_FOLLOW));
        // The coin suffix is dropped for offers shown after this call; currency and
        // TaskManager.hideCoins are reset by hand because nothing clears them between tests, and
        // the dialog already built keeps its labels.
        SDKAgent.setOfferNotShowCoins();
        SDKAgent.showOffer(game, SDKAgent.TASK_INSTALL);
        SDKAgent.setCoinCurrency(1);
        TaskManager.hideCoins = false;
        assertEquals(List.of("Install Puzzle"), clickItem(0));
    }

    @Test
    public void aClickedInstallTaskIsPaidOnceItsAppIsInstalled() {
        ActivityController<ExampleActivity> game = game();
        ShadowPackageManager apps = shadowOf(game.get().getPackageManager());
        PackageInfo puzzle = new PackageInfo();
        puzzle.packageName = "com.sellevio.puzzle";
        // The app is installed and removed before its task is clicked, so that install does not
        // complete the task, which is still offered after the click and a resume.
        apps.installPackage(puzzle);
        game.pause().resume();
        apps.removePackage(puzzle.packageName);
        SDKAgent.showOffer(game.get(), SDKAgent.TASK_INSTALL);
        clickItem(0);
        game.pause().resume();
        assertTrue(SDKAgent.hasOffer(SDKAgent.TASK_INSTALL));
        apps.installPackage(puzzle);
        // Only an install seen on a resume after the click completes the task.
        game.pause().resume();
        assertFalse(SDKAgent.hasOffer(SDKAgent.TASK_INSTALL));
        SDKAgent.exeActiveTaskReward(pay);
        // The second call pays nothing, so a completed task is paid only once.
        SDKAgent.exeActiveTaskReward(pay);
        assertEquals(List.of(100), paid);
    }

    @Test
    public void aClickedFollowTaskIsActiveAndPaidToTheListenerSet() {
        game();
        // The data hold a follow task for "facebook" only, so another feature name gives false.
        assertTrue(SDKAgent.hasFollowTask() && SDKAgent.hasFollowTaskForFeature("facebook"));
        assertFalse(SDKAgent.hasFollowTaskForFeature("twitter"));
        // The click opens the FACEBOOK link and takes the follow task off the list, while its
        // reward of 50 waits for exeActiveTaskReward to run with a listener set.
        SDKAgent.clickFollowTaskForFeature("facebook", 0);
        assertEquals(FACEBOOK, opened());
        assertFalse(SDKAgent.hasFollowTask());
        SDKAgent.setTaskActivedListener(pay);
        SDKAgent.exeActiveTaskReward();
        // Cleared so that exeActiveTaskReward in later tests does not reach this instance's list.
        SDKAgent.setTaskActivedListener(null);
        assertEquals(List.of(50), paid);
    }

    @Test
    public void iconShowsTheCurrentAdAndMovesToTheNext() {
        Activity game = game().get();
        // A 64 by 64 icon at 5, 5; the callback gets the clicked ad, whose title is recorded.
        SDKAgent.showIcon(game, 64, 64, 5, 5, ad -> paid.add(ad.title));
        View icon = TaskManager.icon;
        icon.performClick();
        SDKAgent.iconClick();
        icon.performClick();
        // Three clicks record only two titles, "Puzzle" first and then "Racing".
        assertEquals(List.of("Puzzle", "Racing"), paid);
        assertTrue(SDKAgent.hasIcon());
        SDKAgent.hideIcon(game);
        // hideIcon detaches the view as well as turning hasIcon false.
        assertFalse(SDKAgent.hasIcon() || icon.isAttachedToWindow());
    }

    @Test
    public void moreAppsListsTheAdsAndOpensOne() {
        // Before game() has loaded the config, hasMore is false.
        assertFalse(SDKAgent.hasMore());
        SDKAgent.showMore(game().get());
        // Item 1 is "Racing", whose store page opens; the list stays the latest dialog, so its
        // items are read back.
        assertEquals(List.of("Puzzle", "Racing"), clickItem(1));
        assertEquals("market://details?id=com.sellevio.racing", opened());
    }

    @Test
    public void pushPostsAnOpenTaskThatOpensItsLinkUnlessDisabled() {
        game();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // While push is disabled, showPush posts nothing; once it is enabled again, a single call
        // posts a notification whose content intent opens the first open task's link.
        SDKAgent.setPushEnable(false);
        SDKAgent.showPush(RuntimeEnvironment.getApplication());
        SDKAgent.setPushEnable(true);
        assertEquals(0, shadowOf(notifications).size());
        SDKAgent.showPush(RuntimeEnvironment.getApplication());
        assertEquals(AdsTest.PUZZLE, shadowOf(notifications.getActiveNotifications()[0].getNotification().contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void selfAdDataFollowsTheRotationAndTheEntrySwitch() {
        game();
        // With no entry name, the first self ad is "Puzzle"; the "home" request then gets the next
        // one, "Racing", since each request moves the rotation on.
        assertEquals("Puzzle", SDKAgent.getNativeAdData().title);
        assertEquals("Racing", SDKAgent.getNativeAdData("home").title);
        // "pause" is switched off, so it gets null, and asking "home" for five ads gives only the
        // two the data hold.
        assertNull(SDKAgent.getNativeAdData("pause"));
        assertEquals(2, SDKAgent.getSelfNativeAdData("home", 5).size());
    }
}
