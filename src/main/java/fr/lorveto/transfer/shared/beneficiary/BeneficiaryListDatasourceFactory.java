/*
 * Provides the Unit-keyed DataSource that returns BeneficiaryListResponse by calling
 * BeneficiaryModule.createBeneficiaryListDataSource with the DataSourceFactory resolved from its
 * Provider on each get(). The static create builds an instance from the module and provider. The
 * static provider method serves callers that already hold a resolved DataSourceFactory, and both
 * routes end in checkNotNullFromProvides, which throws NullPointerException on null.
 */
package fr.lorveto.transfer.shared.beneficiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;

import javax.inject.Provider;

import kotlin.Unit;

public final class BeneficiaryListDatasourceFactory implements Factory<DataSource<Unit, BeneficiaryListResponse>> {
    /**
     * These fields are public but final, so the module and provider can be read and never replaced
     * after construction.
     */
    public final BeneficiaryModule module;
    public final Provider<DataSourceFactory> datasourceFactoryProvider;

    public BeneficiaryListDatasourceFactory(BeneficiaryModule beneficiaryModule, Provider<DataSourceFactory> datasourceFactoryProvider) {
        this.module = beneficiaryModule;
        this.datasourceFactoryProvider = datasourceFactoryProvider;
    }

    public static BeneficiaryListDatasourceFactory create(BeneficiaryModule beneficiaryModule, Provider<DataSourceFactory> datasourceFactoryProvider) {
        return new BeneficiaryListDatasourceFactory(beneficiaryModule, datasourceFactoryProvider);
    }

    public static DataSource<Unit, BeneficiaryListResponse> provideBeneficiaryListDatasource(BeneficiaryModule beneficiaryModule, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(beneficiaryModule.createBeneficiaryListDataSource(dataSourceFactory));
    }

    @Override
    public DataSource<Unit, BeneficiaryListResponse> get() {
        return provideBeneficiaryListDatasource(this.module, this.datasourceFactoryProvider.get());
    }
}
