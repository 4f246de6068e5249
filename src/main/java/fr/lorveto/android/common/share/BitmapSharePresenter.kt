package fr.lorveto.android.common.share

import android.graphics.Bitmap
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the bitmap as a PNG named fileNamePrefix + fileName in the exporter's directory, then
 * shows the file; a write failure shows the error instead. Must run off the main thread.
 */
class BitmapSharePresenter(
    private val shareView: ShareView,
    private val fileNamePrefix: String,
    private val bitmapExporter: BitmapExporter,
    private val featureFlipper: FeatureFlipper,
    private val errorPresenter: ErrorProvider
) : ExportPresenter {

    override fun export(bitmap: Bitmap, fileName: String) {
        try {
            bitmapExporter.directory.mkdirs()
            val file = File(bitmapExporter.directory, "$fileNamePrefix${fileName.replace(File.separatorChar, '_')}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shareView.showFile(FileReference(contentType = "image/png", file = file))
        } catch (exception: IOException) {
            shareView.showError(errorPresenter.toError(exception))
        } finally {
            shareView.onShareFinished()
        }
    }
}
