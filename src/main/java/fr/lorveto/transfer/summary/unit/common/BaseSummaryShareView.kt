/*
 * Base for summary screens that export a rendered view as an image and share it. A subclass
 * supplies the views, file name, button and title resource. bind stores the activity, places this
 * instance in the shared value holder and wires the export button. Export renders the view to a
 * bitmap and passes it to the export presenter. The presenter calls back through ShareView:
 * showFile opens the share sheet and onShareFinished shows a snackbar. unregister empties the
 * holder.
 */
package fr.lorveto.transfer.summary.unit.common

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
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.transfer.R

abstract class BaseSummaryShareView<E>(
    val analytics: AnalyticsTracker2,
    val exportPresenter: ExportPresenter,
    val bitmapExporter: BitmapExporter,
    val shareFileProvider: FileUriProvider,
    val viewDecorator: com.elnovex.executordecorator.ValueHolder<ShareView>

) : ShareView {

    /**
     * Set only in bind; calling showFile before bind throws because the property is still
     * uninitialised.
     */
    lateinit var activity: Activity

    abstract val rootView: View

    abstract val exportableView: View
    abstract val fileName: String
    abstract val exportButton: Button
    abstract val exportTitleRes: Int

    /**
     * Sends the exported file through ACTION_SEND, typed with the file's content type and
     * addressed by the URI the provider gives for it.
     */
    override fun showFile(fileRef: FileReference) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = fileRef.contentType
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileProvider.getFileUri(fileRef.file))
        // The read-permission flag lets the receiving app open the URI it gets.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }

    /**
     * The snackbar is anchored on rootView, and its action runs export again.
     */
    @SuppressLint("WrongConstant")
    override fun onShareFinished() {
        Snackbar.make(rootView, R.string.exported, Snackbar.LENGTH_LONG)
            .setAction(StringResources.snackbarActionLabel) { onSnackbarActionClick(it) }
            .show()
    }

    /**
     * Must run before any export or callback. Until setValue(this), the holder has no target to
     * route showFile and onShareFinished to.
     */
    open fun bind(activity: Activity) {
        this.activity = activity

        // Registers this view as the target of the decorated share view
        viewDecorator.setValue(this)

        exportButton.setOnClickListener { onExportClick(it) }
    }

    /**
     * Records the analytics event first, then captures exportableView with the title resource.
     * Each button tap or snackbar action counts as one tracked export.
     */
    fun export() {
        trackExportEvent()
        exportPresenter.export(
            bitmapExporter.createBitmap(exportableView, exportTitleRes),
            fileName
        )
    }

    private fun onSnackbarActionClick(v: View) {
        export()
    }

    private fun onExportClick(view: View) {
        export()
    }

    /**
     * Clears the holder so later callbacks no longer reach this view or its activity.
     */
    fun unregister() {
        // Detaches this view from the decorator
        viewDecorator.setValue(null)
    }

    fun trackExportEvent() {
        analytics.trackButton("Informer le b\u00e9n\u00e9ficiaire")
    }

}
