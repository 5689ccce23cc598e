/*
 * The four displays that XHLoadingView.setState switches between.
 */
package com.zenlezo.tafenshop.view;

/** XHLoadingView 的显示状态 */
public enum LoadingState {
    STATE_LOADING, STATE_EMPTY, STATE_ERROR, STATE_NO_NET
}
