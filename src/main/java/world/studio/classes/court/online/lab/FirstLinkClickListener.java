/*
 * On click, reads the text1 and link1 string resources and passes them to
 * CourtListActivity.openLink to open the first fixed link.
 */
package world.studio.classes.court.online.lab;

import android.view.View;

class FirstLinkClickListener implements View.OnClickListener {

    final CourtListActivity activity;

    FirstLinkClickListener(final CourtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CourtListActivity.openLink(this.activity, this.activity.getResources().getString(R.string.text1), this.activity.getResources().getString(R.string.link1));
    }

}
