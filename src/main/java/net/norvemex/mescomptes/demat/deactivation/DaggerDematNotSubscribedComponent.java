/*
 * Wires a DematNotSubscribedActivity from a MainComponent. The Builder requires the parent
 * component, and build() returns a ComponentImpl whose inject() sets the inherited activity
 * fields, then a controller and a ValueHolder of NotSubscribedView. A DoubleCheck provider creates
 * the holder once per component, and the same instance reaches both the activity's viewDecorator
 * and the view inside the controller. Everything else is rebuilt from MainComponent getters on
 * each injection.
 */
package net.norvemex.mescomptes.demat.deactivation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.demat.notsubscribed.NotSubscribedDecoratorFactory;
import fr.lorveto.demat.notsubscribed.NotSubscribedInfrastructureFactory;
import fr.lorveto.demat.notsubscribed.NotSubscribedViewFactory;
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController;
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedControllerImpl;
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDematNotSubscribedComponent  {
  private DaggerDematNotSubscribedComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements DematNotSubscribedInjector2 {
    private final MainComponent mainComponent;

    private final ComponentImpl componentImpl = this;

    /**
     * Stores the parent before initialize so the providers can be built from it.
     */
    private ComponentImpl(MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      initialize(mainComponentParam);

    }

    private Provider<MainThreadExecutor> sharedProvider;
    private Provider<com.elnovex.executordecorator.ValueHolder<NotSubscribedView>> executorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MainComponent mainComponentParam) {
      // Must precede the next line: NotSubscribedDecoratorFactory.create captures sharedProvider,
      // and reversing the order would hand it null.
      sharedProvider = new SharedProvider(mainComponentParam);
      // DoubleCheck creates the holder on the first get() and returns that same holder afterwards.
      executorProvider = DoubleCheck.provider(NotSubscribedDecoratorFactory.create(sharedProvider));
    }

    /**
     * As in the other activities, helper() runs twice here and yields two distinct BatchManager
     * instances. A null from any checked getter throws NullPointerException and stops injection
     * midway.
     */
    private DematNotSubscribedActivity injectActivity(DematNotSubscribedActivity instance) {
      BaseActivityInjector.injectBatch(instance, helper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenInteractor());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, helper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // notSubscribedInteractor() calls executorProvider.get() first, via notSubscribedService().
      // The next line then receives that same memoized holder, so the controller's view and the
      // activity's viewDecorator share it.
      DematNotSubscribedInjector.setNotSubscribedInteractor(instance, notSubscribedInteractor());
      DematNotSubscribedInjector.setNotSubscribedExecutor(instance, executorProvider.get());
      return instance;
    }

    @Override
    public void inject(DematNotSubscribedActivity activity) {
      injectActivity(activity);
    }

    private BatchManager helper() {
      // Only the environment is null-checked; the other four values are passed on unchanged.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    private NotSubscribedController notSubscribedInteractor() {
      // The executor is null-checked before the controller chain is built. The result wraps a new
      // NotSubscribedControllerImpl each call.
      return NotSubscribedInfrastructureFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), notSubscribedPresenter());
    }

    private NotSubscribedControllerImpl notSubscribedPresenter() {
      // Combines the feature flipper, a view over the shared holder, and the error mapper. A null
      // flipper or mapper throws NullPointerException.
      return new NotSubscribedControllerImpl(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), notSubscribedService(),
              Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    private NotSubscribedView notSubscribedService() {
      return NotSubscribedViewFactory.provideView(executorProvider.get());
    }

    private NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    private fr.lorveto.android.common.notation.RatingPresenter notationPresenter() {
      // Builds a new NotationInteractor for each presenter, from the tag and save repositories.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private EndPointResolver bellaRenInteractor() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Looks up the main-thread executor only when get() is called, re-querying mainComponent and
     * null-checking it each time.
     */
    private static final class SharedProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private Builder() {
    }

    public DematNotSubscribedInjector2 build() {
      // Throws IllegalStateException when setMainComponent was not called first.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ComponentImpl(mainComponent);
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException and returns this for chaining.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
