/*
 * Keeps visibleItems child views in one column and rebuilds them in showItems whenever the
 * adapter, the visible count, the cyclic flag or the current item changes. The current item sits
 * in slot visibleItems / 2. Slots whose index falls outside the adapter's range get the adapter's
 * empty item, unless the wheel is cyclic, in which case indices wrap modulo the item count. An
 * animated setCurrentItem shifts every child by one item height and slides it back to rest through
 * the interpolator.
 */
package com.selrelix.didm_auth.otp_auth.wheel_gui;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.selrelix.didm_auth.otp_auth.wheel_gui.adapter.WheelViewAdapter;

/**
 * A vertical wheel of adapter items showing the current item in the middle of its visible items.
 * A cyclic wheel wraps past either end; a move can roll the new items in through the interpolator.
 */
public class WheelView extends LinearLayout {

    /**
     * Length of one animated move in milliseconds.
     */
    private static final int SCROLL_DURATION = 400;

    private WheelViewAdapter viewAdapter;
    /**
     * Number of slots; an even count puts the current item just below the middle, e.g. 4 shows
     * current-2 to current+1.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private Interpolator interpolator;
    private int currentItem;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        showItems();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps a negative or too large index into range, e.g. -1 with 10 items gives ((-1 %
            // 10) + 10) % 10 = 9.
            index = ((index % count) + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        // The direction is taken before currentItem changes; a forward move starts the children
        // one item height lower and slides them up into place.
        int step = index > currentItem ? 1 : -1;
        currentItem = index;
        showItems();
        if (animated && getChildCount() > 0) {
            // At least 1 pixel, so a view with no height yet still gives a nonzero offset.
            int itemHeight = Math.max(getHeight() / getChildCount(), 1);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setTranslationY(step * itemHeight);
                child.animate().translationY(0).setDuration(SCROLL_DURATION).setInterpolator(interpolator).start();
            }
        }
    }

    private void showItems() {
        if (viewAdapter == null) {
            return;
        }
        // With 5 visible items and current item 7, the slots show items 5 to 9.
        int first = currentItem - visibleItems / 2;
        int count = viewAdapter.getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            // The child already in this slot is offered for reuse; the adapter returns it updated
            // or a new view.
            View cached = i < getChildCount() ? getChildAt(i) : null;
            View item = index >= 0 && index < count
                    ? viewAdapter.getItem(index, cached, this) : viewAdapter.getEmptyItem(cached, this);
            // A new view is swapped in only when it differs, so a reused child stays where it is.
            if (item != cached) {
                if (cached != null) {
                    removeViewAt(i);
                }
                addView(item, i);
            }
        }
        // Removes children left over after visibleItems was lowered.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
    }
}
