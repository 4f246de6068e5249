package fr.lorveto.econsentement.cosignatories

import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesView

/**
 * View holder for the cosignatories.
 *
 * @property view CosignatoriesView
 */
class CosignatoriesViewHolder(val view: CosignatoriesView)
