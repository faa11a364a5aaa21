package app.base;

import b.j.b.f_2;

import c.b.c_2;

public final class RetrofitInstanceProvider implements f.a.a_2 {

    public static f_2 provideRetrofitInstance(NetworkModule networkModule) {
        return c_2.c(networkModule.createRetrofitInstance());
    }
}
