package fr.lorveto.paypal.mobile_payment.entrypoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointView;

/**
 * Provides the entry point view held by its presenter.
 */
public final class EntrypointInfrastructureFactory {
    /**
     * Returns whatever view the presenter holds when called.
     */
    public static EntryPointView create(EntryPointPresenter entryPointPresenter) {
        return Preconditions.checkNotNullFromProvides(entryPointPresenter.getView());
    }
}
