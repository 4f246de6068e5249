/*
 * Provides a DataSource that takes no input (Unit) and yields JsonGmtDataLabelResponse values.
 * get() resolves the DataSourceFactory from its Provider and passes it to
 * LabelDataSourceFactory.createLabelSource, and checkNotNullFromProvides turns a null result into
 * a NullPointerException. Each get() builds through createLabelSource again.
 */
package fr.lorveto.transfer.shared.additionaldata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import javax.inject.Provider;

import kotlin.Unit;

public final class AdditionalDataDatasourceFactory implements Factory<DataSource<Unit, JsonGmtDataLabelResponse>> {
    private final LabelDataSourceFactory factory;
    private final Provider<DataSourceFactory> datasourceFactoryProvider;

    public AdditionalDataDatasourceFactory(LabelDataSourceFactory labelDataSourceFactory, Provider<DataSourceFactory> datasourceFactoryProvider) {
        this.factory = labelDataSourceFactory;
        this.datasourceFactoryProvider = datasourceFactoryProvider;
    }

    @Override
    public DataSource<Unit, JsonGmtDataLabelResponse> get() {
        // The DataSourceFactory is fetched on every call rather than at construction, so that
        // dependency is resolved only when a data source is requested.
        return provideDatasource(this.factory, this.datasourceFactoryProvider.get());
    }

    public static DataSource<Unit, JsonGmtDataLabelResponse> provideDatasource(LabelDataSourceFactory labelDataSourceFactory, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(labelDataSourceFactory.createLabelSource(dataSourceFactory));
    }
}
