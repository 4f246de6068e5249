package net.norvemex.mescomptes.webview.profile;

import dagger.internal.c;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.profile.financial.FinancialAttachmentProvider;
import fr.lorveto.profile.financial.FinancialInfrastructureProvider;
import fr.lorveto.profile.financial.FinancialPersistenceProvider;
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;
import fr.lorveto.profile.financial.infrastructure.FinancialPresenter;
import fr.lorveto.profile.financial.interactor.DocumentInteractor;
import fr.lorveto.profile.financial.repository.DocumentRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

public final class DaggerRiskProfileComponent {
  
  /**
   * The null argument selects the marker constructor, which just delegates to the no-arg one.
   */
  public static Builder builder() {
    return new Builder(null);
  }
  
  public static final class Builder {
    public MainComponent mainComponent;

    public FinancialAttachmentProvider financialModule;
  
    public Builder() {}

    /**
     * The marker is ignored; this only gives builder() an overload to call with null.
     */
    public Builder(RiskProfileModule marker) {
      this();
    }
  
    /**
     * Both dependencies are required with no default; building before setting either one fails
     * here.
     */
    public RiskProfileActivityInjector build() {
      c.a(financialModule, FinancialAttachmentProvider.class);
      c.a(mainComponent, MainComponent.class);
      return new RiskProfileComponentImpl(financialModule, mainComponent, null);
    }

  /**
   * Rejects null at set time, so build() only has to check for a value that was never set.
   */
  public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = c.b(mainComponent);
    return this;
  }

  public Builder financialModule(FinancialAttachmentProvider financialModule) {
      this.financialModule = c.b(financialModule);
    return this;
  }
    
  }

  /**
   * Holds no cached bindings: every accessor below builds a fresh object graph on each call.
   */
  public static final class RiskProfileComponentImpl implements RiskProfileActivityInjector {
    public final MainComponent mainComponent;

    public final RiskProfileComponentImpl component = this;

    public RiskProfileComponentImpl(FinancialAttachmentProvider financialModule, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.financialModule = financialModule;

    }

    /**
     * The marker is ignored; this overload exists only so the builder can pass null.
     */
    public RiskProfileComponentImpl(FinancialAttachmentProvider financialModule, MainComponent mainComponentParam, ModuleMarker marker) {
      this(financialModule, mainComponentParam);
    }
        
    public final FinancialAttachmentProvider financialModule;

    @Override
    public void inject(WebViewRiskProfileActivity webViewRiskProfileActivity) {
        injectActivity(webViewRiskProfileActivity);
    }

    /**
     * Injection order follows the activity's class hierarchy, base class members first and this
     * screen's gateway last.
     */
    public final WebViewRiskProfileActivity injectActivity(WebViewRiskProfileActivity instance) {
      // Each injection receives a new BatchManager, not one shared with other screens.
      BaseActivityInjector.injectBatch(instance, batchInteractor());
            BaseActivityInjector.injectAnalytics(instance, c.d(mainComponent.Q()));
            BaseActivityInjector.injectBellaRen(instance, bellaRen());
            BaseActivityInjector.injectRepository(instance, c.d(mainComponent.b0()));
            BaseActivityInjector.injectNotation(instance, notationHelper());
            BaseActivityInjector.injectCelebrus(instance, c.d(mainComponent.V0()));
            GreenLockedActivityInjector.injectManager(instance, c.d(mainComponent.f()));
            WebViewActivityInjector.setLoginPresenter(instance, c.d(mainComponent.U()));
            WebViewActivityInjector.setUserRepository(instance, c.d(mainComponent.x()));
            WebViewActivityInjector.setSession(instance, c.d(mainComponent.m()));
            WebViewActivityInjector.configureWebService(instance, c.d(mainComponent.Q0()));
            // The gateway wraps an interactor that combines a presenter and a repository, all
            // built on this call.
            RiskProfileInjector.injectInfrastructureService(instance, infrastructureService());
      return instance;
    }

    public final RatingPresenter notationHelper() {
        return new RatingPresenter(notationInteractor(), c.d(mainComponent.E1()), c.d(mainComponent.D()), c.d(mainComponent.G0()));
    }

    public final BatchManager batchInteractor() {
        return new BatchManager(c.d(mainComponent.n()), mainComponent.E0(), mainComponent.s0(), mainComponent.H0(), mainComponent.d());
    }

    public final NotationInteractor notationInteractor() {
        return new NotationInteractor(c.d(mainComponent.A0()), c.d(mainComponent.t()));
  }

  /**
   * Storage comes from the financial module together with the shared dependency from
   * MainComponent.P().
   */
  public final FileStorage createPersistence() {
    return FinancialPersistenceProvider.providePersistence(financialModule, c.d(mainComponent.P()));
  }

  public final DocumentInteractor profileInteractor() {
    return new DocumentInteractor(profileInfrastructure(), profileRepository());
  }

  public final FinancialDocumentGateway infrastructureService() {
    return new FinancialDocumentGateway(profileInteractor());
  }

  public final FinancialPresenter profileInfrastructure() {
    return new FinancialPresenter(FinancialInfrastructureProvider.provideInfrastructure(financialModule));
  }

  /**
   * The repository gets its own new Base64Decoder on every call.
   */
  public final DocumentRepository profileRepository() {
    return new DocumentRepository(new Base64Decoder(), createPersistence());
  }

  public final EndPointResolver bellaRen() {
    return new EndPointResolver(c.d(mainComponent.x0()), c.d(mainComponent.k()));
  }
  }
}
