/*
 * Shows each page of a PDF file as a list item: one renderer opened at construction supplies the
 * page count, and each bind renders one page into a new bitmap and passes it to PdfPageViewHolder
 * with a page label and the stored click listener.
 */
package fr.lorveto.android.common.ui.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.StringResources
import java.io.File
import java.io.IOException

class PdfPageAdapter(file: File, private val errorCallback: () -> Unit, private val resources: Resources) : RecyclerView.Adapter<PdfPageViewHolder>() {
    private var clickListener: View.OnClickListener? = null
    private val pdfRenderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PdfPageViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        try {
            // Every page is drawn into a bitmap of the same fixed size; with no clip and no
            // transform, render scales the page to fill the whole bitmap.
            val bitmap = Bitmap.createBitmap(2100, 2970, Bitmap.Config.ARGB_8888)
            pdfRenderer.openPage(position).run {
                render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // Position is zero-based, so the first of five pages gets the arguments "1" and
                // "5".
                val pageNumber = resources.getString(StringResources.pdfPageNumber, (position + 1).toString(), itemCount.toString())
                holder.bindPage(bitmap, pageNumber)
                close()
            }
        } catch (e: IOException) {
            // The holder is not rebound on this path, so it keeps whatever it showed before, but
            // it still gets the click listener below.
            errorCallback()
        }
        holder.setClickListener(clickListener)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount() = pdfRenderer.pageCount
}
