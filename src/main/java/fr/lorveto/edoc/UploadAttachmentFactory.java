/*
 * Exposes the upload-attachment controller's attachment view, failing with a NullPointerException
 * on null.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentView;

public final class UploadAttachmentFactory {
    public static AttachmentView create(UploadAttachmentController instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
