/*
 * Adapts the view model to an (Int) -> Unit callback: each call ignores its offset and calls
 * getPdfUrl.
 */
package net.norvemex.mescomptes.aurore.comparateur

import fr.lorveto.aurore.comparator.presentation.ComparatorInsurelyViewModel

internal class ViewModelActionLambda(
    private val viewModel: ComparatorInsurelyViewModel,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        viewModel.getPdfUrl()
    }
}
