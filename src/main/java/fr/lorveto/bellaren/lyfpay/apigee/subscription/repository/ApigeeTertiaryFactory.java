/*
 * Supplies a new NameHolder on every get(), while create() hands back one shared factory.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository;

public final class ApigeeTertiaryFactory implements dagger.internal.Factory<NameHolder> {

    /**
     * The JVM creates INSTANCE once, on first access to this nested class, and class
     * initialization is thread-safe, so no locking is needed here.
     */
    public static final class SingletonHolder {

        public static final ApigeeTertiaryFactory INSTANCE = new ApigeeTertiaryFactory();

        public static ApigeeTertiaryFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public NameHolder get() {
        return newInstance();
    }

    public static ApigeeTertiaryFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NameHolder newInstance() {
        return new NameHolder();
    }
}
