package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk, served by no registry here), a billing service:
 * nothing is charged, so every payment answers unpaid (result status "4000", 订单支付失败). Only a test may make the
 * next payment answer otherwise, through setNextResult. The answer has the SDK's keys resultStatus, result, memo.
 */
public class PayTask {
    private static final String UNPAID_STATUS = "4000";
    private static final String UNPAID_MEMO = "支付宝不可用";

    private static String nextStatus;
    private static String nextMemo;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer of the next payV2 call (used once), e.g. "9000" for paid.
     */
    public static synchronized void setNextResult(String resultStatus, String memo) {
        nextStatus = resultStatus;
        nextMemo = memo;
    }

    /**
     * This stub ignores orderInfo and isShowPayLoading; the Alipay SDK pays the given order.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        String memo;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : UNPAID_STATUS;
            memo = nextStatus != null ? nextMemo : UNPAID_MEMO;
            nextStatus = null;
            nextMemo = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
