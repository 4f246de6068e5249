/*
 * Groups the disclaimers view and the consent view so both can be passed around as one object.
 */
package fr.lorveto.extrabankingservices.details.papernest

import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersView
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestView

class PapernestViews(
    val pfmView: DisclaimersView,
    val papernestView: PapernestView
)
