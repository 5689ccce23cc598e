// Stand-in for the authreal face/ID check SDK (outside service, not served): holds the signed order; faceAuth cannot reach the service here and reports a failure (flag -1) to the listener, never a verification.
package com.authreal.api;

import android.content.Context;

public class AuthBuilder {
    private final OnResultListener listener;

    public AuthBuilder(String partnerOrderId, String pubKey, String signTime, String sign, OnResultListener listener) {
        this.listener = listener;
    }

    public void faceAuth(Context context) {
        listener.onResult(-1, "{\"ret_code\":-1,\"ret_msg\":\"身份识别服务不可用\"}");
    }
}
