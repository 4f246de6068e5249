/*
 * Launches the system camera to save a photo into a new temporary JPEG in the app's external
 * pictures folder. createIntent must run on the same instance before parseResult, because
 * parseResult only returns the file Uri that createImageUri stored.
 */
package fr.lorveto.android.common.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.FileProvider
import fr.lorveto.shared.android.AppConfig
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

class CameraCaptureContract: ActivityResultContract<Unit, Uri?>() {
    companion object {}

    private var photoUri: Uri? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        // Shadows the field; the field itself is set inside createImageUri.
        val photoUri = createImageUri(context)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
    }

    fun createImageUri(context: Context): Uri {
        val file = File.createTempFile(
            "Fichier ${org.threeten.bp.LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))}", ".jpg", context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
        )
        // The stored Uri wraps the raw file path, while the returned FileProvider Uri is the one
        // handed to the camera app.
        photoUri = Uri.parse(file.absolutePath)
        return FileProvider.getUriForFile(context, "${AppConfig.baseUrl}.fileprovider", file)
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Cancel or failure yields null; success returns the stored path Uri and never reads the
        // intent's data.
        if (resultCode != Activity.RESULT_OK) return null
        return photoUri
    }
}
