// Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZViewHolder), written for this app.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes one banner page's view and fills it with its item.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
