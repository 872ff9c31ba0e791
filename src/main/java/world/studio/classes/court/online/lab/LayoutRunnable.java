/*
 * Wraps a requestLayout call on a HorizontalListView in a Runnable, so the request can be posted
 * and run later.
 */
package world.studio.classes.court.online.lab;

/**
 * A runnable to request layout
 */
class LayoutRunnable implements Runnable {

    final HorizontalListView list;

    LayoutRunnable(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        this.list.requestLayout();
    }

}
