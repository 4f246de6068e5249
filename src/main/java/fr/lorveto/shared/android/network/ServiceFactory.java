/*
 * Dagger factory for RandomTokenGenerator with no dependencies. create returns the single holder
 * instance, and get or newInstance builds a new generator on every call.
 */
package fr.lorveto.shared.android.network;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<RandomTokenGenerator> {
    @Override
    public RandomTokenGenerator get() {
        return newInstance();
    }

    public static ServiceFactory create() {
        return ServiceFactoryHolder.getInstance();
    }

    public static RandomTokenGenerator newInstance() {
        return new RandomTokenGenerator();
    }

    /**
     * The shared factory is created when this holder class is first initialized.
     */
    public static final class ServiceFactoryHolder {
        public static final ServiceFactory instance = new ServiceFactory();

        public static ServiceFactory getInstance() {
            return ServiceFactoryHolder.instance;
        }
    }
}
