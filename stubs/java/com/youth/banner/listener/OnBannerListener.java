// Stand-in for Banner 1.x OnBannerListener (com.youth.banner.listener, not served): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
