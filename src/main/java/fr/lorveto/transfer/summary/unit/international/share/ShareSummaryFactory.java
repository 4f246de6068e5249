/*
 * Dagger factory that builds the export presenter from a module plus four providers: share view,
 * bitmap exporter, feature flipper and error provider. get() resolves all four providers at call
 * time and hands the values to the module's createExportPresenter. The result passes Dagger's null
 * check. The factory keeps only the references it was constructed with, and it neither caches a
 * presenter nor resolves providers ahead of time.
 */
package fr.lorveto.transfer.summary.unit.international.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

/**
 * Used by the Dagger 2 framework.
 */
public final class ShareSummaryFactory implements Factory<ExportPresenter> {
  public final ShareWidgetFactory module;

  /**
   * Despite its name, this holds the ShareView provider. Its value becomes the first argument to
   * createExportPresenter.
   */
  public final Provider<ShareView> shareRepository;

  public final Provider<BitmapExporter> shareHelper;

  public final Provider<FeatureFlipper> featureFlipper;

  public final Provider<ErrorProvider> coreCommon;

  /**
   * Only stores the references; no provider is called until get(), so construction cannot fail on
   * a dependency that is not yet available.
   */
  public ShareSummaryFactory(ShareWidgetFactory module, Provider<ShareView> shareRepository,
      Provider<BitmapExporter> shareHelper, Provider<FeatureFlipper> featureFlipper,
      Provider<ErrorProvider> coreCommon) {
    this.module = module;
    this.shareRepository = shareRepository;
    this.shareHelper = shareHelper;
    this.featureFlipper = featureFlipper;
    this.coreCommon = coreCommon;
  }

  public static ShareSummaryFactory create(ShareWidgetFactory module,
      Provider<ShareView> shareRepository, Provider<BitmapExporter> shareHelper,
      Provider<FeatureFlipper> featureFlipper, Provider<ErrorProvider> coreCommon) {
    return new ShareSummaryFactory(module, shareRepository, shareHelper, featureFlipper, coreCommon);
  }

  /**
   * Static entry point also used by get(); it throws NullPointerException if the module's
   * createExportPresenter returns null.
   */
  public static ExportPresenter provideSummary(ShareWidgetFactory module, ShareView share,
      BitmapExporter bitmapExporter, FeatureFlipper featureFlipper, ErrorProvider errorProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.createExportPresenter(share, bitmapExporter, featureFlipper, errorProvider));
  }

  @Override
  public ExportPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in order: share view,
    // exporter, flipper, error provider. If one throws, the later ones are never called. Every
    // get() asks each provider again.
    return provideSummary(module, shareRepository.get(), shareHelper.get(), featureFlipper.get(), coreCommon.get());
  }
}
