package fr.lorveto.econsentement.common;

import android.content.Context;

import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class PersistenceFactory implements dagger.internal.b<FileStorage> {
    /**
     * Asks the provider for the attachment file writer bound to the given Context. The result goes
     * through dagger.internal.c.e.
     */
    public static FileStorage create(AttachmentCacheProvider attachmentCacheProvider, Context context) {
        return dagger.internal.c.e(attachmentCacheProvider.createAttachmentFileWriter(context));
    }
}
