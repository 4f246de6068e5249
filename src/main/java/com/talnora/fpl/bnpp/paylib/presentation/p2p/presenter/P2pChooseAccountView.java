package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

import java.util.List;

/**
 * Screen where the user picks the account for a P2P operation.
 */
public interface P2pChooseAccountView extends BaseView {

    /**
     * Show the given accountList to the user.
     *
     * @param accountList List of accounts to present.
     */
    void showAccounts(final List<AccountViewModel> accountList);

    /**
     * Close the account selection screen.
     */
    void finish();
}
