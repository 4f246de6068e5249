package net.norvemex.mescomptes.account.displaymodel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.displaymodel.FutureOperationViewHolder;

import fr.lorveto.android.common.account.displaymodel.CommonFutureOperationDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

/**
 * Wraps a common future-operation model with a title for a list row drawn by
 * FutureOperationViewHolder in the cellview_future_operation layout. Equality and hash use both
 * fields and accept nulls, while getId derives from the wrapped model's own id.
 */
public class FutureOperationDisplayModel implements DisplayModel {

    public final CommonFutureOperationDisplayModel operationDisplayModel;
    public final String title;

    public FutureOperationDisplayModel(CommonFutureOperationDisplayModel operationDisplayModel, String title) {
        this.operationDisplayModel = operationDisplayModel;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FutureOperationDisplayModel that = (FutureOperationDisplayModel) o;

        // Null-safe comparison: two nulls count as equal, a null and a non-null do not.
        if (operationDisplayModel != null ? !operationDisplayModel.equals(that.operationDisplayModel) : that.operationDisplayModel != null)
            return false;
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; with an operation hash of 7
        // and a title hash of 3 the result is 31 * 7 + 3 = 220.
        int result = operationDisplayModel != null ? operationDisplayModel.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Class<FutureOperationViewHolder> getViewHolderClass() {
        return FutureOperationViewHolder.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cellview_future_operation;
    }

    public CommonFutureOperationDisplayModel getOperationDisplayModel() {
        return operationDisplayModel;
    }

    @Override
    public int getId() {
        // Needs a non-null operationDisplayModel, unlike equals and hashCode, or it throws
        // NullPointerException. Two models whose wrapped ids hash alike get the same id even when
        // their titles differ.
        return operationDisplayModel.getId().hashCode();
    }

    @Override
    public String toString() {
        return "FutureOperationDisplayModel{" +
                "operationDisplayModel=" + operationDisplayModel +
                ", title='" + title + '\'' +
                '}';
    }
}
