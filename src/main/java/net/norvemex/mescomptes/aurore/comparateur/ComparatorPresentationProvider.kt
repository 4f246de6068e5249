/*
 * Exposes one accessor that supplies the comparator's ComparatorInsurelyViewModel.
 */
package net.norvemex.mescomptes.aurore.comparateur

import fr.lorveto.aurore.comparator.presentation.ComparatorInsurelyViewModel

interface ComparatorPresentationProvider {

    fun getPresentation(): ComparatorInsurelyViewModel
}
