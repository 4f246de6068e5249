package fr.lorveto.shared.android.helper;

import dagger.internal.Factory;

import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Provides the LegalUrlProvider from its factory, resolver and data source factory.
 */
public final class HelperModule implements Factory<LegalUrlProvider> {
   public static LegalUrlProvider provideHelper(LegalUrlProviderFactory factory, EndpointResolver resolver, DataSourceFactory dataSourceFactory) {
        return dagger.internal.c.e(factory.create(resolver, dataSourceFactory));
    }
}
