/*
 * Singleton factory for the callback-based accounts facade: getInstance returns one shared
 * instance held in the nested Loader class, created when Loader is first initialised, while
 * getFacade builds a new AccountsFacadeImpl on every call.
 */
package com.brataza.cci.tx.service.factory.impl;

import com.brataza.cci.tx.service.facade.accountsv2.AccountsFacade;
import com.brataza.cci.tx.service.facade.accountsv2.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.factory.Factory;

public class AccountsServiceFactory implements Factory<AccountsFacade> {
    public static AccountsServiceFactory getInstance() {
        return Loader.FACTORY_SINGLETON;
    }

    public static class Loader {
        public static final AccountsServiceFactory FACTORY_SINGLETON = new AccountsServiceFactory();
    }

    private AccountsServiceFactory() {

    }


    @Override
    public AccountsFacade getFacade() {
        return new AccountsFacadeImpl();
    }


}
