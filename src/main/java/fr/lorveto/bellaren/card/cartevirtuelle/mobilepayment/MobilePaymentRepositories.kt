/*
 * Builds the two repositories used by the mobile payment screen: the card lock state repository
 * and the online proximity payment lock repository. Both are built from the same factory, error
 * reporter and cache manager. In each case factory.enabled chooses a canned source instead of a
 * network one. For card lock state that is a MockDataSource, and for the payment lock it is the
 * whole stub repository. Otherwise the factory binds a real data source to the service endpoint.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment

import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.CardOnlineProximityPaymentLockDataSource
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.CardOnlineProximityPaymentLockRepositoryImpl
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.OnlineProximityPaymentLockRepository
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.StubCardOnlineProximityPaymentLockRepository
import fr.lorveto.bellaren.network.repository.CeilingsDataSource
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class MobilePaymentRepositories(val view: MobilePaymentPresenter.View2) {

    fun createCardBlockerRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): CardLockStateRepository {
        val isEnabled = factory.enabled
        val ceilingsDataSource = CeilingsDataSource()
        // When enabled, a MockDataSource keyed on the ceilings endpoint and decoded as
        // CeilingsResponse is used. Otherwise the factory initialises ceilingsDataSource for that
        // same endpoint, so both branches target one service.
        val dataSource = if (isEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1,
                CeilingsResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                ceilingsDataSource, ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1
            )
        }

        return CardLockStateRepository(
            dataSource, cacheManager, exceptionLogger
        )
    }

    fun createOnlineProximityPaymentLockRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): OnlineProximityPaymentLockRepository {
        // Unlike the card lock repository, the enabled case replaces the whole repository with the
        // stub, so no data source, cache manager or error reporter is used.
        return if (factory.enabled) {
            StubCardOnlineProximityPaymentLockRepository()
        } else {
            // A new data source is bound to the lock endpoint on each call, then handed to the
            // repository together with the cache manager and error reporter.
            val dataSource = factory.initForEndpoint(
                CardOnlineProximityPaymentLockDataSource(), ServiceEndpoint.WS_LOCKS_ONLINE_PROXIMITY_PAYMENT
            )

            CardOnlineProximityPaymentLockRepositoryImpl(
                dataSource, cacheManager, exceptionLogger
            )
        }
    }
}
