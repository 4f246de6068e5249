/*
 * Supplies a FileStorage for injection by handing a Context, pulled from its provider, to
 * PdfModule.createAttachmentStore. Each get() fetches the Context again and asks the module again,
 * keeping no result.
 */
package fr.lorveto.aurore.pdf;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import dagger.internal.Factory;

import fr.lorveto.shared.android.network.persistence.FileStorage;

import javax.inject.Provider;

public final class PdfPersistenceFactory implements Factory<FileStorage> {
    public static FileStorage providePdfPersistence(PdfModule instance, Context ctx) {
        // Fails with a NullPointerException when the module returns null, so callers never receive
        // a null store.
        return checkNotNullFromProvides(instance.createAttachmentStore(ctx));
    }

    private final PdfModule instance;
    private final Provider<Context> ctxProvider;

    private PdfPersistenceFactory(PdfModule instance, Provider<Context> ctxProvider) {
        this.instance = instance;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public FileStorage get() {
        return providePdfPersistence(instance, ctxProvider.get());
    }

    public static PdfPersistenceFactory create(PdfModule instance, Provider<Context> ctxProvider) {
        return new PdfPersistenceFactory(instance, ctxProvider);
    }
}
