/*
 * Provides the detail screen's EPrivateContactPresenter by passing a context, ResponseConverter,
 * feature flipper, resources, ResourceLoader and error provider to
 * EPrivateContactDetailInteractorFactory.createInteractor. get() resolves all six providers on
 * each call, in parameter order. provideInteractor is the static path that EPrivateDetailComponent
 * calls directly, and a null result throws a NullPointerException.
 */
package net.norvemex.mescomptes.contact.eprivate.detail;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactPresenter;
import fr.lorveto.shared.android.util.ResourceLoader;
import fr.lorveto.shared.android.util.ResponseConverter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class EPrivateDetailInteractorFactory implements Factory<EPrivateContactPresenter> {
  public final EPrivateContactDetailInteractorFactory factory;
  public final Provider<Context> contextProvider;
  /**
   * Provider of the ResponseConverter argument.
   */
  public final Provider<ResponseConverter> iJsonUtilitiesProvider;
  public final Provider<FeatureFlipper> featureFlipperProvider;
  public final Provider<Resources> resourcesProvider;
  /**
   * EPrivateDetailComponent does not use this field; it passes a new ResourceLoader straight to
   * provideInteractor.
   */
  public final Provider<ResourceLoader> resourceLoaderProvider;
  public final Provider<ErrorProvider> errorProvider;

  public EPrivateDetailInteractorFactory(EPrivateContactDetailInteractorFactory factory, Provider<Context> contextProvider, Provider<ResponseConverter> iJsonUtilitiesProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<Resources> resourcesProvider, Provider<ResourceLoader> resourceLoaderProvider, Provider<ErrorProvider> errorProvider) {
    this.factory = factory;
    this.contextProvider = contextProvider;
    this.iJsonUtilitiesProvider = iJsonUtilitiesProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.resourcesProvider = resourcesProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public EPrivateContactPresenter get() {
    // None of the provider values are checked for null here; only the returned presenter is
    // checked.
    return provideInteractor(factory, contextProvider.get(), iJsonUtilitiesProvider.get(), featureFlipperProvider.get(), resourcesProvider.get(), resourceLoaderProvider.get(), errorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven arguments.
   */
  public static EPrivateDetailInteractorFactory create(EPrivateContactDetailInteractorFactory factory, Provider<Context> contextProvider, Provider<ResponseConverter> iJsonUtilitiesProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<Resources> resourcesProvider, Provider<ResourceLoader> resourceLoaderProvider, Provider<ErrorProvider> errorProvider) {
    return new EPrivateDetailInteractorFactory(factory, contextProvider, iJsonUtilitiesProvider, featureFlipperProvider, resourcesProvider, resourceLoaderProvider, errorProvider);
  }

  /**
   * Does nothing beyond delegating to the factory and checking the result for null, so all of the
   * presenter's setup happens inside createInteractor.
   */
  public static EPrivateContactPresenter provideInteractor(
      EPrivateContactDetailInteractorFactory factory, Context context,
      ResponseConverter iJsonUtilities, FeatureFlipper featureFlipper, Resources resources,
      ResourceLoader resourceLoader, ErrorProvider errorProvider) {
    return Preconditions.checkNotNullFromProvides(factory.createInteractor(context, iJsonUtilities, featureFlipper, resources, resourceLoader, errorProvider));
  }
}
