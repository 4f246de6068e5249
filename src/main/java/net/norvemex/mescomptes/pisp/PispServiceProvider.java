/*
 * Dagger factory for PispTransferState that asks the held module to build one. get delegates to
 * the static provide, so both paths share one null rule.
 */
package net.norvemex.mescomptes.pisp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.pisp.PispTransferState;

public final class PispServiceProvider implements Factory<PispTransferState> {
    public final PispModuleFactory module;

    public PispServiceProvider(PispModuleFactory module) {
        this.module = module;
    }

    public static PispServiceProvider create(PispModuleFactory module) {
        return new PispServiceProvider(module);
    }

    public static PispTransferState provide(PispModuleFactory module) {
        // checkNotNullFromProvides throws when createModule returns null, so consumers never
        // receive a null transfer state.
        return Preconditions.checkNotNullFromProvides(module.createModule());
    }

    @Override
    public PispTransferState get() {
        return provide(this.module);
    }
}
