/*
 * Supplies dependency-free GreenDeeplinkProvider objects through one shared factory.
 */
package net.norvemex.mescomptes.deeplink;

import dagger.internal.Factory;

public final class DeeplinkProvider implements Factory<GreenDeeplinkProvider> {

    @Override
    public GreenDeeplinkProvider get() {
        return newInstance();
    }

    public static DeeplinkProvider create() {
        return InstanceHolder.getInstance();
    }

    public static GreenDeeplinkProvider newInstance() {
        return new GreenDeeplinkProvider();
    }

    /**
     * The holder class defers creating the single stateless factory until create is first called;
     * get still builds a new GreenDeeplinkProvider each time.
     */
    public static final class InstanceHolder {
        public static final DeeplinkProvider INSTANCE = new DeeplinkProvider();

        public static DeeplinkProvider getInstance() {
            return INSTANCE;
        }
    }
}
