/*
 * Shows each page of a PDF file as one RecyclerView item. The renderer is opened once at
 * construction, and each bind renders its page into a new bitmap and labels it with its page
 * number. Opening the file can throw IOException out of the constructor, so callers must catch it,
 * while render errors during binding go to errorCallback.
 */
package fr.lorveto.shared.android.ui.pdf

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.R
import fr.lorveto.shared.android.databinding.PhotoScreenBinding
import java.io.File
import java.io.IOException

class PdfPageAdapter(
    file: File,
    private val errorCallback: () -> Unit,
    private val resources: Resources
) : RecyclerView.Adapter<PdfPageViewHolder>() {

    private val pdfRenderer = PdfRenderer(
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    )

    private var onClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        try {
            // Each bind allocates 2100 × 2970 × 4 bytes for ARGB_8888, which is about 25 MB.
            val bitmap = Bitmap.createBitmap(2100, 2970, Bitmap.Config.ARGB_8888)
            pdfRenderer.openPage(position).also {
                it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                holder.pdfImage.setImageBitmap(bitmap)
                holder.pageText.text = resources.getString(
                    R.string.PaginatedDocumentCurrentPage,
                    "${position + 1}",
                    itemCount.toString()
                )

                // PdfRenderer allows only one open page at a time, so this page must be closed
                // before the next bind opens another.
                it.close()
            }
        } catch (ex: IOException) {
            errorCallback.invoke()
        }
        // This sits outside the try, so the listener is attached even when rendering failed.
        holder.pdfImage.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val view = PhotoScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PdfPageViewHolder(view)
    }


    override fun getItemCount(): Int {
        return pdfRenderer.pageCount;
    }


    fun setItemClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }
}
