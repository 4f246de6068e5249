/*
 * Assembles, for each KYC awareness screen, the object graph that fills a
 * KycAwarenessAndCoercionActivity. The Builder gathers a PrioritySolicitationViewHolder, a
 * WarningPresenterFactory and the app's MainComponent, and KycAwarenessComponentImpl keeps them.
 * Injection walks the activity's base-class injectors in order and ends by setting its controller.
 * That controller is built as a chain: a network made from the view holder, the factory's
 * presenter, a step interactor, and finally a SolicitationInteractorBridge.
 */
package net.norvemex.mescomptes.kyc.gsk;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.kyc.ipe.IpeNetworkFactory;
import fr.lorveto.kyc.ipe.PrioritySolicitationViewHolder;
import fr.lorveto.kyc.ipe.infrastructure.SolicitationInteractorBridge;
import fr.lorveto.kyc.ipe.infrastructure.SolicitationPresenter;
import fr.lorveto.kyc.ipe.interactor.SolicitationStepInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Per-activity graph of the KYC awareness and coercion screen (written in the style of the generated
 * components around it; the first commit has none): the screen's KycAwarenessUi comes from the
 * ipeModule holder, the app's levels from WarningPresenterFactory, and every accessor builds a fresh
 * object on each call.
 */
public final class DaggerKycAwarenessComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three builder inputs as public final fields. The injection method and every factory
   * method read only these fields, and the class keeps no other state.
   */
  public static final class KycAwarenessComponentImpl implements KycAwarenessActivityListener {
    public final MainComponent mainComponent;

    public final PrioritySolicitationViewHolder ipeModule;

    public final WarningPresenterFactory warningModule;

    /**
     * The parameter order differs from the field order: view holder, factory, then MainComponent,
     * which is the order Builder.build passes them in.
     */
    public KycAwarenessComponentImpl(PrioritySolicitationViewHolder ipeModuleParam,
        WarningPresenterFactory warningModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.ipeModule = ipeModuleParam;
      this.warningModule = warningModuleParam;
    }

    @Override
    public void inject(KycAwarenessAndCoercionActivity activity) {
      // Delegates and ignores the return value, which is the same instance that was passed in.
      injectKycAwarenessAndCoercionActivity(activity);
    }

    /**
     * Base classes first, then the screen's own controller.
     */
    public final KycAwarenessAndCoercionActivity injectKycAwarenessAndCoercionActivity(KycAwarenessAndCoercionActivity instance) {
      // batchClient is called twice in this method, here and again for the green-activity
      // injector, so the two injectors receive two separate BatchManager instances built from the
      // same MainComponent values.
      BaseActivityInjector.injectBatch(instance, batchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenClient());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      // ratingPresenter builds its own new NotationInteractor, so each injection gets a distinct
      // presenter and interactor pair.
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The controller is set last, after every inherited member. Building it calls the network
      // provider and the warning factory once each.
      instance.controller = solicitationInteractorBridge();
      return instance;
    }

    public final SolicitationInteractorBridge solicitationInteractorBridge() {
      return new SolicitationInteractorBridge(solicitationStepInteractor());
    }

    public final SolicitationStepInteractor solicitationStepInteractor() {
      return new SolicitationStepInteractor(solicitationPresenter());
    }

    public final SolicitationPresenter solicitationPresenter() {
      // The network is made from the view holder through IpeNetworkFactory, then the factory turns
      // it into the presenter. checkNotNullFromProvides throws a NullPointerException if
      // createPresenter returns null.
      return Preconditions.checkNotNullFromProvides(warningModule.createPresenter(IpeNetworkFactory.provideNetwork(ipeModule)));
    }

    public final BatchManager batchClient() {
      // Five MainComponent values go straight into the constructor in this order: environment, app
      // code, max cache size, retry count and max retries.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Two executors from MainComponent, getExecutor then getAppExecutor, are passed in that
      // order. They are followed by the same feature flipper the activity itself receives.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenClient() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  /**
   * ipeModule (the screen as KycAwarenessUi) and appComponent are required; warningModule gets a
   * default instance.
   */
  public static final class Builder {
    /**
     * These are public mutable fields: build reads them as they stand, so a value assigned
     * directly skips the checkNotNull in the setters.
     */
    public PrioritySolicitationViewHolder ipeModule;

    public WarningPresenterFactory warningModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder ipeModule(PrioritySolicitationViewHolder ipeModule) {
      // checkNotNull throws a NullPointerException right away on null, rather than leaving the
      // failure to build.
      this.ipeModule = Preconditions.checkNotNull(ipeModule);
      return this;
    }

    public Builder warningModule(WarningPresenterFactory warningModule) {
      this.warningModule = Preconditions.checkNotNull(warningModule);
      return this;
    }

    public Builder appComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public KycAwarenessActivityListener build() {
      // The checks run in a fixed order: the view holder first, then the factory default is filled
      // in, then MainComponent. A builder missing both required inputs therefore fails on the view
      // holder.
      Preconditions.checkBuilderRequirement(ipeModule, PrioritySolicitationViewHolder.class);
      if (warningModule == null) {
        // A factory created here is stored on the builder, so a second build call reuses the same
        // factory.
        this.warningModule = new WarningPresenterFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new KycAwarenessComponentImpl(ipeModule, warningModule, mainComponent);
    }
  }
}
