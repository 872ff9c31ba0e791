/*
 * Runs Studio_Back_Activity with two catalog answers served. The new-updated and trending strips
 * must each list the other apps from their answer, and a tap must open the tapped app's store
 * page. Both more buttons must open the studio search, and the close menu item must return to
 * MainActivity.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudioBackActivityTest {

    private HttpServer catalog;
    private Studio_Back_Activity activity;

    @Before
    public void open() throws Exception {
        // Each answer includes this app as Self, which must appear in neither strip.
        catalog = TestSupport.serve(
                "{\"data\":[" + TestSupport.app("Quiz", "a.quiz") + "," + TestSupport.app("Self", TestSupport.OWN) + "]}",
                "{\"data\":[" + TestSupport.app("Law", "b.law") + "," + TestSupport.app("Self", TestSupport.OWN) + ","
                        + TestSupport.app("Judge", "c.judge") + "]}");
        activity = TestSupport.startAndFinishTasks(() -> Robolectric.setupActivity(Studio_Back_Activity.class), 2);
    }

    @After
    public void stopCatalog() {
        catalog.stop(0);
    }

    /**
     * Checks that the container is visible and the strip shows exactly names in any order. names
     * must be distinct, since Set.of rejects duplicates.
     */
    private HorizontalListView strip(int container, String... names) {
        ViewGroup group = (ViewGroup) activity.findViewById(container);
        assertEquals(View.VISIBLE, group.getVisibility());
        HorizontalListView list = (HorizontalListView) group.findViewById(R.id.studio_horizontallistView);
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.studio_appname)).getText().toString());
        }
        assertEquals(Set.of(names), shown);
        return list;
    }

    @Test
    public void showsBothCatalogListsAndTapOpensStorePage() {
        strip(R.id.new_updated_link, "Quiz");
        HorizontalListView trending = strip(R.id.treding_link, "Law", "Judge");
        // Child 0 may be either app, so the expected package is chosen from the name it shows.
        View first = trending.getChildAt(0);
        TestSupport.touch(activity, first, false);
        String name = ((TextView) first.findViewById(R.id.studio_appname)).getText().toString();
        assertEquals("market://details?id=" + (name.equals("Law") ? "b.law" : "c.judge"),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreButtonsOpenStudioSearch() {
        String search = "market://search?q=pub:" + activity.getString(R.string.more_acc_name);
        activity.findViewById(R.id.new_updated_more_btn).performClick();
        // Each click's intent is consumed, so the second assert sees the trending button's own
        // intent.
        assertEquals(search, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.treding_more_btn).performClick();
        assertEquals(search, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuCloseReturnsToMainScreen() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.main_toolbar_actionbar);
        // Runs the menu action directly, without opening the menu, and expects the main screen to
        // start and this one to finish.
        toolbar.getMenu().performIdentifierAction(R.id.menu_close, 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
