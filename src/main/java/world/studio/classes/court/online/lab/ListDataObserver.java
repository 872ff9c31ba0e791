/*
 * Turns adapter data events into HorizontalListView updates. A change sets mDataChanged under the
 * list's lock, then redraws and lays out again, while invalidation resets the list first.
 */
package world.studio.classes.court.online.lab;

import android.database.DataSetObserver;

/**
 * DataSetObserver used to capture adapter data change events.
 */
class ListDataObserver extends DataSetObserver {

    final HorizontalListView list;

    ListDataObserver(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        // Locks on the list object, the same lock ListGestureListener takes when it moves mNextX.
        synchronized (list) {
            list.mDataChanged = true;
        }
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        list.reset();
        list.invalidate();
        list.requestLayout();
    }

}
