/*
 * Checks layout, scrolling, touch callbacks, flinging and data changes on six 100 px text items in
 * a 250 px list. shown() renders each child as text@left, which makes positions easy to compare.
 * The main looper is idled after each step because layout and the passes that onLayout posts run
 * there.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Items 100 px wide in a list 250 px wide. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    private Activity activity;
    private HorizontalListView list;
    /**
     * Mutable, so followsDataChanges can replace an item behind the adapter.
     */
    private final List<String> items = new ArrayList<String>(Arrays.asList("A", "B", "C", "D", "E", "F"));
    private ArrayAdapter<String> adapter;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void layOut() {
        activity = Robolectric.setupActivity(Activity.class);
        list = new HorizontalListView(activity, Robolectric.buildAttributeSet().build());
        adapter = new ArrayAdapter<String>(activity, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
                view.setText(getItem(position));
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> events.add("click " + items.get(position)));
        list.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                events.add("select " + items.get(position));
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> events.add("long " + items.get(position)));
        activity.setContentView(list, new ViewGroup.LayoutParams(250, 100));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            shown.append(((TextView) child).getText()).append('@').append(child.getLeft()).append(' ');
        }
        return shown.toString().trim();
    }

    private void scrollTo(int x) {
        // Sets the target directly and requests layout, bypassing the Scroller, so each scroll is
        // one onLayout pass plus any posted pull-back.
        list.mNextX = x;
        list.requestLayout();
        idle();
    }

    @Test
    public void laysItemsSideBySideAndScrolls() {
        assertEquals("A@0 B@100 C@200", shown());
        scrollTo(150);
        // From 0 to 150, A drops off because its right edge is 100 - 150 <= 0. D is added, and the
        // offset becomes 100 - 150 = -50.
        assertEquals("B@-50 C@50 D@150", shown());
        scrollTo(0);
        assertEquals("A@0 B@100 C@200", shown());
        // Scrolling stops at the last item's right edge.
        scrollTo(1000);
        // The first pass leaves D, E and F at -700..-500 and finds mMaxX = 350; the posted pass
        // pulls them back to the end.
        assertEquals("D@-50 E@50 F@150", shown());
    }

    @Test
    public void tapsAndLongPressesReportTheTouchedItemAfterScrolling() {
        scrollTo(150);
        // After scrollTo(150), child 1 is C and child 2 is D. The tap must report a click and a
        // select for C, and the long press must report only a long press for D.
        TestSupport.touch(activity, list.getChildAt(1), false);
        TestSupport.touch(activity, list.getChildAt(2), true);
        assertEquals(Arrays.asList("click C", "select C", "long D"), events);
    }

    @Test
    public void swipeScrollsAndFlingsToTheEnd() {
        long down = SystemClock.uptimeMillis();
        // The finger moves 200 px left in 20 ms, a swipe fast enough to end in a fling.
        int[] xs = {240, 140, 40};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, xs[i], 50, 0));
        }
        // The fling's bound is still Integer.MAX_VALUE because F was never laid out, so the stop
        // comes from onLayout clamping to mMaxX = 350 once F appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("D@-50 E@50 F@150", shown());
    }

    @Test
    public void followsDataChanges() {
        scrollTo(150);
        items.set(2, "X");
        adapter.notifyDataSetChanged();
        idle();
        // The rebuild lays items out from scroll 0 to 150, so the off-screen A@-150 stays as the
        // first child; only the tail is checked.
        assertTrue(shown().endsWith("B@-50 X@50 D@150"));
        adapter.notifyDataSetInvalidated();
        idle();
        // Invalidation must return the list to the start, with the changed item showing as X@200.
        assertEquals("A@0 B@100 X@200", shown());
    }
}
