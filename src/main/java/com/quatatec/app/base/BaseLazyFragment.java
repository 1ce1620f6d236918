/*
 * Delays each page's data load until the page is first shown and then runs lazyload once. Two
 * paths can start it: setUserVisibleHint, when a pager shows the page after its view exists, and
 * onResume, when the page is visible on resume but its hint came before the view. Both set
 * isVisible first, and nothing in the shown code clears it, so lazyload runs at most once per
 * fragment instance. A local ACTION_LOGIN receiver lives from onAttach to onDetach and forwards
 * each broadcast to ReceiverBroadCastMessage.
 */
package com.quatatec.app.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import java.io.Serializable;

/**
 * Base of the tab pages: context is set on attach, and lazyload() runs once the page is shown
 * to the user; the login broadcast reaches ReceiverBroadCastMessage.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set in onAttach and null before it, which showToast checks.
     */
    protected Context context;
    /** True once the page is shown; a page that shows itself at once sets it before lazyload(). */
    protected boolean isVisible;
    private ProgressDialog loadingDialog;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Passes on only the action and the intent; the middle two arguments are always null.
            ReceiverBroadCastMessage(intent.getAction(), null, null, intent);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registered with the attach context, which onDetach uses again to unregister.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(BaseActivity.ACTION_LOGIN));
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView, so a hint that comes that early is skipped and
        // onResume does the load later.
        if (isVisibleToUser && getView() != null && !isVisible) {
            isVisible = true;
            lazyload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden excludes pages hidden by a fragment transaction; getUserVisibleHint is true by
        // default, so a page outside a pager loads on its first resume.
        if (!isVisible && getUserVisibleHint() && !isHidden()) {
            isVisible = true;
            lazyload();
        }
    }

    /** Loads the page's data; called once the page is first shown. */
    protected abstract void lazyload();

    /**
     * Empty by default; pages override it to react to a login.
     */
    protected void ReceiverBroadCastMessage(String strBroadCastAction, String sAppCustomer, Serializable obj, Intent intent) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        // Guards against calls before attach, when context is still null.
        if (msg != null && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        // No dialog without a live activity, as the fragment may be detached or its screen
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            // The message is set once, when the dialog is made, and is kept for every later show.
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
