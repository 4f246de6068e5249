/*
 * Wraps one AccountViewModel as a ListItem so it can sit among other list entries. The account is
 * reachable both through the public field and through account(), which return the same reference.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

/**
 * Account item.
 *
 */
@SuppressWarnings("unused")
public class AccountItem extends ListItem {

    public AccountViewModel account;

    /**
     * Constructor.
     *
     * @param account account.
     */
    public AccountItem(AccountViewModel account) {
        this.account = account;
    }

    /**
     * Account.
     *
     * @return account.
     */
    public AccountViewModel account() {
        return this.account;
    }

}
