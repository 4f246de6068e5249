/*
 * Supplies the FullSizeMediaController binding by passing an Executor and a
 * FullSizeMediaControllerImpl to FullSizeMediaModule.createFullSizeMediaController(). The declared
 * return type is the interface, so injected users depend on FullSizeMediaController rather than on
 * the concrete class.
 */
package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaControllerImpl;
import java.util.concurrent.Executor;

public final class FullSizeMediaDisplayFactory implements Factory<FullSizeMediaController> {
    public final Provider<Executor> executorProvider;
    public final Provider<FullSizeMediaControllerImpl> fullSizeMediaControllerProvider;

    public FullSizeMediaDisplayFactory(Provider<Executor> executorProvider, Provider<FullSizeMediaControllerImpl> fullSizeMediaControllerProvider) {
        this.executorProvider = executorProvider;
        this.fullSizeMediaControllerProvider = fullSizeMediaControllerProvider;
    }

    @Override
    public FullSizeMediaController get() {
        // Both providers are read on every call, executor first. The result is built from whatever
        // instances they hand out at that moment, and a null result fails with
        // NullPointerException.
        return create(executorProvider.get(), fullSizeMediaControllerProvider.get());
    }

    public static FullSizeMediaController create(
            Executor executor, FullSizeMediaControllerImpl fullSizeMediaController
    ) {
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.createFullSizeMediaController(executor, fullSizeMediaController));
    }
}
