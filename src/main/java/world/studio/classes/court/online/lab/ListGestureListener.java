/*
 * Feeds gestures on a HorizontalListView back into the list. Down and fling go to handleDown and
 * handleFling. Scrolls add the horizontal distance to mNextX and request layout. Taps and long
 * presses are matched to a child view by screen position and fire the item listeners. Adapter
 * positions are derived as mLeftViewAdapterIndex + 1 + child index, so mLeftViewAdapterIndex is
 * the adapter position just before the first visible child.
 */
package world.studio.classes.court.online.lab;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture listener that detects basic gestures on a HorizontalListView.
 */
class ListGestureListener
        extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView list;

    ListGestureListener(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return list.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        return list.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        synchronized (list) {
            // GestureDetector gives distanceX as previous x minus current x, so dragging left
            // makes it positive and raises mNextX. The cast drops the fraction, for example 3.7
            // becomes 3. The lock is the same one ListDataObserver uses.
            list.mNextX += (int) distanceX;
        }
        list.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Stops at the first child that contains the tap. For example, with mLeftViewAdapterIndex
        // 4, a tap on child 2 reports position 7 and its item id to both the click and the select
        // listener.
        for (int i = 0; i < list.getChildCount(); i++) {

            View child = list.getChildAt(i);
            if (isInsideView(e, child)) {
                if (list.mOnItemClicked != null) {
                    list.mOnItemClicked.onItemClick(list,
                            child,
                            list.mLeftViewAdapterIndex + 1 + i,
                            list.mAdapter.getItemId(list.mLeftViewAdapterIndex + 1 + i));
                }
                if (list.mOnItemSelected != null) {
                    list.mOnItemSelected.onItemSelected(list,
                            child,
                            list.mLeftViewAdapterIndex + 1 + i,
                            list.mAdapter.getItemId(list.mLeftViewAdapterIndex + 1 + i));
                }
                break;
            }

        }
        // Returns true even when no child was hit, so the tap counts as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = list.getChildCount();
        // Uses the same first-match search and position formula as a tap, but fires only the
        // long-click listener.
        for (int i = 0; i < childCount; i++) {
            View child = list.getChildAt(i);
            if (isInsideView(e, child)) {
                if (list.mOnItemLongClicked != null) {
                    list.mOnItemLongClicked.onItemLongClick(list, child, list.mLeftViewAdapterIndex + 1 + i, list.mAdapter.getItemId(list.mLeftViewAdapterIndex + 1 + i));
                }
                break;
            }

        }
    }

    /**
     * Compares the event's raw screen coordinates with the child's on-screen bounds, so the
     * parent's position on screen does not affect the test. Rect.contains includes the left and
     * top edges but not the right and bottom ones.
     */
    private boolean isInsideView(MotionEvent e, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        viewRect.set(left, top, right, bottom);
        return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
    }

}
