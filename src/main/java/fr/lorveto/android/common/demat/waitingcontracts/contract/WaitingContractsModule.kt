/*
 * Assembles the repositories, file store and view wrappers used by the waiting-contracts screens,
 * one static provider per dependency, with @JvmStatic so Java callers can call them without the
 * object instance. Most providers follow the same steps: read factory.enabled, build a network
 * data source, pick a ServiceEndpoint, then hand the chosen data source to a repository together
 * with the shared cacheManager and exceptionLogger. Some providers depend on others' results: the
 * ContractRepository from provideContractDisplayInitInteractor matches the initRepository
 * parameter of provideContractRepository, and provideDecoratedView needs the holder made by
 * provideViewDecorator. The object keeps no state, so each call builds new instances.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import android.content.Context

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ValidateOtpResponse
import fr.lorveto.bellaren.network.repository.CollectAcceptanceDataSource
import fr.lorveto.bellaren.network.repository.CollectAcceptanceRepository
import fr.lorveto.bellaren.network.repository.ContractCheckBoxDataSource
import fr.lorveto.bellaren.network.repository.ContractCheckBoxRepository
import fr.lorveto.bellaren.network.repository.ContractConsultRepository
import fr.lorveto.bellaren.network.repository.ContractDisplayInitDataSource
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.bellaren.network.repository.CreateOtpDataSource
import fr.lorveto.bellaren.network.repository.CreateOtpKeypassDataSource
import fr.lorveto.bellaren.network.repository.CreateOtpRepository
import fr.lorveto.bellaren.network.repository.OtpErrorCheckRepository
import fr.lorveto.bellaren.network.repository.ContractRepository as RemoteContractFileRepository
import fr.lorveto.bellaren.network.repository.SpecimenFileRepository
import fr.lorveto.bellaren.network.repository.ValidateOtpDataSource
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository2
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CancelContractDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CancelWaitingContractDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

import java.io.File
import java.util.concurrent.Executor

import okhttp3.OkHttpClient

/**
 * Builds the waiting-contract repositories; when the factory is in mock mode,
 * responses are served by [MockDataSource] instead of the network.
 */
object WaitingContractsModule {
    /**
     * Exposes the ABANDON_CONTRACT endpoint as a ContractSender built on CancelContractRepository;
     * note the crossed naming, since the cancel provider below is the one returning an
     * AbandonContractRepository.
     */
    @JvmStatic
    fun provideAbandonContractInteractor(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider
    ): ContractSender {
        val mockMode = factory!!.enabled
        // Built even in mock mode, where it is never used; deviceTypeIdentifier reaches only this
        // data source, so mock responses cannot depend on it.
        val dataSource = CancelWaitingContractDataSource(deviceTypeIdentifier)

        val version = ServiceEndpoint.ABANDON_CONTRACT

        // The if-expression picks the repository's data source: with mock mode on, MockDataSource
        // answers ABANDON_CONTRACT with a DummyResponse; otherwise the factory binds the real data
        // source to that endpoint. Cache and error reporting are wired the same way in both cases.
        return CancelContractRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, DummyResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }


    /**
     * Same mock-or-network switch as the abandon provider, but for CANCEL_CONTRACT, using
     * CancelContractDataSource wrapped in CancelContractRepository2 and exposed as an
     * AbandonContractRepository.
     */
    @JvmStatic
    fun provideCancelContractInteractor(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider
    ): AbandonContractRepository {
        val mockMode = factory!!.enabled
        val dataSource = CancelContractDataSource(deviceTypeIdentifier)

        val version = ServiceEndpoint.CANCEL_CONTRACT

        return CancelContractRepository2(
                if (mockMode)
                    MockDataSource.forVersion(version, DummyResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * Uses INIT_CONTRACT, the same endpoint as provideContractDisplayInitInteractor, but with the
     * checkbox data source and a ContractCheckBoxResponse mock type, so the two providers give
     * separate repositories over one endpoint.
     */
    @JvmStatic
    fun provideInitContractCheckBoxInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager
    ): ConsentInitializationRepository {
        val mockMode = factory!!.enabled
        val dataSource = ContractCheckBoxDataSource()

        val version = ServiceEndpoint.INIT_CONTRACT

        return ContractCheckBoxRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, ContractCheckBoxResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * GET_CONSENTMENT needs no device identifier; in mock mode it answers with a DummyResponse,
     * like the abandon and cancel providers.
     */
    @JvmStatic
    fun provideGetConsentmentInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager
    ): AcceptanceRepository {
        val mockMode = factory!!.enabled
        val dataSource = CollectAcceptanceDataSource()

        val version = ServiceEndpoint.GET_CONSENTMENT

        return CollectAcceptanceRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, DummyResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )

    }


    /**
     * Unlike the other providers, the mock switch here replaces the whole repository rather than
     * the data source: in mock mode only fileWriter is used, and client, endPointStore,
     * initRepository and devideIdentifier are ignored.
     */
    @JvmStatic
    fun provideContractRepository(
            client: OkHttpClient,
            endPointStore: EndpointResolver,
            initRepository: ContractRepository,
            fileWriter: FileStorage,
            devideIdentifier: StringProvider,
            factory: DataSourceFactory
    ): ContractFileRepository2 {
        // The choice between the two implementations is made once, when this provider runs.
        return if (factory.enabled)
            SpecimenFileRepository(fileWriter)
        else
            RemoteContractFileRepository(
                    client,
                    endPointStore,
                    factory,
                    initRepository,
                    fileWriter,
                    devideIdentifier
            )
    }


    @JvmStatic
    fun provideContractExecutor(executor: Executor, impl: ContractOtpPresenter): ContractOtpView {
        // The presenter is passed together with the given executor into ExecutorContractActions,
        // and the result is typed as ContractOtpView rather than as the presenter.
        return ExecutorContractActions(executor, impl)
    }

    @JvmStatic
    fun provideAttachmentStore(context: Context): FileStorage {
        // Files live in an "attachment" subdirectory of the app cache directory, which Android may
        // clear when storage runs low, so stored attachments cannot be assumed to persist between
        // runs.
        return FileStorage(File(context.cacheDir, "attachment"))
    }


    /**
     * SEND_OTP through CreateOtpKeypassDataSource, which takes no device identifier, wrapped in
     * CreateOtpRepository and exposed as an OtpKeyPassRepository.
     */
    @JvmStatic
    fun provideSendOtpInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager
    ): OtpKeyPassRepository {
        val mockMode = factory!!.enabled
        val dataSource = CreateOtpKeypassDataSource()
        val version = ServiceEndpoint.SEND_OTP

        return CreateOtpRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, CreateOtpResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }


