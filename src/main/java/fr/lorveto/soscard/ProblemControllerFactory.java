/*
 * Builds the ProblemController by handing an Executor, the ProblemeIdentifieInteractor and five
 * support objects to SosCardModule.createProblemeIdentifieExecutorInteractor. The five cover
 * device info, date formatting, analytics, resources and feature flags. The constructor only
 * stores the seven providers. get() resolves all of them in a fixed order and then calls the
 * static method, so the interactor and everything it needs exist before the controller is made.
 */
package fr.lorveto.soscard;

import android.content.res.Resources;

import dagger.internal.Factory;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController;
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProblemControllerFactory implements Factory<ProblemController> {
  private final SosCardModule module;

  /**
   * This Executor goes straight to the module. ExecutorProblemControllerProxy in this package is a
   * ProblemController built from an Executor and a delegate controller.
   */
  private final Provider<Executor> executorProvider;

  /**
   * The interactor type that ProblemeIdentifieInteractorFactory assembles from 22 inputs.
   */
  private final Provider<ProblemeIdentifieInteractor> interactorProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<AnalyticsTracker2> tracker2Provider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  public ProblemControllerFactory(
      SosCardModule module,
      Provider<Executor> executorProvider,
      Provider<ProblemeIdentifieInteractor> interactorProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<AnalyticsTracker2> tracker2Provider,
      Provider<Resources> resourcesProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.tracker2Provider = tracker2Provider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * The arguments are forwarded positionally in the module's order, and a null controller throws a
   * NullPointerException.
   */
  public static ProblemController provideProblemController(
      SosCardModule module,
      Executor executor,
      ProblemeIdentifieInteractor interactor,
      DeviceInfoManager deviceInfoManager,
      DateFormatter dateFormatter,
      AnalyticsTracker2 tracker2,
      Resources resources,
      FeatureFlipper featureFlipper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createProblemeIdentifieExecutorInteractor(executor, interactor,
            deviceInfoManager, dateFormatter, tracker2, resources, featureFlipper));
  }

  @Override
  public ProblemController get() {
    // Java evaluates these provider calls left to right. An exception from any of them stops
    // resolution, so the module is not called.
    return provideProblemController(
        module,
        executorProvider.get(),
        interactorProvider.get(),
        deviceInfoManagerProvider.get(),
        dateFormatterProvider.get(),
        tracker2Provider.get(),
        resourcesProvider.get(),
        featureFlipperProvider.get());
  }
}
