/*
 * Maps a catalog position to a theme attribute for its illustration.
 */
package net.norvemex.mescomptes.personalloan.catalog.mapper

import fr.lorveto.android.common.personalloan.catalog.CatalogIndexLookup
import net.norvemex.mescomptes.R

class IllustrationMapper : CatalogIndexLookup {
    override fun lookupIndex(position: Int): Int {
        // Positions 0 and 1 have their own attributes. Any other position, including negative
        // ones, gets the sac attribute.
        return when (position) {
            0 -> R.attr.personal_loan_ic_illu_voiture
            1 -> R.attr.personal_loan_ic_illu_travaux
            else -> R.attr.personal_loan_ic_illu_sac
        }
    }
}
