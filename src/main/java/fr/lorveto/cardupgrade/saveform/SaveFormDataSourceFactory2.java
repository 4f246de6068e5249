/*
 * Provides the save form data source, which sends a JsonCardUpgradeSaveFormRequest and yields a
 * JsonCardUpgradeSaveFormResponse, by delegating its construction to
 * SaveFormDataSourceFactory.create.
 */
package fr.lorveto.cardupgrade.saveform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormRequest;
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class SaveFormDataSourceFactory2 {
    public static DataSource<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse> provideDataSource(SaveFormDataSourceFactory saveFormDataSourceFactory, DataSourceFactory dataSourceFactory, boolean mocked, String serviceKey, MediaHeaderGenerator mediaHeaderGenerator) {
        // The mocked flag, service key and media header generator are forwarded unchanged after
        // the DataSourceFactory. A null return from create throws NullPointerException rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(saveFormDataSourceFactory.create(dataSourceFactory, mocked, serviceKey, mediaHeaderGenerator));
    }
}
