/*
 * Builds the credit simulator's Dagger component and uses it to fill the dependencies of a
 * CreditSimulatorActivity. The builder needs both a CreditSimulatorModule and a MainComponent
 * before build. Each injection then reads shared objects from MainComponent and creates a new
 * BatchManager and a new SimulatorConfig.
 */
package net.norvemex.mescomptes.creditsimulator;

import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCreditSimulatorComponent {
  public static CreditSimulatorComponentBuilder builder() {
    return new CreditSimulatorComponentBuilder();
  }

  public static final class CreditSimulatorComponentImpl implements CreditSimulatorComponent {
    public final CreditSimulatorComponentImpl selfReference=this;

    /**
     * Source of the CreditSimulatorService, read through CreditSimulatorServiceFactory each time a
     * config is created.
     */
    public final CreditSimulatorModule module;

    public final MainComponent mainComponent;

    public CreditSimulatorComponentImpl(CreditSimulatorModule module,
        MainComponent mainComponent) {
      this.mainComponent=mainComponent;
      this.module=module;
    }

    @Override
    public void inject(CreditSimulatorActivity activity) {
      injectActivity(activity);
    }

    /**
     * Nothing is cached, so each injected activity receives its own BatchManager, built from five
     * MainComponent values. Only the context goes through the null check.
     */
    public final BatchManager createBatchService() {
      return new BatchManager(
        Preconditions.checkNotNullFromComponent(mainComponent.batchContext()), mainComponent.batchConfiguration(), mainComponent.batchPreferences(), mainComponent.batchUserSession(), mainComponent.batchLogger());
    }

    /**
     * The service from the module is checked for null inside CreditSimulatorServiceFactory, so a
     * module that returns null makes injection fail here.
     */
    public final SimulatorConfig createConfig() {
      return new SimulatorConfig(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), CreditSimulatorServiceFactory.provideSimulator(module));
    }

    /**
     * The shared analytics, manager and executor fields are set first, then password check and
     * tracking client, then the activity's own batch client, config and feature flipper. The
     * feature flipper is requested from MainComponent twice: once inside createConfig and once for
     * the activity field.
     */
    public final CreditSimulatorActivity injectActivity(CreditSimulatorActivity instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.managers()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.verifyPassword()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.celebrusClient()));
      MainActivityInjector.injectBatchClient(instance, createBatchService());
      CreditSimulatorInjector.injectConfig(instance, createConfig());
      CreditSimulatorInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      return instance;
    }
  }

  public static final class CreditSimulatorComponentBuilder {
    public CreditSimulatorModule module;

    public MainComponent mainComponent;

    public CreditSimulatorComponentBuilder() {
    }

    public CreditSimulatorComponentBuilder setModule(CreditSimulatorModule module) {
      // A null argument is rejected right away, at the setter, and not later at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CreditSimulatorComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CreditSimulatorComponent build() {
      // Throws if setModule was never called. The next line does the same for setMainComponent.
      Preconditions.checkBuilderRequirement(module, CreditSimulatorModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CreditSimulatorComponentImpl(module, mainComponent);
    }
  }
}
