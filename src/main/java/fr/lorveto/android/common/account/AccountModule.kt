/*
 * Builds the account, client-info, operation-data and category repositories and data sources. Each
 * implementation is chosen from the DataSourceFactory's enabled flag and, on the network path,
 * from the PFM_URL feature state. The module keeps nothing between calls, so each provide method
 * creates new objects every time it is called. provideRopRepository takes as inputs what
 * provideRopDataSource, provideRopInstantPositionDataSource, provideInfosClientRepository and
 * provideRopTransformer return, and provideRopTransformer needs provideRopTypePresenter's result,
 * so these are built first. Feature state is read once per call, so a flag change only affects
 * objects built afterwards.
 */
package fr.lorveto.android.common.account

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.OperationLabelProvider
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.comptes.category.repository.CategoryRepository
import fr.lorveto.comptes.category.repository.SaveCategoryDataSource
import fr.lorveto.comptes.category.repository.SaveCategoryRepository
import fr.lorveto.comptes.repository.OperationCategoryMapper
import fr.lorveto.bellaren.mock.MockAccountRepository
import fr.lorveto.bellaren.mock.MockCategoryRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource2
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ListComptesDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper
import fr.lorveto.roprepository.BnppNewRopRequestBody
import fr.lorveto.roprepository.BnppRopRepository
import fr.lorveto.roprepository.InfosClientRepository
import fr.lorveto.roprepository.NewRopDataSource
import fr.lorveto.roprepository.RopDataMapper
import fr.lorveto.roprepository.RopResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore

class AccountModule(val isAggregated: Boolean? = false) {

    /**
     * When factory.enabled is true this returns MockAccountRepository, which takes the session
     * store. Otherwise ListComptesRepository reads ListComptesResponse from the ACCOUNT_LIST_NEW
     * endpoint. sessionRepository is used only on the enabled branch.
     */
    fun provideAccountRepository(factory: DataSourceFactory, sessionRepository: SessionStore, cacheManager: CacheManager, exceptionLogger: ErrorReporter): AccountRepository {
        return if (factory.enabled) {
            MockAccountRepository(sessionRepository, cacheManager, exceptionLogger)
        } else {
            ListComptesRepository(
                createListComptesDataSource(factory),
                cacheManager,
                exceptionLogger
            )
        }

    }

    /**
     * Binds a fresh ListComptesDataSource to ACCOUNT_LIST_NEW through the factory. When the
     * factory is enabled it returns MockDataSource.forVersion for the same endpoint and response
     * class instead. The ListComptesDataSource is built before the check, so it is created on both
     * branches.
     */
    private fun createListComptesDataSource(factory: DataSourceFactory): DataSource<Unit, ListComptesResponse> {
        val ropDataSource: ListComptesDataSource = ListComptesDataSource()
        return if (factory.enabled)
            MockDataSource.forVersion(ServiceEndpoint.ACCOUNT_LIST_NEW, ListComptesResponse::class.java)
        else
            factory.initForEndpoint(ropDataSource, ServiceEndpoint.ACCOUNT_LIST_NEW)
    }

