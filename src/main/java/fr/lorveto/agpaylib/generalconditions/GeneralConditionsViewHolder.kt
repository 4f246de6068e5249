package fr.lorveto.agpaylib.generalconditions

import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsView

/**
 * View holder for the general conditions view.
 *
 * @property view the view instance implementation.
 */
class GeneralConditionsViewHolder(val view: GeneralConditionsView)
