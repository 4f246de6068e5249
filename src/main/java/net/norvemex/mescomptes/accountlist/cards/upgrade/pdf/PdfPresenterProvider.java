/*
 * Static provider method that returns PdfPresenterFactory.createPresenter's result for the same
 * four arguments, and throws a NullPointerException if the factory returns null.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardUpgradeInteractor;

import java.util.concurrent.Executor;

public final class PdfPresenterProvider {
    public static PdfPresenter providePresenter(PdfPresenterFactory module, Executor executor, PdfView pdfView, CardUpgradeInteractor cardUpgradeInteractor, ErrorProvider errorProvider){
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, pdfView, cardUpgradeInteractor, errorProvider));
    }
}
