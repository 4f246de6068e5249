/*
 * Fills the presenter field of a ValidationContextFragment. injectMembers takes a
 * TransactionValidationPresenter from a javax.inject Provider, while injectPresenter assigns a
 * given one directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import javax.inject.Provider;

public final class ValidationContextFragmentMembersInjector {
    private Provider<TransactionValidationPresenter> presenterProvider;

    public ValidationContextFragmentMembersInjector(Provider<TransactionValidationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(ValidationContextFragment validationFragment, TransactionValidationPresenter presenter) {
        validationFragment.presenter = presenter;
    }

    /**
     * The cast fails with ClassCastException for any other type. The provider is queried on every
     * call, so it decides whether presenters are shared.
     */
    public final void injectMembers(Object validationFragment) {
        ((ValidationContextFragment) validationFragment).presenter = this.presenterProvider.get();
    }
}
