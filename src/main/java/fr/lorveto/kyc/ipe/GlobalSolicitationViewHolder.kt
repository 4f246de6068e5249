/*
 * Holds a CoercionScreenNavigator, exposed unchanged through its view property.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator

class GlobalSolicitationViewHolder constructor(val view: CoercionScreenNavigator)
