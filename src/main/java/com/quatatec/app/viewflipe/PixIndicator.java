package com.quatatec.app.viewflipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder view bound as the business-school page's "indicator". The app never gives it a
 * page count or a position, so it shows nothing of its own (only its layout background).
 */
public class PixIndicator extends View {

    public PixIndicator(Context context) {
        super(context);
    }

    public PixIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
