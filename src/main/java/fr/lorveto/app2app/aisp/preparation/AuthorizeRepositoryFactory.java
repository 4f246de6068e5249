/*
 * Builds the AuthorizeRepository through PreparationModule from a DataSourceFactory and an
 * AuthorizeDataSource, the type PreparationDatasourcesFactory creates with
 * PreparationModule.provideAuthorizeDataSource.
 */
package fr.lorveto.app2app.aisp.preparation;

import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource;
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class AuthorizeRepositoryFactory {
    /**
     * A null repository from the module makes Dagger's checkNotNullFromProvides throw a
     * NullPointerException.
     */
    public static AuthorizeRepository provideAuthorizeRepository(PreparationModule preparationModule, DataSourceFactory dataSourceFactory, AuthorizeDataSource authorizeDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.provideAuthorizeRepository(dataSourceFactory, authorizeDataSource));
    }
}
