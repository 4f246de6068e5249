package net.norvemex.mescomptes.push.keypass;

import fr.lorveto.android.common.push.keypass.KeypassController;
import fr.lorveto.android.common.push.keypass.KeypassInteractorController;
import fr.lorveto.android.common.push.keypass.KeypassView;
import fr.lorveto.core.interactors.keypass.KeypassRouter;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

/**
 * The key pass dispatcher's bindings: the routing runs on the given executor, and its outcome
 * reaches the activity through a view decorator that posts on the main thread.
 */
public class KeypassProvidersModule {

    public KeypassController createKeypassNotifier(KeypassRouter router, Executor executor) {
        return new ExecutorKeypassNotifier(executor, new KeypassInteractorController(router));
    }

    public com.elnovex.executordecorator.ValueHolder<KeypassView> createKeypassDecorator(MainThreadExecutor executor) {
        return new ExecutorKeypassServiceDecorator(executor);
    }

    public KeypassView createKeypassView(com.elnovex.executordecorator.ValueHolder<KeypassView> decorator) {
        return decorator.getDecorated();
    }
}
