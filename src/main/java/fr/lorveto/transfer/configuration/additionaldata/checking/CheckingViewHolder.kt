/*
 * Holds a CheckingView so other code can reach it through one property.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking

import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingView

class CheckingViewHolder(
    val view: CheckingView,
)
