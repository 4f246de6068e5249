/*
 * Supplies a DisplayModelsMapper built by SlideshowPresenterModule.createPresenter from three
 * collaborators: an HtmlColorTransformer, a WeakBannerView and a ColorStringParser. The
 * transformer and parser types are the same ones that InfrastructureFactory and
 * InfrastructureStoreFactory supply. get() resolves all three providers on each call and
 * null-checks the result.
 */
package fr.lorveto.celebrus.slideshow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper;
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView;
import javax.inject.Provider;

public final class SlideshowInfrastructureFactory implements Factory<DisplayModelsMapper> {
  @Override
  public DisplayModelsMapper get() {
    // Providers are read in argument order: the transformer, the view, then the parser.
    return proxyProvideSlideshowPresenter(module, infrastructureProvider.get(), slideshowInfrastructureProvider.get(), storeProvider.get());
  }

  public static SlideshowInfrastructureFactory create(SlideshowPresenterModule module,
      Provider<HtmlColorTransformer> infrastructureProvider,
      Provider<WeakBannerView> slideshowInfrastructureProvider,
      Provider<ColorStringParser> storeProvider) {
    return new SlideshowInfrastructureFactory(module, infrastructureProvider, slideshowInfrastructureProvider, storeProvider);
  }

  public static DisplayModelsMapper proxyProvideSlideshowPresenter(SlideshowPresenterModule instance,
      HtmlColorTransformer infrastructure, WeakBannerView slideshowInfrastructure,
      ColorStringParser store) {
    // The static helper can be called with values already resolved; a null result from
    // createPresenter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(infrastructure, slideshowInfrastructure, store));
  }

  public final SlideshowPresenterModule module;

  public final Provider<HtmlColorTransformer> infrastructureProvider;

  /**
   * Supplies the WeakBannerView passed as the middle argument of createPresenter.
   */
  public final Provider<WeakBannerView> slideshowInfrastructureProvider;

  public final Provider<ColorStringParser> storeProvider;

  public SlideshowInfrastructureFactory(SlideshowPresenterModule module,
      Provider<HtmlColorTransformer> infrastructureProvider,
      Provider<WeakBannerView> slideshowInfrastructureProvider,
      Provider<ColorStringParser> storeProvider) {
    this.module = module;
    this.infrastructureProvider = infrastructureProvider;
    this.slideshowInfrastructureProvider = slideshowInfrastructureProvider;
    this.storeProvider = storeProvider;
  }
}
