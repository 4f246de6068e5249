package fr.lorveto.android.common.demat.search.list.statementtype;

import dagger.internal.Factory;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that builds the statement type filter presenter on each get(). It fetches an
 * executor, a SelectableListView, the DematInteractor, the SessionStore and a
 * ProductLabelFormatter and passes them to StatementTypeListModule.provideStatementTypeList. That
 * method creates a StatementTypeFilter and wraps it in an ExecutorStatementTypeList, so the
 * presenter's calls are forwarded through the executor. This class keeps no result, so each get()
 * returns a new pair.
 */
public final class StatementTypeListFactory implements Factory<SelectableListPresenter> {
    private final StatementTypeListModule module;

    private final Provider<Executor> executorProvider;

    private final Provider<SelectableListView> selectableListViewProvider;

    private final Provider<DematInteractor> dematInteractorProvider;

    /**
     * Session store handed to StatementTypeFilter. It is fetched again for every presenter built.
     */
    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<ProductLabelFormatter> contractTypeFormatterProvider;

    public StatementTypeListFactory(
            StatementTypeListModule module,
            Provider<Executor> executorProvider,
            Provider<SelectableListView> selectableListViewProvider,
            Provider<DematInteractor> dematInteractorProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<ProductLabelFormatter> contractTypeFormatterProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.selectableListViewProvider = selectableListViewProvider;
        this.dematInteractorProvider = dematInteractorProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.contractTypeFormatterProvider = contractTypeFormatterProvider;
    }

    @Override
    public SelectableListPresenter get() {
        // All five providers are queried on each call, in the order of provideStatementTypeList's
        // parameters.
        return proxyProvideStatementTypeList(
                module,
                executorProvider.get(),
                selectableListViewProvider.get(),
                dematInteractorProvider.get(),
                sessionStoreProvider.get(),
                contractTypeFormatterProvider.get());
    }

    /**
     * Proxies {@link StatementTypeListModule#provideStatementTypeList(Executor, SelectableListView, DematInteractor, SessionStore, ProductLabelFormatter)}.
     */
    public static SelectableListPresenter proxyProvideStatementTypeList(StatementTypeListModule instance,
                                                                        Executor executor,
                                                                        SelectableListView selectableListView, DematInteractor dematInteractor,
                                                                        SessionStore sessionStore, ProductLabelFormatter contractTypeFormatter) {
        // A null from provideStatementTypeList is rejected with a NullPointerException instead of
        // being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatementTypeList(executor, selectableListView, dematInteractor, sessionStore, contractTypeFormatter));
    }
}
