/*
 * Connects the reset activity's annotated fields to the views in its layout. The constructor looks
 * up each id in the source view and assigns the result to the matching field of the target,
 * failing when a required view is absent or of the wrong type. unbind nulls the same fields and
 * drops the target. A second unbind call throws.
 */
package com.quatatec.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.app.R;

public class RetrievePasswordActvity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fields; null once unbind has run.
     */
    private RetrievePasswordActvity target;

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target) {
        // Defaults the search root to the window's decor view, so the content view must already be
        // set, as initUI does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is missing from the layout or the
        // view is not the requested type.
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.back, "field 'tv_left'", TextView.class);
        target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
        target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", EditText.class);
        target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", EditText.class);
        target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", EditText.class);
        target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", EditText.class);
        target.tv_fnish = Utils.findRequiredViewAsType(source, R.id.tv_fnish, "field 'tv_fnish'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        // The underline views stay plain View, so they are found without a type check.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordActvity target = this.target;
        // Guards against a second unbind, which would otherwise silently null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference first, so the binding no longer holds the activity even while the
        // fields are being cleared.
        this.target = null;

        target.tv_left = null;
        target.btn_code = null;
        target.et_one = null;
        target.et_two = null;
        target.et_three = null;
        target.et_four = null;
        target.tv_fnish = null;
        target.iv1 = null;
        target.v1 = null;
        target.iv2 = null;
        target.v2 = null;
        target.iv3 = null;
        target.v3 = null;
        target.iv4 = null;
        target.v4 = null;
    }
}
