package net.norvemex.mescomptes.authentication.prehome.better;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class HelpServicesProvider_Factory {
    /**
     * Delegates to PrehomeModule; the result is passed through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static PrehomeLoader proxyProvideHelpServices(Executor executor, PrehomeLoaderImpl initializer) {
        return Preconditions.checkNotNullFromProvides(PrehomeModule.createPrehomeLoader(executor, initializer));
    }
}
