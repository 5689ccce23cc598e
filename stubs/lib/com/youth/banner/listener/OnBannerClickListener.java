// Stand-in for the youth Banner library (not served): banner click callback (1-based position).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
