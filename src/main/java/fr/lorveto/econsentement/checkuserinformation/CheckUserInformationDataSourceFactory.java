package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfView2;

public final class CheckUserInformationDataSourceFactory implements dagger.internal.b<PdfView2> {
    /**
     * Returns the holder's current PdfView2, passed through dagger.internal.c.e.
     */
    public static PdfView2 create(PdfViewHolder pdfViewHolder) {
        return dagger.internal.c.e(pdfViewHolder.getView());
    }
}
