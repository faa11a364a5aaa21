/*
 * Discards every message; calling log has no effect and produces no output.
 */
package app.net.signing;

public final class DebugLog {

    public static void log(String msg) {
        // 空实现，不输出任何日志
    }
}
