/*
 * Gives each screen a fixed start-up order and shared helpers. onCreate registers a local receiver
 * for ACTION_LOGIN and then calls initUI, initData and initListener, so subclasses can find views
 * in initUI and use them in the later two steps. onDestroy closes the loading dialog and
 * unregisters the receiver, so a login broadcast reaches ReceiverIsLoginMessage only while the
 * screen exists. The remaining methods start screens, show toasts, read trimmed text and drive one
 * reusable progress dialog.
 */
package com.quatatec.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Base of the app's screens: onCreate runs initUI, initData and initListener in that order, and a
 * login broadcast (sent by LoginActivity) calls ReceiverIsLoginMessage.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Sent through LocalBroadcastManager once a user has logged in. */
    public static final String ACTION_LOGIN = "com.quatatec.app.ACTION_LOGIN";

    private ProgressDialog loadingDialog;

    /**
     * Ignores the intent's content: the action filter alone says that a login happened.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReceiverIsLoginMessage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the init steps run and unregistered in onDestroy, so the receiver
        // lives exactly as long as the screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter(ACTION_LOGIN));
        initUI();
        initData();
        initListener();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    /** Called when a user has logged in while this screen is open. */
    protected void ReceiverIsLoginMessage() {
    }

    public Activity getComeActivity() {
        return this;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * With a null bundle the intent carries no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // A finishing screen gets no dialog, since showing a window for it can fail.
        if (isFinishing()) {
            return;
        }
        // Made once and reused: later calls only change the message and show it again, and the
        // back key can dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Does nothing when no dialog was ever made or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public String getTextEditValue(EditText editText) {
        // Trims spaces at both ends, so "  abc " gives "abc" and all-space input gives an empty
        // string.
        return editText.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so that none stays attached to a destroyed screen.
        closeLoadingDialog();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
