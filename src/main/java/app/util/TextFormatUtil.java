/*
 * Formats prices, durations and counts for display and checks strings against simple patterns, all
 * with stateless static helpers.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtil {

    public static SpannableStringBuilder formatPriceSpan(double p, float fontSize) {
        return formatPriceSpan(p, null, fontSize);
    }

    public static SpannableStringBuilder formatPriceSpan(double p, String suffix, float fontSize) {
        // Locale.CHINESE gives a '.' decimal separator, which dotIndex relies on; for example,
        // 12.5 becomes "¥12.50" with the dot at index 3.
        String priceStr = String.format(Locale.CHINESE, "¥%.2f", p);
        int strLen = priceStr.length();
        int dotIndex = priceStr.indexOf(".");

        SpannableStringBuilder resultBuilder = new SpannableStringBuilder(priceStr);
        int bigFontStartIndex = 1;
        // The currency sign is drawn at 0.7 and the dot plus decimals at 0.6 of fontSize, in
        // pixels, while the integer digits keep the view's own size. The exclusive end keeps an
        // appended suffix out of the smaller span.
        resultBuilder.setSpan(new AbsoluteSizeSpan((int)(fontSize * 0.7), false), 0, bigFontStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resultBuilder.setSpan(new AbsoluteSizeSpan((int)(fontSize * 0.6), false), dotIndex, strLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (suffix != null)
            resultBuilder.append(suffix);

        return resultBuilder;
    }

    /**
     * 价格后接一段说明文字（如“团购价”）
     */
    public static SpannableStringBuilder formatPriceWithLabel(double p, String label, float fontSize) {
        return formatPriceSpan(p, label, fontSize);
    }

    public static String formatPrice(double p) {
        return String.format(Locale.CHINESE, "¥%.2f", p);
    }

    /**
     * 将秒数格式化成XXXX天XX:XX:XX的形式
     *
     * @param seconds 秒数
     * @return 表示格式化字符串
     */
    public static String formatDuration(long seconds) {
        // Examples: 90061 s is 1 day, 1 h, 1 min and 1 s and gives "1天01:01:01"; 3725 gives
        // "01:02:05", and 59 gives "00:00:59".
        long days = seconds / (3600 * 24);
        long hours = (seconds % (3600 * 24)) / 3600;
        long minutes = (seconds % 3600) / 60;
        long sec = (seconds % 60);
        String formatHours = String.format(Locale.CHINESE, "%02d", hours);
        String formatMinutes = String.format(Locale.CHINESE, "%02d", minutes);
        String formatSeconds = String.format(Locale.CHINESE, "%02d", sec);
        String result;
        if (days > 0)
            result = days + "天" + formatHours + ":" + formatMinutes + ":" + formatSeconds;
        else if (hours > 0)
            result = formatHours + ":" + formatMinutes + ":" + formatSeconds;
        else if (minutes > 0)
            result = "00:" + formatMinutes + ":" + formatSeconds;
        else
            result = "00:00:" + formatSeconds;

        return result;
    }

    public static boolean containsSpecialChar(String str) {
        // Matches a space, ASCII or full-width punctuation, a newline, a carriage return or a tab;
        // str must not be null.
        String regex = "[ _.`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean isNumeric(String str) {
        // Null or blank input gives false; otherwise only ASCII digits pass, so " 12" gives false.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        Pattern p = Pattern.compile("^[0-9]*$");
        return p.matcher(str).matches();
    }

    public static String join(Collection<String> strings, String separator) {
        // For example, ["a", "b"] with "," gives "a,b"; null or empty input gives an empty string.
        if (strings == null || strings.size() == 0)
            return "";

        Iterator<String> iterator = strings.iterator();
        StringBuilder builder = new StringBuilder(256);
        builder.append(iterator.next());
        while (iterator.hasNext()) {
            builder.append(separator);
            builder.append(iterator.next());
        }

        return builder.toString();
    }

    public static String formatCount(int count) {
        // The leading '@' holds a place that the top digit replaces at the end.
        StringBuilder resultBuilder = new StringBuilder("@");
        boolean isLargeInteger = count - 10000 >= 0;
        int digitCount = 0;
        // Keeps only the leading digit and pads with zeros. From 10000 up, the first four dropped
        // digits become 万 instead of zeros. Traces: 987 gives "900", 12345 gives "1万", and 123456
        // gives "10万".
        while (count >= 10) {
            count = (count - count % 10) / 10;
            digitCount++;
            if (isLargeInteger) {
                if (digitCount > 4)
                    resultBuilder.append("0");
            } else {
                resultBuilder.append("0");
            }
        }
        if (digitCount >= 4)
            resultBuilder.append("万");
        resultBuilder.replace(0, 1, String.valueOf(count));

        return resultBuilder.toString();
    }

    /**
     * 是否为大陆手机号码
     */
    public static boolean isPhoneNumber(String str) {
        // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9, matched
        // against the whole string.
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
