/*
 * A Dagger factory for the session-view value holder. Each get() call pulls a fresh
 * MainThreadExecutor from the injected Provider and hands it to the module's createDecorator, so
 * the factory holds no built value of its own. The static create and provideDecoratedExecutor let
 * generated code build the factory, or the value, without going through an instance.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DocumentsAndStatementsExecutorProvider
        implements Factory<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView>> {

    public final PresenterModule module;
    public final Provider<MainThreadExecutor> sharedProvider;

    public DocumentsAndStatementsExecutorProvider(PresenterModule module, Provider<MainThreadExecutor> sharedProvider) {
        this.module = module;
        this.sharedProvider = sharedProvider;
    }

    public static DocumentsAndStatementsExecutorProvider create(PresenterModule module, Provider<MainThreadExecutor> sharedProvider) {
        return new DocumentsAndStatementsExecutorProvider(module, sharedProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView> provideDecoratedExecutor(
            PresenterModule module, MainThreadExecutor sharedProvider) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of handing null to the injection site.
        return Preconditions.checkNotNullFromProvides(module.createDecorator(sharedProvider));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView> get() {
        return provideDecoratedExecutor(module, sharedProvider.get());
    }
}
