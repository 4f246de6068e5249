/*
 * Creates the session view by having the module unwrap the given decorator holder. Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView;

public final class DocumentsAndStatementsFactory implements dagger.internal.Factory<DocumentsAndStatementsSessionView> {

    public static DocumentsAndStatementsSessionView create(PresenterModule module, com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapDecorator(decorator));
    }
}
