package net.norvemex.mescomptes.card.virtual_card;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsRepositoryFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViews;
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardSecretsRepositoryModule;
import fr.lorveto.bellaren.card.cartevirtuelle.details.ScaCredentialsFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardRevealRouter;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter;
import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardDetailsInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardLoadInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsUrlBuilder;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials;
import fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController;
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusPresenter;
import fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.DelayManager;
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusRepository;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.cardupgrade.eligibility.EligibleToUpgradeDataSourceProvider;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.card.DaggerCardComponent;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the virtual-card dependency graph. Everything is wired by hand-written-looking
 * factory calls, but the rules are simple: one object is cached per component, and everything else
 * is built fresh on every request.
 *
 * The detail screen extends CardDetailActivity, whose onCreate (run as super.onCreate, after this
 * injection) injects the base activity and card detail members through DaggerCardComponent; the
 * detail child therefore only sets the virtual card members. The validation screen's base members
 * come from the main component's injectGreenActivity.
 */
public final class VirtualCardComponents {
  /**
   * Returns a new Builder each time. Builders are not shared, so two callers cannot overwrite each
   * other's dependencies.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent component. It holds the only cached binding, the SCA credentials shared by the details,
   * secrets and status chains, and the host dependencies that both child injectors reach through
   * this object. Both create methods return a new child on every call.
   */
  public static final class VirtualCardComponentImpl implements VirtualCardComponent {
    /**
     * Assigned in initialize() instead of at declaration, so it is only non-null once the
     * constructor has run. Children read it through get(), so any child created from this
     * component sees the same credentials instance.
     */
    public Provider<ScaCredentials> cardDetailsRepositoryProvider;

    /**
     * Self-reference passed to the child injectors. It points at the same object as `this`.
     */
    public final VirtualCardComponentImpl virtualCardComponentImpl = this;

    /**
     * Required host component. Every `mainDependencies.getX()` call in this file resolves through
     * it. The Builder refuses to build without it, so it is never null here.
     */
    public final MainComponent mainDependencies;

    /**
     * Kept so provideSharedPreferences() and the Gson lookup can reach it after construction.
     */
    public final KeypassRewriteModule keyPassModule;

    public VirtualCardComponentImpl(ScaCredentialsFactory detailModuleParam,
        KeypassRewriteModule keyPassModuleParam, MainComponent mainDependenciesParam) {
      this.mainDependencies = mainDependenciesParam;
      this.keyPassModule = keyPassModuleParam;
      initialize(detailModuleParam, keyPassModuleParam, mainDependenciesParam);
    }

    /**
     * Builds the child used by the distant keypass validation screen. Each call returns a new
     * child. Only the SCA credentials are shared with other children.
     */
    @Override
    public VirtualCardDistantKeyPassValidationInjector createActivityInjector(
        CardStatusDataSourceFactory statusModule) {
      // A null module fails here with NullPointerException, before any child state is created.
      Preconditions.checkNotNull(statusModule);
      return new DistantKeyPassValidationSubcomponentImpl(virtualCardComponentImpl, statusModule);
    }

    /**
     * Builds the child for the card detail screen. The caller supplies ten screen-bound modules;
     * the base card detail ones are checked here and read again by CardDetailActivity's own
     * component.
     */
    @Override
    public VirtualCardDetailInjector createDetailInjector(
        net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen paymentSectionModule,
        fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder eligibilityModule,
        net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder nfcModule,
        fr.lorveto.android.common.mobilepayments.LyfPayViewProvider mobilePaymentsModule,
        net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule upgradeModule,
        net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule assuranceAssistanceModule,
        fr.lorveto.option_travel.restitution.RestitutionViewHolder travelRestitutionModule,
        fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter paypalModule,
        CardDetailsViews detailModule,
        CardStatusDataSourceFactory statusModule) {
      // All ten modules are checked up front, in parameter order. The first null one throws
      // NullPointerException and no child is built.
      Preconditions.checkNotNull(paymentSectionModule);
      Preconditions.checkNotNull(eligibilityModule);
      Preconditions.checkNotNull(nfcModule);
      Preconditions.checkNotNull(mobilePaymentsModule);
      Preconditions.checkNotNull(upgradeModule);
      Preconditions.checkNotNull(assuranceAssistanceModule);
      Preconditions.checkNotNull(travelRestitutionModule);
      Preconditions.checkNotNull(paypalModule);
      Preconditions.checkNotNull(detailModule);
      Preconditions.checkNotNull(statusModule);
      return new VirtualCardDetailSubcomponentImpl(virtualCardComponentImpl, detailModule, statusModule);
    }

    /**
     * Sets up the one memoized binding. DoubleCheck.provider wraps the factory so the first get()
     * creates the credentials and every later get() returns that same instance.
     */
    public final void initialize(ScaCredentialsFactory detailModuleParam,
        KeypassRewriteModule keyPassModuleParam, MainComponent mainDependenciesParam) {
      this.cardDetailsRepositoryProvider = DoubleCheck.provider(CardDetailsRepositoryFactory.create(detailModuleParam));
    }

