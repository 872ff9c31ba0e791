/*
 * Runs MainActivity against a local catalog. The strip must list the other catalog apps and open
 * their store pages, and stay hidden for an empty or non-JSON answer. The start and back buttons
 * must open the court list and the studio screen.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer catalog;

    @After
    public void stopCatalog() {
        if (catalog != null) {
            catalog.stop(0);
        }
    }

    private MainActivity start(String topPopular) throws Exception {
        // The topPopular body is the answer the strip's contents are checked against below.
        catalog = TestSupport.serve("{\"data\":[]}", topPopular);
        return TestSupport.startAndFinishTasks(() -> Robolectric.setupActivity(MainActivity.class), 1);
    }

    @Test
    public void stripShowsOtherCatalogAppsAndTapOpensStorePage() throws Exception {
        MainActivity activity = start("{\"data\":[" + TestSupport.app("Quiz", "a.quiz") + ","
                + TestSupport.app("Self", TestSupport.OWN) + "," + TestSupport.app("Notes", "b.notes") + "]}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.studio_link).getVisibility());
        HorizontalListView list = (HorizontalListView) activity.findViewById(R.id.studio_horizontallistView);
        Map<String, String> packages = new HashMap<String, String>();
        packages.put("Quiz", "a.quiz");
        packages.put("Notes", "b.notes");
        // Three entries minus this app's own leave two children; fetchApps drops Self.
        assertEquals(2, list.getChildCount());
        // Only membership is checked, so any order of the two apps passes.
        for (int i = 0; i < 2; i++) {
            assertTrue(packages.containsKey(((TextView) list.getChildAt(i).findViewById(R.id.studio_appname)).getText().toString()));
        }

        View second = list.getChildAt(1);
        TestSupport.touch(activity, second, false);
        String name = ((TextView) second.findViewById(R.id.studio_appname)).getText().toString();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected package is looked up from the tapped child's name rather than its position.
        assertEquals("market://details?id=" + packages.get(name), store.getDataString());
    }

    @Test
    public void emptyOrBrokenCatalogLeavesStripHidden() throws Exception {
        // Both answers leave apps empty, the second through fetchApps' JSONException branch.
        for (String answer : new String[] {"{\"data\":[]}", "<html>not json"}) {
            MainActivity activity = start(answer);
            assertEquals(View.GONE, activity.findViewById(R.id.studio_link).getVisibility());
            // Each server is stopped before the next start() replaces the field, since the @After
            // only stops the last one.
            catalog.stop(0);
        }
    }

    @Test
    public void startButtonOpensCourtListAndBackOpensTrendingApps() throws Exception {
        MainActivity activity = start("{\"data\":[]}");
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(CourtListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertEquals(Studio_Back_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
