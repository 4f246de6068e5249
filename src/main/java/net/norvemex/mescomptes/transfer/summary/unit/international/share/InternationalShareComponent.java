/*
 * Builds a Dagger object graph that injects a ShareViewController for the international transfer
 * summary. A Builder collects a ShareWidgetFactory module and the parent MainComponent, both
 * required, and build() returns the component as a ShareViewListener. The component reads the
 * share manager, feature flipper, error provider and context from MainComponent through small
 * Provider adapters. It keeps one ExportPresenter per component instance via DoubleCheck, and
 * inject fills the controller's service, share manager and file URI provider.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international.share;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.summary.unit.international.share.ShareMembersInjector;
import fr.lorveto.transfer.summary.unit.international.share.ShareProviderFactory;
import fr.lorveto.transfer.summary.unit.international.share.ShareSummaryFactory;
import fr.lorveto.transfer.summary.unit.international.share.ShareWidgetFactory;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class InternationalShareComponent {

  /**
   * Goes through the token-taking Builder constructor, which only runs the no-argument one, so the
   * null token changes nothing.
   */
  public static Builder createBuilder() {
    return new Builder(null);
  }

  public static final class DaggerInternationalShareComponent implements ShareViewListener {

    public Provider<ShareView> shareHelperProvider;

    public Provider<BitmapExporter> shareProvider;

    public Provider<FeatureFlipper> featureFlipperProvider;

    public Provider<ErrorProvider> coreCommonProvider;

    public Provider<ExportPresenter> shareDisplayProvider;

    public final DaggerInternationalShareComponent componentImpl = this;

    public final MainComponent appComponent;

    public DaggerInternationalShareComponent(ShareWidgetFactory module, MainComponent appComponent) {
      this.appComponent = appComponent;
      initialize(module, appComponent);
    }

    /**
     * Creates every provider. shareDisplayProvider takes the other four as inputs, so they are
     * assigned before it; injection reads shareDisplayProvider and so relies on this having run
     * from the constructor.
     */
    public final void initialize(ShareWidgetFactory module, MainComponent parentComponent) {
      shareHelperProvider = ShareProviderFactory.create(module);
      this.shareProvider = new ShareContextProvider(parentComponent);
      this.featureFlipperProvider = new FeatureFlipperProvider(parentComponent);
      this.coreCommonProvider = new CoreCommonProvider(parentComponent);
      // DoubleCheck.provider memoizes with double-checked locking: the first get() builds the
      // ExportPresenter, and every later injection by this component receives that same instance.
      this.shareDisplayProvider =
          DoubleCheck.provider(
              ShareSummaryFactory.create(
                  module,
                  shareHelperProvider,
                  shareProvider,
                  featureFlipperProvider,
                  coreCommonProvider));
    }

    /**
     * Fills the controller in this sequence: the shared presenter, then the share manager read
     * fresh from MainComponent, then a FileUriProvider newly built on each call. It returns the
     * same object it was given.
     */
    public final ShareViewController injectShareViewController(
        ShareViewController shareViewController) {
      ShareMembersInjector.injectService(shareViewController, shareDisplayProvider.get());
      // checkNotNullFromComponent throws a NullPointerException when MainComponent returns null,
      // so a missing share manager fails here rather than later inside the controller.
      ShareMembersInjector.injectHelper(
          shareViewController,
          Preconditions.checkNotNullFromComponent(appComponent.getShareManager()));
      ShareMembersInjector.injectHelpers(shareViewController, createHelper());
      return shareViewController;
    }

    public DaggerInternationalShareComponent(
        ShareWidgetFactory module, MainComponent parentComponent, ComponentAccessToken token) {
      this(module, parentComponent);
    }

    @Override
    public void inject(ShareViewController shareViewController) {
      injectShareViewController(shareViewController);
    }

    public final FileUriProvider createHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Each nested provider asks MainComponent again on every get() and caches nothing; a null from
     * the parent raises NullPointerException at that call.
     */
    public static final class CoreCommonProvider implements Provider<ErrorProvider> {
      public final MainComponent appComponent;

      public CoreCommonProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider());
      }
    }

    public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
      public final MainComponent appComponent;

      public FeatureFlipperProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureFlipper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper());
      }
    }

    /**
     * Supplies the BitmapExporter from getShareManager, the same source injectShareViewController
     * uses for its helper.
     */
    public static final class ShareContextProvider implements Provider<BitmapExporter> {
      public final MainComponent appComponent;

      public ShareContextProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BitmapExporter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getShareManager());
      }
    }
  }

  public static final class Builder {
    public ShareWidgetFactory module;

    public MainComponent parentComponent;

    public Builder() {}

    /**
     * Both setters must be called first: checkBuilderRequirement throws IllegalStateException
     * naming the missing class if either field is still null.
     */
    public ShareViewListener build() {
      Preconditions.checkBuilderRequirement(module, ShareWidgetFactory.class);
      Preconditions.checkBuilderRequirement(parentComponent, MainComponent.class);
      return new DaggerInternationalShareComponent(module, parentComponent, null);
    }

    public Builder(BuilderAccessToken token) {
      this();
    }

    /**
     * Rejects null at once with NullPointerException, so build() fails only for a setter never
     * called; calling it again overwrites the earlier module.
     */
    public Builder setModule(ShareWidgetFactory module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setParentComponent(MainComponent mainComponent) {
      this.parentComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
