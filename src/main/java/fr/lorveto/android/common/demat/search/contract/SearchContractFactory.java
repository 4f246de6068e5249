/*
 * Dagger factory that builds a SearchDateListener on each get(). It pulls one value from each of
 * its six providers and passes them, with the module, to
 * SearchContractModule.provideSearchContract. That method wraps a new DocumentSearchPresenter in
 * an ExecutorSearchContract, so every call on the returned listener is forwarded through the
 * provided executor. This class keeps no built instance, so each get() yields a new presenter and
 * wrapper.
 */
package fr.lorveto.android.common.demat.search.contract;

import dagger.internal.Factory;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SearchContractFactory implements Factory<SearchDateListener> {
    /**
     * Holds the provide method. It is invoked on every get(), so this one module instance serves
     * all listeners built by the factory.
     */
    private final SearchContractModule module;

    private final Provider<Executor> executorProvider;

    private final Provider<SearchView2> searchViewProvider;

    private final Provider<DematInteractor> dematInteractorProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<ProductLabelFormatter> contractTypeFormatterProvider;

    private final Provider<ErrorProvider> errorProvider;

    public SearchContractFactory(SearchContractModule module, Provider<Executor> executorProvider,
                                 Provider<SearchView2> searchViewProvider, Provider<DematInteractor> dematInteractorProvider,
                                 Provider<DateFormatter> dateFormatterProvider, Provider<ProductLabelFormatter> contractTypeFormatterProvider,
                                 Provider<ErrorProvider> errorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.searchViewProvider = searchViewProvider;
        this.dematInteractorProvider = dematInteractorProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.contractTypeFormatterProvider = contractTypeFormatterProvider;
        this.errorProvider = errorProvider;
    }

    @Override
    public SearchDateListener get() {
        // Each provider is queried again on every call, so dependencies are resolved per listener.
        // The arguments follow the parameter order of provideSearchContract.
        return proxyProvideSearchContract(
                module,
                executorProvider.get(),
                searchViewProvider.get(),
                dematInteractorProvider.get(),
                dateFormatterProvider.get(),
                contractTypeFormatterProvider.get(),
                errorProvider.get());
    }

    /**
     * Proxies {@link SearchContractModule#provideSearchContract(Executor, SearchView2, DematInteractor, DateFormatter, ProductLabelFormatter, ErrorProvider)}.
     */
    public static SearchDateListener proxyProvideSearchContract(SearchContractModule instance,
                                                                Executor executor, SearchView2 searchView, DematInteractor dematInteractor, DateFormatter dateFormatter,
                                                                ProductLabelFormatter contractTypeFormatter, ErrorProvider errorProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never hands out a null listener.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchContract(executor, searchView, dematInteractor, dateFormatter,
                contractTypeFormatter, errorProvider));
    }
}
