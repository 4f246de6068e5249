/*
 * Builds a CookieHandler from a CookieManager. get() pulls a CookieManager from its Provider and
 * hands it to CommonModule.provideCookieHandler, and a null result becomes a NullPointerException.
 * The input type matches what CookieManagerProvider produces and the output matches what
 * CookieStoreProvider takes, so these factories can be wired as manager, then handler, then store.
 */
package fr.lorveto.android.common;

import java.net.CookieHandler;
import java.net.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CookieHandlerProvider implements Factory<CookieHandler> {
    public final CommonModule module;
    public final Provider<CookieManager> cookieManagerProvider;

    public CookieHandlerProvider(CommonModule module, Provider<CookieManager> cookieManagerProvider) {
        this.module = module;
        this.cookieManagerProvider = cookieManagerProvider;
    }

    @Override
    public CookieHandler get() {
        return provideCookieHandler(module, cookieManagerProvider.get());
    }

    public static CookieHandlerProvider create(CommonModule module, Provider<CookieManager> cookieManagerProvider) {
        return new CookieHandlerProvider(module, cookieManagerProvider);
    }

    public static CookieHandler provideCookieHandler(CommonModule instance, CookieManager cookieManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieHandler(cookieManager));
    }
}
