/*
 * Builds and injects the document-handling dependency of the risk profile activity. The builder
 * needs a financial attachment provider and the main component, both set explicitly, and build
 * checks each before handing them to the implementation. On inject, infrastructureService builds a
 * fresh chain: the financial infrastructure wrapped in a presenter, plus a repository made of a
 * Base64 decoder and file storage backed by the application context, both feeding a
 * DocumentInteractor inside a FinancialDocumentGateway. Nothing is cached, so every injection gets
 * new instances.
 */
package net.norvemex.mescomptes.webview.profile;

import dagger.internal.Preconditions;
import fr.lorveto.profile.financial.FinancialAttachmentProvider;
import fr.lorveto.profile.financial.FinancialInfrastructureProvider;
import fr.lorveto.profile.financial.FinancialPersistenceProvider;
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;
import fr.lorveto.profile.financial.infrastructure.FinancialPresenter;
import fr.lorveto.profile.financial.interactor.DocumentInteractor;
import fr.lorveto.profile.financial.repository.DocumentRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerRiskProfileComponent {
  
  /**
   * Passes null to the marker overload, which ignores it and delegates to the no-arg constructor.
   */
  public static Builder builder() {
    return new Builder(null);
  }
  
  public static final class Builder {
    public MainComponent mainComponent;

    public FinancialAttachmentProvider financialModule;
  
    public Builder() {}

    public Builder(RiskProfileModule marker) {
      this();
    }
  
    /**
     * No module gets a default here: build throws IllegalStateException when financialModule is
     * missing, and that check runs before the one for mainComponent.
     */
    public RiskProfileActivityInjector build() {
      Preconditions.checkBuilderRequirement(financialModule, FinancialAttachmentProvider.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new RiskProfileComponentImpl(financialModule, mainComponent, null);
    }

  public Builder mainComponent(MainComponent mainComponent) {
      // Null is rejected at once with NullPointerException, not later at build time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
    return this;
  }

  public Builder financialModule(FinancialAttachmentProvider financialModule) {
      this.financialModule = Preconditions.checkNotNull(financialModule);
    return this;
  }
    
  }

  public static final class RiskProfileComponentImpl implements RiskProfileActivityInjector {
    public final MainComponent mainComponent;

    public final RiskProfileComponentImpl component = this;

    public RiskProfileComponentImpl(FinancialAttachmentProvider financialModule, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.financialModule = financialModule;

    }

    /**
     * The marker argument is ignored; build always passes null.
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
     * The web view activity's base fields come from the main component (WebViewActivity.onCreate
     * calls injectWebView); this graph sets the screen's document gateway.
     */
    public final WebViewRiskProfileActivity injectActivity(WebViewRiskProfileActivity instance) {
      RiskProfileInjector.injectInfrastructureService(instance, infrastructureService());
      return instance;
    }

  /**
   * Storage comes from the financial module with the application context.
   */
  public final FileStorage createPersistence() {
    // Throws NullPointerException if the main component returns no context.
    return FinancialPersistenceProvider.providePersistence(financialModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
  }

  public final DocumentInteractor profileInteractor() {
    // Arguments are evaluated left to right, so the infrastructure provider runs before the
    // storage and its context check.
    return new DocumentInteractor(profileInfrastructure(), profileRepository());
  }

  public final FinancialDocumentGateway infrastructureService() {
    // Each call builds a new interactor, and with it a new presenter, repository and storage.
    return new FinancialDocumentGateway(profileInteractor());
  }

  public final FinancialPresenter profileInfrastructure() {
    return new FinancialPresenter(FinancialInfrastructureProvider.provideInfrastructure(financialModule));
  }

  public final DocumentRepository profileRepository() {
    // A new Base64Decoder per repository, paired with the storage that createPersistence returns
    // for this same call.
    return new DocumentRepository(new Base64Decoder(), createPersistence());
  }
  }
}
