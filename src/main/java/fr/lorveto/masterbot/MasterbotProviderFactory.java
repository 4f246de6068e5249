/*
 * Wraps a MasterbotStateFactory so the graph can obtain a MasterbotState through get.
 */
package fr.lorveto.masterbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MasterbotProviderFactory implements Factory<MasterbotState> {
    /**
     * Set once in the constructor and read on every get.
     */
    public final MasterbotStateFactory module;

    public MasterbotProviderFactory(MasterbotStateFactory masterbotStateFactory) {
        this.module = masterbotStateFactory;
    }

    public static MasterbotProviderFactory create(MasterbotStateFactory masterbotStateFactory) {
        return new MasterbotProviderFactory(masterbotStateFactory);
    }

    public static MasterbotState provideInstance(MasterbotStateFactory masterbotStateFactory) {
        return Preconditions.checkNotNullFromProvides(masterbotStateFactory.createState());
    }

    @Override
    public MasterbotState get() {
        // No caching: each get calls createState again. A null module fails here with a
        // NullPointerException, not at construction.
        return provideInstance(this.module);
    }
}
