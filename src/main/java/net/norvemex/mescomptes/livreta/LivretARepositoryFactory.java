/*
 * Supplies the Livret A draft subscription by asking RepositoryModule to create it on every get()
 * call. Reuse comes from the caller: LivretAComponentImpl wraps this factory in DoubleCheck so one
 * draft is shared per component.
 */
package net.norvemex.mescomptes.livreta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft;

public final class LivretARepositoryFactory implements Factory<LivretASouscriptionDraft> {
    public final RepositoryModule cacheModule;

    public LivretARepositoryFactory(RepositoryModule cacheModule) {
        this.cacheModule = cacheModule;
    }

    @Override
    public LivretASouscriptionDraft get() {
        return provideCommonRepository(cacheModule);
    }

    public static LivretARepositoryFactory create(RepositoryModule cacheModule) {
        return new LivretARepositoryFactory(cacheModule);
    }

    /**
     * A null from createRepository is turned into a NullPointerException instead of being
     * returned.
     */
    public static LivretASouscriptionDraft provideCommonRepository(RepositoryModule cacheModule) {
        return Preconditions.checkNotNullFromProvides(cacheModule.createRepository());
    }
}
