/*
 * Checks the SDK's start-up, activity tracking, back-end switches and debug logging in the example
 * app by reading package-private statics of k.g such as ApplicationInitializer.app,
 * LifecycleManager.current, SessionManager and CtrlManager directly. Each test leaves the back end
 * running and any switch it turns on off again.
 */
package k.g;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;

import com.sellevio.example.ExampleActivity;
import com.sellevio.utils.BaseApplication;
import com.sellevio.utils.SDKAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import stub.AppLovin;

public class AppTest extends BackEndTest {
    @Test
    public void appStartInitialisesAppLovinOnlyWhenTheManifestSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric created the Application with the manifest flag on, and both
        // ApplicationInitializer and the AppLovin class already hold it.
        assertSame(app, ApplicationInitializer.app);
        assertSame(app, AppLovin.application);
        // With the flag off, neither BaseApplication.init nor SDKAgent.applicationOnCreate gives
        // the app to AppLovin, while applicationOnCreate still sets ApplicationInitializer.app
        // again after it was cleared.
        appLovin(false);
        AppLovin.application = null;
        BaseApplication.init(app);
        ApplicationInitializer.app = null;
        SDKAgent.applicationOnCreate(app);
        assertSame(app, ApplicationInitializer.app);
        assertNull(AppLovin.application);
    }

    /** The example game's run, which README names. */
    @Test
    public void lifecycleKeepsTheActivityAndExitEndsTheProcess() {
        // Taken before the game starts, so the session time written at start-up can be checked to
        // be no earlier.
        long start = System.currentTimeMillis();
        ActivityController<ExampleActivity> game = game();
        assertSame(game.get(), LifecycleManager.current);
        assertTrue(SessionManager.get().time >= start);
        game.pause().stop().destroy();
        // The time is zeroed so that the later check shows the plain Activity's start wrote it
        // again; setNoActivity is on only while that Activity is built.
        SDKAgent.setNoActivity(true);
        SessionManager.get().time = 0;
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        SDKAgent.setNoActivity(false);
        assertSame(plain, LifecycleManager.current);
        assertTrue(SessionManager.get().time >= start);
        // exit finishes the activity and kills the process; ShadowProcess only records the kill,
        // so the test JVM keeps running.
        SDKAgent.exit(plain);
        assertTrue(plain.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void switchesParamsAndGeoComeFromTheBackEnd() {
        game();
        // A name that is not in the config counts as on, while the listed "pause" entry is off.
        assertTrue(SDKAgent.getCheckResult() && SDKAgent.getCheckCtrl() && SDKAgent.getCheckCtrl("unlisted"));
        assertFalse(SDKAgent.getCheckCtrl("pause"));
        assertEquals("value", SDKAgent.getOnlineParam("key"));
        assertNull(SDKAgent.getOnlineParam("unknown"));
        assertEquals("86", SDKAgent.getAreaCode());
        // Clearing geo makes updateGeo ask the back end's /geo again, which matches the caller's
        // loopback address against geo.txt; the answer comes later, hence waitFor.
        CtrlManager.geo = null;
        SDKAgent.updateGeo();
        waitFor(() -> "CN".equals(SDKAgent.getGeo()));
    }

    @Test
    public void withNoBackEndEverySwitchIsOffUntilALaterResumeLoads() throws Exception {
        // With the server stopped the config request fails; game() can't be used here because it
        // waits for a true check result.
        backEnd.stop();
        ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).setup();
        waitFor(() -> CtrlManager.failed);
        assertFalse(SDKAgent.getCheckResult() || SDKAgent.getCheckCtrl() || SDKAgent.getCheckCtrl("home"));
        assertNull(SDKAgent.getOnlineParam("key"));
        // startBackEnd replaces the static server, so stopBackEnd after the class stops this new
        // one.
        startBackEnd();
        // The failed request left no config, so a later resume asks the back end again.
        game.pause().resume();
        waitFor(SDKAgent::getCheckResult);
    }

    @Test
    public void logLinesAppearOnlyInDebugMode() {
        // Debug is off at first, so this call logs nothing; once it is on, the first line under
        // Logger.TAG is the method's name.
        SDKAgent.hasNative();
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty());
        SDKAgent.setDebug(true);
        SDKAgent.hasNative();
        SDKAgent.setDebug(false);
        assertEquals("hasNative", ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
    }
}
