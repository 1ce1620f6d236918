/*
 * A Handler that holds its Activity or Fragment only through a weak reference and routes every
 * message to the two-argument handleMessage. It passes msg.what unchanged while the owner is alive
 * and Constants.ACTIVITY_GONE once the owner is collected, finishing or being removed. Subclasses
 * switch on that code, which lets them skip UI work for late messages.
 */
package com.quatatec.app.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.quatatec.app.config.Constants;

import java.lang.ref.WeakReference;

public abstract class BaseHandler extends Handler {

    protected WeakReference<Activity> activityWeakReference=null;
    protected WeakReference<Fragment> fragmentWeakReference=null;

    private BaseHandler(){

    }

    public BaseHandler(Activity activity) {
        this.activityWeakReference = new WeakReference<Activity>(activity);
    }

    public BaseHandler(Fragment fragment) {
        this.fragmentWeakReference = new WeakReference<Fragment>(fragment);
    }


    @Override
    public void handleMessage(Message msg) {
        // Only the reference that was supplied at construction is checked
        if (activityWeakReference != null) {
            // A finishing Activity counts as gone just like a collected one, so messages that
            // arrive during teardown also receive ACTIVITY_GONE.
            if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                LogUtils.iTag("Activity is gone");
                handleMessage(msg, Constants.ACTIVITY_GONE);
            } else {
                handleMessage(msg, msg.what);
            }
        }else if (fragmentWeakReference == null || fragmentWeakReference.get() == null || fragmentWeakReference.get().isRemoving()){
            LogUtils.iTag("Fragment is gone");
            handleMessage(msg, Constants.ACTIVITY_GONE);
        }else {
            handleMessage(msg, msg.what);
        }
    }
    public abstract void handleMessage(Message msg, int what);
}
