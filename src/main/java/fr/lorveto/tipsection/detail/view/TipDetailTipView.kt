/*
 * Renders a call-to-action button labelled with the view model's redirectButton text and forwards
 * taps to OnTipShareListener with the context and both redirect strings.
 */
package fr.lorveto.tipsection.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import fr.lorveto.tipsection.databinding.TipButtonBinding
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailCallToActionViewModel

class TipDetailTipView(
  private val context: Context,
  private val mainContainerLayout: LinearLayout,
  private val viewModel: TipDetailCallToActionViewModel,
  private val listener: OnTipShareListener,
) {

  fun render() {
    val binding = TipButtonBinding.inflate(LayoutInflater.from(context), mainContainerLayout, false)
    binding.button.text = viewModel.redirectButton
    binding.button.setOnClickListener(::onTipClick)
    mainContainerLayout.addView(binding.root)
  }

  /**
   * The clicked view is ignored; the values are read from viewModel at tap time.
   */
  private fun onTipClick(@Suppress("UNUSED_PARAMETER") view: View) {
    listener.onTipShare(
      context = context,
      redirectAndroid = viewModel.redirectAndroid,
      redirectButton = viewModel.redirectButton
    )
  }

  /**
   * Declared as a fun interface, so callers can pass a lambda.
   */
  fun interface OnTipShareListener {
    fun onTipShare(context: Context, redirectAndroid: String, redirectButton: String)
  }
}
