/*
 * Builds and selects the repositories used for accounts and transactions, switching between
 * BudgetInsight-prefixed implementations and the other ones. The create methods bind a data source
 * to a path through a RequestFactory, which appends the path to its base URL. Each one then passes
 * that data source to a repository along with the cache manager and error reporter. The choose
 * methods take repositories that are already built and return one of them according to the
 * isAggregated flag fixed at construction, so callers must build every candidate first.
 * createRopRepository only forwards its arguments to the RopRepository constructor.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightAccountRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightModifyAccountNameDataSource
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.roprepository.BnppNewRopRequestBody
import fr.lorveto.roprepository.InfosClientRepository
import fr.lorveto.roprepository.RopDataMapper
import fr.lorveto.roprepository.RopRepository
import fr.lorveto.roprepository.RopResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import org.threeten.bp.Clock

/**
 * isAggregated defaults to false, so a module built with no argument makes both choose methods
 * return the non-BudgetInsight repository unless isMocked is set.
 */
class AggregationModule(val isAggregated: Boolean = false) {

    /**
     * The path keeps its {id_account} placeholder unexpanded here, and because addBaseUrl defaults
     * to true it is appended to the factory's baseUrl, e.g. a baseUrl ending in "/" followed by
     * "users/me/accounts/{id_account}/transactions".
     */
    fun createTransactionRepository(cacheManager: CacheManager,
                                    factory: RequestFactory,
                                    aggregatedAccountRepository: TermsRepository,
                                    budgetInsightRopTransformer: BudgetInsightOperationMapper,
                                    exceptionLogger: ErrorReporter): BudgetInsightRopRepository =
            BudgetInsightRopRepository(
                    factory.configureDataSource(BudgetInsightAccountListDataSource(), "users/me/accounts/{id_account}/transactions"),
                    cacheManager,
                    aggregatedAccountRepository,
                    budgetInsightRopTransformer,
                    exceptionLogger)

    /**
     * Unlike the transaction repositories, this one takes no TermsRepository or mapper, and its
     * path uses an {accountId} placeholder rather than {id_account}.
     */
    fun createAccountRepository(cacheManager: CacheManager,
                                budgetInsightFactory: RequestFactory,
                                exceptionLogger: ErrorReporter): BudgetInsightAccountRepository =
            BudgetInsightAccountRepository(budgetInsightFactory.configureDataSource(BudgetInsightModifyAccountNameDataSource(), "users/me/accounts/{accountId}"),
                    cacheManager, exceptionLogger)

    /**
     * Built with the same data source type and the same transactions path as
     * createTransactionRepository, but each call configures its own fresh data source instance and
     * returns the past-ROP repository type.
     */
    fun createPastTransactionRepository(cacheManager: CacheManager,
                                        factory: RequestFactory,
                                        aggregatedAccountRepository: TermsRepository,
                                        budgetInsightRopTransformer: BudgetInsightOperationMapper,
                                        exceptionLogger: ErrorReporter): BudgetInsightPastRopRepository =
            BudgetInsightPastRopRepository(
                    factory.configureDataSource(BudgetInsightAccountListDataSource(), "users/me/accounts/{id_account}/transactions"),
                    cacheManager,
                    aggregatedAccountRepository,
                    budgetInsightRopTransformer,
                    exceptionLogger)

    fun chooseModifyAccountNameRepository(isMocked: Boolean,
                                          budgetInsightModifyAccountNameRepository: BudgetInsightAccountRepository,
                                          bnpModifyAccountNameRepository: ModifyAccountNameRepository): AccountUpdateRepository {
        // Branch order matters: isMocked is checked first, so a mocked setup gets
        // MockAccountNameRepository even when isAggregated is true. For example, isMocked=false
        // with isAggregated=true returns the BudgetInsight repository, and false with false
        // returns the other one.
        return when {
            isMocked -> MockAccountNameRepository()
            isAggregated -> budgetInsightModifyAccountNameRepository
            else -> bnpModifyAccountNameRepository
        }
    }

    /**
     * Has no mock branch, unlike the account-name chooser, and both arguments must be
     * InstantPositionRepository subtypes for the when expression to match the return type.
     */
    fun choosePastRopRepository(bnpNewPastRopRepository: RopRepository,
                                budgetInsightPastRopRepository: BudgetInsightPastRopRepository): InstantPositionRepository {
        return when {
            isAggregated -> budgetInsightPastRopRepository
            else -> bnpNewPastRopRepository
        }
    }

    /**
     * The two data sources share one type, so swapping them still compiles. They must be passed in
     * this order, because the constructor takes them positionally as the main source, then the
     * instant-position source.
     */
    fun createRopRepository(dataSource: DataSource<BnppNewRopRequestBody, RopResponse>,
                             dataSourceInstantPosition: DataSource<BnppNewRopRequestBody, RopResponse>,
                             cacheManager: CacheManager,
                             ropTransformer: RopDataMapper,
                             exceptionLogger: ErrorReporter,
                             infosClientRepository: InfosClientRepository,
                             featureFlipper: FeatureFlipper,
                             applicationName: ApplicationName,
                             clock: Clock): RopRepository {
        return RopRepository(dataSource,
                dataSourceInstantPosition,
                cacheManager,
                ropTransformer,
                exceptionLogger,
                infosClientRepository,
                featureFlipper,
                applicationName,
                clock
        )
    }
}
