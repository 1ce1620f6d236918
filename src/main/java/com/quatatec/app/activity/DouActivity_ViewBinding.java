/*
 * Binds DouActivity's single VideoPlayRecyclerView field to its layout view, and clears that field
 * in unbind, which may run only once.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lmx.library.media.VideoPlayRecyclerView;
import com.quatatec.app.R;

public class DouActivity_ViewBinding implements Unbinder {
  private DouActivity target;

  @UiThread
  public DouActivity_ViewBinding(DouActivity target) {
    // Uses the decor view as the root, so this is valid only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouActivity_ViewBinding(DouActivity target, View source) {
    this.target = target;

    target.vedioRecy = Utils.findRequiredViewAsType(source, R.id.vedio_recy, "field 'vedioRecy'", VideoPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.vedioRecy = null;
  }
}
