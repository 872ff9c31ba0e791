package world.studio.classes.court.online.lab;

import android.view.View;

/**
 * Opens the third fixed link; its title and URL come from resources text3 and link3.
 */
class ThirdLinkClickListener implements View.OnClickListener {

    final CourtListActivity activity;

    ThirdLinkClickListener(final CourtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CourtListActivity.openLink(this.activity, this.activity.getResources().getString(R.string.text3), this.activity.getResources().getString(R.string.link3));
    }

}
