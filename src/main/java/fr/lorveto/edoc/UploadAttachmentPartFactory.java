/*
 * Provides the upload-attachment screen from the module's getView, throwing a NullPointerException
 * if it returns null.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen;

public final class UploadAttachmentPartFactory {
    public static UploadAttachmentScreen create(UploadAttachmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
