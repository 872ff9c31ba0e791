/*
 * Helpers for Robolectric tests of the app. serve() writes the two list answers into a new
 * temporary folder and starts the catalog server on it. startAndFinishTasks() starts an activity,
 * blocks until exactly the given number of AsyncTasks have completed on the shared pool, and then
 * runs the main looper so that their results reach the views. touch() sends a real down and up
 * pair at a view's centre, and holds it long enough for a long press when asked.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import catalog.CatalogServer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

/** Test helpers: a catalog stand-in with given lists, waiting for the app's tasks, real touches. */
final class TestSupport {

    static final String OWN = "world.studio.classes.court.online.lab";

    /**
     * Builds one list entry; name and pkg go in unescaped, so they must hold no quote or
     * backslash, and the icon URL ends in icons/<name>.png.
     */
    static String app(String name, String pkg) {
        return "{\"AppName\":\"" + name + "\",\"PkgName\":\"" + pkg + "\",\"AppIcon\":\"http://www.app-catalog.example/icons/" + name + ".png\"}";
    }

    /** Serves a folder holding the new-updated and top-popular answers. */
    static HttpServer serve(String newUpdated, String topPopular) throws Exception {
        Path folder = Files.createTempDirectory("catalog");
        // The folders and file names repeat the request paths, which the server maps straight onto
        // this folder.
        Files.createDirectories(folder.resolve("StudioNewUpdated"));
        Files.createDirectories(folder.resolve("StudioTopPopular"));
        Files.writeString(folder.resolve("StudioNewUpdated/studionewupdated.php"), newUpdated);
        Files.writeString(folder.resolve("StudioTopPopular/studiotoppopular.php"), topPopular);
        return CatalogServer.start(folder);
    }

    /** Starts an activity, waits until the AsyncTasks it runs are done, then handles their messages. */
    static <T> T startAndFinishTasks(Supplier<T> start, int tasks) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The target is absolute, counted from before the start, so tasks finished by earlier
        // tests don't count: with 7 done and tasks 2, it waits for 9.
        long done = pool.getCompletedTaskCount() + tasks;
        T activity = start.get();
        // Polls for at most 200 × 25 ms, that is 5 s.
        for (int i = 0; i < 200 && pool.getCompletedTaskCount() < done; i++) {
            Thread.sleep(25);
        }
        // Fails on a timeout and also on overshoot (10 ≠ 9), so tasks must be the exact number the
        // start runs.
        assertEquals(done, pool.getCompletedTaskCount());
        // Runs the AsyncTask results posted to the paused main looper, and any message due within
        // 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Touches the middle of the view on screen and lifts; long lifts after the long-press time. */
    static void touch(Activity activity, View view, boolean longPress) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The centre in screen pixels: a 200×50 view at (0,100) gives (100,125).
        float x = location[0] + view.getWidth() / 2f;
        float y = location[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 1000 ms passes the 500 ms default long-press timeout, so the long press fires before the
        // lift; 50 ms stays a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 1000 : 50));
        // Keeps the down time, so the view reads the lift as the end of the same gesture.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click or long-click work, which the view posts after the lift, run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
