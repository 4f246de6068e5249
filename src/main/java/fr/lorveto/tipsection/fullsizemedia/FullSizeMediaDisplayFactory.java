package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaControllerImpl;
import java.util.concurrent.Executor;

/**
 * Builds the FullSizeMediaController binding by wrapping the concrete controller with the given
 * executor in the module.
 */
public final class FullSizeMediaDisplayFactory implements Factory<FullSizeMediaController> {
    public static FullSizeMediaController create(
            Executor executor, FullSizeMediaControllerImpl fullSizeMediaController
    ) {
        // The module decides how the executor and controller are combined. This factory only
        // passes them through.
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.createFullSizeMediaController(executor, fullSizeMediaController));
    }
}
