/*
 * Holds the OptionTravelView it is given as a read-only property.
 */
package fr.lorveto.option_travel.init

import fr.lorveto.option_travel.init.infrastructure.OptionTravelView

class OptionTravelViewHolder(val view: OptionTravelView)
