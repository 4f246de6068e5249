/*
 * Builds the add-beneficiary repository by handing the data source, cache manager, error reporter,
 * contact mapper and response transformer unchanged to the RepositoryProvider instance and
 * returning the InputMapper it creates. Dagger's checkNotNullFromProvides makes a null result
 * throw NullPointerException instead of reaching the caller.
 */
package fr.lorveto.beneficiaries.sepa.france.add;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper;
import fr.lorveto.beneficiaries.add.common.repository.InputMapper;
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse;
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer;
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AddBeneficiaryRepositoryFactory {
    public static InputMapper createRepository(RepositoryProvider instance, DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter, ContactMapper contactMapper, AddResponseTransformer addResponseTransformer) {
        // The arguments go to the provider in the order its createRepository declares them, and
        // nothing else happens here.
        return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource, cacheManager, errorReporter, contactMapper, addResponseTransformer));
    }
}
