/*
 * Connects PddActivity's layout views to its fields and sends clicks on the tv_left view to
 * onViewClicked(), then undoes both in unbind(). The constructor finds each required view by id in
 * the source view, casts it, and stores it on the activity. It also keeps a private reference to
 * the clickable view so unbind() can later detach its listener. unbind() may be called only once
 * per binding.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatec.app.R;
import com.quatatec.app.widget.AutoClearEditText;
import com.quatatec.app.widget.indicator.MagicIndicator;

public class PddActivity_ViewBinding implements Unbinder {
  private PddActivity target;

  /**
   * Kept separately because unbind() clears target.tvLeft before it detaches this view's listener.
   */
  private View tvLeftView;

  @UiThread
  public PddActivity_ViewBinding(PddActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddActivity_ViewBinding(final PddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", RelativeLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AutoClearEditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddActivity target = this.target;
    // Clearing target first makes a second unbind() call fail here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_search = null;
    target.tabBar = null;
    target.tv_title = null;
    target.viewpager = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
