/*
 * Dagger factory for CookieHeaderBuilder. create stores a CookieStore provider, and each get asks
 * that provider for a store and passes it to newInstance, which calls the constructor directly.
 */
package fr.lorveto.shared.android.helper;

import dagger.internal.Factory;

import java.net.CookieStore;

import javax.inject.Provider;

public final class CookieHeaderBuilderFactory implements Factory<CookieHeaderBuilder> {
    public final Provider<CookieStore> cookieStoreProvider;

    public CookieHeaderBuilderFactory(Provider<CookieStore> cookieStoreProvider) {
        this.cookieStoreProvider = cookieStoreProvider;
    }

    public static CookieHeaderBuilderFactory create(Provider<CookieStore> cookieStoreProvider) {
        return new CookieHeaderBuilderFactory(cookieStoreProvider);
    }

    public static CookieHeaderBuilder newInstance(CookieStore cookieStore) {
        return new CookieHeaderBuilder(cookieStore);
    }

    @Override
    public CookieHeaderBuilder get() {
        // Whether builders share one store depends on the provider's scope, not on this factory.
        return newInstance(this.cookieStoreProvider.get());
    }
}
