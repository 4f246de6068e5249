/*
 * Produces the DocumentsAndStatementsLoader by giving the concrete
 * DocumentsAndStatementsLoaderImpl and the MainThreadExecutor to the module's createController.
 * The module therefore decides how the implementation is combined with that executor.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoaderImpl;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class DocumentsAndStatementsLoaderFactory implements Factory<DocumentsAndStatementsLoader> {

    /**
     * A null from createController makes checkNotNullFromProvides throw NullPointerException
     * instead of returning it.
     */
    public static DocumentsAndStatementsLoader createLoader(
            PresenterModule module,
            DocumentsAndStatementsLoaderImpl documentsAndStatementsLoader,
            MainThreadExecutor mainThreadExecutor) {
        // Preconditions.checkNotNullFromProvides wraps the controller built by the module and passes it back as the
        // return value.
        return Preconditions.checkNotNullFromProvides(module.createController(documentsAndStatementsLoader, mainThreadExecutor));
    }
}
