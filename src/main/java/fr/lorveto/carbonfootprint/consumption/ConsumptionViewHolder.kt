/*
 * Holds a single CarbonView as a public read-only property.
 */
package fr.lorveto.carbonfootprint.consumption

import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonView

class ConsumptionViewHolder(val view: CarbonView)
