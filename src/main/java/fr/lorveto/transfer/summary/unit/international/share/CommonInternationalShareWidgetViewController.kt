/*
 * Base for screens that render a view to an image and hand the file to the system share sheet. A
 * subclass supplies the views, export width and file name. The injected exporter, presenter and
 * file provider, plus bindActivity, must all be set before a share click, or lateinit access
 * throws. A click renders exportableView on a background thread and passes the bitmap to the
 * export presenter. showFile, the ShareView callback, then sends the file, and the retry snackbar
 * starts the same export again.
 */
package fr.lorveto.transfer.summary.unit.international.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.google.android.material.snackbar.Snackbar
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.transfer.TransferStringResources

abstract class CommonInternationalShareWidgetViewController(
    private val threadManager: CoroutineSwitcher
) : ShareView {
    lateinit var exportPresenter: ExportPresenter
    lateinit var bitmapExporter: BitmapExporter
    lateinit var shareFileProvider: FileUriProvider

    lateinit var activity: Activity

    abstract val rootView: View
    abstract val shareButton: Button
    abstract val exportableView: View
    abstract fun getExportWidth(): Int
    abstract fun getExportFileName(): String

    override fun showFile(fileRef: FileReference) {
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.type = fileRef.contentType
        val uri = shareFileProvider.getFileUri(fileRef.file)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI, which it could not open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }

    @SuppressLint("WrongConstant")
    fun showRetrySnackbar() {
        val snackbar = Snackbar.make(rootView, TransferStringResources.shareRetryMessage, Snackbar.LENGTH_LONG)
        snackbar.setAction(StringResources.retry) { onShareClicked() }
        snackbar.show()
    }

    open fun bindActivity(activity: Activity) {
        this.activity = activity
        // The click listener is attached only here, so the button does nothing until bindActivity
        // runs.
        shareButton.setOnClickListener { onShareClicked() }
    }

    fun onShareClicked() {
        threadManager.runOnBackground {
            val bitmap = bitmapExporter.export(exportableView, getExportWidth())
            exportPresenter.export(bitmap, getExportFileName())
        }
    }
}
