/*
 * Builds the ValueHolder that decorates a MessageNavigationView, by passing a MainThreadExecutor
 * from its provider to AccountMessageModule.provideMessageLinkDecorator. get reads the executor
 * provider on every call and delegates to the static provideExecutorDecoratedMessage, so this
 * factory caches no holder.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.MessageNavigationView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratedMessageFactory implements Factory<ValueHolder<MessageNavigationView>> {
    public final AccountMessageModule module;
    /**
     * Supplies only the MainThreadExecutor that the decorator is built with, and is read once per
     * get call.
     */
    public final Provider<MainThreadExecutor> sharedProvider;

    public ExecutorDecoratedMessageFactory(AccountMessageModule accountMessageModule, Provider<MainThreadExecutor> executorProvider) {
        this.module = accountMessageModule;
        this.sharedProvider = executorProvider;
    }

    /**
     * Interchangeable with the constructor; it only wraps new.
     */
    public static ExecutorDecoratedMessageFactory create(AccountMessageModule accountMessageModule, Provider<MainThreadExecutor> sharedProvider2) {
        return new ExecutorDecoratedMessageFactory(accountMessageModule, sharedProvider2);
    }

    public static ValueHolder<MessageNavigationView> provideExecutorDecoratedMessage(AccountMessageModule instance, MainThreadExecutor executor) {
        // Preconditions.checkNotNullFromProvides rejects a null result from the module method, so callers always get a
        // non-null decorator.
        return Preconditions.checkNotNullFromProvides(instance.provideMessageLinkDecorator(executor));
    }

    @Override
    public ValueHolder<MessageNavigationView> get() {
        return provideExecutorDecoratedMessage(this.module, this.sharedProvider.get());
    }
}
