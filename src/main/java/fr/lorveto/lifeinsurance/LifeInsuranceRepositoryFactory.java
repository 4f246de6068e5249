/*
 * Supplies OperationAmounts from a no-argument creator, and keeps this factory itself as a lazily
 * built singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.OperationAmounts;

public final class LifeInsuranceRepositoryFactory implements Factory<OperationAmounts> {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does only once, so every caller of create shares the same object.
     */
    public static final class InstanceHolder {
        public static final LifeInsuranceRepositoryFactory INSTANCE = new LifeInsuranceRepositoryFactory();

        public static LifeInsuranceRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LifeInsuranceRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static OperationAmounts provideInstance() {
        return Preconditions.checkNotNullFromProvides(DefaultRepositoryFactory.INSTANCE.create());
    }

    @Override
    public OperationAmounts get() {
        // Nothing is cached. Each get runs provideInstance and so calls
        // DefaultRepositoryFactory.INSTANCE.create again, and checkNotNullFromProvides rejects a
        // null result.
        return provideInstance();
    }
}
