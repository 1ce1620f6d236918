/*
 * Looks up a ValidOrderFragment's refresh layout and three list views by ID in a source view and
 * assigns them to its fields; unbind later clears those fields and may be called only once.
 */
package com.quatatec.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;

public class ValidOrderFragment_ViewBinding implements Unbinder {
  private ValidOrderFragment target;

  @UiThread
  public ValidOrderFragment_ViewBinding(ValidOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
    target.lv_pdd = Utils.findRequiredViewAsType(source, R.id.lv_pdd, "field 'lv_pdd'", ListView.class);
    target.lv_jd = Utils.findRequiredViewAsType(source, R.id.lv_jd, "field 'lv_jd'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidOrderFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_order = null;
    target.lv_pdd = null;
    target.lv_jd = null;
  }
}
