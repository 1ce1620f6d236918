/*
 * Binds MorerecommendationActivity's annotated fields to views found by id, and routes taps on
 * tv_left to onViewClicked through a debounced listener. The one-argument constructor searches the
 * activity window's decor view, so it can only find the views once the content view has been set.
 * unbind reverses this work: it nulls the target reference first, so a second call throws
 * IllegalStateException, then clears every bound field and detaches the click listener.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;

public class MorerecommendationActivity_ViewBinding implements Unbinder {
  private MorerecommendationActivity target;

  /**
   * Kept apart from target.tvLeft so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View tvLeftView;

  @UiThread
  public MorerecommendationActivity_ViewBinding(MorerecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorerecommendationActivity_ViewBinding(final MorerecommendationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is missing,
    // so a layout without tv_left stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.tjRecycle = Utils.findRequiredViewAsType(source, R.id.tj_recycle, "field 'tjRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorerecommendationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.tjRecycle = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
