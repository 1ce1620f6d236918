/*
 * Connects the activity's annotated view fields and its click method to the views of its layout,
 * and takes them away again. The constructor finds each id under the given root, checks its type
 * and stores it in the activity. Seven clickable views get a listener that forwards to
 * onViewClicked and are also kept here. unbind clears the activity's fields, detaches those
 * listeners and drops the reference to the activity, and it throws if it is called a second time.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.xw.repo.XEditText;

public class SucaisearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SucaisearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners; each is the same view object stored in the
   * matching activity field, or the only reference for buttons that have no field.
   */
  private View ivBackView;
  private View tvSerchView;
  private View copyFriendsCicleBtnView;
  private View txtFinishView;
  private View copyFriendsBtnView;
  private View copyFriendsQqView;
  private View copyFriendsCicleZoneView;

  @UiThread
  public SucaisearchActivity_ViewBinding(SucaisearchActivity target) {
    // Uses the window's decor view as the root, so it needs setContentView to have run first, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucaisearchActivity_ViewBinding(final SucaisearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, without a click listener.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'onViewClicked'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    tvSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only bound; no click listener is attached to them.
    target.jiageSt = Utils.findRequiredViewAsType(source, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
    target.xiaoliangSt = Utils.findRequiredViewAsType(source, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
    target.yongjinSt = Utils.findRequiredViewAsType(source, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
    target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The share buttons have no field in the activity, only a listener that reaches the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onViewClicked'");
    copyFriendsCicleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onViewClicked'");
    copyFriendsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
    copyFriendsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
    copyFriendsCicleZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SucaisearchActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbinding.
    target.ivBack = null;
    target.etKeyword = null;
    target.tvSerch = null;
    target.jiageSt = null;
    target.xiaoliangSt = null;
    target.yongjinSt = null;
    target.tuiguangSt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_share = null;
    target.rl_empty = null;

    // Removing each listener ends the view's reference to the activity held through the listener's
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSerchView.setOnClickListener(null);
    tvSerchView = null;
    copyFriendsCicleBtnView.setOnClickListener(null);
    copyFriendsCicleBtnView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    copyFriendsBtnView.setOnClickListener(null);
    copyFriendsBtnView = null;
    copyFriendsQqView.setOnClickListener(null);
    copyFriendsQqView = null;
    copyFriendsCicleZoneView.setOnClickListener(null);
    copyFriendsCicleZoneView = null;
  }
}
