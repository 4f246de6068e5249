/*
 * Supplies a CookieProvider to the dependency graph by resolving a CookieStore and a
 * DataSourceFactory and passing both to CookieModule.createCookieProvider. The factory keeps only
 * the module and the two providers, so each get() resolves both dependencies again and asks the
 * module again.
 */
package fr.lorveto.android.common.webview.cookies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieStore;

import javax.inject.Provider;

import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class CookieDataSourceFactory implements Factory<CookieProvider> {
    private final CookieModule module;
    private final Provider<CookieStore> storeProvider;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;

    public CookieDataSourceFactory(CookieModule module, Provider<CookieStore> storeProvider, Provider<DataSourceFactory> dataSourceFactoryProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    public static CookieProvider provide(CookieModule instance, CookieStore store, DataSourceFactory dataSourceFactory) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if
        // createCookieProvider returns null, so callers never receive a null provider.
        return Preconditions.checkNotNullFromProvides(instance.createCookieProvider(store, dataSourceFactory));
    }

    @Override
    public CookieProvider get() {
        return provide(module, storeProvider.get(), dataSourceFactoryProvider.get());
    }
}
