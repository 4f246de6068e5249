/*
 * Builds the InputMapper for the international add flow from five collaborators. These are the
 * data source sending JsonAddInternationalBeneficiaryRequest and receiving
 * JsonAddBeneficiaryResponse, the cache manager, the error reporter, the contact mapper and the
 * international add cache. All of them go to InternationalAddRepositoryModule.createAddRepository
 * unchanged.
 */
package fr.lorveto.beneficiaries.international.add;

import fr.lorveto.beneficiaries.add.common.repository.ContactMapper;
import fr.lorveto.beneficiaries.add.common.repository.InputMapper;
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse;
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddCache;
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AddBeneficiaryRepositoryFactory {
  public static InputMapper provideRepository(InternationalAddRepositoryModule instance,
      DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> dataSource,
      CacheManager cacheManager, ErrorReporter errorReporter, ContactMapper contactMapper,
      InternationalAddCache addCache) {
    InputMapper result = instance.createAddRepository(dataSource, cacheManager, errorReporter, contactMapper, addCache);
    // A null mapper from the module throws NullPointerException here, so injected callers can rely
    // on a non-null value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
