/*
 * Holds a CarbonFootprintView so that it can be reached later.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint

import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintView

class CarbonFootprintViewHolder(val carbonFootprintView: CarbonFootprintView)
