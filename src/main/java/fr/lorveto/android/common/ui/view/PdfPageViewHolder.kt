/*
 * Holds one list item view inflated from PhotoViewBinding, showing a page bitmap in its photo view
 * and the label text, and forwards clicks on the whole item to a listener supplied at bind time.
 */
package fr.lorveto.android.common.ui.view

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.databinding.PhotoViewBinding

class PdfPageViewHolder(private val binding: PhotoViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindPage(bitmap: Bitmap?, pageNumber: String) {
        binding.photo.run {
            setImageBitmap(bitmap)
        }
        binding.label.text = pageNumber
    }

    fun setClickListener(listener: View.OnClickListener?) {
        // A new forwarding listener replaces the old one at each bind; with a null listener the
        // root still takes clicks, but nothing happens.
        binding.root.setOnClickListener { onItemClick(listener, it) }
    }

    companion object {
        private fun onItemClick(listener: View.OnClickListener?, view: View) = listener?.onClick(view)

        fun createViewHolder(parent: ViewGroup): PdfPageViewHolder {
            val binding = PhotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdfPageViewHolder(binding)
        }
    }
}
