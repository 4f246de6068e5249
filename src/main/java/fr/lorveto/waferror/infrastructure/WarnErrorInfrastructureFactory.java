/*
 * Dagger factory that builds a WAF error presenter from Android Resources and the error view, both
 * resolved from providers when get() runs. It keeps only the two providers, and each get()
 * constructs a fresh presenter.
 */
package fr.lorveto.waferror.infrastructure;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Used by the Dagger 2 framework.
 */
public final class WarnErrorInfrastructureFactory implements Factory<WafErrorPresenter> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<WafErrorView> infrastructureProvider;

  public WarnErrorInfrastructureFactory(Provider<Resources> resourcesProvider,
      Provider<WafErrorView> infrastructureProvider) {
    this.resourcesProvider = resourcesProvider;
    this.infrastructureProvider = infrastructureProvider;
  }

  public static WarnErrorInfrastructureFactory create(Provider<Resources> resourcesProvider,
      Provider<WafErrorView> infrastructureProvider) {
    return new WarnErrorInfrastructureFactory(resourcesProvider, infrastructureProvider);
  }

  /**
   * Uses new on every call, so two get() calls yield two distinct presenters unless the component
   * wraps this factory in a scope. No null check is needed because a constructor never returns
   * null.
   */
  public static WafErrorPresenter provideInstance(Resources resources,
      WafErrorView infrastructure) {
    return new WafErrorPresenter(resources, infrastructure);
  }

  /**
   * Resources is resolved before the view, following Java's left-to-right argument order. The view
   * provider, such as WarnErrorFactory, is asked again on each call.
   */
  @Override
  public WafErrorPresenter get() {
    return provideInstance(resourcesProvider.get(), infrastructureProvider.get());
  }
}
