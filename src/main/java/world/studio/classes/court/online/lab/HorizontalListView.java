/*
 * Adapter view that keeps only the children covering its width and rebuilds their positions on
 * every layout pass. A scroll or fling sets mNextX, either directly or through the Scroller.
 * onLayout then clamps mNextX to 0..mMaxX, moves children that slide off either edge into
 * mRemovedViewQueue, adds adapter views to fill the gaps, and lays the children out edge to edge.
 * mMaxX stays at Integer.MAX_VALUE until the last adapter item has been added once. Layout and
 * fling guard the shared scroll state with the view's own lock.
 */
package world.studio.classes.court.online.lab;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * List that lays the adapter's views side by side and scrolls horizontally. mNextX is the scroll
 * position to lay out next; child i shows adapter position mLeftViewAdapterIndex + 1 + i.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter mAdapter;
    int mLeftViewAdapterIndex = -1;
    /**
     * Next adapter position to add on the right, one past the last child.
     */
    int mRightViewAdapterIndex = 0;
    int mCurrentX;
    int mNextX;
    /**
     * Largest allowed scroll, equal to total item width minus view width, found when the last item
     * is first added; six 100 px items in a 250 px view give 600 - 250 = 350.
     */
    int mMaxX = Integer.MAX_VALUE;
    int mDisplayOffset = 0;
    boolean mDataChanged = false;
    OnItemSelectedListener mOnItemSelected;
    OnItemClickListener mOnItemClicked;
    OnItemLongClickListener mOnItemLongClicked;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private final DataSetObserver mDataObserver = new ListDataObserver(this);
    /**
     * Views scrolled off either side; addAndMeasureChild hands them back to the adapter as
     * convertView.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<View>();

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new ListGestureListener(this));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelected = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClicked = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null, since it is registered straight away.
        mAdapter.registerDataSetObserver(mDataObserver);
        reset();
        requestLayout();
    }

    /**
     * Drops all children and scrolls back to the start.
     */
    synchronized void reset() {
        mLeftViewAdapterIndex = -1;
        mRightViewAdapterIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            // Rebuilds the children from the new data at the same scroll position.
            int oldCurrentX = mCurrentX;
            reset();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        // dx is how far the children move right.
        int dx = mCurrentX - mNextX;
        // Removal runs first, so fillList measures its edge from the remaining children and can
        // reuse the views just removed.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;

        // Lays out again while flinging, and to pull back a scroll past the end found just now.
        if (!mScroller.isFinished() || mNextX > mMaxX) {
            // Example: scrolling to 1000 while mMaxX is unknown lays D, E and F at -700, -600 and
            // -500 and sets mMaxX to 350. The posted pass then clamps mNextX to 350, giving dx =
            // 650, so they land at -50, 50 and 150.
            post(new LayoutRunnable(this));
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // Adding the removed width keeps mDisplayOffset on the new first child's left edge:
            // dropping a 100 px child at offset 0 makes the offset 100, and positionItems applies
            // dx later.
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewAdapterIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            // Stepping back lets fillList add this item again once it scrolls back in.
            mRightViewAdapterIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Adds items on both sides while they would show; mDisplayOffset is the left edge of the
     * first child.
     */
    private void fillList(int dx) {
        // edge starts at the right edge of the last child in the current layout, before dx is
        // applied.
        int edge = mDisplayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            edge += getChildAt(i).getMeasuredWidth();
        }
        while (edge + dx < getWidth() && mRightViewAdapterIndex < mAdapter.getCount()) {
            View child = addAndMeasureChild(mRightViewAdapterIndex, -1);
            edge += child.getMeasuredWidth();
            if (mRightViewAdapterIndex == mAdapter.getCount() - 1) {
                // mCurrentX + edge is the content width measured from item 0, so subtracting the
                // view width gives the furthest scroll; it is 0 when all items fit.
                mMaxX = Math.max(mCurrentX + edge - getWidth(), 0);
            }
            mRightViewAdapterIndex++;
        }
        // Inserts earlier items at index 0 while the first child's shifted left edge is still
        // inside the view.
        while (mDisplayOffset + dx > 0 && mLeftViewAdapterIndex >= 0) {
            View child = addAndMeasureChild(mLeftViewAdapterIndex, 0);
            mDisplayOffset -= child.getMeasuredWidth();
            mLeftViewAdapterIndex--;
        }
    }

    private View addAndMeasureChild(int position, int viewPos) {
        View child = mAdapter.getView(position, mRemovedViewQueue.poll(), this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // viewPos -1 appends on the right and 0 inserts on the left. Children are measured no
        // larger than the list itself.
        addViewInLayout(child, viewPos, params, true);
        measureChild(child, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    private void positionItems(int dx) {
        mDisplayOffset += dx;
        int left = mDisplayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | hands every event to the gesture detector even when a child
        // consumed it, so a swipe that starts on an item still scrolls.
        return super.dispatchTouchEvent(ev) | mGesture.onTouchEvent(ev);
    }

    boolean handleDown(MotionEvent e) {
        // Stops a running fling, so a touch halts the scroll where it is.
        mScroller.forceFinished(true);
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated because a leftward finger movement raises the scroll
            // position. The upper bound is the current mMaxX, which is still Integer.MAX_VALUE if
            // the last item was never laid out; in that case onLayout's clamp is what stops the
            // fling.
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
        }
        // Each onLayout then reads getCurrX and posts another pass until the scroller finishes.
        requestLayout();
        return true;
    }
}
