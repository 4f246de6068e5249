package fr.lorveto.android.common.demat.search.list.account;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

/**
 * Module of dependency injection, used to create the AccountSelectionListPresenter.
 */
public class AccountListModule {

    /**
     * Provides the AccountSelectionListPresenter to use in an executor.
     * @param selectableListView the selectable list view
     * @param dematInteractor the DematInteractor
     * @param resources the resources
     * @param maskedNumberFormatter the masked number formatter
     * @return the AccountSelectionListPresenter
     */
    public SelectableListPresenter provideAccountList(Executor executor, SelectableListView selectableListView,
                                                     DematInteractor dematInteractor, Resources resources,
                                                     MaskedNumberFormatter maskedNumberFormatter) {
        // The presenter is wrapped so that load, select and reset run on the executor instead of
        // the caller's thread.
        return new ExecutorAccountList(
                executor,
                new AccountSelectionListPresenter(selectableListView, dematInteractor, resources, maskedNumberFormatter)
        );
    }
}
