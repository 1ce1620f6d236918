/*
 * Binds QdActivity's money text view and registers a debounced click handler on the OK button,
 * then clears both in unbind(). The button has no activity field; only its listener is kept, which
 * calls the no-argument onViewClicked().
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

public class QdActivity_ViewBinding implements Unbinder {
  private QdActivity target;

  private View btnOkClickView;

  @UiThread
  public QdActivity_ViewBinding(QdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QdActivity_ViewBinding(final QdActivity target, View source) {
    this.target = target;

    View view;
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    // The description names only the method, so the view is looked up just to attach the listener
    // and is never cast.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMoney = null;

    // The button is reachable only through this binding field, so the listener can only be removed
    // from here.
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
