/*
 * Supplies a fresh ValueHolder from its no-argument constructor on each get(); create() always
 * returns the same factory instance.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository;

public final class ApigeeRepositoryFactory implements dagger.internal.Factory<ValueHolder> {
    @Override
    public ValueHolder get() {
        return newInstance();
    }

    public static ApigeeRepositoryFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ValueHolder newInstance() {
        return new ValueHolder();
    }

    /**
     * Initialized lazily: the JVM builds INSTANCE the first time this nested class is touched,
     * through create().
     */
    public static final class SingletonHolder {
        public static final ApigeeRepositoryFactory INSTANCE = new ApigeeRepositoryFactory();

        public static ApigeeRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
