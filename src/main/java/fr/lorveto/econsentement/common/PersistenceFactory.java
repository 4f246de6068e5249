package fr.lorveto.econsentement.common;

import android.content.Context;

import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class PersistenceFactory {
    /**
     * Asks the provider for the attachment file writer bound to the given Context. The result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static FileStorage create(AttachmentCacheProvider attachmentCacheProvider, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(attachmentCacheProvider.createAttachmentFileWriter(context));
    }
}
