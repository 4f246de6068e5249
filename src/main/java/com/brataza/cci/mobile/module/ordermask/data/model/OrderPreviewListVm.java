/*
 * Bundles what an order preview list shows: a fee detail view model, the list of preview row sets
 * and an int position for the fee table item. The getters and setters only store and return
 * values; the position starts at 0 and nothing here checks it against the size of the list.
 */
package com.brataza.cci.mobile.module.ordermask.data.model;

import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailViewModel;
import com.brataza.cci.mobile.module.ordermask.data.OrderPrevirewRowSet;

import java.util.List;

public class OrderPreviewListVm {

    public FeeDetailViewModel feeDetailViewModel;
    public List<OrderPrevirewRowSet> orderPreviewItemList;
    public int feeTableItemPosition;

    public FeeDetailViewModel getFeeDetailViewModel() {
        return feeDetailViewModel;
    }

    public int getFeeTableItemPosition() {
        return feeTableItemPosition;
    }

    public List<OrderPrevirewRowSet> getOrderPreviewItemList() {
        return orderPreviewItemList;
    }

    public void setFeeDetailViewModel(FeeDetailViewModel feeDetailViewModel) {
        this.feeDetailViewModel = feeDetailViewModel;
    }

    public void setFeeTableItemPosition(int feeTableItemPosition) {
        this.feeTableItemPosition = feeTableItemPosition;
    }

    public void setOrderPreviewItemList(List<OrderPrevirewRowSet> orderPreviewItemList) {
        this.orderPreviewItemList = orderPreviewItemList;
    }
}
