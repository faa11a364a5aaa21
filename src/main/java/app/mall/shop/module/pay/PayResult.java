/*
 * Keeps the raw result map, and once parseResult has run it also holds the status and memo
 * entries; both getters return null before that or when the map is null.
 */
package app.mall.shop.module.pay;

import java.util.Map;

/**
 * 支付宝支付结果：从 PayTask.payV2 返回的键值中取出结果码与说明
 */
public class PayResult {
    private final Map<String, String> rawResult;
    /** 结果码，"9000" 为支付成功 */
    private String resultStatus;
    /** 结果说明 */
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * 解析支付宝返回的结果
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        // A missing key yields null here, just as Map.get does.
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
