package fr.lorveto.kyc

import fr.lorveto.kyc.infrastructure.KycScreenView

/**
 * Holds a reference to a [KycScreenView] implementation.
 *
 */
class KycScreenViewHolder(val view: KycScreenView)
