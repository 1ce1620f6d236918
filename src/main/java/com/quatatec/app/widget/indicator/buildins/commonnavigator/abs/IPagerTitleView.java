package com.quatatec.app.widget.indicator.buildins.commonnavigator.abs;

/**
 * A tab title shown by CommonNavigator. Implementations must be Views. The navigator tells each
 * title whether it is the selected one, and asks where its content (the text) lies so that a
 * wrap-content indicator can be drawn under it.
 */
public interface IPagerTitleView {

    /** This title became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title is no longer (or not) the selected one. */
    void onDeselected(int index, int totalCount);

    /** Left edge of the content, in this view's own coordinates. */
    int getContentLeft();

    /** Right edge of the content, in this view's own coordinates. */
    int getContentRight();
}
