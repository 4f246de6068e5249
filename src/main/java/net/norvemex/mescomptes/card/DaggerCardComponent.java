/*
 * Builds the object graph for the card detail screen. Builder collects module instances and a
 * MainComponent, fails on nine required ones when missing, creates defaults for the other eleven
 * and passes all twenty to CardComponentImpl. CardComponentImpl.attach fills a CardDetailActivity
 * in place: MainComponent injects the base members first, then six controllers are set through
 * CardDetailInjector. Each controller comes from a chain of provision methods whose leaves are
 * MainComponent getters and the stored modules. Nothing is cached, so every provision call re-runs
 * its whole subtree, and a node reached by several paths is requested once per path.
 */
package net.norvemex.mescomptes.card;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.card.CardUpgradeRepositoryFactory;
import fr.lorveto.android.common.card.CardUpgradeTransformFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.mobilepayments.LyfPayEntryPresenter;
import fr.lorveto.android.common.mobilepayments.LyfPayPresenter;
import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider;
import fr.lorveto.android.common.mobilepayments.PaymentServiceFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider;
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardPresenter;
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder;
import fr.lorveto.cardupgrade.eligibility.CardUpgradeEligibleCardsRepositoryFactory;
import fr.lorveto.cardupgrade.eligibility.EligibleToUpgradeDataSourceProvider;
import fr.lorveto.cardupgrade.eligibility.infrastructure.CardSelectionHandler;
import fr.lorveto.cardupgrade.eligibility.infrastructure.CardUpgradePresenter;
import fr.lorveto.cardupgrade.eligibility.interactor.EligibilityInteractor;
import fr.lorveto.cardupgrade.eligibility.repository.EligibleCardsRepository;
import fr.lorveto.cardupgrade.eligibility.repository.JsonEligibleToUpgradeCardResponse;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeMapper;
import fr.lorveto.core.interactors.card.upgrade.UpgradeEligibilityChecker;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.VersionExtractor;
import fr.lorveto.bellaren.network.transformer.CardLabelMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.option_travel.restitution.RestitutionInfrastructureFactory;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory2;
import fr.lorveto.option_travel.restitution.RestitutionViewHolder;
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionController;
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionPresenter;
import fr.lorveto.option_travel.restitution.interactor.RestitutionInteractor;
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository;
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter;
import fr.lorveto.paypal.mobile_payment.entrypoint.EntrypointInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.FeatureStatePresenter;
import fr.lorveto.paypal.mobile_payment.entrypoint.interactor.EntryPointInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import kotlin.Unit;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.assuranceassistancetravel.AssuranceAssistanceTravelInteractorFactory;
import net.norvemex.mescomptes.assuranceassistancetravel.AssuranceAssistanceTravelRepositoryFactory;
import net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule;
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController;
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcPresenter;
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder;
import net.norvemex.mescomptes.card.nfc.infrastructure.NfcFactory;
import net.norvemex.mescomptes.card.nfc.interactor.CardNfcInteractor;
import net.norvemex.mescomptes.card.paymentsection.PaymentSectionFactory;
import net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen;
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController;
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionPresenter;
import net.norvemex.mescomptes.card.upgrade.CardUpgradeController;
import net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityFactory;
import net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule;
import net.norvemex.mescomptes.card.upgrade.CardUpgradeFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component that injects {@link CardDetailActivity}.
 */
public final class DaggerCardComponent {

  /**
   * Creates a builder for the component.
   */
  public static DaggerCardComponent.Builder builder() {
    // The null marker only selects the Builder(CardComponentBuilderAccess) overload, which ignores
    // it and runs the no-arg constructor. A new builder therefore starts with all twenty module
    // fields null.
    return new DaggerCardComponent.Builder(null);
  }

  /**
   * Component implementation wiring the card detail screen.
   */
  public static final class CardComponentImpl implements CardDetailActionHandler {
    /**
     * Refers to this same instance and is assigned during field initialisation, before the
     * constructor body runs.
     */
    public final CardComponentImpl self = this;

    /**
     * Supplies every shared service here, such as the data source, cache manager, error reporter,
     * session store and feature flipper. Provision methods read these getters each time they run
     * rather than storing the results, and most results go through
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException on null.
     */
    public final MainComponent mainComponent;

