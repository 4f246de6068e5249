package net.norvemex.mescomptes.pisp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.pisp.PispTransferState;

/**
 * Each get() builds a fresh service through the module, so nothing is cached here.
 */
public final class PispServiceProvider implements Factory<PispTransferState> {
    public final PispModuleFactory m;

    public PispServiceProvider(PispModuleFactory m) {
        this.m = m;
    }

    public static PispServiceProvider create(PispModuleFactory m) {
        return new PispServiceProvider(m);
    }

    public static PispTransferState provide(PispModuleFactory m) {
        // Fails fast with a descriptive error if createModule returns null instead of passing null
        // on.
        return Preconditions.checkNotNullFromProvides(m.createModule());
    }

    @Override
    public PispTransferState get() {
        return provide(this.m);
    }
}
