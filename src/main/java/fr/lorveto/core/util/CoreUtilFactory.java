/*
 * Supplies RandomUuidGenerator objects for injection; get() delegates to newInstance, so every
 * call constructs a new generator.
 */
package fr.lorveto.core.util;

import dagger.internal.Factory;

public final class CoreUtilFactory implements Factory<RandomUuidGenerator> {

    /**
     * The JVM initializes this nested class, and so INSTANCE, once on first use.
     */
    public static final class InstanceHolder {
        public static final CoreUtilFactory INSTANCE = new CoreUtilFactory();

        public static CoreUtilFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CoreUtilFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static RandomUuidGenerator newInstance() {
        return new RandomUuidGenerator();
    }

    @Override
    public RandomUuidGenerator get() {
        return newInstance();
    }
}