    /**
     * Receives the same cacheManager and exceptionLogger as the other OTP provider, so both
     * repositories share one cache manager when the caller passes the same instance.
     */
    @JvmStatic
    fun provideSendOtpDeviceInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            deviceTypeIdentifier: StringProvider
    ): ContractSubmitter {
        val mockMode = factory!!.enabled
        val dataSource = CreateOtpDataSource(deviceTypeIdentifier)
        val version = ServiceEndpoint.SEND_OTP
        // SEND_OTP here is the same endpoint as provideSendOtpInteractor, but the device-aware
        // CreateOtpDataSource is used instead of CreateOtpKeypassDataSource and the result is exposed as
        // a ContractSubmitter. In mock mode both providers answer with a CreateOtpResponse for
        // SEND_OTP.
        return OtpErrorCheckRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, CreateOtpResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * localDateConverter goes to the repository, not the data source, so it applies to both mock
     * and network responses of INIT_CONTRACT.
     */
    @JvmStatic
    fun provideContractDisplayInitInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            localDateConverter: LocalDateConverter
    ): ContractRepository {
        val mockMode = factory!!.enabled

        val dataSource = ContractDisplayInitDataSource()

        val version = ServiceEndpoint.INIT_CONTRACT

        // Mock mode answers with a ContractDisplayInitResponse, unlike the checkbox provider on
        // the same endpoint.
        return ContractDisplayInitRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, ContractDisplayInitResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger,
                localDateConverter
        )
    }

    /**
     * VALIDATE_OTP with the device-aware ValidateOtpDataSource; the repository is
     * ContractConsultRepository, exposed as a SignatureConfirmationRepository, and its mock type
     * is ValidateOtpResponse.
     */
    @JvmStatic
    fun provideValidateOtpInteractor(
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            deviceTypeIdentifier: StringProvider
    ): SignatureConfirmationRepository {
        val mockMode = factory!!.enabled
        val dataSource = ValidateOtpDataSource(deviceTypeIdentifier)
        val version = ServiceEndpoint.VALIDATE_OTP

        return ContractConsultRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, ValidateOtpResponse::class.java)
                else
                    factory!!.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * Returns whatever getDecorated() gives from the holder, so it must be called with the holder
     * made by provideViewDecorator rather than a bare view.
     */
    @JvmStatic
    fun provideDecoratedView(
            viewDecorator: com.elnovex.executordecorator.ValueHolder<ContractView>
    ): ContractView = viewDecorator.getDecorated()


    @JvmStatic
    fun provideViewDecorator(
            handlerExecutor: MainThreadExecutor
    ): com.elnovex.executordecorator.ValueHolder<ContractView> {
        // ExecutorViewProxy is created with the main-thread executor and handed out through its
        // ValueHolder type, which provideDecoratedView then unwraps into a ContractView.
        return ExecutorViewProxy(handlerExecutor)
    }

    /**
     * CONSULT_CONTRACT through WaitingContractSummaryDataSource, with localDateConverter passed to
     * WaitingContractRepository, exposed here as a ContractDataRepository.
     */
    @JvmStatic
    fun provideConsultContractInteractor(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider,
            localDateConverter: LocalDateConverter): ContractDataRepository {
        // Mock mode is read once per call; the data source below is still built when it is on, but
        // only the network branch uses it.
        val mockMode = factory.enabled

        val dataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)

        val version = ServiceEndpoint.CONSULT_CONTRACT

        return WaitingContractRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, JsonWaitingContractSummaryResponse::class.java)
                else
                    factory.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger,
                localDateConverter)
    }

    /**
     * Builds exactly what provideConsultContractInteractor builds but exposes it as a
     * ContractSummaryRepository; since each call constructs its own WaitingContractRepository and
     * data source, the two providers never return the same instance, and anything they hold in
     * common comes only through the injected cacheManager.
     */
    @JvmStatic
    fun provideConsultContractSummaryInteractor(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider,
            localDateConverter: LocalDateConverter
    ): ContractSummaryRepository {
        val mockMode = factory.enabled
        val dataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)

        val version = ServiceEndpoint.CONSULT_CONTRACT

        // Mock mode serves JsonWaitingContractSummaryResponse for CONSULT_CONTRACT, the same mock
        // type as the data provider above.
        return WaitingContractRepository(
                if (mockMode)
                    MockDataSource.forVersion(version, JsonWaitingContractSummaryResponse::class.java)
                else
                    factory.initForEndpoint(dataSource, version),
                cacheManager,
                exceptionLogger,
                localDateConverter)
    }

}
