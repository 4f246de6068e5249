/*
 * Abstract base for beneficiary list cards as CardDisplayModel values, each holding one
 * CommonBeneficiaryListViewHolderValue that stays replaceable through the public field.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;

public abstract class BeneficiaryListItem implements CardDisplayModel {
    public CommonBeneficiaryListViewHolderValue model;

    public BeneficiaryListItem(CommonBeneficiaryListViewHolderValue model) {
        this.model = model;
    }

    public CommonBeneficiaryListViewHolderValue getModel() {
        return model;
    }
}
