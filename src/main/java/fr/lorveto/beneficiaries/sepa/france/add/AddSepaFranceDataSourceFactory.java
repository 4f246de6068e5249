package fr.lorveto.beneficiaries.sepa.france.add;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse;
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Dagger factory that supplies the data source pairing the SEPA France add-beneficiary request
 * type with the shared add-beneficiary response type.
 */
public final class AddSepaFranceDataSourceFactory {
    /**
     * Static entry point that delegates to the provider instance; the created source is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse> createDataSource(DataSourceProvider instance, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(instance.createDataSource(dataSourceFactory));
    }
}
