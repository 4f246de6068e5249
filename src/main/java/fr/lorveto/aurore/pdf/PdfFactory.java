package fr.lorveto.aurore.pdf;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

/**
 * Dagger factory for PdfView2; it holds no cache, so each get() asks the module again.
 */
public final class PdfFactory implements Factory<PdfView2> {

    @Override
    public PdfView2 get() {
        return providePdf(instance);
    }

    public static PdfFactory create(PdfModule instance) {
        return new PdfFactory(instance);
    }

    public static PdfView2 providePdf(PdfModule instance) {
        // The view from getView() goes through e before being returned, for both get() and direct
        // static callers.
        return checkNotNullFromProvides(instance.getView());
    }

    private final PdfModule instance;

    private PdfFactory(PdfModule instance) {
        this.instance = instance;
    }
}
