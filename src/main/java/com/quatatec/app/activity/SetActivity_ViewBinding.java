/*
 * Binds SetActivity's title and several tappable rows found in a root view, and sends a click on
 * any of them to the activity's single onViewClicked(View). Four views are stored in activity
 * fields as TextViews. The others are only wired for clicks and kept in this object's own fields.
 * Every view is looked up once in the constructor. unbind then clears the four activity fields and
 * detaches all ten listeners. unbind may run only once.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatec.app.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * One field per clickable view keeps a reference that unbind needs to remove the listener; all
   * ten are set in the constructor and nulled together.
   */
  private View tvLeftView;

  private View tvTbView;

  private View tvNineView;

  private View tvAddressView;

  private View tvSevenView;

  private View tvEightView;

  private View tvTenView;

  private View tvPhoneView;

  private View tvZfbView;

  private View tvLogOffView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the decor view, so the ids must lie in the activity's full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_left is missing; castView then throws if the found view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // All ten listeners call the same onViewClicked, passing the view so the activity can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTitle is display-only here, so it gets a field but no listener and needs no entry among
    // the view fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.tv_tb, "field 'tvTb'", TextView.class);
    tvTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "field 'tvNine' and method 'onViewClicked'");
    target.tvNine = Utils.castView(view, R.id.tv_nine, "field 'tvNine'", TextView.class);
    tvNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views get no activity field, only a stored reference and a click listener,
    // so unbind clears nothing on the activity for them.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "method 'onViewClicked'");
    tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onViewClicked'");
    tvEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
    tvTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClicked'");
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
    tvLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call finds target already null and throws, which keeps the listener cleanup from
    // running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields assigned in the constructor are cleared; the click-only rows have no
    // activity field to reset.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTb = null;
    target.tvNine = null;

    // Each listener holds the final target, so removing them all is needed before the activity can
    // be released.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvTbView.setOnClickListener(null);
    tvTbView = null;
    tvNineView.setOnClickListener(null);
    tvNineView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSevenView.setOnClickListener(null);
    tvSevenView = null;
    tvEightView.setOnClickListener(null);
    tvEightView = null;
    tvTenView.setOnClickListener(null);
    tvTenView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    tvLogOffView.setOnClickListener(null);
    tvLogOffView = null;
  }
}
