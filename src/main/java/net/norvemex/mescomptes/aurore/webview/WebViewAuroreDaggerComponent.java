/*
 * Fills a WebViewAuroreMatmutActivity with base activity services, device, login, session and
 * cache dependencies, and a PDF feature. The builder needs both a PdfModule and a MainComponent
 * before build. The implementation keeps both and assigns each activity field through static
 * injector helpers. It takes most values straight from the MainComponent and assembles the rest in
 * small getter methods. In the PDF chain, a PdfPresenter and a PdfRepository feed a PdfInteractor,
 * which a PdfController wraps. Every getter constructs new objects on each call, so two injections
 * get separate batch, notation and PDF graphs.
 */
package net.norvemex.mescomptes.aurore.webview;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.aurore.pdf.Base64Decoder;
import fr.lorveto.aurore.pdf.PdfController;
import fr.lorveto.aurore.pdf.PdfFactory;
import fr.lorveto.aurore.pdf.PdfInteractor;
import fr.lorveto.aurore.pdf.PdfModule;
import fr.lorveto.aurore.pdf.PdfPersistenceFactory;
import fr.lorveto.aurore.pdf.PdfPresenter;
import fr.lorveto.aurore.pdf.PdfRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

public final class WebViewAuroreDaggerComponent {
  public static WebViewAuroreComponentBuilder builder() {
    // The null argument picks the marker-typed overload, which only delegates to the no-arg
    // constructor.
    return new WebViewAuroreComponentBuilder(null);
  }

  public static final class WebViewAuroreComponentBuilder {
    public PdfModule pdfModule;

    public MainComponent mainComponent;

    public WebViewAuroreComponentBuilder() {
    }

    public WebViewAuroreComponentBuilder(WebViewAuroreNoArgs marker) {
      this();
    }

    public WebViewAuroreComponentBuilder setPdfModule(PdfModule pdfModule) {
      // A null module is rejected immediately with a NullPointerException.
      this.pdfModule = Preconditions.checkNotNull(pdfModule);
      return this;
    }

    public WebViewAuroreComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public WebViewInjector build() {
      // PdfModule is checked before MainComponent, so when both are missing the
      // IllegalStateException names PdfModule.
      Preconditions.checkBuilderRequirement(pdfModule, PdfModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null selects the marker overload, which delegates to the two-argument
      // constructor.
      return new WebViewAuroreComponentImpl(pdfModule, mainComponent, null);
    }
  }

  public static final class WebViewAuroreComponentImpl implements WebViewInjector {
    public final PdfModule pdfModule;

    public final MainComponent mainComponent;

    public final WebViewAuroreComponentImpl selfComponent = this;

    public WebViewAuroreComponentImpl(PdfModule pdfModuleParam, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.pdfModule = pdfModuleParam;

    }

    public WebViewAuroreComponentImpl(PdfModule pdfModuleParam, MainComponent mainComponent,
        WebViewAuroreModule marker) {
      this(pdfModuleParam, mainComponent);
    }

    @Override
    public void inject(WebViewAuroreMatmutActivity injectedView) {
      injectWebViewAuroreMatmutActivity(injectedView);
    }

    public final WebViewAuroreMatmutActivity injectWebViewAuroreMatmutActivity(
        WebViewAuroreMatmutActivity instance) {
      // Base activity fields are set first, then the device manager, then web view login, session
      // and cache, and the PDF controller last. Each checkNotNullFromComponent throws a
      // NullPointerException if the MainComponent yields null.
      BaseActivityInjector.injectBatch(instance, getBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, getBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, getNotationHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      WebViewActivityInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      WebViewActivityInjector.setUserRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getExtendSessionRepositoryDecorator()));
      WebViewActivityInjector.setSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      WebViewActivityInjector.configureWebService(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      PdfActivityInjector.injectPdf(instance, getPdfFeature());
      return instance;
    }

    public final BatchManager getBatchService() {
      // Only the environment is null-checked. App code, cache size and retry values are passed
      // through as the MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EndPointResolver getBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final RatingPresenter getNotationHelper() {
      // The notation interactor is built before the two executors and the feature flipper are
      // fetched and checked.
      return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotationInteractor getNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final FileStorage getPersistenceService() {
      // PdfPersistenceFactory derives the FileStorage from the pdfModule and the MainComponent's
      // context, which must not be null.
      return PdfPersistenceFactory.providePdfPersistence(pdfModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final PdfRepository getPdfDocumentLoader() {
      // Each repository gets its own new Base64Decoder and a freshly provided FileStorage.
      return new PdfRepository(new Base64Decoder(), getPersistenceService());
    }

    public final PdfPresenter getPdfStorage() {
      return new PdfPresenter(PdfFactory.providePdf(pdfModule));
    }

    public final PdfInteractor getPdfGenerator() {
      // Java evaluates arguments left to right, so the PdfModule's PDF provider runs before the
      // persistence provider.
      return new PdfInteractor(getPdfStorage(), getPdfDocumentLoader());
    }

    public final PdfController getPdfFeature() {
      // One call builds the whole chain: PdfFactory output goes into a PdfPresenter, a
      // Base64Decoder and FileStorage go into a PdfRepository, both go into a PdfInteractor, and
      // that interactor goes into this controller.
      return new PdfController(getPdfGenerator());
    }
  }
}
