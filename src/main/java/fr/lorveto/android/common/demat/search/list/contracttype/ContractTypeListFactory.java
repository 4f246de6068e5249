package fr.lorveto.android.common.demat.search.list.contracttype;

import dagger.internal.Factory;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that builds the contract type filter presenter on each get(). It fetches an
 * executor, a SelectableListView, the DematInteractor and a ProductLabelFormatter and passes them
 * to ContractTypeListModule.provideContractTypeList. That method creates a ContractTypeFilter and
 * wraps it in an ExecutorContractTypeList, so the returned presenter forwards its calls through
 * the executor. No result is cached.
 */
public final class ContractTypeListFactory implements Factory<SelectableListPresenter> {
    private final ContractTypeListModule module;

    private final Provider<Executor> executorProvider;

    private final Provider<SelectableListView> selectableListViewProvider;

    private final Provider<DematInteractor> dematInteractorProvider;

    /**
     * Supplies the label formatter given to ContractTypeFilter.
     */
    private final Provider<ProductLabelFormatter> contractTypeFormatterProvider;

    public ContractTypeListFactory(
            ContractTypeListModule module,
            Provider<Executor> executorProvider,
            Provider<SelectableListView> selectableListViewProvider,
            Provider<DematInteractor> dematInteractorProvider,
            Provider<ProductLabelFormatter> contractTypeFormatterProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.selectableListViewProvider = selectableListViewProvider;
        this.dematInteractorProvider = dematInteractorProvider;
        this.contractTypeFormatterProvider = contractTypeFormatterProvider;
    }

    @Override
    public SelectableListPresenter get() {
        // Each provider is queried once per call, in the order of provideContractTypeList's
        // parameters.
        return proxyProvideContractTypeList(
                module,
                executorProvider.get(),
                selectableListViewProvider.get(),
                dematInteractorProvider.get(),
                contractTypeFormatterProvider.get());
    }

    /**
     * Proxies {@link ContractTypeListModule#provideContractTypeList(Executor, SelectableListView, DematInteractor, ProductLabelFormatter)}.
     */
    public static SelectableListPresenter proxyProvideContractTypeList(ContractTypeListModule instance,
                                                                       Executor executor,
                                                                       SelectableListView selectableListView, DematInteractor dematInteractor,
                                                                       ProductLabelFormatter contractTypeFormatter) {
        // Turns a null from the module into a NullPointerException instead of an injected null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContractTypeList(executor, selectableListView, dematInteractor, contractTypeFormatter));
    }
}
