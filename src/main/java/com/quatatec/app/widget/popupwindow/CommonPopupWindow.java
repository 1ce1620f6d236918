package com.quatatec.app.widget.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose content view is handed to a ViewInterface, so that the caller can wire up
 * the buttons of the layout it shows. dismiss() is PopupWindow's own.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Receives the popup's content view, inflated from layoutResId, to set up its children. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
