package com.zenlezo.tafenshop.adapter;

import android.widget.BaseAdapter;

/**
 * Only the type of an unused field in InvestmentListActivity; never constructed.
 */
public abstract class HorizontalListViewAdapter extends BaseAdapter {
}
