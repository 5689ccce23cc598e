// Stand-in for the SpringView library (not served): the "loading more" footer.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AliFooter extends BaseFooter {

    public AliFooter(Context context) {
    }

    /**
     * showText is ignored here; in SpringView it decides whether text shows.
     */
    public AliFooter(Context context, boolean showText) {
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        TextView tv = new TextView(viewGroup.getContext());
        tv.setText("正在加载...");
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }
}
