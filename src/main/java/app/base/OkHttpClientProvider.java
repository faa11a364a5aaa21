/*
 * Supplies an OkHttpClient from a new NetworkModule on every get; checkNotNull throws
 * NullPointerException if creation returns null.
 */
package app.base;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class OkHttpClientProvider implements Provider {

    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.createOkHttpClient());
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(new NetworkModule());
    }
}
