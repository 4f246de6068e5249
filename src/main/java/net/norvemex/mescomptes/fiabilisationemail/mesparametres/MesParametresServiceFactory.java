/*
 * Builds the EmailSettingsPresenter for the email settings screen. get() resolves its three
 * providers, then provideService asks the SettingsFactory module to create the presenter from the
 * interactor, the view and the Android Resources. A null presenter makes the check throw. A
 * presenter is requested from the module on every get().
 */
package net.norvemex.mescomptes.fiabilisationemail.mesparametres;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter;
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter.EmailSettingsView;
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor;
import javax.inject.Provider;

public final class MesParametresServiceFactory implements Factory<EmailSettingsPresenter> {

  private final SettingsFactory module;

  private final Provider<MesParametresInteractor> interactorProvider;

  private final Provider<EmailSettingsView> infrastructureProvider;

  private final Provider<Resources> resourcesProvider;

  public MesParametresServiceFactory(
      SettingsFactory module,
      Provider<MesParametresInteractor> interactorProvider,
      Provider<EmailSettingsView> infrastructureProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.infrastructureProvider = infrastructureProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The module creates the presenter, and the result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static EmailSettingsPresenter provideService(
      SettingsFactory instance,
      MesParametresInteractor interactor,
      EmailSettingsView infrastructure,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, infrastructure, resources));
  }

  @Override
  public EmailSettingsPresenter get() {
    // The providers are resolved in argument order, interactor then view then resources, before
    // the module is called, so a failure in any of them stops the presenter from being created.
    return provideService(
        module, interactorProvider.get(), infrastructureProvider.get(), resourcesProvider.get());
  }
}
