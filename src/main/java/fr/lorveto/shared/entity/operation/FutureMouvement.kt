package fr.lorveto.shared.entity.operation

import java.math.BigDecimal

/**
 * Mouvement futur.
 * @param amount Montant du mouvement
 * @param isInstantPosition Vrai si le mouvement est une position instantanée
 */
data class FutureMouvement(val amount: BigDecimal, val isInstantPosition: Boolean = false) {
    /**
     * A value of 0 keeps its sign-neutral form; isInstantPosition is false unless set.
     */
    override fun toString(): String {
        return "FutureMouvement(amount=$amount, isInstantPosition=$isInstantPosition)"
    }
}
