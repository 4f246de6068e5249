/*
 * Builds the international transfer confirmation repository from a confirmation data source, cache
 * manager, error reporter and mapper, delegating construction to createConfirmationRepository on
 * the module.
 */
package fr.lorveto.transfer.confirmation.unit.international;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationResponse;
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper;
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationRepository;

public final class InternationalConfirmationRepositoryFactory {
    /**
     * The dataSource parameter has the same request and response types that
     * InternationalConfirmationDatasourceFactory returns, so that factory's output fits here. The
     * repository must be non-null, or Dagger's check throws a NullPointerException.
     */
    public static UnitInternationalTransferConfirmationRepository create(InternationalRepositoryModule internationalRepositoryModule, DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter, UnitInternationalTransferConfirmationMapper unitInternationalTransferConfirmationMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(internationalRepositoryModule.createConfirmationRepository(dataSource, cacheManager, errorReporter, unitInternationalTransferConfirmationMapper));
    }
}
