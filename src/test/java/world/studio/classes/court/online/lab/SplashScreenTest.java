/*
 * Resolves the app's launcher intent and checks that it starts Splash_Screen. It then follows the
 * splash to MainActivity, with the sample catalog from stubs/catalog/sample served locally.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import catalog.CatalogServer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does, with the sample catalog served: splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private HttpServer catalog;

    @After
    public void stopCatalog() {
        catalog.stop(0);
    }

    @Test
    public void launcherOpensMainScreenThreeSecondsAfterTheAdFails() throws Exception {
        catalog = CatalogServer.start(Paths.get("stubs/catalog/sample"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.OWN);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof Splash_Screen);

        // Nothing may start before 3 s: at 2900 ms no activity has started, and by 3100 ms
        // MainActivity has and the splash is finishing. This relies on the ad failing to load
        // here, so the 8000 ms timer plays no part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is started from the splash's own intent and must stay open once its
        // catalog task has run.
        MainActivity mainActivity = TestSupport.startAndFinishTasks(
                () -> Robolectric.buildActivity(MainActivity.class, main).setup().get(), 1);
        assertFalse(mainActivity.isFinishing());
    }
}
