/*
 * Runnable that opens MainActivity and finishes the given splash screen. It clears pendingLaunch
 * before starting, so a second run, or a run after another launch path, does nothing.
 */
package world.studio.classes.court.online.lab;

import android.content.Intent;

class SplashLaunchTask implements Runnable {

    private final Splash_Screen splashScreen;

    SplashLaunchTask(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public void run() {
        if (splashScreen.pendingLaunch) {
            Intent activityIntent = new Intent(splashScreen, MainActivity.class);
            splashScreen.pendingLaunch = false;
            splashScreen.startActivity(activityIntent);
            splashScreen.finish();
        }
    }
}
