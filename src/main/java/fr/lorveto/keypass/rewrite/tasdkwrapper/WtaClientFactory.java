/*
 * Provides the TrustSdk client by giving an Android Context to the TaDataSourceFactory module's
 * createTaWrapper. get() resolves the Context and passes it, with the held module, to
 * provideWtaClient. Its null-check turns a null result into a NullPointerException.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

import android.content.Context;

public final class WtaClientFactory implements dagger.internal.Factory<com.alremex.bfi.activation.high.TrustSdk> {
    /**
     * The same module type the data source factories use. The TrustSdk made here is the type they
     * expect from their wtaClientProvider.
     */
    public final TaDataSourceFactory module;
    public final javax.inject.Provider<Context> contextProvider;

    public WtaClientFactory(TaDataSourceFactory module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WtaClientFactory create(TaDataSourceFactory module, javax.inject.Provider<Context> contextProvider) {
        return new WtaClientFactory(module, contextProvider);
    }

    public static com.alremex.bfi.activation.high.TrustSdk provideWtaClient(TaDataSourceFactory instance, Context context) {
        // The module's createTaWrapper builds the client; its result passes through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createTaWrapper(context));
    }

    @Override
    public com.alremex.bfi.activation.high.TrustSdk get() {
        return fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory.provideWtaClient(module, contextProvider.get());
    }
}
