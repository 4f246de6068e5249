package net.norvemex.mescomptes.account.displaymodel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.displaymodel.FutureDateViewHolder;

import fr.lorveto.android.common.account.displaymodel.AccountLabel;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

/**
 * Heads a group of future operations with a label, a balance string and a future amount, drawn by
 * FutureDateViewHolder in the cellview_future_date_header layout. Equality, hash and id follow
 * from the label and balance, not the amount.
 */
public class FutureTitleDisplayModel extends AccountLabel implements DisplayModel {

    public final String balanceForASpecificDate;
    public final String futureAmount;

    public FutureTitleDisplayModel(String title, String balanceForASpecificDate, String futureAmount) {
        super(title);
        this.balanceForASpecificDate = balanceForASpecificDate;
        this.futureAmount = futureAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Delegates first to the AccountLabel equals, then compares only the balance, with nulls
        // handled as in the other display models; futureAmount takes no part, so two headers that
        // differ only in it are equal.
        if (!super.equals(o)) return false;

        FutureTitleDisplayModel that = (FutureTitleDisplayModel) o;

        return balanceForASpecificDate != null ? balanceForASpecificDate.equals(that.balanceForASpecificDate) : that.balanceForASpecificDate == null;
    }

    @Override
    public int hashCode() {
        // Built from the superclass hash and the balance only, matching the fields equals
        // compares, so equal headers hash alike.
        int result = super.hashCode();
        result = 31 * result + (balanceForASpecificDate != null ? balanceForASpecificDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FutureTitleDisplayModel{" +
                "title='" + getLabel() + '\'' +
                "balanceForASpecificDate='" + balanceForASpecificDate + '\'' +
                "futurAmount='" + futureAmount + '\'' +
                '}';
    }

    @Override
    public Class<FutureDateViewHolder> getViewHolderClass() {
        return FutureDateViewHolder.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cellview_future_date_header;
    }

    public String getBalanceForASpecificDate() {
        return balanceForASpecificDate;
    }

    public String getFutureAmount() {
        return futureAmount;
    }

    @Override
    public int getId() {
        // The id comes from the label's hash alone, so two headers with the same label share an id
        // whatever their balances or amounts.
        return getLabel().hashCode();
    }
}
