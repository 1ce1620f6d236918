// Stand-in for lljjcoder citypicker (com.lljjcoder.style.citylist.Toast.ToastUtils), written for this app.
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
