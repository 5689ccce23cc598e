// Stand-in for the ConvenientBanner library (not served): makes one page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