    /**
     * Filled from the builder field upgradeComponent, set by upgradeModule(). Builder.build()
     * requires it, so it is non-null when the component comes from the builder.
     */
    public final CardUpgradeEligibilityModule upgradeCardModule;

    public final HomeInteractorModule homeModule;

    /**
     * Passed only to CardInteractorFactory in cardInteractor(). The builder creates a new
     * CardInteractorModule when the caller leaves it unset.
     */
    public final CardInteractorModule accountModule;

    public final CardRepositoryProvider cardDeviceModule;

    public final AccountModule accountRemoteModule;

    /**
     * Shared by five repository factories: card list, opposition list, opposition service, upgrade
     * options and upgrade requester. Each of them also receives the main component's data source,
     * cache manager and error reporter.
     */
    public final CardRepositoryModule cardModule;

    public final EligibleToUpgradeDataSourceProvider eligibilityInteractorModule;

    public final AccountInteractorModule accountSettingsModule;

    public final LyfPayViewProvider mobilePaymentsModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final TravelAssistanceModule assuranceTravelModule;

    public final CardNfcViewHolder nfcModule;

    public final RestitutionViewHolder optionTravelModule;

    public final RestitutionRepositoryFactory optionTravelRepositoryModule;

    public final PaymentSectionScreen paymentSectionModule;

    public final CardDetailsViewHolder eligibilityModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final PhoneNumberRepositoryFactory2 phoneNumberRemoteModule;

    public final EntryPointPresenter paypalModule;

    /**
     * Only stores references and does no null checks, since the builder has already done them. No
     * provision method runs here, so nothing in the graph is built until attach or a provision
     * method is called.
     */
    public CardComponentImpl(PaymentSectionScreen paymentSectionModule,
        TravelAssistanceModule assuranceTravelModule, LyfPayViewProvider mobilePaymentsModule,
        PhoneCodeRepositoryFactory phoneNumberModule, PhoneNumberRepositoryFactory2 phoneNumberRemoteModule,
        CardUpgradeEligibilityModule upgradeCardModule, CardInteractorModule accountModule,
        AccountModule accountRemoteModule, CardRepositoryModule cardModule,
        CardRepositoryProvider cardDeviceModule, HomeInteractorModule homeModule,
        CardDetailsViewHolder eligibilityModule, EligibleToUpgradeDataSourceProvider eligibilityInteractorModule,
        DataSourceRepositoryFactory aggregationModule, AccountInteractorModule accountSettingsModule,
        CardNfcViewHolder nfcModule, RestitutionViewHolder optionTravelModule,
        RestitutionRepositoryFactory optionTravelRepositoryModule, EntryPointPresenter paypalModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.upgradeCardModule = upgradeCardModule;
      this.accountModule = accountModule;
      this.homeModule = homeModule;
      this.accountRemoteModule = accountRemoteModule;
      this.aggregationModule = aggregationModule;
      this.accountSettingsModule = accountSettingsModule;
      this.cardModule = cardModule;
      this.cardDeviceModule = cardDeviceModule;
      this.eligibilityModule = eligibilityModule;
      this.eligibilityInteractorModule = eligibilityInteractorModule;
      this.paymentSectionModule = paymentSectionModule;
      this.mobilePaymentsModule = mobilePaymentsModule;
      this.phoneNumberModule = phoneNumberModule;
      this.phoneNumberRemoteModule = phoneNumberRemoteModule;
      this.assuranceTravelModule = assuranceTravelModule;
      this.nfcModule = nfcModule;
      this.optionTravelModule = optionTravelModule;
      this.optionTravelRepositoryModule = optionTravelRepositoryModule;
      this.paypalModule = paypalModule;
    }

