// Stand-in for XEditText (com.xw.repo.XEditText), written for this app.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText. It reads none of the x_* attributes, whose ids in com/xw/repo/R.java come from an
 * old build and do not match this app's resource table.
 */
public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
