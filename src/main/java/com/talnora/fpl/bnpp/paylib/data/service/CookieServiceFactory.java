/*
 * Dagger factory that builds a PaylibCookieService from a cookie handler, the Paylib settings and
 * the preferences store, creating a new service on each get(). The static create and newInstance
 * methods give generated code and manual callers the same construction path.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import java.net.CookieHandler;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CookieServiceFactory implements Factory<PaylibCookieService> {
    public final Provider<CookieHandler> cookieHandlerProvider;

    public final Provider<PaylibSettings> apiProvider;

    public final Provider<PreferencesStore> dataSourceProvider;

    public CookieServiceFactory(Provider<CookieHandler> cookieHandlerProvider, Provider<PaylibSettings> apiProvider, Provider<PreferencesStore> dataSourceProvider) {
        this.cookieHandlerProvider = cookieHandlerProvider;
        this.apiProvider = apiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CookieServiceFactory create(Provider<CookieHandler> cookieHandlerProvider, Provider<PaylibSettings> apiProvider, Provider<PreferencesStore> dataSourceProvider) {
        return new CookieServiceFactory(cookieHandlerProvider, apiProvider, dataSourceProvider);
    }


    /**
     * Construction path for callers that already hold the dependencies; get() also goes through
     * it.
     */
    public static PaylibCookieService newInstance(CookieHandler cookieHandler, Lazy<PaylibSettings> api, PreferencesStore dataSource) {
        return new PaylibCookieService(cookieHandler, api, dataSource);
    }

    @Override
    public PaylibCookieService get() {
        // The cookie handler and preferences store are taken from their providers right away.
        // DoubleCheck.lazy wraps the settings provider, so PaylibSettings is obtained only on the
        // first Lazy.get() and then reused by that service.
        return newInstance(cookieHandlerProvider.get(), DoubleCheck.lazy(apiProvider), dataSourceProvider.get());
    }
}
