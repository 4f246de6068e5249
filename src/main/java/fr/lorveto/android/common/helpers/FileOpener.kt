/*
 * Opens a file in another app. It builds an ACTION_VIEW intent with the file's URI and content
 * type and grants read access to that URI. The intent is launched only if some activity resolves
 * it; otherwise a long toast shows the caller's message.
 */
package fr.lorveto.android.common.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import fr.lorveto.core.entity.file.FileReference

class FileOpener(private val context: Context) {
    fun openFile(ref: FileReference, emptyMessage: String) {
        val fileUriProvider = FileUriProvider(context)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileUriProvider.getFileUri(ref.file), ref.contentType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val packageManager = context.packageManager

        // Android 13 (TIRAMISU) and later take the flags wrapped in ResolveInfoFlags, while older
        // versions use the int overload.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager?.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {

            @Suppress("DEPRECATION")
            packageManager?.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        }

        if (list.isNullOrEmpty()) {
            Toast.makeText(context, emptyMessage, Toast.LENGTH_LONG).show()
        } else {
            context.startActivity(intent)
        }
    }
}
