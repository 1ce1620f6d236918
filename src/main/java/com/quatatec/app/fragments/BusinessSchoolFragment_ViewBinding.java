/*
 * Connects a BusinessSchoolFragment to the views of an inflated layout. The constructor looks up
 * each view by id in source and stores it in the matching field of the fragment. Four of those
 * views also get click listeners, and every one of them forwards to the fragment's onViewClicked.
 * Those four views are also kept in this object's own fields, so unbind can null every fragment
 * field and then detach each listener. The object is meant for one constructor call followed by
 * one unbind; a second unbind throws.
 */
package com.quatatec.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;
import com.quatatec.app.viewflipe.PixIndicator;
import com.xw.repo.XEditText;
import com.youth.banner.Banner;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private BusinessSchoolFragment target;

  /**
   * Kept apart from the fragment's tvMoreTj field so unbind can still reach the view and remove
   * its listener after the fragment fields are cleared. The next three fields do the same for
   * their views.
   */
  private View tvMoreTjView;

  private View tvMoreCyView;

  private View tvFooterMoreView;

  private View tvSearchView;

  /**
   * Must run on the UI thread with the layout already inflated into source. Each required lookup
   * throws IllegalStateException when the id is absent or the view is not of the stated class, and
   * the message names the field. A layout missing any of these ids therefore fails here rather
   * than with a null later.
   */
  @UiThread
  public BusinessSchoolFragment_ViewBinding(final BusinessSchoolFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtSy = Utils.findRequiredViewAsType(source, R.id.txt_sy, "field 'txtSy'", TextView.class);
    target.txtDd = Utils.findRequiredViewAsType(source, R.id.txt_dd, "field 'txtDd'", TextView.class);
    target.txtMarket = Utils.findRequiredViewAsType(source, R.id.txt_market, "field 'txtMarket'", TextView.class);
    target.txtTj = Utils.findRequiredViewAsType(source, R.id.txt_tj, "field 'txtTj'", TextView.class);
    target.txtRy = Utils.findRequiredViewAsType(source, R.id.txt_ry, "field 'txtRy'", TextView.class);
    target.tvTao = Utils.findRequiredViewAsType(source, R.id.tvTao, "field 'tvTao'", ImageView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.viewFen = Utils.findRequiredView(source, R.id.viewFen, "field 'viewFen'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PixIndicator.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    target.tvRecommArticle = Utils.findRequiredViewAsType(source, R.id.tv_recommArticle, "field 'tvRecommArticle'", TextView.class);
    target.tvRecommArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_recommArticle_content, "field 'tvRecommArticleContent'", TextView.class);
    target.tjRecycle = Utils.findRequiredViewAsType(source, R.id.tj_recycle, "field 'tjRecycle'", RecyclerView.class);
    target.tvChuangye = Utils.findRequiredViewAsType(source, R.id.tv_chuangye, "field 'tvChuangye'", TextView.class);
    target.tvCyContent = Utils.findRequiredViewAsType(source, R.id.tv_cy_content, "field 'tvCyContent'", TextView.class);
    target.recycleviewCy = Utils.findRequiredViewAsType(source, R.id.recycleview_cy, "field 'recycleviewCy'", RecyclerView.class);
    target.recycleOther = Utils.findRequiredViewAsType(source, R.id.recycle_other, "field 'recycleOther'", RecyclerView.class);
    target.tvFooterTitle = Utils.findRequiredViewAsType(source, R.id.tv_footer_title, "field 'tvFooterTitle'", TextView.class);
    target.tvFooterContent = Utils.findRequiredViewAsType(source, R.id.tv_footer_content, "field 'tvFooterContent'", TextView.class);
    target.tvFooterRecycleview = Utils.findRequiredViewAsType(source, R.id.tv_footer_recycleview, "field 'tvFooterRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dhlRecycle = Utils.findRequiredViewAsType(source, R.id.dhl_recycle, "field 'dhlRecycle'", RecyclerView.class);
    target.llDhlJt = Utils.findRequiredViewAsType(source, R.id.ll_dhl_jt, "field 'llDhlJt'", RoundLinearLayout.class);
    // The view is looked up once and then cast for the typed field, while the untyped reference is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more_tj, "field 'tvMoreTj' and method 'onViewClicked'");
    target.tvMoreTj = Utils.castView(view, R.id.tv_more_tj, "field 'tvMoreTj'", TextView.class);
    tvMoreTjView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has moved on, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the fragment tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_cy, "field 'tvMoreCy' and method 'onViewClicked'");
    target.tvMoreCy = Utils.castView(view, R.id.tv_more_cy, "field 'tvMoreCy'", TextView.class);
    tvMoreCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footer_more, "field 'tvFooterMore' and method 'onViewClicked'");
    target.tvFooterMore = Utils.castView(view, R.id.tv_footer_more, "field 'tvFooterMore'", TextView.class);
    tvFooterMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyword field is only bound; no listener is attached to it here.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings once; calling it again throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the work below, so a second call fails at the check above instead
    // of touching the views again.
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the layout being
    // released.
    target.banner = null;
    target.txtSy = null;
    target.txtDd = null;
    target.txtMarket = null;
    target.txtTj = null;
    target.txtRy = null;
    target.tvTao = null;
    target.viewFen = null;
    target.recycler = null;
    target.indicator = null;
    target.filpper = null;
    target.tvRecommArticle = null;
    target.tvRecommArticleContent = null;
    target.tjRecycle = null;
    target.tvChuangye = null;
    target.tvCyContent = null;
    target.recycleviewCy = null;
    target.recycleOther = null;
    target.tvFooterTitle = null;
    target.tvFooterContent = null;
    target.tvFooterRecycleview = null;
    target.refreshLayout = null;
    target.dhlRecycle = null;
    target.llDhlJt = null;
    target.tvMoreTj = null;
    target.tvMoreCy = null;
    target.tvFooterMore = null;
    target.etKeyword = null;
    target.tvSearch = null;

    // Removing each listener drops the anonymous listeners, which hold the final target parameter,
    // so these views no longer reach the fragment.
    tvMoreTjView.setOnClickListener(null);
    tvMoreTjView = null;
    tvMoreCyView.setOnClickListener(null);
    tvMoreCyView = null;
    tvFooterMoreView.setOnClickListener(null);
    tvFooterMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
