/*
 * Supplies the upload progress controller's document-by-type view to the graph; a null view throws
 * a NullPointerException.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeView;

public final class UploadAttachmentJobFactory {
    public static DocumentByTypeView create(UploadProgressController instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
