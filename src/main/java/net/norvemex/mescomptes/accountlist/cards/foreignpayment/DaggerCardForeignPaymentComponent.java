/*
 * Builds and wires the object graph for the two foreign payment card screens, drawing every shared
 * service from a required MainComponent. The builder yields a component whose constructor creates
 * two providers: a main-thread executor lookup and a memoized view holder built on it. Each attach
 * method fills an activity's inherited fields through the base injectors, then gives it the
 * memoized holder and a freshly assembled controller. The controller chain ends in a
 * CardForeignPaymentPresenter whose view is unwrapped from that same holder, so the activity and
 * the presenter meet through one object per component. Every other create method builds new
 * instances on each call.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.card.CardErrorMapper;
import fr.lorveto.android.common.card.foreignpayment.CardForeignPaymentPresenter;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentExecutorFactory2;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentListenerFactory;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenter;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenterImpl;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentProviderFactory;
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentView;
import fr.lorveto.android.common.card.onlinePayment.CardLimitRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.CardRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.CardStatusRepositoryFactory;
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.card.CardCeilingsLockInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.card.CardActionPerformer;
import fr.lorveto.core.repository.card.CardCeilingRepository;
import fr.lorveto.core.repository.card.CardCeilingUpdater;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCardForeignPaymentComponent {
  /**
   * Returns a new builder on every call, so builders never share state.
   */
  public static CardForeignPaymentComponentBuilder builder() {
    return new CardForeignPaymentComponentBuilder();
  }

  public static final class CardForeignPaymentComponentBuilder {
    /**
     * Optional: build() falls back to a new AuthRepositoryProvider when this is still null; with
     * no setter shown, it is assigned directly.
     */
    public AuthRepositoryProvider authenticationModule;

    /**
     * Required: build() throws if this was never set.
     */
    public MainComponent mainComponent;

    public CardForeignPaymentComponentBuilder() {
    }

    /**
     * Does not reset the builder, so calling it twice yields two independent components, each with
     * its own memoized view holder.
     */
    public CardForeignPaymentNavigator build() {
      if (authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      // Throws IllegalStateException when setMainComponent was never called, so a missing
      // dependency surfaces here rather than at the first injection.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CardForeignPaymentComponentImpl(authenticationModule, mainComponent);
    }

    public CardForeignPaymentComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException instead of deferring the failure to
      // build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  public static final class CardForeignPaymentComponentImpl implements CardForeignPaymentNavigator {
    public final CardForeignPaymentComponentImpl left = this;

    public final AuthRepositoryProvider authenticationModule;

    public final MainComponent mainComponent;

    /**
     * Looks up the executor from mainComponent again on every get(); see
     * CardForeignPaymentSettingsProvider.
     */
    public Provider<MainThreadExecutor> setExecutorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the holder and every later get() on this
     * component returns that same instance, even across threads.
     */
    public Provider<ValueHolder<ForeignPaymentView>> postExecutorProvider;

    public CardForeignPaymentComponentImpl(AuthRepositoryProvider authenticationModuleParam, MainComponent mainComponentParam) {
      this.authenticationModule = authenticationModuleParam;
      this.mainComponent = mainComponentParam;
      // The fields are assigned before initialize runs, although initialize reads only its
      // parameters.
      initialize(authenticationModuleParam, mainComponentParam);
    }

    public final void initialize(final AuthRepositoryProvider authenticationModuleParam,
        final MainComponent mainComponentParam) {
      // Must be assigned before the next line, which passes it to the factory; reversing the two
      // lines would hand the factory null.
      this.setExecutorProvider = new CardForeignPaymentSettingsProvider(mainComponentParam);
      this.postExecutorProvider = dagger.internal.DoubleCheck.provider(ForeignPaymentExecutorFactory2.create(this.setExecutorProvider));
    }

    @Override
    public void attachForeignPayment(CardForeignPaymentActivity activity) {
      injectActivityMembers(activity);
    }

    /**
     * Writes fields grouped by injector: base, authenticated, themed, green, then screen-specific.
     * A null from any checked MainComponent getter throws NullPointerException partway through,
     * leaving the fields set so far in place.
     */
    public final CardForeignPaymentActivity injectActivityMembers(CardForeignPaymentActivity instance) {
      // createBatchService runs twice per injection, here and again for injectBatchClient, so the
      // two fields receive separate BatchManager instances.
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationNotifier());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // This holder is the same object from which createForeignPaymentSource unwraps the
      // presenter's view, so attaching a view to it routes the presenter's output to this
      // activity.
      CardForeignPaymentActivityInjector.injectPresenter(instance, postExecutorProvider.get());
      // Builds a whole new controller chain on each injection: service, adapter, interactor,
      // loader, four repositories and an error mapper.
      CardForeignPaymentActivityInjector.injectController(instance, createForeignPaymentService());
      return instance;
    }

    @Override
    public void attachEasterEgg(CardForeignPaymentEasterEggActivity activity) {
      injectEasterEggMembers(activity);
    }

    /**
     * Runs the same sequence as injectActivityMembers with the easter egg injectors; any
     * activities injected by one component share the single memoized holder.
     */
    public final CardForeignPaymentEasterEggActivity injectEasterEggMembers(
        CardForeignPaymentEasterEggActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationNotifier());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      CardForeignPaymentEasterEggActivityInjector.injectPresenter(instance, postExecutorProvider.get());
      CardForeignPaymentEasterEggActivityInjector.injectController(instance, createForeignPaymentService());
      return instance;
    }

    /**
     * Returns a fresh repository on each call. This method, createCardRepository and
     * createOnlinePaymentRepository all pass the data source factory, error reporter and cache
     * manager in that order.
     */
    public final CardActionPerformer createCardHistoryRepository() {
      return CardStatusRepositoryFactory.provideCardActionPerformer(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final CardCeilingUpdater createCardRepository() {
      return CardLimitRepositoryFactory.provideCardCeilingUpdater(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final CardErrorMapper createCardBalanceService() {
      return OnlinePaymentRepositoryFactory.provideCardErrorMapper(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    /**
     * Unlike the three card repositories, passes the cache manager before the error reporter, and
     * also passes the authenticationModule that the builder may have defaulted.
     */
    public final AuthenticationRepository createAuthenticatedRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Its view comes from createForeignPaymentSource, and so from the memoized holder; the error
     * mapper is built anew and the resources are looked up on each call.
     */
    public final CardForeignPaymentPresenter createForeignPaymentLoader() {
      return new CardForeignPaymentPresenter(createForeignPaymentSource(), createCardBalanceService(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationNotifier() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Argument order: loader, action performer, ceiling repository, ceiling updater,
     * authentication repository. Each argument is built anew, so two interactors never share
     * repositories.
     */
    public final CardCeilingsLockInteractor createCardInteractor() {
      return new CardCeilingsLockInteractor(createForeignPaymentLoader(), createCardHistoryRepository(), createOnlinePaymentRepository(), createCardRepository(), createAuthenticatedRepository());
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final ForeignPaymentPresenterImpl createForeignPaymentAdapter() {
      return new ForeignPaymentPresenterImpl(createCardInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
    }

    /**
     * The four values after the environment are passed without the null check that the other
     * getters receive.
     */
    public final BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Wraps the adapter using mainComponent.getExecutor(), a separate lookup from the main-thread
     * executor behind the holder.
     */
    public final ForeignPaymentPresenter createForeignPaymentService() {
      return ForeignPaymentListenerFactory.provideForeignPaymentPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createForeignPaymentAdapter());
    }

    public final CardCeilingRepository createOnlinePaymentRepository() {
      return CardRepositoryFactory.provideCardCeilingRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final ForeignPaymentView createForeignPaymentSource() {
      // Calls get() on the memoized provider, so the returned view is derived from the single
      // holder this component owns.
      return ForeignPaymentProviderFactory.provideUndecorated(postExecutorProvider.get());
    }

    // Supplies the executor taken from the main component.
    public static final class CardForeignPaymentSettingsProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public CardForeignPaymentSettingsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Queries mainComponent on every call and throws NullPointerException on null; caching
        // happens only in the DoubleCheck wrapper built on top of this provider.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
