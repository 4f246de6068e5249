/*
 * Holds a KycAwarenessUi, exposed unchanged through its view property.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi

class PrioritySolicitationViewHolder constructor(val view: KycAwarenessUi)
