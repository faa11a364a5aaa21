/*
 * Adds device and app parameters and common headers to each outgoing OkHttp request. For GET and
 * DELETE it appends the device parameters to the query and signs the request. To build the sign, a
 * timestamp, the original query values and the device values are sorted by key, concatenated,
 * given a fixed suffix and MD5-hashed. POST requests get the device parameters without a
 * signature, and other methods keep their URL. Every method receives the same authorization and
 * version headers.
 */
package app.net.signing;

import app.base.AppGlobals;
import app.common.FileMd5Util;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Description : 统一添加请求头。<br/>
 */
public class CommonHeadersInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    // The method is lower-cased and trimmed so the comparisons below do not depend on case.
    String method = request.method().toLowerCase().trim();
    if (method.equals("get") || method.equals("delete")) {
      HttpUrl httpUrl = request.url();
      String url = httpUrl.toString();
      // Chooses the separator from whether the URL already has a query: "/list" becomes "/list?"
      // and "/list?page=2" becomes "/list?page=2&".
      url += httpUrl.encodedQuery() != null ? "&" : "?";
        String queries = String.format(
                Locale.CHINESE,
                "d_vn=%s&d_vc=%s&d_os=%s&d_brand=%s&d_model=%s&d_channel=%s&d_screen=%s&d_networkType=%s&d_openid=%s&d_uuid=%s",
                AppGlobals.getVersionName() == null ? "" : AppGlobals.getVersionName(),
                AppGlobals.getVersionCode() == null ? "" : AppGlobals.getVersionCode(),
                AppGlobals.getDeviceOs() == null ? "" : AppGlobals.getDeviceOs(),
                AppGlobals.getBrand() == null ? "" : AppGlobals.getBrand(),
                AppGlobals.getModel() == null ? "" : AppGlobals.getModel(),
                AppGlobals.getChannel() == null ? "" : AppGlobals.getChannel(),
                AppGlobals.getScreen() == null ? "" : AppGlobals.getScreen(),
                AppGlobals.getNetworkType() == null ? "" : AppGlobals.getNetworkType(),
                AppGlobals.getOpenId() == null ? "" : AppGlobals.getOpenId(),
                AppGlobals.getUuid() == null ? "" : AppGlobals.getUuid()
        );
      url += queries;

      // Millisecond timestamp. The same value is both signed and sent as ts, so both must come
      // from this one variable.
      long timestamp = new Date().getTime();

      // TreeMap orders entries by key, which fixes the concatenation order. For a query of page=2
      // the order is d_brand, d_channel, d_model, d_networkType, d_openid, d_os, d_screen, d_uuid,
      // d_vc, d_vn, page, ts.
      Map<String, String> treeMap = new TreeMap<>();
      treeMap.put("ts", String.valueOf(timestamp));
      for (String name : httpUrl.queryParameterNames()) {
        // When a name is repeated, only its first value is signed.
        treeMap.put(name, httpUrl.queryParameter(name));
      }

      // Device entries are put after the query values, so a query name equal to one of these keys
      // is signed with the device value.
      treeMap.put("d_vn", AppGlobals.getVersionName() == null ? "" : AppGlobals.getVersionName());
      treeMap.put("d_vc", AppGlobals.getVersionCode() == null ? "" : AppGlobals.getVersionCode());
      treeMap.put("d_os", AppGlobals.getDeviceOs() == null ? "" : AppGlobals.getDeviceOs());
      treeMap.put("d_brand", AppGlobals.getBrand() == null ? "" : AppGlobals.getBrand());
      treeMap.put("d_model", AppGlobals.getModel() == null ? "" : AppGlobals.getModel());
      treeMap.put("d_channel", AppGlobals.getChannel() == null ? "" : AppGlobals.getChannel());
      treeMap.put("d_screen", AppGlobals.getScreen() == null ? "" : AppGlobals.getScreen());
      treeMap.put("d_networkType", AppGlobals.getNetworkType() == null ? "" : AppGlobals.getNetworkType());
      treeMap.put("d_openid", AppGlobals.getOpenId() == null ? "" : AppGlobals.getOpenId());
      treeMap.put("d_uuid", AppGlobals.getUuid() == null ? "" : AppGlobals.getUuid());
      StringBuilder paramStr = new StringBuilder();
      // Only the values are joined, with no separators and no key names.
      for (String value : treeMap.values()) paramStr.append(value);
      // Adds the separator before the ts and sign pair, which follows the device parameters.
      url += "&";
      paramStr.append("YOUR_SIGN_SECRET");

      String sign = FileMd5Util.md5(paramStr.toString());
      // Appends ts and sign last; sign itself is not part of the hashed input.
      url = String.format("%sts=%s&sign=%s", url, treeMap.get("ts"), sign);

      builder.url(url);
    } else if (method.equals("post")) {
      HttpUrl httpUrl = request.url();
      String url = httpUrl.toString();
      url += httpUrl.encodedQuery() != null ? "&" : "?";
      String queries = String.format(
              Locale.CHINESE,
              "d_vn=%s&d_vc=%s&d_os=%s&d_brand=%s&d_model=%s&d_channel=%s&d_screen=%s&d_networkType=%s&d_openid=%s&d_uuid=%s",
              AppGlobals.getVersionName() == null ? "" : AppGlobals.getVersionName(),
              AppGlobals.getVersionCode() == null ? "" : AppGlobals.getVersionCode(),
              AppGlobals.getDeviceOs() == null ? "" : AppGlobals.getDeviceOs(),
              AppGlobals.getBrand() == null ? "" : AppGlobals.getBrand(),
              AppGlobals.getModel() == null ? "" : AppGlobals.getModel(),
              AppGlobals.getChannel() == null ? "" : AppGlobals.getChannel(),
              AppGlobals.getScreen() == null ? "" : AppGlobals.getScreen(),
              AppGlobals.getNetworkType() == null ? "" : AppGlobals.getNetworkType(),
              AppGlobals.getOpenId() == null ? "" : AppGlobals.getOpenId(),
              AppGlobals.getUuid() == null ? "" : AppGlobals.getUuid()
      );
      url += queries;
      // POST bodies are left unchanged and no sign is added.
      builder.url(url);
    }

    // header() replaces any existing value of the same name instead of adding a second one.
    builder.header("Authorization", "Bearer " + AppGlobals.getToken());
    builder.header("os", AppGlobals.getOs());
    builder.header("api-version", "1.2.0");
    builder.header("app-version", AppGlobals.getVersionName());
    builder.header("channel", AppGlobals.getChannel());
    Request signRequest = builder.build();
    // The network call uses the rewritten request, but the response is rebuilt to report the
    // original request, so code that reads response.request() sees the URL without the added
    // parameters.
    return chain.proceed(signRequest).newBuilder().request(request).build();
  }
}
