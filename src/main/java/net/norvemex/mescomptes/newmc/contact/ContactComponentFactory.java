/*
 * Assembles the contact screen's view model from a MainComponent supplied by the caller. The
 * builder requires that MainComponent, creates default instances of the two repository modules,
 * and hands all three to a private implementation. Each getPresentation call follows the same
 * chain: two repositories are built from the modules plus services read from MainComponent, both
 * feed a ContactTypeDetector, and that detector plus the main coroutine scope feed a new
 * ContactViewModel. Nothing is cached, so every call rebuilds the whole chain.
 */
package net.norvemex.mescomptes.newmc.contact;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import fr.lorveto.android.common.contact.ContactFeedRepositoryFactory;
import fr.lorveto.android.common.contact.stockintrade.StockIntradeRepositoryFactory;
import fr.lorveto.contact.domain.ContactTypeDetector;
import fr.lorveto.contact.presentation.ContactViewModel;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.core.repository.contact.RetailRepository;

import net.norvemex.mescomptes.main.MainComponent;

public final class ContactComponentFactory {
  /**
   * Creates a builder for the {@link ContactViewState} type.
   */
  public static ContactComponentBuilder builder() {
    return new ContactComponentBuilder();
  }

  private static final class ContactComponentImpl implements ContactViewState {

    private final ContactComponentImpl component = this;

    /**
     * Module objects are fixed at construction and reused by every getPresentation call; only the
     * objects built from them are recreated.
     */
    private final fr.lorveto.android.common.contact.ContactRepositoryFactory accountModule;

    private final fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory stockInTradeModule;

    /**
     * Source of every shared service below. Each getter result except isFeatureEnabled goes
     * through checkNotNullFromComponent, which throws NullPointerException when the getter returns
     * null.
     */
    private final MainComponent mainComponent;

    private ContactComponentImpl(
        fr.lorveto.android.common.contact.ContactRepositoryFactory accountModuleParam,
        fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory stockInTradeModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.accountModule = accountModuleParam;
      this.stockInTradeModule = stockInTradeModuleParam;


    }

    @Override
    public ContactViewModel getPresentation() {
      // Builds the chain anew on every call, so two calls return two separate view models; this
      // class keeps no instance between calls.
      return new ContactViewModel(
          checkNotNullFromComponent(mainComponent.getCoroutineScope()),
          createDomain());
    }

    private ContactTypeDetector createDomain() {
      return new ContactTypeDetector(
          createAccountRepository(),
          createStockInTradeRepository());
    }

    private ContactInfoRepository createAccountRepository() {
      return ContactFeedRepositoryFactory.provideFeedRepository(
          accountModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * isFeatureEnabled is passed on as returned, without the null check applied to the other
     * MainComponent values.
     */
    private RetailRepository createStockInTradeRepository() {
      return StockIntradeRepositoryFactory.provideRepository(
          stockInTradeModule,
          checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.isFeatureEnabled(),
          checkNotNullFromComponent(mainComponent.getCacheManager()),
          checkNotNullFromComponent(mainComponent.getErrorReporter()),
          checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

  }

  public static final class ContactComponentBuilder {
    private fr.lorveto.android.common.contact.ContactRepositoryFactory accountModule;

    private fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory stockInTradeModule;

    private MainComponent mainComponent;

    /**
     * Private, so builder() is the only entry point. With no setters for the two modules, build()
     * always supplies them itself.
     */
    private ContactComponentBuilder() {}


    /**
     * Sets the component that can be a dependency of {@link ContactViewState}.
     */
    public ContactComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns a new {@link ContactViewState}.
     *
     * @throws IllegalStateException if {@link #setMainComponent(MainComponent)} has not been set.
     */
    public ContactViewState build() {
      
      // Defaults are written back to the builder fields, so calling build() twice gives both
      // components the same module objects.
      if (accountModule == null) {
        this.accountModule = new fr.lorveto.android.common.contact.ContactRepositoryFactory();
      }
      if (stockInTradeModule == null) {
        this.stockInTradeModule = new fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory();
      }
      // Runs after the module defaults, so a missing MainComponent throws IllegalStateException
      // even though the module fields have already been filled.
      checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ContactComponentImpl( accountModule,  stockInTradeModule,  mainComponent);
    }
  }
}
