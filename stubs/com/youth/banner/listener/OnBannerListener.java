// Stand-in for youth banner 1.x (com.youth.banner.listener.OnBannerListener), written for this app.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped picture in the list given to the banner. */
    void OnBannerClick(int position);
}
