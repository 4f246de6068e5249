/*
 * Builds the objects MobileoStep3OfferFragment needs and injects them. The Builder requires an
 * OfferFactory, an AccountModule, a ValidationModule and a MainComponent. OfferComponentImpl then
 * runs the shared analytics and MainActivityInjector steps and sets three controllers on the
 * fragment. The offer, account and validation chains share one shape: a controller wraps an
 * interactor built from two objects. The first takes network services from MainComponent and the
 * second takes its module's service. Every create method builds new objects on each call.
 */
package net.norvemex.mescomptes.mobileo;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.mobileo.account.AccountModule;
import fr.lorveto.mobileo.account.AccountRepositoryFactory;
import fr.lorveto.mobileo.account.AccountServiceFactory;
import fr.lorveto.mobileo.account.infrastructure.AccountActions;
import fr.lorveto.mobileo.account.infrastructure.AccountPresenter;
import fr.lorveto.mobileo.account.infrastructure.AccountRepository;
import fr.lorveto.mobileo.account.interactors.AccountInteractor;
import fr.lorveto.mobileo.offer.OfferFactory;
import fr.lorveto.mobileo.offer.OfferRepositoryFactory;
import fr.lorveto.mobileo.offer.OfferServiceFactory;
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferController;
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferProvider;
import fr.lorveto.mobileo.offer.infrastructure.OfferPresenter;
import fr.lorveto.mobileo.offer.interactors.OfferInteractor;
import fr.lorveto.mobileo.validation.ValidationModule;
import fr.lorveto.mobileo.validation.ValidationRepositoryFactory;
import fr.lorveto.mobileo.validation.ValidationServiceFactory;
import fr.lorveto.mobileo.validation.infrastructure.ValidationPresenter;
import fr.lorveto.mobileo.validation.infrastructure.ValidationRepository;
import fr.lorveto.mobileo.validation.infrastructure.ValidationResponseHandler;
import fr.lorveto.mobileo.validation.interactors.AccountValidationInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class OfferComponentFactory {
  public static Builder builder() {
    // Passing null resolves the call to the Builder(OfferComponentMarker) overload; all four
    // inputs start unset.
    return new Builder(null);
  }

  /**
   * Holds the three module objects and MainComponent; the graph is rebuilt from them on each
   * injection.
   */
  public static final class OfferComponentImpl implements OfferComponent {
    public final MainComponent appComponent;

    public final OfferComponentImpl self = this;

    public final OfferFactory offerModule;

    public final AccountModule accountModule;

    public final ValidationModule validationModule;

    public OfferComponentImpl(OfferFactory offerModuleParam, AccountModule accountModuleParam,
        ValidationModule validationModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.offerModule = offerModuleParam;
      this.accountModule = accountModuleParam;
      this.validationModule = validationModuleParam;

    }

    // The marker argument is not used; it only selects this constructor.
    public OfferComponentImpl(OfferFactory offerModuleParam, AccountModule accountModuleParam,
        ValidationModule validationModuleParam, MainComponent appComponentParam,
        AccountComponentMarker marker) {
      this(offerModuleParam, accountModuleParam, validationModuleParam, appComponentParam);
    }

    /**
     * Delegates to injectOfferActivity; the returned fragment is the argument itself and is
     * discarded.
     */
    @Override
    public void inject(MobileoStep3OfferFragment activity) {
      injectOfferActivity(activity);
    }

    public final MobileoOfferController createOfferInfrastructure() {
      return new MobileoOfferController(createOfferInteractor());
    }

    /**
     * OfferInteractor takes the MobileoOfferProvider first and the OfferPresenter second.
     */
    public final OfferInteractor createOfferInteractor() {
      return new OfferInteractor(createOfferService(), createOfferDataSource());
    }

    /**
     * A new CurrencyFormatter is made on each call, and MainComponent's resources must be
     * non-null.
     */
    public final OfferPresenter createOfferDataSource() {
      return new OfferPresenter(OfferServiceFactory.provideOfferService(offerModule), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * The six MainComponent arguments, including the unchecked isFeatureEnabled() value, match the
     * lists passed in createAccountService and createValidationService.
     */
    public final MobileoOfferProvider createOfferService() {
      return OfferRepositoryFactory.provideOfferRepository(offerModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Its result is stored in the fragment's accountController field.
     */
    public final AccountActions createAccountInfrastructure() {
      return new AccountActions(createAccountInteractor());
    }

    /**
     * Passes the AccountRepository first and the AccountPresenter second.
     */
    public final AccountInteractor createAccountInteractor() {
      return new AccountInteractor(createAccountService(), createAccountDataSource());
    }

    /**
     * Built only from accountModule, so no MainComponent checks are needed.
     */
    public final AccountPresenter createAccountDataSource() {
      return new AccountPresenter(AccountServiceFactory.provideAccountService(accountModule));
    }

    /**
     * Each checked MainComponent getter is called again here rather than shared with the offer
     * chain.
     */
    public final AccountRepository createAccountService() {
      return AccountRepositoryFactory.provideAccountRepository(accountModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Its result is stored in the fragment's validationController field.
     */
    public final ValidationPresenter createValidationInfrastructure() {
      return new ValidationPresenter(createValidationInteractor());
    }

    /**
     * Passes the ValidationRepository first and the ValidationResponseHandler second.
     */
    public final AccountValidationInteractor createValidationInteractor() {
      return new AccountValidationInteractor(createValidationService(), createValidationDataSource());
    }

    /**
     * Depends only on validationModule.
     */
    public final ValidationResponseHandler createValidationDataSource() {
      return new ValidationResponseHandler(ValidationServiceFactory.provideValidationService(validationModule));
    }

    public final ValidationRepository createValidationService() {
      return ValidationRepositoryFactory.provideValidationRepository(validationModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Makes a new BatchManager on each call; only the environment is null-checked.
     */
    public final BatchManager createBatchWorker() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Sets the shared analytics and MainActivityInjector fields before the three screen
     * controllers, which go in offer, account, validation order. A null from a checked
     * MainComponent getter throws and leaves every later field unset.
     */
    public final MobileoStep3OfferFragment injectOfferActivity(MobileoStep3OfferFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchWorker());
      OfferMembersInjector.injectOfferInfrastructure(instance, createOfferInfrastructure());
      OfferMembersInjector.injectAccountInfrastructure(instance, createAccountInfrastructure());
      OfferMembersInjector.injectValidationInfrastructure(instance, createValidationInfrastructure());
      return instance;
    }
  }

  /**
   * Holds four required inputs; build() rejects any that is left null.
   */
  public static final class Builder {
    public OfferFactory offerModule;

    public AccountModule accountModule;

    public ValidationModule validationModule;

    public MainComponent appComponent;

    public Builder() {
    }

    // The marker argument is not used; it only selects this constructor.
    public Builder(OfferComponentMarker marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull throws at once on null, before build() is reached.
     */
    public Builder setOfferModule(OfferFactory offerModule) {
      this.offerModule = Preconditions.checkNotNull(offerModule);
      return this;
    }

    public Builder setAccountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder setValidationModule(ValidationModule validationModule) {
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }

    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks offer, account, validation and then the app component, throwing IllegalStateException
     * for the first one missing. For example, setting only the three modules fails on
     * MainComponent. The null marker selects the five-argument constructor.
     */
    public OfferComponent build() {
      Preconditions.checkBuilderRequirement(offerModule,OfferFactory.class);
      Preconditions.checkBuilderRequirement(accountModule,AccountModule.class);
      Preconditions.checkBuilderRequirement(validationModule,ValidationModule.class);
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      return new OfferComponentImpl(offerModule,accountModule,validationModule,appComponent,null);
    }
  }
}
