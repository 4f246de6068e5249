/*
 * Creates AgenciesPresenter instances from an AgenciesView, an ErrorPresenter and Android
 * Resources. Unlike the module-backed factories, newInstance calls the presenter constructor
 * directly, so no module and no null check are involved. get resolves the three providers on every
 * call, so every call yields a new presenter.
 */
package fr.lorveto.atmfinder.agencies.infrastructure;

import android.content.res.Resources;

import dagger.internal.Factory;
import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.shared.error.ErrorPresenter;
import javax.inject.Provider;

public final class AgenciesPresenterFactory implements Factory<AgenciesPresenter> {
  public final Provider<AgenciesView> viewProvider;

  public final Provider<ErrorPresenter> errorProvider;

  public final Provider<Resources> resourcesProvider;

  public AgenciesPresenterFactory(Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.errorProvider = errorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static AgenciesPresenterFactory create(Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<Resources> resourcesProvider) {
    return new AgenciesPresenterFactory(viewProvider, errorProvider, resourcesProvider);
  }

  public static AgenciesPresenter newInstance(AgenciesView view, ErrorPresenter errorPresenter,
      Resources resources) {
    return new AgenciesPresenter(view, errorPresenter, resources);
  }

  @Override
  public AgenciesPresenter get() {
    // Providers are resolved left to right: view first, then errorProvider, then
    // resourcesProvider.
    return newInstance(viewProvider.get(), errorProvider.get(), resourcesProvider.get());
  }
}
