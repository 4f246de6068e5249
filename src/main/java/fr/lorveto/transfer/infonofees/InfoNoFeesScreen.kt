/*
 * Holds the InfoNoFeesView the screen's navigation calls are sent to.
 */
package fr.lorveto.transfer.infonofees

import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesView

class InfoNoFeesScreen(val view: InfoNoFeesView)
