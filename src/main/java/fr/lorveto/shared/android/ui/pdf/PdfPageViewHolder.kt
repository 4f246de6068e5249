/*
 * Holds one PDF page item's views: the zoomable PhotoView that shows the rendered page and the
 * text view that shows its page label.
 */
package fr.lorveto.shared.android.ui.pdf

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import fr.lorveto.shared.android.databinding.PhotoScreenBinding

class PdfPageViewHolder(binding: PhotoScreenBinding) : RecyclerView.ViewHolder(binding.root) {
    val pdfImage: PhotoView = binding.photoView
    val pageText: TextView = binding.titleView
}
