package fr.lorveto.android.common.demat.search.list.account;

import android.content.res.Resources;

import dagger.internal.Factory;

import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that builds the account selection presenter on each get(). It passes an executor,
 * a SelectableListView, the DematInteractor, Resources and a MaskedNumberFormatter to
 * AccountListModule.provideAccountList. That method wraps a new AccountSelectionListPresenter in
 * an ExecutorAccountList, so load, select and reset on the result run on the provided executor.
 * Nothing is cached here, so each get() yields a new presenter and wrapper.
 */
public final class AccountListFactory implements Factory<SelectableListPresenter> {
    private final AccountListModule module;

    private final Provider<Executor> executorProvider;

    /**
     * The view the new presenter updates. It is fetched again for each built presenter.
     */
    private final Provider<SelectableListView> selectableListViewProvider;

    private final Provider<DematInteractor> dematInteractorProvider;

    private final Provider<Resources> resourceProvider;

    /**
     * Masked number formatter passed through to the presenter unchanged.
     */
    private final Provider<MaskedNumberFormatter> maskedNumberFormatterProvider;

    public AccountListFactory(
            AccountListModule module,
            Provider<Executor> executorProvider,
            Provider<SelectableListView> selectableListViewProvider,
            Provider<DematInteractor> dematInteractorProvider,
            Provider<Resources> resourceProvider,
            Provider<MaskedNumberFormatter> maskedNumberFormatterProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.selectableListViewProvider = selectableListViewProvider;
        this.dematInteractorProvider = dematInteractorProvider;
        this.resourceProvider = resourceProvider;
        this.maskedNumberFormatterProvider = maskedNumberFormatterProvider;
    }

    @Override
    public SelectableListPresenter get() {
        // All five dependencies are resolved again on each call, in the order of
        // provideAccountList's parameters.
        return proxyProvideAccountList(
                module,
                executorProvider.get(),
                selectableListViewProvider.get(),
                dematInteractorProvider.get(),
                resourceProvider.get(),
                maskedNumberFormatterProvider.get());
    }

    /**
     * Proxies {@link AccountListModule#provideAccountList(Executor, SelectableListView, DematInteractor, Resources, MaskedNumberFormatter)}.
     */
    public static SelectableListPresenter proxyProvideAccountList(AccountListModule instance,
                                                                  Executor executor,
                                                                  SelectableListView selectableListView, DematInteractor dematInteractor, Resources resources,
                                                                  MaskedNumberFormatter maskedNumberFormatter) {
        // A null from provideAccountList is rejected with a NullPointerException instead of being
        // injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountList(executor, selectableListView, dematInteractor, resources, maskedNumberFormatter));
    }
}
