// Stand-in for the authreal face/ID check SDK (outside service, not served): result callback.
package com.authreal.api;

public interface OnResultListener {
    void onResult(int flag, String msg);
}
