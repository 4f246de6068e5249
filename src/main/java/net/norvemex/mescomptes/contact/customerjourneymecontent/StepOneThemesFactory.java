/*
 * Dagger factory for ThemesRefresher. Each get fetches an executor and a ThemesRefresherAdapter
 * and hands both to CjMecontentModule.provideStep1Service. A null result from the module fails in
 * checkNotNullFromProvides instead of being returned.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepOneThemesFactory implements dagger.internal.Factory<fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;

  private final javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter> themesStepProvider;

  public StepOneThemesFactory(javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter> themesStepProvider) {
    this.executorProvider = executorProvider;
    this.themesStepProvider = themesStepProvider;
  }

  @Override
  public fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher get() {
    // Both providers are asked again on every get, so results are shared only if those providers
    // are scoped.
    return provideThemesService(executorProvider.get(), themesStepProvider.get());
  }

  public static fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher provideThemesService(java.util.concurrent.Executor directExecutor, fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter themesStep) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideStep1Service(directExecutor, themesStep));
  }
}
