package app.base;

import c.b.c_2;

import i.d0;

public final class OkHttpClientProvider implements f.a.a_2 {

    public static d0 provideOkHttpClient(NetworkModule networkModule) {
        return c_2.c(networkModule.createOkHttpClient());
    }
}
