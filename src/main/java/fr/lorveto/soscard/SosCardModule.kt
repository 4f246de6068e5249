/*
 * Wires the SOS card feature into a Dagger graph: network-backed repositories, the presenters that
 * format results for the view, and the interactor that ties them together. Each repository
 * provider checks the injected DataSourceFactory's isEnabled switch. When it is on, the provider
 * serves canned data for that endpoint; otherwise it initialises the real data source for the same
 * endpoint. The view passed to the constructor flows into ProblemIdentifiedPresenter, which in
 * turn feeds ProblemeIdentifieInteractor alongside the repositories. The FeatureFlipper decides,
 * each time the interactor is provided, which problem-detection strategy it receives.
 */
package fr.lorveto.soscard

import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.managers.DeviceLocationProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository
import fr.lorveto.core.repository.soscard.SosCardDetailRepository
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.util.LocationProvider
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSAntiFraudResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSConsultationResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSPinCodeResponse
import fr.lorveto.bellaren.network.repository.bnp.CardSOSAntiFraudRepository
import fr.lorveto.bellaren.network.repository.bnp.CardSosConsultationRepository
import fr.lorveto.bellaren.network.repository.bnp.CardSosPinCodeRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardSOSAntiFraudDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardSosConsultationDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardSosPinCodeDataSource
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.CARD_CEILINGS
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.SOS_CARD_ANTIFRAUD
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.SOS_CARD_CONSULTATION
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.SOS_CARD_PIN_EDIT
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.SOS_CARD_VERIFIER_AUTORISATION
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepository
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenter
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenterImpl
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CeilingLoader
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemIdentifiedPresenter
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemIdentifyPresenter
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActionsImpl
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosAuthorizationFetcher
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.identificationprobleme.RetryingIdentificationInteractor
import fr.lorveto.soscard.interactor.identificationprobleme.SosCardIdentificationInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder
import fr.lorveto.soscard.interactor.problemeidentifie.PrimaryAuthorizationChecker
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.SecondaryAuthorizationChecker
import fr.lorveto.soscard.interactor.problemeidentifie.SessionUserInteractor
import fr.lorveto.soscard.view.CardSOSActionListener
import org.threeten.bp.Clock
import java.util.concurrent.Executor

/**
 * The module holds one ProblemMessageView for its lifetime, so a new module instance is needed for
 * each view it should serve; createCardSosView hands that same reference out on every request.
 */
