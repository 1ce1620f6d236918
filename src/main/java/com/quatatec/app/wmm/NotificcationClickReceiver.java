/*
 * Stores the clicked notification's title and message extras through SPUtils under the
 * inform_title and inform_message keys, then starts MainActivity.
 */
package com.quatatec.app.wmm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatatec.app.MainActivity;
import com.quatatec.app.common.SPUtils;

public class NotificcationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //打开自定义的Activity
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        Intent i = new Intent(context, MainActivity.class);

        SPUtils.saveStringData(context,"inform_title",title);
        SPUtils.saveStringData(context,"inform_message",message);
        // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP with
        // SINGLE_TOP reuses an existing MainActivity instead of stacking another one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }
}
