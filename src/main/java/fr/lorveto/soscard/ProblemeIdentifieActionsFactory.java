/*
 * Builds the ProblemeIdentifieActions from an Executor and a SessionUserInteractor via
 * SosCardModule.createProblemIdentifieInteractorPresenter. ExecutorProblemeIdentifieProxy in this
 * package is a ProblemeIdentifieActions built from an executor and another
 * ProblemeIdentifieActions; it queues confirm and cancel.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions;
import fr.lorveto.soscard.interactor.problemeidentifie.SessionUserInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProblemeIdentifieActionsFactory implements Factory<ProblemeIdentifieActions> {
  private final SosCardModule module;

  private final Provider<Executor> executorExecutorProvider;

  private final Provider<SessionUserInteractor> sessionUserInteractorProvider;

  public ProblemeIdentifieActionsFactory(
      SosCardModule module,
      Provider<Executor> executorExecutorProvider,
      Provider<SessionUserInteractor> sessionUserInteractorProvider) {
    this.module = module;
    this.executorExecutorProvider = executorExecutorProvider;
    this.sessionUserInteractorProvider = sessionUserInteractorProvider;
  }

  /**
   * The two parameters have distinct types, so a misordered call fails to compile. A null result
   * throws a NullPointerException.
   */
  public static ProblemeIdentifieActions provideProblemeIdentifieActions(
      SosCardModule module,
      Executor executor,
      SessionUserInteractor sessionUserInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createProblemIdentifieInteractorPresenter(executor, sessionUserInteractor));
  }

  @Override
  public ProblemeIdentifieActions get() {
    // The executor is resolved before the session interactor, and both are resolved again on every
    // call.
    return provideProblemeIdentifieActions(
        module, executorExecutorProvider.get(), sessionUserInteractorProvider.get());
  }
}
