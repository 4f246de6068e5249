/*
 * Dagger factory for CauseSelectionController. Each get fetches an executor and a
 * CauseSelectionControllerImpl and passes them to CjMecontentModule.provideStep3Service. The
 * static provideCausesDecorator makes the call and rejects a null result through
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepThreeInfrastructureFactory implements dagger.internal.Factory<fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;

  private final javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl> causesStepProvider;

  public StepThreeInfrastructureFactory(javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl> causesStepProvider) {
    this.executorProvider = executorProvider;
    this.causesStepProvider = causesStepProvider;
  }

  @Override
  public fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController get() {
    // Both providers are queried on every get; nothing here caches the result.
    return provideCausesDecorator(executorProvider.get(), causesStepProvider.get());
  }

  public static fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController provideCausesDecorator(java.util.concurrent.Executor directExecutor, fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl causesStep) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideStep3Service(directExecutor, causesStep));
  }
}
