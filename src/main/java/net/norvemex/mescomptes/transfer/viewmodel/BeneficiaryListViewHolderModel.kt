/*
 * Marks a beneficiary value as a list item, and supplies the layout resource and view holder class
 * used for rows of this kind.
 */
package net.norvemex.mescomptes.transfer.viewmodel

import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListItem
import fr.lorveto.transfer.beneficiary.list.infrastructure.CommonBeneficiaryListViewHolderValue
import net.norvemex.mescomptes.R

data class BeneficiaryListViewHolderModel(
    val beneficiaryViewHolderValue: CommonBeneficiaryListViewHolderValue?
) : BeneficiaryListItem(beneficiaryViewHolderValue) {

    override val layoutId: Int
        get() = R.layout.cellview_beneficiary

    /**
     * Must stay paired with the layout above, whose binding the holder inflates.
     */
    override val viewHolderClass: Class<BeneficiaryViewHolder>
        get() = BeneficiaryViewHolder::class.java
}
