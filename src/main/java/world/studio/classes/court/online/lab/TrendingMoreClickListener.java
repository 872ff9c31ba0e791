/*
 * Adds no behaviour, so its clicks build the same store search as its parent's.
 */
package world.studio.classes.court.online.lab;

/**
 * Opens the studio's page in the store, as NewUpdatedMoreClickListener does.
 */
class TrendingMoreClickListener extends NewUpdatedMoreClickListener {

    TrendingMoreClickListener(final Studio_Back_Activity activity) {
        super(activity);
    }

}
