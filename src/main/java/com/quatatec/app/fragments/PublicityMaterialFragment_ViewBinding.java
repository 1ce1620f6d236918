/*
 * Connects PublicityMaterialFragment to its inflated layout: the constructor finds each required
 * view by id, casts it into the matching fragment field and, for the five clickable views,
 * installs a debouncing listener that forwards to onViewClicked. unbind reverses this by nulling
 * the fragment's fields and removing the listeners, and it may run only once. The fragment's
 * ButterKnife.bind call returns an instance of this class as the Unbinder it stores.
 */
package com.quatatec.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;

public class PublicityMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it, and that is how a second unbind is detected.
   */
  private PublicityMaterialFragment target;

  /**
   * Click-bound views are kept so unbind() can take off their listeners; the field names follow
   * the fields they are bound to.
   */
  private View copyFriendsCicleBtnView;

  private View copyFriendsBtnView;

  private View copyFriendsQqView;

  private View copyFriendsCicleZoneView;

  private View txtFinishView;

  /**
   * Every lookup is required: a missing id makes Butter Knife throw, and the quoted text names the
   * field and method for that error message.
   */
  @UiThread
  public PublicityMaterialFragment_ViewBinding(final PublicityMaterialFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commuitity_list, "field 'recyclerView'", RecyclerView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Clickable views are first found as plain View and then cast for the field, so the same
    // instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn' and method 'onViewClicked'");
    target.copyFriendsCicleBtn = Utils.castView(view, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
    copyFriendsCicleBtnView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so a
    // quick double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'copyFriendsBtn' and method 'onViewClicked'");
    target.copyFriendsBtn = Utils.castView(view, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
    copyFriendsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "field 'copyFriendsQq' and method 'onViewClicked'");
    target.copyFriendsQq = Utils.castView(view, R.id.copy_friends_qq, "field 'copyFriendsQq'", TextView.class);
    copyFriendsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "field 'copyFriendsCicleZone' and method 'onViewClicked'");
    target.copyFriendsCicleZone = Utils.castView(view, R.id.copy_friends_cicle_zone, "field 'copyFriendsCicleZone'", TextView.class);
    copyFriendsCicleZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // copyTaobaoBtn is bound as a field only and gets no listener, so unbind has no stored view to
    // clear for it.
    target.copyTaobaoBtn = Utils.findRequiredViewAsType(source, R.id.copy_taobao_btn, "field 'copyTaobaoBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onViewClicked'");
    target.txtFinish = Utils.castView(view, R.id.txt_finish, "field 'txtFinish'", TextView.class);
    txtFinishView = view;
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
    // target is nulled before any field is touched, so a second call throws IllegalStateException
    // instead of running against a cleared fragment.
    PublicityMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its network callbacks test before
    // using refresh_layout.
    target.recyclerView = null;
    target.ll_share = null;
    target.refresh_layout = null;
    target.copyFriendsCicleBtn = null;
    target.copyFriendsBtn = null;
    target.copyFriendsQq = null;
    target.copyFriendsCicleZone = null;
    target.copyTaobaoBtn = null;
    target.txtFinish = null;

    // Listeners are removed so these views, if they outlive the binding, no longer call back into
    // the fragment.
    copyFriendsCicleBtnView.setOnClickListener(null);
    copyFriendsCicleBtnView = null;
    copyFriendsBtnView.setOnClickListener(null);
    copyFriendsBtnView = null;
    copyFriendsQqView.setOnClickListener(null);
    copyFriendsQqView = null;
    copyFriendsCicleZoneView.setOnClickListener(null);
    copyFriendsCicleZoneView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
  }
}
