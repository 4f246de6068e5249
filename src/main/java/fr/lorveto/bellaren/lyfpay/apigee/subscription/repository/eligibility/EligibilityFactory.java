/*
 * Supplies EligibilityResponseHolder instances through a Dagger factory. create always returns the
 * single factory kept in InstanceHolder. Each get call builds a new holder through newInstance, so
 * no holder is shared between calls.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility;

import dagger.internal.Factory;

public final class EligibilityFactory implements Factory<EligibilityResponseHolder> {

    public static final class InstanceHolder {
        public static final EligibilityFactory INSTANCE = new EligibilityFactory();

        public static EligibilityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EligibilityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static EligibilityResponseHolder newInstance() {
        return new EligibilityResponseHolder();
    }

    @Override public EligibilityResponseHolder get() {
        return newInstance();
    }
}
