/*
 * Builds the advice hub object graph. The presenter is an AdvicePresenter wrapped in
 * ExecutingAdvicePresenter, so its work runs on the given executor. The view the presenter
 * receives is the ExecutingAdviceView from provideViewProxy, which posts each view call to the
 * main-thread executor.
 */
package net.norvemex.mescomptes.advice;

import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.repository.AdviceRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

/**
 * Provides the dependencies of {@link AdviceHubFragment}.
 */
public class AdviceModule {

  public AdviceInteractor provideAdviceInteractor(AdviceRepository repository,
      RecommendationInteractor recommendationInteractor) {
    return new AdviceInteractor(repository,
        recommendationInteractor);
  }

  public AdviceController providePresenter(Executor executor, AdviceView view, AdviceInteractor interactor,
                                    DeviceInfoManager deviceInfoManager, FeatureFlipper featureFlipper) {
    // The inner presenter talks to the view argument, while the fragment only calls the outer
    // wrapper.
    return new ExecutingAdvicePresenter(executor, new AdvicePresenter(view, interactor, deviceInfoManager, featureFlipper));
  }

  public AdviceView provideView(com.elnovex.executordecorator.ValueHolder<AdviceView> viewProxy) {
    // getDecorated on ExecutingAdviceView returns the proxy itself, so the presenter and the
    // fragment share one object.
    return viewProxy.getDecorated();
  }

  public com.elnovex.executordecorator.ValueHolder<AdviceView> provideViewProxy(MainThreadExecutor app) {
    return new ExecutingAdviceView(app);
  }
}
