/*
 * Supplies a fresh ValueSetter on each get() or newInstance() call; the factory object itself is
 * shared through SingletonHolder.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository;

public final class ApigeeSecondaryFactory implements dagger.internal.Factory<ValueSetter> {
    @Override
    public ValueSetter get() {
        return newInstance();
    }

    public static ApigeeSecondaryFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ValueSetter newInstance() {
        return new ValueSetter();
    }

    /**
     * INSTANCE is built once, when create() first triggers this nested class's static
     * initialization.
     */
    public static final class SingletonHolder {
        public static final ApigeeSecondaryFactory INSTANCE = new ApigeeSecondaryFactory();

        public static ApigeeSecondaryFactory getInstance() {
            return INSTANCE;
        }
    }
}
