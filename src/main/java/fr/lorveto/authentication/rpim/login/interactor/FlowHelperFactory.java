/*
 * Supplies IdentificationErrorDelegateInteractor, which needs no dependencies, through a single
 * shared factory object. get and newInstance create a new interactor per call, and
 * LoginFlowInteractorFactory takes it as an input.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;

public final class FlowHelperFactory implements Factory<IdentificationErrorDelegateInteractor> {

    public static final class FlowHelperHolder {
        public static final FlowHelperFactory INSTANCE = new FlowHelperFactory();

        public static FlowHelperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static FlowHelperFactory create() {
        return FlowHelperHolder.getInstance();
    }

    public static IdentificationErrorDelegateInteractor newInstance() {
        return new IdentificationErrorDelegateInteractor();
    }

    @Override
    public IdentificationErrorDelegateInteractor get() {
        return newInstance();
    }
}
