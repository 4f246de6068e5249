/*
 * Dagger provides method that builds a LegalUrlProvider by passing the resolver and data source
 * factory to the injected LegalUrlProviderFactory.
 */
package fr.lorveto.shared.android.helper;


import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class HelperModule {
   public static LegalUrlProvider provideHelper(LegalUrlProviderFactory factory, EndpointResolver resolver, DataSourceFactory dataSourceFactory) {
        // A null result from create makes this check throw instead of injecting null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.create(resolver, dataSourceFactory));
    }
}
