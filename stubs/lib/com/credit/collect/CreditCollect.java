// Stand-in for the carrier (运营商) and Zhima credit collection SDKs (outside services, not served): no data can be
// collected here, so start reports at once what the SDK reports when the user has finished a check: the result
// ("1", finished) and the task id of this collection.
package com.credit.collect;

import java.util.UUID;

public class CreditCollect {

    public static final String CARRIER = "carrier";
    public static final String ZHIMA = "zhima";

    public interface OnResultListener {
        void onResult(String result, String taskId);
    }

    public static void start(String type, String userId, OnResultListener listener) {
        listener.onResult("1", type + "_" + userId + "_" + UUID.randomUUID().toString().replace("-", ""));
    }
}
