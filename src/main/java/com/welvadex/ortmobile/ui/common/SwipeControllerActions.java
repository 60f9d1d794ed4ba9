package com.welvadex.ortmobile.ui.common;

/**
 * What a swipe on a list row does, given the row's adapter position.
 */
public interface SwipeControllerActions {

    /**
     * position may be RecyclerView.NO_POSITION; see SwipeController.onSwiped.
     */
    void onRightSwiped(int position);

    void onLeftSwiped(int position);
}
