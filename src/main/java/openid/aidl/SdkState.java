/*
 * Two process-wide flags for the identifier code; IdentifierHolder.getId returns null unless
 * supported is true.
 */
package openid.aidl;

/**
 * OAID 取号状态：是否已初始化、设备是否支持
 */
public class SdkState {
    public static boolean supported;
    public static boolean initialized;
}
