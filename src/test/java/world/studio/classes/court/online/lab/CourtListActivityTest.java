/*
 * Taps the three link buttons in order. Each label must match text1..text3, and each click must
 * start WebActivity with the matching text and link extras. Finally the arrow must finish the
 * activity.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourtListActivityTest {

    @Test
    public void eachButtonOpensItsLinkAndArrowGoesBack() {
        CourtListActivity activity = Robolectric.setupActivity(CourtListActivity.class);
        int[] buttons = {R.id.first_link, R.id.second_link, R.id.third_link};
        int[] texts = {R.string.text1, R.string.text2, R.string.text3};
        int[] links = {R.string.link1, R.string.link2, R.string.link3};
        for (int i = 0; i < 3; i++) {
            Button button = (Button) activity.findViewById(buttons[i]);
            assertEquals(activity.getString(texts[i]), button.getText().toString());
            // Passing relies on isLoaded() being false, so openLink skips the interstitial and
            // starts WebActivity at once.
            button.performClick();
            // getNextStartedActivity consumes the intent, so each loop pass sees only its own
            // click.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(activity.getString(texts[i]), web.getStringExtra("text"));
            assertEquals(activity.getString(links[i]), web.getStringExtra("link"));
        }

        activity.findViewById(R.id.arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
