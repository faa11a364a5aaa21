/*
 * Supplies a Gson from NetworkModule.createGson, building a new NetworkModule on each get();
 * checkNotNull throws if createGson returns null.
 */
package app.base;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonProvider implements Provider {

    public static Gson provideGson(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.createGson());
    }

    @Override
    public Gson get() {
        return provideGson(new NetworkModule());
    }
}
