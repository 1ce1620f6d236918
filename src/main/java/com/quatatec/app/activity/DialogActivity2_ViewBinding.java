/*
 * Connects DialogActivity2's two text fields and six clickable views to its layout, and sends
 * every click to the activity's onViewClicked. The constructor looks up and assigns the views and
 * installs the listeners. unbind, allowed only once, clears the fields and listeners again.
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

public class DialogActivity2_ViewBinding implements Unbinder {
  private DialogActivity2 target;

  /**
   * These six views are not stored on the activity; they are kept here only so unbind can remove
   * their listeners.
   */
  private View txtCancleView;

  private View txtOkView;

  private View imgTView;

  private View imgDView;

  private View imgPView;

  private View imgVView;

  @UiThread
  public DialogActivity2_ViewBinding(DialogActivity2 target) {
    // Searches from the decor view, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity2_ViewBinding(final DialogActivity2 target, View source) {
    this.target = target;

    View view;
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    // ss2 is bound to the txt_tip id rather than an id matching its name. Both lookups throw if
    // the view is missing or is not a TextView.
    target.ss2 = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'ss2'", TextView.class);
    // All six click targets share onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing listener filters out quick repeat clicks.
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    txtCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_t, "method 'onViewClicked'");
    imgTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_d, "method 'onViewClicked'");
    imgDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_p, "method 'onViewClicked'");
    imgPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_v, "method 'onViewClicked'");
    imgVView = view;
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
    DialogActivity2 target = this.target;
    // Throws on a repeated call, since the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.ss2 = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    txtCancleView.setOnClickListener(null);
    txtCancleView = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;
    imgTView.setOnClickListener(null);
    imgTView = null;
    imgDView.setOnClickListener(null);
    imgDView = null;
    imgPView.setOnClickListener(null);
    imgPView = null;
    imgVView.setOnClickListener(null);
    imgVView = null;
  }
}
