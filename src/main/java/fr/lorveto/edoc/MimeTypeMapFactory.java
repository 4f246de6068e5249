/*
 * Provides Android's MimeTypeMap from the upload-attachment module, rejecting null with a
 * NullPointerException.
 */
package fr.lorveto.edoc;

import android.webkit.MimeTypeMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MimeTypeMapFactory {
    public static MimeTypeMap create(UploadAttachmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.getMimeTypeMap());
    }
}
