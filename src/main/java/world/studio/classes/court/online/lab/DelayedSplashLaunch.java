/*
 * Runnable that opens MainActivity from the listener's splash screen and then finishes that
 * screen. It does this only while pendingLaunch is still set, and it clears the flag first so that
 * no later path launches again.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;

class DelayedSplashLaunch implements Runnable {
    private final SplashAdListener listener;

    DelayedSplashLaunch(SplashAdListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener.splashScreen.pendingLaunch) {
            Intent activityIntent = new Intent(listener.splashScreen, MainActivity.class);
            listener.splashScreen.pendingLaunch = false;
            listener.splashScreen.startActivity(activityIntent);
            listener.splashScreen.finish();
        }
    }
}
