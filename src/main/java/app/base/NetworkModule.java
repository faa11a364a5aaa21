package app.base;

import net.melsatia.NetLogger;
import b.app.core.net.interceptor.CommonHeadersInterceptor;
import b.app.core.net.interceptor.HttpLoggingInterceptor;
import b.app.core.util.NetworkUtils2;
import b.j.b.f_2;
import b.j.b.g_2;

import com.dravoza.foundation.network.NetCenter;

import i.a0;
import i.d0;
import i.g0;
import i.i0;
import i.i_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class NetworkModule {

    public f_2 createRetrofitInstance() {
        return new g_2()
                .d()
                .c()
                .b();
    }

    public NetCenter createNetCenter(d0 okHttpClient) {
        return NetCenter.getInstance(okHttpClient);
    }

    public d0 createOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NetLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        d0.b_2 builder = new d0.b_2()
                .d(10, TimeUnit.SECONDS)
                .j(10, TimeUnit.SECONDS)
                .k(true)
                .a(new CommonHeadersInterceptor())
                .a(loggingInterceptor)
                .h((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
        configureOkHttpBuilder(builder);
        return builder.b();
    }

    public final void configureOkHttpBuilder(d0.b_2 builder) {
        //缓存
        File cacheDir = new File(AppGlobals.getApplication().getExternalCacheDir(), "cache");
        int cacheSize = 50 * 1024 * 1024;
        //拦截器
        a0 cacheInterceptor = chain -> {
            g0 request = chain.T(); //上游请求
            // 如果无网络，则从缓存中读取
            if (!NetworkUtils2.isNetworkConnected(AppGlobals.getApplication())) {
                request = request.h()
                        .c(i_2.b)
                        .b();
            }
            //获取响应
            i0 response = chain.e(request);

            if (NetworkUtils2.isNetworkConnected(AppGlobals.getApplication())) {
                response = response.z0().i("Cache-Control", "public, max-age=0")
                        .c();
            } else {
                response = response.z0().i("Cache-Control", "public, only-if-cached, max-stale=2419200")
                        .c();
            }

            return response;
        };
        builder.c(new i.h_2(cacheDir, cacheSize))
                .a(cacheInterceptor);
    }
}
