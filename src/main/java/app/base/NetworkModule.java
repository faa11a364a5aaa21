/*
 * Builds the app's networking pieces: a Gson that pretty-prints and keeps null fields, the
 * NetCenter wrapper, and the OkHttpClient. The client has 10-second connect and read timeouts,
 * common headers added at the network layer, full body logging through NetLogger, and a 50 MiB
 * disk cache with an interceptor that forces cached answers when the device is offline.
 */
package app.base;

import net.melsatia.NetLogger;
import app.net.signing.CommonHeadersInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.dravoza.foundation.network.NetCenter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Cache;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class NetworkModule {

    public Gson createGson() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .create();
    }

    public NetCenter createNetCenter(OkHttpClient okHttpClient) {
        return NetCenter.getInstance(okHttpClient);
    }

    public OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NetLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new CommonHeadersInterceptor())
                .addInterceptor(loggingInterceptor)
                .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
        // Adds the cache interceptor after the logging interceptor, so logging sees the request
        // before the offline rewrite and the response after its Cache-Control header has been
        // replaced.
        configureOkHttpBuilder(builder);
        return builder.build();
    }

    public final void configureOkHttpBuilder(OkHttpClient.Builder builder) {
        //缓存
        File cacheDir = new File(AppGlobals.getApplication().getExternalCacheDir(), "cache");
        // 50 * 1024 * 1024 comes to 52,428,800 bytes.
        int cacheSize = 50 * 1024 * 1024;
        //拦截器
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request(); //上游请求
            // 如果无网络，则从缓存中读取
            if (!NetworkUtils.isConnected()) {
                // FORCE_CACHE makes OkHttp answer only from the cache; when no entry is stored,
                // the call gets a 504 response instead of going to the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            //获取响应
            Response response = chain.proceed(request);

            if (NetworkUtils.isConnected()) {
                response = response.newBuilder().header("Cache-Control", "public, max-age=0")
                        .build();
            } else {
                // A max-stale of 2419200 seconds allows cached data up to 28 days old.
                response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                        .build();
            }

            return response;
        };
        builder.cache(new Cache(cacheDir, cacheSize))
                .addInterceptor(cacheInterceptor);
    }
}