    /**
     * Builds SharedPreferences on every call; nothing is cached here.
     */
    public final SharedPreferences provideSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(mainDependencies.getContext()));
    }

    /**
     * The card list interactor, built by the card detail component's graph (its default modules
     * only: the screen-bound ones, left null here, are not read by cardInteractor()).
     */
    public final CardInteractor getCardInteractor() {
      return new DaggerCardComponent.CardComponentImpl(null, null, null, new PhoneCodeRepositoryFactory(),
          new PhoneNumberRepositoryFactory2(), null, new CardInteractorModule(), new AccountModule(),
          new CardRepositoryModule(), new CardRepositoryProvider(), new HomeInteractorModule(), null,
          new EligibleToUpgradeDataSourceProvider(), new DataSourceRepositoryFactory(), new AccountInteractorModule(),
          null, null, new RestitutionRepositoryFactory(), null, mainDependencies).cardInteractor();
    }

    /**
     * The status chain shared by both children: polls the status service, stores the SCA token in
     * the shared credentials and reports to the view the status module holds.
     */
    public final CardStatusController getCardStatusController(CardStatusDataSourceFactory statusModule) {
      CardStatusRepository repository = new CardStatusRepository(
          statusModule.createDataSource(Preconditions.checkNotNullFromComponent(mainDependencies.getDataSource()),
              mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainDependencies.getApiUrl()),
              Preconditions.checkNotNullFromComponent(mainDependencies.getApimDataSource())),
          Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()));
      return new CardStatusController(new CardStatusInteractor(new CardStatusPresenter(statusModule.getView()),
          repository, cardDetailsRepositoryProvider.get(), getCardInteractor(), new DelayManager()));
    }
  }

  /**
   * Child injector for VirtualCardDistantKeyPassValidationActivity.
   */
  public static final class DistantKeyPassValidationSubcomponentImpl implements VirtualCardDistantKeyPassValidationInjector {
    public final DistantKeyPassValidationSubcomponentImpl distantKeyPassValidationSubcomponentImpl = this;

    public final VirtualCardComponentImpl virtualCardComponentImpl;

    /**
     * The only caller-supplied module for this child. It drives both the status view and the
     * status remote data source.
     */
    public final CardStatusDataSourceFactory statusModule;

    public DistantKeyPassValidationSubcomponentImpl(VirtualCardComponentImpl virtualCardComponentImpl,
        CardStatusDataSourceFactory statusModuleParam) {
      this.virtualCardComponentImpl = virtualCardComponentImpl;
      this.statusModule = statusModuleParam;
    }

    /**
     * Fills the activity's base members through the host, then its status controller.
     */
    public final VirtualCardDistantKeyPassValidationActivity injectVirtualCardDistantKeyPassValidationActivity(
        VirtualCardDistantKeyPassValidationActivity instance) {
      virtualCardComponentImpl.mainDependencies.injectGreenActivity(instance);
      VirtualCardDistantKeyPassInjector.injectPresenter(instance, virtualCardComponentImpl.getCardStatusController(statusModule));
      return instance;
    }

    @Override
    public void inject(VirtualCardDistantKeyPassValidationActivity activity) {
      injectVirtualCardDistantKeyPassValidationActivity(activity);
    }
  }

  /**
   * Child injector for VirtualCardDetailActivity: the details, secrets and status controllers and
   * the store navigator. Only the parent's SCA credentials are shared; everything else is rebuilt
   * per getter call.
   */
  public static final class VirtualCardDetailSubcomponentImpl implements VirtualCardDetailInjector {
    public final VirtualCardDetailSubcomponentImpl virtualCardDetailSubcomponentImpl = this;

    public final VirtualCardComponentImpl virtualCardComponentImpl;

    /**
     * The details view and the secrets (keypass) view, both the activity.
     */
    public final CardDetailsViews detailModule;

    public final CardStatusDataSourceFactory statusModule;

    public final CardSecretsRepositoryModule cardSecretsRepositoryModule;

    public final KeyPassStatusRepositoryFactory profileModule;

    public VirtualCardDetailSubcomponentImpl(VirtualCardComponentImpl virtualCardComponentImpl,
        CardDetailsViews detailModuleParam, CardStatusDataSourceFactory statusModuleParam) {
      this.virtualCardComponentImpl = virtualCardComponentImpl;
      this.detailModule = detailModuleParam;
      this.statusModule = statusModuleParam;
      this.cardSecretsRepositoryModule = new CardSecretsRepositoryModule();
      this.profileModule = new KeyPassStatusRepositoryFactory();
    }

    public final VirtualCardDetailActivity injectVirtualCardDetailActivity(VirtualCardDetailActivity instance) {
      VirtualCardDetailActivityInjector.injectDetailsRepository(instance, getCardDetailsRouter());
      VirtualCardDetailActivityInjector.injectNavigator(instance, new PlayStoreLauncher());
      VirtualCardDetailActivityInjector.injectDetailsPresenter(instance, getCardRevealRouter());
      VirtualCardDetailActivityInjector.injectStatusRepository(instance, virtualCardComponentImpl.getCardStatusController(statusModule));
      return instance;
    }

    @Override
    public void inject(VirtualCardDetailActivity activity) {
      injectVirtualCardDetailActivity(activity);
    }

    private MainComponent main() {
      return virtualCardComponentImpl.mainDependencies;
    }

    /**
     * Card loading: the presenter maps the card for the details view; the interactor stores the
     * card number in the shared credentials.
     */
    public final CardDetailsRouter getCardDetailsRouter() {
      CardDetailsPresenterImpl presenter = new CardDetailsPresenterImpl(new DateFormatter(), detailModule.getView(),
          new CardTypeDrawableMapper(), new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(main().getResources())));
      return new CardDetailsRouter(new CardLoadInteractor(presenter, virtualCardComponentImpl.getCardInteractor(),
          virtualCardComponentImpl.cardDetailsRepositoryProvider.get()));
    }

    /**
     * The Keypass-gated secrets flow.
     */
    public final CardRevealRouter getCardRevealRouter() {
      CardSecretsPresenter presenter = new CardSecretsPresenter(detailModule.provideKeypassView(),
          Preconditions.checkNotNullFromComponent(main().getResources()),
          new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(main().getResources())));
      return new CardRevealRouter(new CardDetailsInteractor(presenter, getSecretsRepository(),
          virtualCardComponentImpl.getCardInteractor(), virtualCardComponentImpl.cardDetailsRepositoryProvider.get(),
          Preconditions.checkNotNullFromComponent(main().getKeyPassStore()), getStatusRepository(), new DelayManager(),
          Preconditions.checkNotNullFromComponent(main().getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(main().getNavigation()), getStatusChecker()));
    }

    public final CarteVirtuelleSecretsRepository getSecretsRepository() {
      return cardSecretsRepositoryModule.createSecretsRepository(Preconditions.checkNotNullFromComponent(main().getDataSource()),
          main().isFeatureEnabled(), Preconditions.checkNotNullFromComponent(main().getApiUrl()),
          Preconditions.checkNotNullFromComponent(main().getErrorReporter()),
          Preconditions.checkNotNullFromComponent(main().getCacheManager()),
          Preconditions.checkNotNullFromComponent(main().getApimDataSource()), new CarteVirtuelleSecretsUrlBuilder());
    }

    /**
     * New Keypass status repository per call, over a new status data source.
     */
    public final StatusRepository getStatusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule,
          KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(main().getDataSourceFactory())),
          Preconditions.checkNotNullFromComponent(main().getCacheManager()),
          Preconditions.checkNotNullFromComponent(main().getErrorReporter()));
    }

    /**
     * The Keypass activation status, as the international transfer settings component builds it.
     */
    public final StatusChecker getStatusChecker() {
      ProfileInteractor storage = new ProfileInteractor(new PreferencesStorage(virtualCardComponentImpl.provideSharedPreferences(),
          GsonFactory.provideGson(virtualCardComponentImpl.keyPassModule)));
      return new StatusChecker(Preconditions.checkNotNullFromComponent(main().getNavigation()),
          Preconditions.checkNotNullFromComponent(main().getKeyPassStore()), getStatusRepository(), storage,
          Preconditions.checkNotNullFromComponent(main().getSdkConfig()),
          Preconditions.checkNotNullFromComponent(main().getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(main().getFeatureFlipper()),
          new KeyPassStatusChecker(getStatusRepository(), Preconditions.checkNotNullFromComponent(main().getKeyPassStore())));
    }
  }

  /**
   * Collects the parent component's inputs. The details and keypass modules are optional and
   * default to new instances at build time. The main component is mandatory.
   */
  public static final class Builder {
    public ScaCredentialsFactory detailModule;

    public KeypassRewriteModule keyPassModule;

    public MainComponent mainDependencies;

    public Builder() {
    }

    /**
     * Each build() creates a new component. A component built before a field change keeps the
     * module it was built with.
     */
    public VirtualCardComponent build() {
      // Defaults are written back into the builder fields, so a second build() reuses the same
      // module objects instead of creating new ones.
      if (detailModule == null) {
        this.detailModule = new ScaCredentialsFactory();
      }
      if (keyPassModule == null) {
        this.keyPassModule = new KeypassRewriteModule();
      }
      // Throws IllegalStateException naming MainComponent if withMainDependencies was never
      // called.
      Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
      return new VirtualCardComponentImpl(detailModule, keyPassModule, mainDependencies);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only fails for a missing
     * call, never for a null argument.
     */
    public Builder withMainDependencies(MainComponent component) {
      this.mainDependencies = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
