/*
 * Supplies InMemoryCjMecontentNavigationChoicesRepository instances for injection; get() delegates
 * to newInstance, which constructs a new repository on each call, so this factory does not share
 * one repository between callers.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure;

import dagger.internal.Factory;

public final class JourneyContentFactory implements Factory<InMemoryCjMecontentNavigationChoicesRepository> {

    /**
     * The factory itself is a single instance, created once when this nested class is first
     * loaded.
     */
    public static final class InstanceHolder {
        public static final JourneyContentFactory INSTANCE = new JourneyContentFactory();

        public static JourneyContentFactory getInstance() {
            return INSTANCE;
        }
    }

    public static JourneyContentFactory getInstance() {
        return InstanceHolder.getInstance();

    }

    public static InMemoryCjMecontentNavigationChoicesRepository newInstance() {
        return new InMemoryCjMecontentNavigationChoicesRepository();
    }

    @Override
    public InMemoryCjMecontentNavigationChoicesRepository get() {
        return newInstance();
    }
}
