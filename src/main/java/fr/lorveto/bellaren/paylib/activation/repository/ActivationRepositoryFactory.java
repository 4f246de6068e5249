/*
 * Supplies EligibilityState objects to dependency injection through one shared factory kept in the
 * nested holder's INSTANCE, created when that holder class is initialized.
 */
package fr.lorveto.bellaren.paylib.activation.repository;

public final class ActivationRepositoryFactory implements dagger.internal.Factory<EligibilityState> {
    public static ActivationRepositoryFactory getInstance() {
        return ActivationRepositoryHolder.getInstance();
    }

    public static EligibilityState newInstance() {
        return new EligibilityState();
    }

    @Override
    public EligibilityState get() {
        // Nothing is cached: every get() returns a new EligibilityState.
        return newInstance();
    }

    public static final class ActivationRepositoryHolder {
        public static final ActivationRepositoryFactory INSTANCE = new ActivationRepositoryFactory();

        public static ActivationRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
