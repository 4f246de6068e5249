/*
 * Wires two objects for this module. One method picks the data source behind a
 * ConnectionsRepository and wraps it with cache management and error reporting. The other
 * assembles an AccountsInteractor from the account, session, terms and user repositories and the
 * weather computer. The repository returned by the first method can be passed to the second as its
 * cleanCacheRepository.
 */
package fr.lorveto.android.common.home

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.bellaren.network.repository.budgetinsight.ConnectionsRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AccountReactivateDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockIntDataSource
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

class HomeModule {

    fun createAggregationRepository(dataSourceFactory: DataSourceFactory, budgetInsightFactory: RequestFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): ConnectionIdsRepository {
        // When the factory's isEnabled flag is set, a MockIntDataSource is used. Otherwise the
        // request factory configures an AccountReactivateDataSource for the users/me/connections/
        // path.
        val dataSource: AbstractDataSource<Int, Unit> =
            if(dataSourceFactory.isEnabled){
                MockIntDataSource()
            }else {
                budgetInsightFactory.configureDataSource(AccountReactivateDataSource(),"users/me/connections/")
            }
        return ConnectionsRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createAccountsInteractor(repository: AccountRepository,
                                 sessionRepository: SessionStore,
                                 weatherComputer: WeatherComputer,
                                 aggregatedAccountRepository: TermsRepository,
                                 userRepository: UserRepository,
                                 cleanCacheRepository: ConnectionIdsRepository
    ): AccountsInteractor {
        // The interactor takes aggregatedAccountRepository before weatherComputer, which is the
        // reverse of this method's parameter order.
        return AccountsInteractor(
            repository,
            sessionRepository,
            aggregatedAccountRepository,
            weatherComputer,
            userRepository,
            cleanCacheRepository
        )
    }
}
