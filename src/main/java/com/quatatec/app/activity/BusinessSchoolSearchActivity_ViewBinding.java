/*
 * Connects BusinessSchoolSearchActivity's fields to the views found under a source view and routes
 * taps on the back and search views to its onViewClicked. The one-argument constructor searches
 * the window's decor view, so the activity's layout must be set before binding. unbind reverses
 * the steps: it nulls the fields, detaches the two click listeners, and can run only once.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.xw.repo.XEditText;

public class BusinessSchoolSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private BusinessSchoolSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View viewIvBack;

  private View viewTvSerch;

  @UiThread
  public BusinessSchoolSearchActivity_ViewBinding(BusinessSchoolSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSchoolSearchActivity_ViewBinding(final BusinessSchoolSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout has no iv_back; the description string names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener ignores further taps until it enables itself again, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'onViewClicked'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    viewTvSerch = view;
    // Back and search share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four sort headers must be DrawableCenterTextView; a view of another type fails the typed
    // lookup.
    target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
    target.yongjinSt = Utils.findRequiredViewAsType(source, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
    target.jiageSt = Utils.findRequiredViewAsType(source, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
    target.xiaoliangSt = Utils.findRequiredViewAsType(source, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etKeyword = null;
    target.tvSerch = null;
    target.tuiguangSt = null;
    target.yongjinSt = null;
    target.jiageSt = null;
    target.xiaoliangSt = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSerch.setOnClickListener(null);
    viewTvSerch = null;
  }
}
