package com.quatatec.app.widget.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The indicator drawn by CommonNavigator under its titles. Implementations must be Views; they
 * are laid out over the whole row of titles.
 */
public interface IPagerIndicator {

    /**
     * Called after every layout of the titles.
     *
     * @param titleBounds   bounds of each title view, in the row's coordinates
     * @param contentBounds bounds of each title's content (its text), in the row's coordinates
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);

    /** The selected title changed. */
    void onPageSelected(int position);
}
