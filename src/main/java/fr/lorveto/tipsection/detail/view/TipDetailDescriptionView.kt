/*
 * Renders a tip's footer text as a single text block appended to the end of the container; each
 * render call adds another copy.
 */
package fr.lorveto.tipsection.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.tipsection.databinding.TipTextBinding
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailFooterViewModel

internal class TipDetailDescriptionView(
  private val context: Context,
  private val mainContainerLayout: LinearLayout,
  private val viewModel: TipDetailFooterViewModel
) {

  fun render() {
    // The parent is passed only for layout params; attaching happens through addView below.
    val binding = TipTextBinding.inflate(LayoutInflater.from(context), mainContainerLayout, false)
    binding.textView.text = viewModel.content
    mainContainerLayout.addView(binding.root)
  }
}
