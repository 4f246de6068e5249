/*
 * Builds the PDF presenter as a PdfPresenterImpl over the view, the card upgrade interactor and
 * the error provider, wrapped in ExecutorPdfPresenter so that every load call runs on the given
 * executor.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardUpgradeInteractor;

import java.util.concurrent.Executor;

public class PdfPresenterFactory {

    public PdfPresenter createPresenter(
        Executor executor,
        PdfView pdfView,
        CardUpgradeInteractor cardUpgradeInteractor,
        ErrorProvider errorProvider) {
        return new ExecutorPdfPresenter(
            executor,
            new PdfPresenterImpl(pdfView, cardUpgradeInteractor, errorProvider)
        );
    }
}
