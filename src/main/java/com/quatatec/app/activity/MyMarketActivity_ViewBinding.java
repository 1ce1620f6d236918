/*
 * Binds MyMarketActivity's annotated fields to views found by id, and routes taps on three of them
 * to the single onViewClicked method. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. unbind nulls the target reference first, so
 * calling it twice throws IllegalStateException. It then clears each field and detaches each of
 * the three click listeners.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatec.app.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  /**
   * The clickable views are held apart from the target's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View tvLeftView;

  private View onePersonTvView;

  private View twoPersonTvView;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on. Since tv_left, one_person_tv and two_person_tv all call
        // the same method, this is how onViewClicked tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.yaoqingrenTv = Utils.findRequiredViewAsType(source, R.id.yaoqingren_tv, "field 'yaoqingrenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_person_tv, "field 'onePersonTv' and method 'onViewClicked'");
    target.onePersonTv = Utils.castView(view, R.id.one_person_tv, "field 'onePersonTv'", TextView.class);
    onePersonTvView = view;
    // Each clickable view gets its own debounced listener instance, and all of them delegate to
    // the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_person_tv, "field 'twoPersonTv' and method 'onViewClicked'");
    target.twoPersonTv = Utils.castView(view, R.id.two_person_tv, "field 'twoPersonTv'", TextView.class);
    twoPersonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mListView is bound without a listener, so unbind only has to null its field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.numTv = null;
    target.yaoqingrenTv = null;
    target.onePersonTv = null;
    target.twoPersonTv = null;
    target.mListView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    onePersonTvView.setOnClickListener(null);
    onePersonTvView = null;
    twoPersonTvView.setOnClickListener(null);
    twoPersonTvView = null;
  }
}
