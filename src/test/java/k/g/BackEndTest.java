/*
 * Shared base for the Robolectric tests: one back-end server per test class, SDK statics reset
 * before every test, and helpers that start the example game, poll for results that arrive later
 * and read the link a click opened. game() and waitFor both drain the main looper while waiting,
 * so callbacks posted to the main thread have run before a test asserts.
 */
package k.g;

import static org.junit.Assert.assertTrue;

import com.sellevio.example.ExampleActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stub.BackEnd;

/**
 * Runs each test in the example game, with the back end stand-in on the port its manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackEndTest {
    static BackEnd backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // The data folder is a relative path, so it resolves against the working directory, and
        // tests must run from the directory that holds stubs.
        backEnd = new BackEnd(8765, new File("stubs/data"));
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    /** The SDK's state is static: each test starts with nothing loaded. */
    @Before
    public void nothingAsked() {
        // Only the config, the ad cache and the asked and failed flags are cleared; other statics
        // such as AdManager.versionShown carry over, which is why some tests reset them
        // themselves.
        CtrlManager.config = null;
        AdCacheManager.ads.clear();
        CtrlManager.asked = CtrlManager.failed = false;
    }

    /** Starts the example game and waits for the back end's answer. */
    static ActivityController<ExampleActivity> game() {
        ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).setup();
        // Blocks until the config's check result is true; if the request fails, the check never
        // becomes true and waitFor fails the test after five seconds.
        waitFor(CtrlManager::getCheckResult);
        return game;
    }

    static void waitFor(BooleanSupplier done) {
        // Polls every 20 ms for at most 5 s, running queued main-thread work after each sleep; the
        // condition is tested before the first sleep, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Turns the manifest's applovin meta-data on or off. */
    static void appLovin(boolean on) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Edits Robolectric's stored package info for this app, so later reads of its meta-data
        // see the new value; it needs the manifest to have a meta-data bundle, since otherwise
        // metaData is null.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putBoolean("applovin", on);
    }

    /** The link that the last click opened. */
    static String opened() {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call gives the
        // next one; if nothing was started it returns null and getDataString throws.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }
}
