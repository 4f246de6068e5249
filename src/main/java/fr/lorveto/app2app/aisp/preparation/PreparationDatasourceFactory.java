/*
 * Provides a DataSource that takes kotlin Unit, so it needs no input, and yields a
 * PhoneNumberResponse, created by PreparationModule.providePhoneNumberStatusDataSource from the
 * DataSourceFactory; a null result fails Dagger's null check.
 */
package fr.lorveto.app2app.aisp.preparation;

import kotlin.Unit;

import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class PreparationDatasourceFactory {
    public static DataSource<Unit, PhoneNumberResponse> providePreparationDatasource(PreparationModule preparationModule, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.providePhoneNumberStatusDataSource(dataSourceFactory));
    }
}
