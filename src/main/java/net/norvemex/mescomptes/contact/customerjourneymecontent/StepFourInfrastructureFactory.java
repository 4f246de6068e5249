/*
 * Dagger factory for AgenciesTrigger. Each get fetches an executor and an AgenciesTriggerImpl from
 * the two providers and passes both to CjMecontentModule.provideStep4Service, whose result must be
 * non-null. The static provideDescriptionDecorator makes that call, so it can run without a
 * factory instance.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepFourInfrastructureFactory implements dagger.internal.Factory<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;

  private final javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl> descriptionStepProvider;

  public StepFourInfrastructureFactory(javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl> descriptionStepProvider) {
    this.executorProvider = executorProvider;
    this.descriptionStepProvider = descriptionStepProvider;
  }

  @Override
  public fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger get() {
    // Both providers are queried on every call, so a fresh implementation is obtained each time
    // unless its provider is scoped.
    return provideDescriptionDecorator(executorProvider.get(), descriptionStepProvider.get());
  }

  /**
   * Whatever executor the provider supplies is passed through unchanged, whatever the parameter
   * name says.
   */
  public static fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger provideDescriptionDecorator(java.util.concurrent.Executor directExecutor, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl descriptionStep) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideStep4Service(directExecutor, descriptionStep));
  }
}
