package app.base;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitInstanceProvider implements Provider {

    public static Gson provideRetrofitInstance(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.createRetrofitInstance());
    }

    @Override
    public Gson get() {
        return provideRetrofitInstance(new NetworkModule());
    }
}
