// Stand-in for the ConvenientBanner library (not served): page click callback (0-based position).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
