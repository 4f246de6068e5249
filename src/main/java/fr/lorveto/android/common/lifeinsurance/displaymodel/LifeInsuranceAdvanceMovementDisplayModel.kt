/*
 * Describes one advance movement row as a CardDisplayModel, so a card list can render it next to
 * other card types. Both overrides point at LifeInsuranceAdvanceMovementViewHolder, which keeps
 * the layout and the binder consistent.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2

data class LifeInsuranceAdvanceMovementDisplayModel(
    val label: String,
    val amount: String,
    val date: String,
    val interestsAmount: String?,
    val capitalAmount: String?,
    val effectiveDate: String
) : CardDisplayModel {

    /**
     * Re-read from the view holder on every access, so a change there applies here without edits.
     */
    override val layoutId: Int
        get() = LifeInsuranceAdvanceMovementViewHolder.layoutId

    /**
     * The declared type is nullable, but this getter always returns a class.
     */
    override val viewHolderClass: Class<out CardViewHolder2<*>>?
        get() = LifeInsuranceAdvanceMovementViewHolder::class.java

    override fun toString(): String {
        return "LifeInsuranceAdvanceMovementDisplayModel(" +
            "label=$label, " +
            "amount=$amount, " +
            "date=$date, " +
            "interestsAmount=$interestsAmount, " +
            "capitalAmount=$capitalAmount, " +
            "effectiveDate=$effectiveDate)"
    }
}
