/*
 * Turns a fee payer into a display label, with subclasses supplying the three label texts.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.transfer.shared.common.domain.FeePayer

abstract class RepartitionLabelMapper {
    /**
     * Null and any value not listed, such as NO_FEE, give an empty string.
     */
    fun labelFor(repartitionType: FeePayer?): String {
        return when (repartitionType) {
            FeePayer.ON_ME -> onMeLabel
            FeePayer.SHARED -> sharedLabel
            FeePayer.ON_OTHER -> onOtherLabel
            else -> ""
        }
    }

    abstract val onOtherLabel: String
    abstract val onMeLabel: String
    abstract val sharedLabel: String
}
