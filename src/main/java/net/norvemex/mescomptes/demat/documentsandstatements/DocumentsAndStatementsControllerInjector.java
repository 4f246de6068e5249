/*
 * Static helpers write a loader into the controller field and a session-view value holder into the
 * decorator field of a DocumentsAndStatementsFragment. Each call assigns the field directly and
 * overwrites any earlier value, with no null check.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView;

public final class DocumentsAndStatementsControllerInjector {


    public static void injectLoader(DocumentsAndStatementsFragment fragment, DocumentsAndStatementsLoader loader) {
        fragment.controller = loader;
    }

    public static void injectProvider(DocumentsAndStatementsFragment fragment,
            com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView> decorator) {
        fragment.decorator = decorator;
    }

}
