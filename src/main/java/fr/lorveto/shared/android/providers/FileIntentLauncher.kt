/*
 * Opens a file in another app through a view intent carrying its content URI and MIME type. If no
 * installed activity can handle the intent, it shows the given message as a toast instead.
 */
package fr.lorveto.shared.android.providers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

class FileIntentLauncher(private val context: Context) {
    fun openFile(ref: FileReference, emptyMessage: String) {
        val uriProvider = FileUriProvider(context)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriProvider.getUriForFile2(ref.file), ref.contentType)
        // Lets the receiving app read the content URI without needing access to the file itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resolvedActivities = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (resolvedActivities.isEmpty()) {
            Toast.makeText(context, emptyMessage, Toast.LENGTH_LONG).show()
        } else {
            context.startActivity(intent)
        }
    }
}
