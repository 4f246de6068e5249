/*
 * Decorator that moves each handleOrigin call onto the given executor, where the wrapped handler
 * runs with the same OriginScreen. The call returns before the delegate runs unless the executor
 * runs tasks inline.
 */
package fr.lorveto.kyc.ipe;

import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;
import fr.lorveto.kyc.ipe.interactor.OriginScreen;
import java.util.concurrent.Executor;

public final class ExecutorIpeWrapper implements ScreenOriginHandler {
    public final Executor executor;

    public final ScreenOriginHandler delegate;

    public ExecutorIpeWrapper(Executor executor, ScreenOriginHandler delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void handleOrigin(final OriginScreen originScreen) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleOrigin(originScreen);
            }
        });
    }
}
