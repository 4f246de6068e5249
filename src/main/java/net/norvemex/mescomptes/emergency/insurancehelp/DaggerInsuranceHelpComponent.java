/*
 * Builds and runs the injection graph for HelpInsuranceActivity from a MainComponent and a
 * HelpInsuranceScreen. The builder requires both inputs, and the component keeps them and caches
 * nothing else, so each inject call builds every collaborator fresh. The insurance branch runs
 * from the screen through HelpInsuranceFactory to the presenter, then to the interactor (with the
 * session store), then to the adapter, which ends up in the activity's controller field. The
 * remaining calls fill fields the activity gets through the base, authenticated, themed and green
 * activity injectors.
 */
package net.norvemex.mescomptes.emergency.insurancehelp;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.emergency.helpInsurance.HelpInsuranceFactory;
import fr.lorveto.android.common.emergency.helpInsurance.HelpInsuranceScreen;
import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceInteractorAdapter;
import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsurancePresenter;
import fr.lorveto.android.common.emergency.helpInsurance.interactor.HelpInsuranceInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerInsuranceHelpComponent {
  public static InsuranceHelpComponentBuilder builder() {
    return new InsuranceHelpComponentBuilder();
  }

  /**
   * Holds only the two builder inputs and no providers, so no built object outlives a single
   * factory call.
   */
  public static final class InsuranceHelpComponentImpl implements HelpInsuranceInjector2 {
    public final InsuranceHelpComponentImpl self = this;

    public final MainComponent mainComponent;

    /**
     * Read only by helpInsuranceRepository().
     */
    public final HelpInsuranceScreen helpInsuranceModule;

    public InsuranceHelpComponentImpl(HelpInsuranceScreen helpInsuranceModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.helpInsuranceModule = helpInsuranceModuleParam;
    }

    @Override
    public void inject(HelpInsuranceActivity instance) {
      injectHelpInsuranceActivity(instance);
    }

    public final BatchManager batchService() {
      // Called twice per injection (injectBatch and injectBatchClient), so the activity ends up
      // holding two separate BatchManager instances.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractor() {
      // Each notationService() call makes a new interactor from the tag and save repositories.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter notationService() {
      // Combines the notation interactor with two executors from MainComponent and the feature
      // flipper.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenService() {
      // Built on MainComponent's data source factory and endpoint resolver, for injectBellaRen.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final HelpInsurancePresenter helpInsuranceRepository() {
      // The screen goes through HelpInsuranceFactory before the presenter wraps it.
      return new HelpInsurancePresenter(HelpInsuranceFactory.provideHelpInsurance(helpInsuranceModule));
    }

    public final HelpInsuranceInteractor helpInsuranceInteractor() {
      // Couples the session store with a fresh presenter on each call.
      return new HelpInsuranceInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), helpInsuranceRepository());
    }

    public final HelpInsuranceInteractorAdapter helpInsuranceDataSource() {
      // Last link of the insurance chain; its result becomes the activity's controller.
      return new HelpInsuranceInteractorAdapter(helpInsuranceInteractor());
    }

    /**
     * Fields are set in base-to-derived injector order, ending with the insurance data source. A
     * null from any checked getter throws and leaves the fields set so far in place.
     */
    public final HelpInsuranceActivity injectHelpInsuranceActivity(HelpInsuranceActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      HelpInsuranceInjector.injectDataSource(instance, helpInsuranceDataSource());
      return instance;
    }
  }

  /**
   * Unlike the atm builder, neither input has a default, and both setters reject null at once with
   * a NullPointerException.
   */
  public static final class InsuranceHelpComponentBuilder {
    public HelpInsuranceScreen helpInsuranceModule;

    public MainComponent mainComponent;

    public InsuranceHelpComponentBuilder() {
    }

    public InsuranceHelpComponentBuilder setHelpInsuranceModule(
        HelpInsuranceScreen helpInsuranceModule) {
      this.helpInsuranceModule = Preconditions.checkNotNull(helpInsuranceModule);
      return this;
    }

    public InsuranceHelpComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public HelpInsuranceInjector2 build() {
      // Each check throws IllegalStateException naming the missing class; the screen is checked
      // first, so when both are unset the screen is the one reported.
      Preconditions.checkBuilderRequirement(helpInsuranceModule, HelpInsuranceScreen.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new InsuranceHelpComponentImpl(helpInsuranceModule, mainComponent);
    }
  }
}
