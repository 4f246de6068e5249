package fr.lorveto.transfer.configuration.currencies

import fr.lorveto.transfer.configuration.parent.ParentView

/**
 * Hold the parent view.
 */
class CurrencyScreenHolder(val view: ParentView) {

}
