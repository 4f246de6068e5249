/*
 * Builds a ValidateOrderCancellationRepository for the view it holds, choosing between a mock data
 * source and the remote one for the WS_ORDERCANCEL_TITRES endpoint. The caller supplies the
 * factory, cache, error reporter, date transformer and error message repository, and all of them
 * are passed straight to the repository. A date transformer bound to the device's time zone can
 * also be created here.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate

import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationView
import fr.lorveto.bourse.transactionnel.order.cancel.validate.repository.JsonValidateOrderCancellationResponse
import fr.lorveto.bourse.transactionnel.order.cancel.validate.repository.ValidateOrderCancellationRemoteDataSource
import fr.lorveto.bourse.transactionnel.order.cancel.validate.repository.ValidateOrderCancellationRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import org.threeten.bp.ZoneId

class ValidateOrderCancellationModule(private val view: ValidateOrderCancellationView) {


    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
        globalErrorMessageRepository: ErrorMessageRepository
    ): ValidateOrderCancellationRepository {

        // When the factory's enabled flag is true, MockDataSource serves canned responses for this
        // endpoint in place of the remote data source wrapped by the factory.
        val enabled = factory.enabled
        val remoteDataSource = ValidateOrderCancellationRemoteDataSource()
        val dataSource =
            if (enabled)
                MockDataSource.forVersion(ServiceEndpoint.WS_ORDERCANCEL_TITRES, JsonValidateOrderCancellationResponse::class.java)
            else
                factory.initForEndpoint(remoteDataSource, ServiceEndpoint.WS_ORDERCANCEL_TITRES)

        return ValidateOrderCancellationRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            localDateTimeFromEpochTransformer,
            globalErrorMessageRepository
        )
    }

    /**
     * ZoneId.systemDefault() is read on each call, so every transformer keeps the zone that was
     * current when it was created.
     */
    fun createDateTimeTransformer(): LocalDateTimeFromEpochTransformer =
        LocalDateTimeFromEpochTransformer(ZoneId.systemDefault())

    fun getView() = view
}
