/*
 * Supplies DelayManager instances to Dagger: one shared factory object, and a new DelayManager on
 * every get call.
 */
package fr.lorveto.fingerprint.verification.interactor;

import dagger.internal.Factory;

public final class InteractorFactory implements Factory<DelayManager> {
    public static InteractorFactory create() {
        return InstanceHolder.getFactory();
    }

    public static DelayManager newInstance() {
        return new DelayManager();
    }

    @Override
    public DelayManager get() {
        return newInstance();
    }

    /**
     * The holder's static field is set up when the holder class is first used, so create returns
     * that same factory object each time.
     */
    public static final class InstanceHolder {
        public static final InteractorFactory factory = new InteractorFactory();

        public static InteractorFactory getFactory() {
            return factory;
        }
    }
}
