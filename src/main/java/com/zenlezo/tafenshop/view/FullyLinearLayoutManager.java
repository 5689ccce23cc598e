/*
 * Has only a constructor, so it lays out exactly like a vertical LinearLayoutManager.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** 用于 ScrollView 中 RecyclerView 的 LinearLayoutManager */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
