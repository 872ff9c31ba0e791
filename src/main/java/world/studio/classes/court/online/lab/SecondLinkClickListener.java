package world.studio.classes.court.online.lab;

import android.view.View;

/**
 * Opens the second fixed link; its title and URL come from resources text2 and link2.
 */
class SecondLinkClickListener implements View.OnClickListener {

    final CourtListActivity activity;

    SecondLinkClickListener(final CourtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CourtListActivity.openLink(this.activity, this.activity.getResources().getString(R.string.text2), this.activity.getResources().getString(R.string.link2));
    }

}
