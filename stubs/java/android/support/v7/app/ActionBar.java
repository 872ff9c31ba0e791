/*
 * Stand-in for the Android support library's ActionBar (not served): hands its two switches on to
 * the framework action bar.
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the home-as-up arrow. */
    public void c(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Shows or hides the title. */
    public void d(boolean enabled) {
        actionBar.setDisplayShowTitleEnabled(enabled);
    }
}
