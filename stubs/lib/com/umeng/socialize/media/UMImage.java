// Stand-in for the UMeng share SDK (outside service, not served): a share thumbnail (not sent by the system share sheet).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * The resource id is ignored here; UMeng's UMImage wraps that image.
     */
    public UMImage(Context context, int resId) {
    }
}
