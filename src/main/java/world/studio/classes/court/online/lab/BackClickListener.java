/*
 * Forwards a click on its view to WebActivity's back handling, so the view acts like the system
 * Back key.
 */
package world.studio.classes.court.online.lab;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebActivity activity;

    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