    /**
     * The overload Builder.build() uses. It receives a null marker, never reads it and delegates
     * the other twenty arguments unchanged.
     */
    public CardComponentImpl(PaymentSectionScreen paymentSectionModule,
        TravelAssistanceModule assuranceTravelModule, LyfPayViewProvider mobilePaymentsModule,
        PhoneCodeRepositoryFactory phoneNumberModule, PhoneNumberRepositoryFactory2 phoneNumberRemoteModule,
        CardUpgradeEligibilityModule upgradeCardModule, CardInteractorModule accountModule,
        AccountModule accountRemoteModule, CardRepositoryModule cardModule,
        CardRepositoryProvider cardDeviceModule, HomeInteractorModule homeModule,
        CardDetailsViewHolder eligibilityModule, EligibleToUpgradeDataSourceProvider eligibilityInteractorModule,
        DataSourceRepositoryFactory aggregationModule, AccountInteractorModule accountSettingsModule,
        CardNfcViewHolder nfcModule, RestitutionViewHolder optionTravelModule,
        RestitutionRepositoryFactory optionTravelRepositoryModule, EntryPointPresenter paypalModule,
        MainComponent mainComponent, CardComponentImplAccess access) {
      this(paymentSectionModule, assuranceTravelModule, mobilePaymentsModule, phoneNumberModule,
          phoneNumberRemoteModule, upgradeCardModule, accountModule, accountRemoteModule, cardModule,
          cardDeviceModule, homeModule, eligibilityModule, eligibilityInteractorModule, aggregationModule,
          accountSettingsModule, nfcModule, optionTravelModule, optionTravelRepositoryModule, paypalModule,
          mainComponent);
    }

    /**
     * Entry point required by CardDetailActionHandler. The activity returned by
     * injectCardDetailActivity is discarded because the fields are filled in place.
     */
    @Override
    public void attach(CardDetailActivity activity) {
      injectCardDetailActivity(activity);
    }

    /**
     * Returns the same instance it was given, with the base members and six controller fields
     * filled. The six controller graphs are built independently of one another and share no object
     * this class created.
     */
    public final CardDetailActivity injectCardDetailActivity(CardDetailActivity instance) {
      // batchJob() is called again further down for the batch client, so those two fields receive
      // separate BatchManager instances, not a shared one.
      // The base activity members (BaseActivity, authenticated, themed, green) come from the main
      // component, which builds them as for every GreenActivity.
      mainComponent.injectGreenActivity(instance);
      // Each controller is built just before its setter runs. If a provision throws, for example
      // when a MainComponent getter returns null, the fields set earlier stay set and the later
      // ones are left untouched.
      CardDetailInjector.injectUpgradeController(instance, upgradeInfrastructure());
      CardDetailInjector.injectUpgradeEligibilityController(instance, eligibilityInfrastructure());
      CardDetailInjector.injectPaymentSectionController(instance, paymentSectionInfrastructure());
      CardDetailInjector.injectNfcController(instance, nfcInfrastructure());
      CardDetailInjector.injectOptionTravelController(instance, optionTravelInfrastructure());
      CardDetailInjector.injectPaypalEntryPointController(instance, paypalInfrastructure());
      return instance;
    }

