package app.base;

import c.b.c_2;

import com.dravoza.foundation.network.NetCenter;

import i.d0;

public final class NetCenterProvider implements f.a.a_2 {
    
    public static NetCenter provideNetCenter(NetworkModule networkModule, d0 okHttpClient) {
        return c_2.c(networkModule.createNetCenter(okHttpClient));
    }
}
