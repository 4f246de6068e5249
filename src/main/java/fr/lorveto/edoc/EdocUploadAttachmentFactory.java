/*
 * Hands the upload-attachment holder's view to the graph, throwing a NullPointerException when
 * getView returns null.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentView;

public final class EdocUploadAttachmentFactory {
    public static UploadAttachmentView create(UploadAttachmentHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
