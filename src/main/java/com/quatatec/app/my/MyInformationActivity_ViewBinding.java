/*
 * Looks up the widgets of MyInformationActivity's layout by resource id, stores each one in a
 * field of the activity, and sends clicks on six of them to the activity's single onViewClicked
 * method. The constructor must run after the activity's content view exists, because every lookup
 * is required and throws when a view is absent or has the wrong type. unbind reverses this work.
 * It clears the activity's fields, detaches the six click listeners and drops the stored views,
 * and it succeeds only once per binding.
 */
package com.quatatec.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.quatatec.app.R;
import com.quatatec.app.widget.AutoClearEditText;
import com.quatatec.app.widget.CircleImageView;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyInformationActivity target;

  /**
   * Each clickable view is also kept in its own View field, apart from the activity's typed
   * fields, so unbind can still remove its listener after those typed fields are nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvFourView;

  private View tvAddressView;

  private View llAvaterView;

  private View tvFinishView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window with a
    // matching id can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is missing or the type
    // doesn't match. The quoted text names the field in that error message.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    // A clickable view is found once as a plain View and then cast. The same instance then serves
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call this same method with the clicked view. The handler can tell the
        // sources apart only through that argument.
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", CircleImageView.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", AutoClearEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", AutoClearEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", AutoClearEditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", AutoClearEditText.class);
    target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", AutoClearEditText.class);
    target.et_six = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'et_six'", AutoClearEditText.class);
    target.et_seven = Utils.findRequiredViewAsType(source, R.id.et_seven, "field 'et_seven'", AutoClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_adress'", AutoClearEditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.cb_sex_man = Utils.findRequiredViewAsType(source, R.id.cb_sex_man, "field 'cb_sex_man'", RadioButton.class);
    target.cb_sex_woman = Utils.findRequiredViewAsType(source, R.id.cb_sex_woman, "field 'cb_sex_woman'", RadioButton.class);
    target.llTeamKf = Utils.findRequiredViewAsType(source, R.id.ll_team_kf, "field 'llTeamKf'", LinearLayout.class);
    target.etTuanduiWxname = Utils.findRequiredViewAsType(source, R.id.et_tuandui_wxname, "field 'etTuanduiWxname'", AutoClearEditText.class);
    target.llTeamKfname = Utils.findRequiredViewAsType(source, R.id.ll_team_kfname, "field 'llTeamKfname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_avater, "field 'llAvater' and method 'onViewClicked'");
    target.llAvater = Utils.castView(view, R.id.ll_avater, "field 'llAvater'", LinearLayout.class);
    llAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgKf = Utils.findRequiredViewAsType(source, R.id.rg_kf, "field 'rgKf'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    // This cast expects the RoundTextView type. If the view at this id is a plain TextView,
    // castView throws during binding.
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", RoundTextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbWxYes = Utils.findRequiredViewAsType(source, R.id.cb_wx_yes, "field 'cbWxYes'", RadioButton.class);
    target.cbWxNo = Utils.findRequiredViewAsType(source, R.id.cb_wx_no, "field 'cbWxNo'", RadioButton.class);
  }

  /**
   * CallSuper requires any override to call this method, so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    // A repeated call fails fast instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops referring to the activity and any later
    // call is rejected.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // is still referenced elsewhere.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.iv_avater = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.et_five = null;
    target.et_six = null;
    target.et_seven = null;
    target.tv_four = null;
    target.tv_address = null;
    target.et_adress = null;
    target.rg_sex = null;
    target.cb_sex_man = null;
    target.cb_sex_woman = null;
    target.llTeamKf = null;
    target.etTuanduiWxname = null;
    target.llTeamKfname = null;
    target.llAvater = null;
    target.rgKf = null;
    target.tvFinish = null;
    target.cbWxYes = null;
    target.cbWxNo = null;

    // Each anonymous listener captured the activity. Removing the listeners breaks the link from
    // the views back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llAvaterView.setOnClickListener(null);
    llAvaterView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