    /**
     * The feature flipper is read here, and read again deeper in the upgrade graph through
     * cardRepository() and quickActionsConfig(), with a fresh getter call each time.
     */
    public final CardUpgradeController upgradeInfrastructure() {
      return new CardUpgradeController(upgradeDataSource(), upgradeInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Uses this package's card.upgrade CardUpgradePresenter, written out in full because the
     * imported CardUpgradePresenter is the cardupgrade.eligibility one used by
     * eligibilityRemote(). A new CurrencyFormatter is created on each call.
     */
    public final net.norvemex.mescomptes.card.upgrade.CardUpgradePresenter upgradeDataSource() {
      return new net.norvemex.mescomptes.card.upgrade.CardUpgradePresenter(CardUpgradeEligibilityFactory.provideEligibility(upgradeCardModule),
          new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Combines a new CardUpgradeMapper, the card interactor and both upgrade repositories through
     * the module's factory. Every call re-runs cardInteractor() and its whole subtree.
     */
    public final UpgradeEligibilityChecker upgradeInteractor() {
      return CardUpgradeFactory.provideCardUpgrade(upgradeCardModule, new CardUpgradeMapper(), cardInteractor(), upgradeRepository(), upgradeCardRepository());
    }

    /**
     * Used only as an input to cardInteractor(). It draws on the account repository, the
     * aggregation terms repository and the quick-action config, each rebuilt on every call.
     */
    public final AccountsInteractor2 homeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
          homeModule,
          accountRepositoryImpl(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          aggregationRepository(),
          quickActionsConfig());
    }

    /**
     * Runs three times per activity injection: once under upgradeInfrastructure(), and twice under
     * paymentSectionInfrastructure(), once directly and once through assuranceTravelInteractor().
     * Each run also rebuilds the home interactor and the three card repositories beneath it, and
     * creates a new DelayManager.
     */
    public final CardInteractor cardInteractor() {
      return CardInteractorFactory.provideCardInteractor(
          accountModule,
          homeInteractor(),
          cardRepository(),
          cardSettingsRepository(),
          cardProductRepository(),
          new DelayManager(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Depends only on accountSettingsModule and the feature flipper, so it stays cheap even though
     * homeInteractor() re-runs it each time.
     */
    public final QuickActionsConfig quickActionsConfig() {
      return InteractorFactory.provideInteractor(
          accountSettingsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs five times per injection: three times through cardInteractor(), and once each through
     * eligibilityInteractor() and nfcInteractor(). Together with eligibilityRepository() and
     * paypalInteractor(), that makes seven CardLocalRepositoryFactory.provide calls for one
     * activity.
     */
    public final CardListSource cardRepository() {
      // CardLocalRepositoryFactory.provide(cardDeviceModule) is evaluated on every call.
      // eligibilityRepository() and paypalInteractor() call it as well.
      return CardRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardDeviceModule));
    }

    /**
     * Unlike cardRepository(), this one also takes resources and the session store, and gets
     * neither the feature flipper nor the local card repository.
     */
    public final OppositionListSource cardSettingsRepository() {
      return CardSessionRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Among the five card repositories, the only one given the main component's clock, in addition
     * to the data source, session store, cache manager and error reporter.
     */
    public final OppositionService cardProductRepository() {
      return CardClockRepositoryFactory.provide(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getClock()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Takes the same inputs as upgradeCardRepository() but goes through
     * CardUpgradeRepositoryFactory. Each of the two methods creates its own CardLabelMapper.
     */
    public final CardUpgradeOptionsRepository upgradeRepository() {
      return CardUpgradeRepositoryFactory.create(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Same argument list as upgradeRepository(), passed to CardUpgradeTransformFactory. Both
     * results go into upgradeInteractor().
     */
    public final CardUpgradeRequester upgradeCardRepository() {
      return CardUpgradeTransformFactory.create(cardModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new CardLabelMapper());
    }

    /**
     * Wraps an EligibilityInteractor that is created with new on each call, so every controller
     * gets its own interactor chain.
     */
    public final CardSelectionHandler eligibilityInfrastructure() {
      return new CardSelectionHandler(eligibilityInteractor());
    }

    /**
     * Joins the eligibility presenter, feature flipper, card list source and eligible-cards
     * repository. The last two each trigger a separate CardLocalRepositoryFactory.provide call.
     */
    public final EligibilityInteractor eligibilityInteractor() {
      return new EligibilityInteractor(eligibilityRemote(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), cardRepository(), eligibilityRepository());
    }

    /**
     * Wraps the remote eligible-cards data source with the cache manager, the error reporter and
     * the local card repository.
     */
    public final EligibleCardsRepository eligibilityRepository() {
      return new EligibleCardsRepository(eligibilityDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), CardLocalRepositoryFactory.provide(cardDeviceModule));
    }

    /**
     * The isFeatureEnabled() result is passed as returned, while the API URL and the APIM data
     * source get the usual null check.
     */
    public final DataSource<Unit, JsonEligibleToUpgradeCardResponse> eligibilityDataSource() {
      return CardUpgradeEligibleCardsRepositoryFactory.provideEligibleCardsRepository(eligibilityInteractorModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    /**
     * Uses the cardupgrade.eligibility CardUpgradeEligibilityFactory, written out in full because
     * the imported CardUpgradeEligibilityFactory from this app's card.upgrade package serves
     * upgradeDataSource().
     */
    public final CardUpgradePresenter eligibilityRemote() {
      return new CardUpgradePresenter(fr.lorveto.cardupgrade.eligibility.CardUpgradeEligibilityFactory.provideEligibilityDataSource(eligibilityModule));
    }

    /**
     * Built from the mobile payments module's payment service, the locale and a version checker
     * that is created fresh on each call.
     */
    public final LyfPayPresenter mobilePaymentsDataSource() {
      return new LyfPayPresenter(PaymentServiceFactory.provide(mobilePaymentsModule), Preconditions.checkNotNullFromComponent(mainComponent.getLocale()), lyfPayDataSource());
    }

    /**
     * Takes the context, user agent and build flavor from the main component, each null-checked,
     * plus a new VersionExtractor.
     */
    public final LyfPayVersionChecker lyfPayDataSource() {
      return new LyfPayVersionChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                                      Preconditions.checkNotNullFromComponent(mainComponent.getUserAgent()),
                                      Preconditions.checkNotNullFromComponent(mainComponent.getBuildFlavor()),
                                      new VersionExtractor());
    }

    /**
     * In this class it is reached only from paymentSectionInfrastructure(), where it pairs the
     * payments presenter with the phone-number interactor.
     */
    public final LyfPayEntryPresenter mobilePaymentsRepository() {
      return new LyfPayEntryPresenter(mobilePaymentsDataSource(), phoneNumberInteractor());
    }

    /**
     * Account repository for homeInteractor(), built from accountRemoteModule, which the builder
     * defaults when unset, and four main component services.
     */
    public final AccountRepository accountRepositoryImpl() {
      return AccountRepositoryFactory.provideRepository(
          accountRemoteModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Built from aggregationModule and the local date converter, and consumed only by
     * aggregationRepository().
     */
    public final BudgetInsightAccountMapper aggregationTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Rebuilds aggregationTransformer() on every call and combines it with the request factory,
     * cache manager, data source and error reporter.
     */
    public final TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), aggregationTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Its card interactor is the third card interactor chain built during one injection, separate
     * from the one passed straight to PaymentSectionController.
     */
    public final AssuranceCardInteractor assuranceTravelInteractor() {
      return AssuranceAssistanceTravelInteractorFactory.proxyProvideInteractor(assuranceTravelModule, assuranceTravelService(), cardInteractor(), assuranceTravelInfrastructure());
    }

    /**
     * Gets its URLs from the main component's versioning URL repository, null-checked.
     */
    public final AssuranceCardUrlProvider assuranceTravelService() {
      return new AssuranceCardUrlProvider(Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
    }

    /**
     * Wraps the repository produced from assuranceTravelModule, which build() requires to be set.
     */
    public final AssuranceCardPresenter assuranceTravelInfrastructure() {
      return new AssuranceCardPresenter(AssuranceAssistanceTravelRepositoryFactory.proxyProvideRepository(assuranceTravelModule));
    }

    /**
     * Combines a restitution presenter and repository, both rebuilt on each call. In this class
     * its only consumer is optionTravelInfrastructure().
     */
    public final RestitutionInteractor optionTravelInteractor() {
      return new RestitutionInteractor(optionTravelDataSource(), optionTravelRepository());
    }

    public final RestitutionController optionTravelInfrastructure() {
      return new RestitutionController(optionTravelInteractor());
    }

    /**
     * Shares the isFeatureEnabled flag, API URL and APIM data source inputs with
     * eligibilityDataSource(), and adds the cache manager, error reporter and a new DateFormatter.
     */
    public final OptionTravelRestitutionRepository optionTravelRepository() {
      return RestitutionRepositoryFactory2.create(optionTravelRepositoryModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), new DateFormatter());
    }

    /**
     * Built from optionTravelModule, which build() requires to be set.
     */
    public final RestitutionPresenter optionTravelDataSource() {
      return new RestitutionPresenter(RestitutionInfrastructureFactory.create(optionTravelModule));
    }

    /**
     * Arguments are the session repository, the phone-number repository and the phone-number flow,
     * each from its own factory, rebuilt whenever mobilePaymentsRepository() runs.
     */
    public final PhoneNumberInteractor phoneNumberInteractor() {
      return new PhoneNumberInteractor(phoneNumberRemoteRepository(), phoneNumberRepository(), phoneNumberLocalRepository());
    }

    /**
     * Uses phoneNumberModule, which build() fills with a new PhoneCodeRepositoryFactory when the
     * caller leaves it unset.
     */
    public final PhoneNumberRepository phoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
    }

    /**
     * Uses neither phone-number module. It gets its status mapper from
     * PhoneNumberTransformerFactory on each call, along with four main component services.
     */
    public final PhoneNumberSessionRepository phoneNumberRemoteRepository() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Uses phoneNumberRemoteModule, which build() defaults to a new PhoneNumberRepositoryFactory2.
     */
    public final PhoneNumberFlow phoneNumberLocalRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberRemoteModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final EntryPointInteractor paypalInteractor() {
      // Session and flipper are null-checked. The card device value comes through
      // CardLocalRepositoryFactory.provide.
      return new EntryPointInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), paypalDataSource(), CardLocalRepositoryFactory.provide(cardDeviceModule));
    }

    public final EntryPointController paypalInfrastructure() {
      return new EntryPointController(paypalInteractor());
    }

    /**
     * Combines the presenter built from paypalModule with the same error-mapper getter that
     * paymentSectionDataSource() uses.
     */
    public final FeatureStatePresenter paypalDataSource() {
      return new FeatureStatePresenter(EntrypointInfrastructureFactory.create(paypalModule), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    /**
     * Its cardRepository() argument is the fifth card list source built during one injection.
     */
    public final CardNfcInteractor nfcInteractor() {
      return new CardNfcInteractor(nfcDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), cardRepository());
    }

    public final CardNfcController nfcInfrastructure() {
      return new CardNfcController(nfcInteractor());
    }

    public final CardNfcPresenter nfcDataSource() {
      return new CardNfcPresenter(NfcFactory.provideNfc(nfcModule));
    }

    /**
     * Has the most inputs of the six controllers: payment presenter, payments entry presenter,
     * travel-assistance interactor, card interactor and feature flipper. Building it runs
     * cardInteractor() twice.
     */
    public final PaymentSectionController paymentSectionInfrastructure() {
      return new PaymentSectionController(paymentSectionDataSource(), mobilePaymentsRepository(), assuranceTravelInteractor(), cardInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Reads the session store, feature flipper and error mapper, each null-checked, besides the
     * section built from paymentSectionModule.
     */
    public final PaymentSectionPresenter paymentSectionDataSource() {
      return new PaymentSectionPresenter(PaymentSectionFactory.providePaymentSection(paymentSectionModule), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    /**
     * Combines the notation interactor with two executors and the feature flipper, all taken from
     * the main component.
     */
    public final RatingPresenter ratingPrompt() {
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Both notation repositories come straight from the main component, null-checked.
     */
    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final EndPointResolver bellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * getAppCode, getMaxCacheSize, getRetryCount and getMaxRetries are passed as returned, without
     * the null check that getEnvironment gets.
     */
    public final BatchManager batchJob() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }
  }

  /**
   * A builder for the {@link CardComponentImpl}.
   */
  public static final class Builder {
    /**
     * Required and set through upgradeModule(). In CardComponentImpl it becomes upgradeCardModule.
     */
    public CardUpgradeEligibilityModule upgradeComponent;

    /**
     * Has no setter: it stays null unless assigned directly, in which case build() keeps that
     * value instead of creating a default. The same holds for the other defaulted fields.
     */
    public HomeInteractorModule homeModule;

    public AccountModule accountRemoteModule;

    public AccountInteractorModule accountSettingsModule;

    public DataSourceRepositoryFactory aggregationModule;

    public CardRepositoryModule cardModule;

    public EligibleToUpgradeDataSourceProvider eligibilityInteractorModule;

    public LyfPayViewProvider mobilePaymentsModule;

    public CardInteractorModule accountModule;

    public TravelAssistanceModule assuranceTravelModule;

    public CardNfcViewHolder nfcModule;

    public RestitutionViewHolder optionTravelModule;

    public RestitutionRepositoryFactory optionTravelRepositoryModule;

    public PaymentSectionScreen paymentSectionModule;

    public CardDetailsViewHolder eligibilityModule;

    public PhoneCodeRepositoryFactory phoneNumberModule;

    public PhoneNumberRepositoryFactory2 phoneNumberRemoteModule;

    public EntryPointPresenter paypalModule;

    public CardRepositoryProvider cardDeviceModule;

    /**
     * Required. After build, its getters supply every shared service to the component.
     */
    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * Ignores the marker and behaves exactly like the no-arg constructor.
     */
    public Builder(CardComponentBuilderAccess access) {
      this();
    }

    /**
     * Every setter rejects null at once through Preconditions.checkNotNull. A missing module is
     * therefore reported here when null is passed, or in build() when the setter was never called.
     */
    public Builder upgradeModule(CardUpgradeEligibilityModule upgradeComponent) {
      this.upgradeComponent = Preconditions.checkNotNull(upgradeComponent);
      return this;
    }

    public Builder mobilePaymentsModule(LyfPayViewProvider mobilePaymentsModule) {
      this.mobilePaymentsModule = Preconditions.checkNotNull(mobilePaymentsModule);
      return this;
    }

    public Builder assuranceTravelModule(TravelAssistanceModule assuranceTravelModule) {
      this.assuranceTravelModule = Preconditions.checkNotNull(assuranceTravelModule);
      return this;
    }

    public Builder nfcModule(CardNfcViewHolder nfcModule) {
      this.nfcModule = Preconditions.checkNotNull(nfcModule);
      return this;
    }

    public Builder optionTravelModule(RestitutionViewHolder optionTravelModule) {
      this.optionTravelModule = Preconditions.checkNotNull(optionTravelModule);
      return this;
    }

    public Builder paymentSectionModule(PaymentSectionScreen paymentSectionModule) {
      this.paymentSectionModule = Preconditions.checkNotNull(paymentSectionModule);
      return this;
    }

    public Builder eligibilityModule(CardDetailsViewHolder eligibilityModule) {
      this.eligibilityModule = Preconditions.checkNotNull(eligibilityModule);
      return this;
    }

    public Builder paypalModule(EntryPointPresenter paypalModule) {
      this.paypalModule = Preconditions.checkNotNull(paypalModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Checks nine required modules in a fixed order and throws IllegalStateException naming the
     * first missing class. Each of the eleven optional modules that is still null gets a new
     * default. Defaults are written into this builder, so a later build() reuses them, and a
     * failed build keeps whatever defaults were stored before the failure.
     */
    public CardDetailActionHandler build() {
      Preconditions.checkBuilderRequirement(paymentSectionModule, PaymentSectionScreen.class);
      Preconditions.checkBuilderRequirement(assuranceTravelModule, TravelAssistanceModule.class);
      Preconditions.checkBuilderRequirement(mobilePaymentsModule, LyfPayViewProvider.class);

      // Example: if phoneNumberModule was never set, the first build() creates one
      // PhoneCodeRepositoryFactory, and every later component from this builder receives that same
      // object.
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }

      if (phoneNumberRemoteModule == null) {
        this.phoneNumberRemoteModule = new PhoneNumberRepositoryFactory2();
      }

      // Required checks are interleaved with the defaults. If upgradeComponent is missing, the two
      // phone-number defaults above are already stored when this throws.
      Preconditions.checkBuilderRequirement(upgradeComponent, CardUpgradeEligibilityModule.class);

      if (accountModule == null) {
        this.accountModule = new CardInteractorModule();
      }

      if (accountRemoteModule == null) {
        this.accountRemoteModule = new AccountModule();
      }

      if (cardModule == null) {
        this.cardModule = new CardRepositoryModule();
      }

      if (cardDeviceModule == null) {
        this.cardDeviceModule = new CardRepositoryProvider();
      }

      if (homeModule == null) {
        this.homeModule = new HomeInteractorModule();
      }

      // Only the eligibility view holder is required here; eligibilityInteractorModule, just
      // below, falls back to a default.
      Preconditions.checkBuilderRequirement(eligibilityModule, CardDetailsViewHolder.class);

      if (eligibilityInteractorModule == null) {
        this.eligibilityInteractorModule = new EligibleToUpgradeDataSourceProvider();
      }

      if (aggregationModule == null) {
        this.aggregationModule = new DataSourceRepositoryFactory();
      }

      if (accountSettingsModule == null) {
        this.accountSettingsModule = new AccountInteractorModule();
      }

      Preconditions.checkBuilderRequirement(nfcModule, CardNfcViewHolder.class);
      Preconditions.checkBuilderRequirement(optionTravelModule, RestitutionViewHolder.class);

      if (optionTravelRepositoryModule == null) {
        this.optionTravelRepositoryModule = new RestitutionRepositoryFactory();
      }

      // mainComponent is checked last, so a builder missing both mainComponent and another
      // required module reports the other module.
      Preconditions.checkBuilderRequirement(paypalModule, EntryPointPresenter.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Passes a null marker to select the access overload. The argument order follows the
      // constructor's parameter list, with upgradeComponent going into the upgradeCardModule slot.
      return new CardComponentImpl(paymentSectionModule, assuranceTravelModule, mobilePaymentsModule,
          phoneNumberModule, phoneNumberRemoteModule, upgradeComponent, accountModule, accountRemoteModule,
          cardModule, cardDeviceModule, homeModule, eligibilityModule, eligibilityInteractorModule,
          aggregationModule, accountSettingsModule, nfcModule, optionTravelModule, optionTravelRepositoryModule,
          paypalModule, mainComponent, null);
    }
  }
}
