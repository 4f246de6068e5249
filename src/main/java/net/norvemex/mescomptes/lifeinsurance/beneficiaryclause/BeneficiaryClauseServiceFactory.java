/*
 * Dagger factory for the BeneficiaryClauseController. get() takes a background Executor and a
 * BeneficiaryClauseControllerImpl from its providers and passes them to createService.
 * createService forwards them to BeneficiaryClauseProviders.provideDealActionsController and
 * throws on a null result. The component calls createService directly with the main component's
 * executor.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class BeneficiaryClauseServiceFactory implements Factory<BeneficiaryClauseController>
{
  @Override
  public BeneficiaryClauseController get()
  {
    return createService(backgroundExecutorProvider.get(),repositoryServiceProvider.get());
  }

  private final javax.inject.Provider<Executor> backgroundExecutorProvider;

  /**
   * Supplies the controller implementation that is handed to the provider method alongside the
   * executor.
   */
  private final javax.inject.Provider<BeneficiaryClauseControllerImpl> repositoryServiceProvider;

  public BeneficiaryClauseServiceFactory(javax.inject.Provider<Executor> backgroundExecutorProvider,
      javax.inject.Provider<BeneficiaryClauseControllerImpl> repositoryServiceProvider)
  {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.repositoryServiceProvider = repositoryServiceProvider;
  }

  /**
   * Delegates to the module's provider method.
   */
  public static BeneficiaryClauseController createService(Executor backgroundExecutor,
      BeneficiaryClauseControllerImpl repositoryService)
  {
    return Preconditions.checkNotNullFromProvides(
        BeneficiaryClauseProviders.provideDealActionsController(backgroundExecutor, repositoryService));
  }
}
