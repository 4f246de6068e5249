package fr.lorveto.kyc

import fr.lorveto.kyc.infrastructure.KycView

/**
 * Holds a reference to a [KycView] implementation.
 *
 */
class KycViewHolder(val view: KycView)
