/*
 * Turns a file into a content URI through the AndroidX FileProvider. The authority is
 * AppConfig.baseUrl plus ".fileprovider" and must match a FileProvider declared for the app.
 */
package fr.lorveto.android.common.helpers;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import fr.lorveto.shared.android.AppConfig;

import java.io.File;

public class FileUriProvider {

    public final Context context;

    public FileUriProvider(Context context) {
        this.context = context;
    }

    public Uri getFileUri(File file) {
        return FileProvider.getUriForFile(context, AppConfig.baseUrl + ".fileprovider", file);
    }
}
