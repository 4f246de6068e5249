/*
 * Supplies a CookieSynchronizer built by CookieModule.createCookieSynchronizer from a CookieStore
 * resolved through its provider. Nothing is cached here: each get() resolves the store again and
 * calls the module again.
 */
package fr.lorveto.android.common.webview.cookies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieStore;

import javax.inject.Provider;

public final class CookieStoreFactory implements Factory<CookieSynchronizer> {
    private final CookieModule module;
    private final Provider<CookieStore> storeProvider;

    public CookieStoreFactory(CookieModule module, Provider<CookieStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static CookieSynchronizer provide(CookieModule instance, CookieStore store) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before being returned; this method
        // keeps no reference to it.
        return Preconditions.checkNotNullFromProvides(instance.createCookieSynchronizer(store));
    }

    @Override
    public CookieSynchronizer get() {
        // The store is resolved before the module call, so a failure in the store provider
        // surfaces here and the module is never reached.
        return provide(module, storeProvider.get());
    }
}
