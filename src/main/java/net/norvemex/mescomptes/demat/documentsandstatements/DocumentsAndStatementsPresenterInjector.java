/*
 * Static helpers assign a view value holder, a presenter and a FileUriProvider directly to fields
 * of a DocsStmtsDematFragment. Each setter works on its own and overwrites its field.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class DocumentsAndStatementsPresenterInjector {

    /**
     * This holder is typed on the documents view, unlike the session-view holder set by
     * DocumentsAndStatementsControllerInjector.
     */
    public static void injectProvider(DocsStmtsDematFragment fragment,
            com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> viewDecorator) {
        fragment.viewDecorator = viewDecorator;
    }

    public static void injectCallback(DocsStmtsDematFragment fragment, DocumentsAndStatementsPresenter documentsAndStatementsCallback) {
        fragment.presenter = documentsAndStatementsCallback;
    }

    public static void injectHelper(DocsStmtsDematFragment fragment, FileUriProvider helper) {
        fragment.helper = helper;
    }

}
