/*
 * Static helpers wire five collaborators into a RecentFragment: a documents view holder, a
 * presenter, a FileUriProvider, a waiting-contracts view holder and waiting-contracts actions.
 * Each helper writes one field directly and overwrites any earlier value.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.recent;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsView;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class RecentDocumentsAndStatementsInjector {

    /**
     * Stored in lastDocumentsViewDecorator, whereas DocsStmtsDematFragment keeps its holder in
     * viewDecorator.
     */
    public static void injectProvider(RecentFragment fragment,
            com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> viewDecorator) {
        fragment.lastDocumentsViewDecorator = viewDecorator;
    }

    public static void injectCallback(RecentFragment fragment, DocumentsAndStatementsPresenter documentsAndStatementsCallback) {
        fragment.presenter = documentsAndStatementsCallback;
    }

    public static void injectHelper(RecentFragment fragment, FileUriProvider helper) {
        fragment.helper = helper;
    }


    /**
     * The waiting-contracts view has its own holder, separate from the documents holder, so each
     * view can be set independently.
     */
    public static void injectWaitingContractsProvider(RecentFragment fragment,
            com.elnovex.executordecorator.ValueHolder<WaitingContractsView> waitingDocumentsDecorator) {
        fragment.waitingContractsDecorator = waitingDocumentsDecorator;
    }

    /**
     * The actions object is stored in waitingContractsListController.
     */
    public static void injectWaitingContracts(RecentFragment fragment, WaitingContractsActions waitingContractsActions) {
        fragment.waitingContractsListController = waitingContractsActions;
    }


}
