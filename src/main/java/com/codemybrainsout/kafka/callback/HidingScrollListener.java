package com.codemybrainsout.kafka.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Flips a visible flag after more than 20 units of scroll in one direction. It calls onHide when
 * the flag clears and onShow when it sets.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private int scrolledDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // back at the first item of the list
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            if (!visible){
                onShow();
                visible = true;
            }
        } else if (scrolledDistance > 20 && visible) {
            onHide();
            visible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -20 && !visible) {
            onShow();
            visible = true;
            scrolledDistance = 0;
        }
        // Only dy running against the current state accumulates.
        if((visible && dy>0) || (!visible && dy<0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

}
