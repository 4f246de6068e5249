/*
 * Turns a file into a content URI via FileProvider. The authority is AppConfig.baseUrl followed by
 * ".fileprovider", and it must match a declared provider or the call throws.
 */
package fr.lorveto.shared.android.providers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import fr.lorveto.shared.android.AppConfig
import java.io.File

class FileUriProvider(private val context: Context) {
    fun getUriForFile2(file: File): Uri = FileProvider
        .getUriForFile(context, "${AppConfig.baseUrl}.fileprovider", file)
}
