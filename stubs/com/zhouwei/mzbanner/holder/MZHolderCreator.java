// Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZHolderCreator), written for this app.
package com.zhouwei.mzbanner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
