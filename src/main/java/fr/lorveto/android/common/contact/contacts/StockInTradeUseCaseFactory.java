/*
 * Builds the StockInTradeInteractor by pairing a RetailRepository with a StockInTradePresenter.
 * get() reads one of each from its provider and passes them, with the module, to provideUseCase,
 * which calls createStockInTrade.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.core.repository.contact.RetailRepository;

import javax.inject.Provider;

public final class StockInTradeUseCaseFactory
        implements Factory<StockInTradeInteractor> {

    private final ContactsModule module;
    private final javax.inject.Provider<RetailRepository> retailInTradeRepositoryProvider;
    private final javax.inject.Provider<StockInTradePresenter> presenterProvider;

    public StockInTradeUseCaseFactory(ContactsModule module,
                                      Provider<RetailRepository> retailRepositoryProvider,
                                      Provider<StockInTradePresenter> presenterProvider) {
        this.module = module;
        this.retailInTradeRepositoryProvider = retailRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StockInTradeInteractor get() {
        // Each call reads both providers. Because createStockInTrade uses new, every call returns
        // a new interactor.
        return provideUseCase(module, retailInTradeRepositoryProvider.get(), presenterProvider.get());
    }

    public static StockInTradeInteractor provideUseCase(ContactsModule instance,
                                                        RetailRepository retailRepository, StockInTradePresenter presenter) {
        // A null from createStockInTrade would be turned into a NullPointerException here.
        return Preconditions.<StockInTradeInteractor>checkNotNullFromProvides(instance.createStockInTrade(retailRepository, presenter));
    }

}
