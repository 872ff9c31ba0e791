/*
 * Builds a publisher search from the more_acc_name string and passes it to MainActivity.openStore,
 * which tries the store app first and falls back to the web search.
 */
package world.studio.classes.court.online.lab;

import android.view.View;

/**
 * Opens the studio's page in the store; the account name comes from resource more_acc_name.
 */
class NewUpdatedMoreClickListener implements View.OnClickListener {

    final Studio_Back_Activity activity;

    NewUpdatedMoreClickListener(final Studio_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String accountName = this.activity.getResources().getString(R.string.more_acc_name);
        MainActivity.openStore(this.activity, "market://search?q=pub:" + accountName,
                "https://play.google.com/store/search?q=pub:" + accountName);
    }

}
