/*
 * Builds the repository that validates a check opposition for the reason-selection screen. When
 * the factory flag is set, it uses a mock source typed by JsonValidateCheckOppoResponse.
 * Otherwise, it uses a factory-built ValidateCheckOppoDataSource for the WS_CHECKOPPO_VALIDATE
 * endpoint. It returns a CheckOppositionRepository2 behind the ValidationRepository interface.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoResponse
import fr.lorveto.checkopposition.infrastructure.CheckOppositionRepository2
import fr.lorveto.checkopposition.infrastructure.ReasonSelectionView
import fr.lorveto.checkopposition.infrastructure.ValidateCheckOppoDataSource
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

class CheckOppositionValidationModule(val view: ReasonSelectionView){

    /**
     * Date handling is split: the DateFormatter goes to the real data source, and the
     * LocalDateConverter goes to the repository.
     */
    fun createValidationRepository(cacheManager: CacheManager,
                                   factory: DataSourceFactory,
                                   exceptionLogger: ErrorReporter,
                                   localDateConverter: LocalDateConverter,
                                   dateFormatter: DateFormatter) : ValidationRepository{
        val isEnabled = factory.enabled
        val validateDataSource = ValidateCheckOppoDataSource(dateFormatter)
        val endpoint = ServiceEndpoint.WS_CHECKOPPO_VALIDATE
        // With the mock branch, the DateFormatter given to this method plays no part in fetching
        // data.
        val dataSource =
                if (isEnabled) MockDataSource.forVersion(endpoint, JsonValidateCheckOppoResponse::class.java)
                else factory.initForEndpoint(validateDataSource, endpoint)
        // The cache manager, converter and error reporter are passed in this order, whichever
        // source was chosen.
        return CheckOppositionRepository2(dataSource, cacheManager, localDateConverter, exceptionLogger)
    }
}
