// Stand-in for com.youth.banner 1.4 (not served here): only the members this app calls.
package com.youth.banner.listener;

/**
 * Told which image of a {@link com.youth.banner.Banner} was tapped (0 for the first image).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
