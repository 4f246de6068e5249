package com.talnora.fpl.bnpp.paylib.domain;

import com.talnora.fpl.bnpp.paylib.dagger.PaylibInjector;

/**
 * Singleton holding the injector component.
 */
public final class AppComponentHolder {

    /**
     * Lazily created by getInstance, which is synchronized; the field itself is not.
     */
    public static AppComponentHolder instance;
    public PaylibInjector component;

    /**
     * @return a singleton instance
     */
    public static synchronized AppComponentHolder getInstance() {
        if (instance == null) {
            instance = new AppComponentHolder();
        }
        return instance;
    }

    /**
     * set the DI component to use
     *
     * @param component used by the library
     */
    public void setComponent(final PaylibInjector component) {
        // Injection runs before the component is stored, so a null component throws and leaves the
        // stored one unchanged.
        component.injectDomainEvent(this);
        // Always writes to the singleton, even when called on another instance.
        AppComponentHolder.getInstance().component = component;
    }

    /**
     * @return the injector component
     */
    public PaylibInjector getComponent() {
        return this.component;
    }
}