    fun provideInfosClientRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): InfosClientRepository {
        // Both branches bind to INFO_CLIENT through initForEndpoint, and only the data source
        // class differs: InfosClientDataSource when the factory is enabled, InfosClientDataSource2
        // otherwise. Unlike the other providers, the enabled branch here does not use
        // MockDataSource.
        val infosClientDataSource2 = if (factory.enabled) {
            val infosClientDataSource: InfosClientDataSource = InfosClientDataSource()
            factory.initForEndpoint(infosClientDataSource, ServiceEndpoint.INFO_CLIENT)
        } else {
            val infosClientDataSource2 = InfosClientDataSource2()
            factory.initForEndpoint(infosClientDataSource2, ServiceEndpoint.INFO_CLIENT)
        }
        return InfosClientRepository(infosClientDataSource2, exceptionLogger, cacheManager)
    }

    /**
     * Supplies the source passed to provideRopRepository as dataSourceInstantPosition. It always
     * targets ROP_INSTANT_POSITION, whatever the feature state.
     */
    fun provideRopInstantPositionDataSource(factory: DataSourceFactory): DataSource<BnppNewRopRequestBody, RopResponse> {
        val ropDataSource: NewRopDataSource = NewRopDataSource()
        return if (factory.enabled)
            MockDataSource.forVersion(ServiceEndpoint.ROP_INSTANT_POSITION, RopResponse::class.java)
        else
            factory.initForEndpoint(ropDataSource, ServiceEndpoint.ROP_INSTANT_POSITION)
    }

    /**
     * An enabled factory gives MockCategoryRepository and never queries the feature flipper.
     * Otherwise the PFM_URL state picks the save-category endpoint for a new
     * SaveCategoryDataSource. The cache manager, flipper and error reporter are passed through
     * unchanged on every branch.
     */
    fun provideCategoryRepository(factory: DataSourceFactory, cacheManager: CacheManager, featureFlipper: FeatureFlipper, exceptionLogger: ErrorReporter): CategoryRepository {
        return if (factory.enabled) {
            MockCategoryRepository()
        } else {
            // ENABLED maps to ROP_BIG_DATA_LOT1_SAVE_CATEGORY, DISABLED to
            // ROP_MAINFRAME_SAVE_CATEGORY, HIDDEN to ROP_BIG_DATA_LOT0_SAVE_CATEGORY, and any
            // other result to NEW_ROP_SAVE_CATEGORY. This mirrors the mapping in
            // provideRopDataSource, so editing one without the other sends category saves and
            // operation reads to different endpoint families.
            when (featureFlipper.getFeatureState(FeatureFlag.PFM_URL)) {
                FeatureState.ENABLED -> {
                    val saveCategoryDataSource = SaveCategoryDataSource()
                    SaveCategoryRepository(
                        factory.initForEndpoint(
                            saveCategoryDataSource,
                            ServiceEndpoint.ROP_BIG_DATA_LOT1_SAVE_CATEGORY
                        ),
                        cacheManager,
                        featureFlipper,
                        exceptionLogger
                    )
                }
                FeatureState.DISABLED -> {
                    val saveCategoryDataSource = SaveCategoryDataSource()
                    SaveCategoryRepository(
                        factory.initForEndpoint(
                            saveCategoryDataSource,
                            ServiceEndpoint.ROP_MAINFRAME_SAVE_CATEGORY
                        ),
                        cacheManager,
                        featureFlipper,
                        exceptionLogger
                    )
                }
                FeatureState.HIDDEN -> {
                    val saveCategoryDataSource = SaveCategoryDataSource()
                    SaveCategoryRepository(
                        factory.initForEndpoint(
                            saveCategoryDataSource,
                            ServiceEndpoint.ROP_BIG_DATA_LOT0_SAVE_CATEGORY
                        ),
                        cacheManager,
                        featureFlipper,
                        exceptionLogger
                    )
                }
                else -> {
                    // This branch covers any result of getFeatureState other than the three named
                    // states.
                    val saveCategoryDataSource = SaveCategoryDataSource()
                    SaveCategoryRepository(
                        factory.initForEndpoint(
                            saveCategoryDataSource,
                            ServiceEndpoint.NEW_ROP_SAVE_CATEGORY
                        ),
                        cacheManager,
                        featureFlipper,
                        exceptionLogger
                    )
                }
            }
        }
    }

    /**
     * Returns the main ROP source. With an enabled factory it asks createForEndpoint for a NEW_ROP
     * source typed by RopResponse rather than building a NewRopDataSource.
     */
    fun provideRopDataSource(factory: DataSourceFactory, featureFlipper: FeatureFlipper): DataSource<BnppNewRopRequestBody, RopResponse> =
        if (factory.enabled) {
            factory.createForEndpoint(ServiceEndpoint.NEW_ROP, RopResponse::class.java)
        } else {
            // Uses the same PFM_URL mapping as category saving: ENABLED to ROP_BIG_DATA_LOT1,
            // DISABLED to ROP_MAINFRAME, HIDDEN to ROP_BIG_DATA_LOT0, and anything else to
            // NEW_ROP. Each branch casts the factory result to NewRopDataSource, which is then
            // returned as the declared DataSource type.
            when (featureFlipper.getFeatureState(FeatureFlag.PFM_URL)) {
                FeatureState.ENABLED -> {
                    val ropDataSource: NewRopDataSource = NewRopDataSource()
                    factory.initForEndpoint(ropDataSource, ServiceEndpoint.ROP_BIG_DATA_LOT1) as NewRopDataSource
                }
                FeatureState.DISABLED -> {
                    val ropDataSource: NewRopDataSource = NewRopDataSource()
                    factory.initForEndpoint(ropDataSource, ServiceEndpoint.ROP_MAINFRAME) as NewRopDataSource
                }
                FeatureState.HIDDEN -> {
                    val ropDataSource: NewRopDataSource = NewRopDataSource()
                    factory.initForEndpoint(ropDataSource, ServiceEndpoint.ROP_BIG_DATA_LOT0) as NewRopDataSource
                }
                else -> {
                    val ropDataSource: NewRopDataSource = NewRopDataSource()
                    factory.initForEndpoint(ropDataSource, ServiceEndpoint.NEW_ROP) as NewRopDataSource
                }
            }
        }

    /**
     * Both sources share one type, so swapping them still compiles. dataSource takes the
     * provideRopDataSource result and dataSourceInstantPosition takes the
     * provideRopInstantPositionDataSource result, in that order.
     */
    fun provideRopRepository(dataSource: DataSource<BnppNewRopRequestBody, RopResponse>,
                             dataSourceInstantPosition: DataSource<BnppNewRopRequestBody, RopResponse>,
                             cacheManager: CacheManager,
                             ropTransformer: RopDataMapper,
                             exceptionLogger: ErrorReporter,
                             infosClientRepository: InfosClientRepository,
                             featureFlipper: FeatureFlipper,
                             applicationName: ApplicationName
    ): BnppRopRepository {
        // Arguments are forwarded in constructor order, and the module adds no logic of its own.
        return BnppRopRepository(
            dataSource, dataSourceInstantPosition,
            cacheManager, ropTransformer, exceptionLogger, infosClientRepository, featureFlipper, applicationName
        )
    }

    /**
     * Returns a BudgetInsightOperationMapper built from resources alone, with no data source or
     * cache.
     */
    fun provideBudgetInsightRepository(resources: Resources): BudgetInsightOperationMapper {
        return BudgetInsightOperationMapper(resources)
    }

    /**
     * The OperationLabelProvider from provideRopTypePresenter is the first dependency, so it must
     * be built before the transformer.
     */
    fun provideRopTransformer(ropTypePresenter: OperationLabelProvider, localDateConverter: LocalDateConverter, featureFlipper: FeatureFlipper): RopDataMapper {
        return RopDataMapper(ropTypePresenter, localDateConverter, featureFlipper)
    }

    fun provideRopTypePresenter(resources: Resources): OperationLabelProvider {
        return OperationLabelProvider(resources)
    }

    /**
     * Creates no new object: the given OperationCategoryRepository is returned as its
     * OperationCategoryMapper supertype, so both types resolve to the same instance.
     */
    fun asCategoryRepository(categoryPresenter: OperationCategoryRepository): OperationCategoryMapper {
        return categoryPresenter
    }
}
