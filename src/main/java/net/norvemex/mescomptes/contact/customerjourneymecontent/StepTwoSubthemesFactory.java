/*
 * Dagger factory for SubThemeSelectionListener. Each get fetches an executor and a
 * SubThemeSelectionHandler and passes both to CjMecontentModule.provideStep2Service. The static
 * provideSubthemesService makes that call and rejects a null result through
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepTwoSubthemesFactory implements dagger.internal.Factory<fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;

  private final javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler> subthemesStepProvider;

  public StepTwoSubthemesFactory(javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler> subthemesStepProvider) {
    this.executorProvider = executorProvider;
    this.subthemesStepProvider = subthemesStepProvider;
  }

  @Override
  public fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener get() {
    // Each get calls both providers again, so any sharing of instances comes from their scope, not
    // from this class.
    return provideSubthemesService(executorProvider.get(), subthemesStepProvider.get());
  }

  public static fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener provideSubthemesService(java.util.concurrent.Executor directExecutor, fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler subthemesStep) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideStep2Service(directExecutor, subthemesStep));
  }
}
