/*
 * Builds the ExportPresenter for sharing a unit summary by collecting five dependencies and
 * passing them to UnitSummaryFactory.createShareExportPresenter. Its ShareView input is the type
 * ShareDelegateFactory provides. The executor, bitmap exporter, feature flipper and error provider
 * come from other bindings. Every provider is resolved again on each get(), with no caching here.
 */
package fr.lorveto.transfer.summary.unit.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ShareServiceFactory implements Factory<ExportPresenter> {
  public final UnitSummaryFactory module;

  public final Provider<ShareView> shareCallbackProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<BitmapExporter> shareProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<ErrorProvider> errorHandlerProvider;

  /**
   * The constructor only stores providers and resolves nothing until get(), so this factory can be
   * wired before its dependencies can be built.
   */
  public ShareServiceFactory(UnitSummaryFactory module, Provider<ShareView> shareCallbackProvider,
      Provider<Executor> executorProvider, Provider<BitmapExporter> shareProvider,
      Provider<FeatureFlipper> featureFlipperProvider, Provider<ErrorProvider> errorHandlerProvider) {
    this.module = module;
    this.shareCallbackProvider = shareCallbackProvider;
    this.executorProvider = executorProvider;
    this.shareProvider = shareProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ShareServiceFactory create(UnitSummaryFactory module,
      Provider<ShareView> shareCallbackProvider, Provider<Executor> executorProvider,
      Provider<BitmapExporter> shareProvider, Provider<FeatureFlipper> featureFlipperProvider,
      Provider<ErrorProvider> errorHandlerProvider) {
    return new ShareServiceFactory(module, shareCallbackProvider, executorProvider, shareProvider, featureFlipperProvider, errorHandlerProvider);
  }

  public static ExportPresenter provideShare(UnitSummaryFactory instance, ShareView shareCallback,
      Executor executor, BitmapExporter share, FeatureFlipper featureFlipper,
      ErrorProvider errorHandler) {
    // The arguments go to the module in the order callback, executor, exporter, feature flipper,
    // error provider. A null presenter from the module becomes a NullPointerException at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.createShareExportPresenter(shareCallback, executor, share, featureFlipper, errorHandler));
  }

  @Override
  public ExportPresenter get() {
    // Java evaluates these provider calls left to right, so the ShareView is obtained first. An
    // exception from any provider stops the presenter from being built.
    return provideShare(module, shareCallbackProvider.get(), executorProvider.get(), shareProvider.get(), featureFlipperProvider.get(), errorHandlerProvider.get());
  }
}
