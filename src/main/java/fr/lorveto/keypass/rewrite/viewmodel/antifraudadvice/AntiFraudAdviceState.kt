/*
 * States for the anti-fraud advice screen: either an advice model to display, or no advice at all.
 */
package fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice

import fr.lorveto.keypass.rewrite.domain.model.AntiFraudAdviceModel

sealed class AntiFraudAdviceState {
    data class AdviceState(val adviceModel: AntiFraudAdviceModel) : AntiFraudAdviceState() {
        override fun toString() = "AntiFraudAdvice(adviceModel=$adviceModel)"
    }
    object NoAdviceState : AntiFraudAdviceState()
}