@Module
class SosCardModule(
    private val cardSosView: ProblemMessageView
) {

    /**
     * Callers get the executor wrapper rather than ProblemeIdentifieActionsImpl itself; the
     * implementation is built around the injected SessionUserInteractor and is only reachable
     * through the proxy.
     */
    @Provides
    fun createProblemIdentifieInteractorPresenter(
        executor: Executor,
        interactor: SessionUserInteractor
    ): ProblemeIdentifieActions = ExecutorProblemeIdentifieProxy(
        executor,
        ProblemeIdentifieActionsImpl(
            interactor
        )
    )

    /**
     * The mock-or-real choice is made when this provider runs: the factory's isEnabled is read
     * once here, and the returned repository keeps whichever source was chosen.
     */
    @Provides
    fun createAntiFraudRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): SosCardAntiFraudRepository {
        // Holding the endpoint in one local keeps the mock version and the real initialisation
        // pointed at the same service entry.
        val endpoint = SOS_CARD_ANTIFRAUD
        val dataSource = CardSOSAntiFraudDataSource()
        return CardSOSAntiFraudRepository(
            factory.run {
                // Inside run, isEnabled and initForEndpoint resolve on the factory; the mock is
                // typed with CardSOSAntiFraudResponse so it produces the same response model the
                // real source would.
                if (isEnabled) MockDataSource.forVersion(
                    endpoint,
                    CardSOSAntiFraudResponse::class.java
                )
                else initForEndpoint(dataSource, endpoint)
            },
            cacheManager,
            exceptionLogger
        )
    }

    /**
     * Follows the same mock-or-real pattern as the anti-fraud repository, except that the mock
     * branch uses StubAuthorizationDataSource instead of MockDataSource.forVersion, so the
     * versioned endpoint is not consulted in that branch.
     */
    @Provides
    fun createCardVerifierRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): CardSOSAuthorizationRepository {
        val endpoint = SOS_CARD_VERIFIER_AUTORISATION
        val dataSource = SosAuthorizationFetcher()
        return CardSOSAuthorizationRepository(
            factory.run {
                if (isEnabled) StubAuthorizationDataSource()
                else initForEndpoint(dataSource, endpoint)
            },
            cacheManager,
            exceptionLogger
        )
    }

    /**
     * Builds two independent sources that both decode CardSOSConsultationResponse: one for
     * SOS_CARD_CONSULTATION and one for CARD_CEILINGS. Each gets its own
     * CardSosConsultationDataSource instance and reads isEnabled separately, so both follow the
     * factory's switch as it stands when this provider runs.
     */
    @Provides
    fun createConsultationRepository(
        factory: DataSourceFactory,
        featureFlipper: FeatureFlipper
    ): SosCardRepository {
        val consultationSos = factory.run {
            CardSOSConsultationResponse::class.java.let {
                if (isEnabled) MockDataSource.forVersion(SOS_CARD_CONSULTATION, it)
                else initForEndpoint(CardSosConsultationDataSource(), SOS_CARD_CONSULTATION)
            }
        }

        val consultationCeilings = factory.run {
            CardSOSConsultationResponse::class.java.let {
                if (isEnabled) MockDataSource.forVersion(CARD_CEILINGS, it)
                else initForEndpoint(CardSosConsultationDataSource(), CARD_CEILINGS)
            }
        }
        // Argument order matters here: the consultation source comes first and the ceilings source
        // second. Both have the same type, so swapping them would still compile.
        return CardSosConsultationRepository(consultationSos, consultationCeilings, featureFlipper)
    }

    /**
     * The presenter is assembled from the interactor, formatting, analytics and resource
     * dependencies and then wrapped with the injected Executor; consumers depend on
     * ProblemController and never see ProblemIdentifyPresenter directly.
     */
    @Provides
    fun createProblemeIdentifieExecutorInteractor(
        executor: Executor,
        aggregate: ProblemeIdentifieInteractor,
        deviceManager: DeviceInfoManager,
        dateFormatter: DateFormatter,
        analytics: AnalyticsTracker2,
        resources: Resources,
        featureFlipper: FeatureFlipper
    ): ProblemController {
        return ExecutorProblemControllerProxy(
            executor,
            ProblemIdentifyPresenter(
                aggregate = aggregate,
                deviceManager = deviceManager,
                dateFormatter = dateFormatter,
                analytics = analytics,
                resources = resources,
                featureFlipper = featureFlipper
            )
        )

    }

    /**
     * The return type is inferred as ProblemeIdentifieInteractor, the type
     * createProblemeIdentifieExecutorInteractor requests as its aggregate. Both presenter and
     * cardSOSPresenter are resolved from the SosCardView binding given by createCardSosPresenter.
     * interactorUpdate is passed on as cardCeilingsUpdateInteractor, and featureFlipper is only
     * read to pick the detection strategy.
     */
    @Provides
    fun createProblemeIdentifieInteractor(
        presenter: SosCardView,
        cardListInteractor: CardInteractor,
        sessionRepository: SessionStore,
        cardCeilingsInteractor: CardCeilingInteractor,
        cardSOSConsultationRepository: SosCardRepository,
        cardSOSPinCodeRepository: SosCardDetailRepository,
        locationManager: LocationProvider,
        cardSOSAntiFraudRepository: SosCardAntiFraudRepository,
        phoneUtil: PhoneNumberUtil,
        interactorUpdate: CardCeilingManager,
        clock: Clock,
        featureFlipper: FeatureFlipper,
        detectProblemPresenter: CardSOSProblemPresenter,
        cardSOSPresenter: SosCardView,
        cardSOSCeilingRepository: CeilingLoader,
        cardSOSCardDetailRepository: CardSOSCardDetailRepository,
        cardSOSReasonRefusalRepository: CardSOSReasonRefusalRepository,
        inMemoryCardSOSRepository: CardRequest,
        keypassRepository: StatusRepository,
        cardSOSCanalBuilder: CardSOSCanalBuilder,
        cardSOSBlocageVadInteractor: PrimaryAuthorizationChecker,
        cardSOSGeoblockingInteractor: SecondaryAuthorizationChecker
    ) = ProblemeIdentifieInteractor(
        presenter = presenter,
        cardListInteractor = cardListInteractor,
        sessionRepository = sessionRepository,
        cardCeilingsInteractor = cardCeilingsInteractor,
        cardSOSConsultationRepository = cardSOSConsultationRepository,
        cardSOSPinCodeRepository = cardSOSPinCodeRepository,
        locationManager = locationManager,
        cardSOSAntiFraudRepository = cardSOSAntiFraudRepository,
        phoneUtil = phoneUtil,
        cardCeilingsUpdateInteractor = interactorUpdate,
        clock = clock,
        cardSOSDetectProblemInteractor = if (featureFlipper.isEnabled(FeatureFlag.SOS_CARTES_LOT_2)) {
            // With SOS_CARTES_LOT_2 on, detection relies on several dependencies: the ceiling
            // loader, the card detail and refusal-reason repositories, the CardRequest that is
            // also handed to the outer interactor, and the CardSOSProblemPresenter built from
            // CardSOSActionListener.
            SosCardIdentificationInteractor(
                cardSOSCeilingRepository = cardSOSCeilingRepository,
                cardSOSCardDetailRepository = cardSOSCardDetailRepository,
                cardSOSReasonRefusalRepository = cardSOSReasonRefusalRepository,
                cardListInteractor = cardListInteractor,
                presenter = detectProblemPresenter,
                cardSOSPresenter = cardSOSPresenter,
                cardSOSRepository = inMemoryCardSOSRepository,
                cardSOSCanalBuilder = cardSOSCanalBuilder
            )
        } else {
            // With the flag off, detection uses only the ceilings interactor, the card list and
            // the consultation repository, and reports to the same SosCardView binding as the
            // outer interactor.
            RetryingIdentificationInteractor(
                cardCeilingsInteractor = cardCeilingsInteractor,
                cardListInteractor = cardListInteractor,
                cardSOSConsultationRepository = cardSOSConsultationRepository,
                presenter = presenter
            )
        },
        inMemoryCardSOSRepository = inMemoryCardSOSRepository,
        keyRepository = keypassRepository,
        cardSOSBlocageVadInteractor = cardSOSBlocageVadInteractor,
        cardSOSGeoblockingInteractor = cardSOSGeoblockingInteractor
    )

    /**
     * Mirrors the anti-fraud provider for SOS_CARD_PIN_EDIT, mocking with CardSOSPinCodeResponse
     * when the factory's switch is on.
     */
    @Provides
    fun createPinCodeRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): SosCardDetailRepository {
        val endpoint = SOS_CARD_PIN_EDIT
        val dataSource = CardSosPinCodeDataSource()
        return CardSosPinCodeRepository(
            factory.run {
                if (isEnabled) MockDataSource.forVersion(
                    endpoint,
                    CardSOSPinCodeResponse::class.java
                )
                else initForEndpoint(dataSource, endpoint)
            },
            cacheManager,
            exceptionLogger
        )
    }

    /**
     * The CardSOSActionListener must be bound elsewhere in the component; this module supplies
     * only the presenter that wraps it.
     */
    @Provides
    fun createDetectProblemPresenter(view: CardSOSActionListener): CardSOSProblemPresenter =
        CardSOSProblemPresenterImpl(
            view
        )

    /**
     * view resolves to the ProblemMessageView from createCardSosView, that is, the instance given
     * to the module's constructor. The Geocoder comes from createGeocoder, so address lookups in
     * this presenter follow that provider's setup.
     */
    @Provides
    fun createCardSosPresenter(
        view: ProblemMessageView,
        resources: Resources,
        errorPresenter: ErrorProvider,
        cardPresenter: CardPresenter,
        userPresenter: ProfileDisplayModelMapper,
        customerServiceContactPresenter: CustomerServiceProvider,
        geocoder: Geocoder,
        dateFormatter: DateFormatter,
        featureFlipper: FeatureFlipper
    ): SosCardView =
        ProblemIdentifiedPresenter(
            view = view,
            resources = resources,
            errorPresenter = errorPresenter,
            cardPresenter = cardPresenter,
            userPresenter = userPresenter,
            customerServiceContactPresenter = customerServiceContactPresenter,
            geocoder = geocoder,
            dateFormatter = dateFormatter,
            featureFlipper = featureFlipper
        )

    @Provides
    fun createCardSosView(): ProblemMessageView = cardSosView

    /**
     * A Geocoder is constructed on each request from the injected Context; with no Locale
     * argument, Android uses the default locale for its results.
     */
    @Provides
    fun createGeocoder(context: Context): Geocoder = Geocoder(context)

    /**
     * Location access goes through DeviceLocationProvider on the provided Context, so the
     * interactor depends only on LocationProvider.
     */
    @Provides
    fun createLocationManager(context: Context): LocationProvider =
        DeviceLocationProvider(
            context = context
        )

    /**
     * PhoneNumberUtil.getInstance returns the library's shared instance, so every injection point
     * receives the same object.
     */
    @Provides
    fun createPhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

}
