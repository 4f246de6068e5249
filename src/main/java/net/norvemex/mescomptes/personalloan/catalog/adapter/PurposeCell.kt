/*
 * Creates a frame view whose child layout is inflated once, on the first bind. That first access
 * to binding triggers the inflation. Later binds on a reused cell only update the label text.
 */
package net.norvemex.mescomptes.personalloan.catalog.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fr.lorveto.personalloan.catalog.infrastructure.PersonalLoanPurposeViewModel
import fr.lorveto.shared.capitalizeFirstLetter
import net.norvemex.mescomptes.databinding.PersonalLoanPurposeItemBinding

internal class PurposeCell(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true adds the layout as this frame's child. Because binding is
     * lazy, a recycled cell never adds a second child.
     */
    val binding: PersonalLoanPurposeItemBinding by lazy {
        PersonalLoanPurposeItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: PersonalLoanPurposeViewModel) {
        binding.purposeLabelView.text = viewModel.label.capitalizeFirstLetter()
    }
}
