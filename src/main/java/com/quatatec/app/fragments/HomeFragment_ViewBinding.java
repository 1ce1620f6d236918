/*
 * Wires a HomeFragment to fragment_home with Butterknife: the constructor looks up each bound view
 * in the given root and assigns it to the fragment's field, and gives the search bar, the message
 * button and the service head of the sticky top bar a click listener that calls the fragment's
 * onViewClicked. unbind reverses this exactly once.
 */
package com.quatatec.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatec.app.R;
import com.quatatec.app.widget.indicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners. tv_title_content2 and tv_right2 have no
   * field in the fragment, so these are the only references this class keeps to them.
   */
  private View tvTitleContent2View;

  private View tvRight2View;

  private View imgHead2View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another class,
    // so a layout mismatch fails at bind time.
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tabBar2 = Utils.findRequiredViewAsType(source, R.id.tabBar2, "field 'tabBar2'", MagicIndicator.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    target.rlMore2 = Utils.findRequiredViewAsType(source, R.id.rl_more2, "field 'rlMore2'", RelativeLayout.class);
    // Looked up once and used twice: cast into the imgHead2 field and given the click listener.
    // The description string only feeds an error message.
    view = Utils.findRequiredView(source, R.id.img_head2, "field 'imgHead2' and method 'onViewClicked'");
    target.imgHead2 = Utils.castView(view, R.id.img_head2, "field 'imgHead2'", ImageView.class);
    imgHead2View = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share this fragment method, so onViewClicked must branch on the id of
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    target.imgMore2 = Utils.findRequiredViewAsType(source, R.id.img_more2, "field 'imgMore2'", ImageView.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", RecyclerView.class);
    // Only a listener is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    tvTitleContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding counts as spent even if a later line throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so it can be
    // collected while the fragment lives on.
    target.rightIcon = null;
    target.ll_tab = null;
    target.tabBar2 = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;
    target.bgHead2 = null;
    target.rlMore2 = null;
    target.imgHead2 = null;
    target.imgMore2 = null;
    target.layMore = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listener
    // holds through target.
    tvTitleContent2View.setOnClickListener(null);
    tvTitleContent2View = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    imgHead2View.setOnClickListener(null);
    imgHead2View = null;
  }
}
