/*
 * Turns a CookieHandler into a CookieStore. get() first resolves the CookieHandler Provider, then
 * passes that handler to CommonModule.provideCookieStore, and rejects a null result with a
 * NullPointerException. The class holds no cached value, so each get() resolves the handler again,
 * which may build a fresh one.
 */
package fr.lorveto.android.common;

import java.net.CookieHandler;
import java.net.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CookieStoreProvider implements Factory<CookieStore> {
    public final CommonModule module;
    public final Provider<CookieHandler> cookieHandlerProvider;

    public CookieStoreProvider(CommonModule module, Provider<CookieHandler> cookieHandlerProvider) {
        this.module = module;
        this.cookieHandlerProvider = cookieHandlerProvider;
    }

    @Override
    public CookieStore get() {
        return provideCookieStore(module, cookieHandlerProvider.get());
    }

    public static CookieStoreProvider create(CommonModule module, Provider<CookieHandler> cookieHandlerProvider) {
        return new CookieStoreProvider(module, cookieHandlerProvider);
    }

    /**
     * Takes an already built handler and skips the Provider, for callers that have a handler at
     * hand.
     */
    public static CookieStore provideCookieStore(CommonModule instance, CookieHandler cookieHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(cookieHandler));
    }
}
