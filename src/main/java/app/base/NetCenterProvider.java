/*
 * Supplies a NetCenter built on an OkHttpClient from NetworkModule; checkNotNull throws
 * NullPointerException if the module returns null.
 */
package app.base;

import dagger.internal.Preconditions;

import com.dravoza.foundation.network.NetCenter;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class NetCenterProvider implements Provider {
    
    public static NetCenter provideNetCenter(NetworkModule networkModule, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(networkModule.createNetCenter(okHttpClient));
    }

    @Override
    public NetCenter get() {
        // Each call builds a new module and a new client.
        NetworkModule networkModule = new NetworkModule();
        return provideNetCenter(networkModule, OkHttpClientProvider.provideOkHttpClient(networkModule));
    }
}
