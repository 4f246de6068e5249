/*
 * Exposes the PdfView2 kept by PdfViewHolder; injecting before the holder has a view throws
 * NullPointerException.
 */
package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfView2;

public final class CheckUserInformationDataSourceFactory {
    /**
     * Returns the holder's current PdfView2, passed through Preconditions.checkNotNullFromProvides.
     */
    public static PdfView2 create(PdfViewHolder pdfViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(pdfViewHolder.getView());
    }
}
