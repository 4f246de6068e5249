/*
 * Dagger factory for AgencySelectionListener. Each get fetches an executor and an
 * AgencySelectionListenerImpl and passes them to CjMecontentModule.provideStep4Presenter. The
 * static provideDescriptionService carries that call and rejects a null result through
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepFourServiceFactory implements dagger.internal.Factory<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;

  private final javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl> descriptionControllerProvider;

  public StepFourServiceFactory(javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl> descriptionControllerProvider) {
    this.executorProvider = executorProvider;
    this.descriptionControllerProvider = descriptionControllerProvider;
  }

  @Override
  public fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener get() {
    // The executor provider is queried before the implementation provider, and both are queried on
    // every get, so repeated calls can yield distinct listeners.
    return provideDescriptionService(executorProvider.get(), descriptionControllerProvider.get());
  }

  /**
   * Takes the concrete AgencySelectionListenerImpl but returns only the interface.
   */
  public static fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener provideDescriptionService(java.util.concurrent.Executor directExecutor, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl descriptionController) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideStep4Presenter(directExecutor, descriptionController));
  }
}
