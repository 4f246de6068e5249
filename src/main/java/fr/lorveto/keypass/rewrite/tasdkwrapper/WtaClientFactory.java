package fr.lorveto.keypass.rewrite.tasdkwrapper;

import android.content.Context;

/**
 * Provides the WTA client that the data source factories in this package consume, built from an
 * Android Context by the module.
 */
public final class WtaClientFactory implements dagger.internal.Factory<com.alremex.bfi.wta.high.a> {
    public final TaDataSourceFactory module;
    public final javax.inject.Provider<Context> contextProvider;

    public WtaClientFactory(TaDataSourceFactory module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WtaClientFactory create(TaDataSourceFactory module, javax.inject.Provider<Context> contextProvider) {
        return new WtaClientFactory(module, contextProvider);
    }

    public static com.alremex.bfi.wta.high.a provideWtaClient(TaDataSourceFactory instance, Context context) {
        // The module's createTaWrapper builds the client; its result passes through
        // dagger.internal.c.e.
        return dagger.internal.c.e(instance.createTaWrapper(context));
    }

    @Override
    public com.alremex.bfi.wta.high.a get() {
        return fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory.provideWtaClient(module, contextProvider.get());
    }
}
