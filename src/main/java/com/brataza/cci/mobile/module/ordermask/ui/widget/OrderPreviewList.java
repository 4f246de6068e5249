/*
 * Shows order preview rows in two list views with a fee table view alongside, or all rows in one
 * list when the fee table is disabled. initView inflates the layout and looks up the three child
 * views. bindDataToView then splits the row list at the model's fee table position and binds the
 * fee view, unless the config flag turns the fee table off. setOnListKeyListener gives the same
 * key listener to both lists, so key handling stays the same whichever half has focus.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailViewModel;
import com.brataza.cci.mobile.module.core.widgets.feedetailview.OrderFeeDetailView;
import com.brataza.cci.mobile.module.ordermask.data.OrderDetailListAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderPrevirewRowSet;
import com.brataza.cci.mobile.module.ordermask.data.model.OrderPreviewListVm;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * this custom view shows order preview list and fee table
 */
public class OrderPreviewList extends LinearLayout {
    public static final String TAG = OrderPreviewList.class.getName();
    /**
     * listView1 receives the rows before the fee table position, or every row when the fee table
     * is disabled; listView2 receives the remaining rows.
     */
    public OrderExpandedListView listView1;
    public OrderExpandedListView listView2;
    public OrderFeeDetailView feeDetailView;

    public OrderPreviewList(Context context) {
        super(context);
        initView(context);
    }

    public OrderPreviewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPreviewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View itemView = LinearLayout.inflate(context, R.layout.cci_order_preview_list, this);
        listView1 = (OrderExpandedListView) itemView.findViewById(R.id.cci_order_preview_split_list_1);
        listView2 = (OrderExpandedListView) itemView.findViewById(R.id.cci_order_preview_split_list_2);
        feeDetailView = (OrderFeeDetailView) itemView.findViewById(R.id.cci_order_preview_fee_table_view);
    }

    /**
     * this method with bind data to the view
     *
     * @param orderPreviewListVm model of order preview list
     */
    public void bindDataToView(OrderPreviewListVm orderPreviewListVm) {
        // Every early return leaves the lists and fee view showing whatever was bound before.
        if (orderPreviewListVm == null) {
            Logger.e(TAG, "bindDataToView: orderPreviewListVm is null");
            return;
        }
        List<OrderPrevirewRowSet> orderPreviewItemList = orderPreviewListVm.getOrderPreviewItemList();
        int feeTablePosition = orderPreviewListVm.getFeeTableItemPosition();
        FeeDetailViewModel feeDetailViewModel = orderPreviewListVm.getFeeDetailViewModel();
        if (orderPreviewItemList == null) {
            Logger.e(TAG, "bindDataToView: orderPreviewItemList is null");
            return;
        }
        // A position equal to the size is allowed and gives an empty second list. For example,
        // with 5 rows, position 2 puts rows 0–1 in the first list and rows 2–4 in the second;
        // position 5 puts all rows first; position 6 logs and returns.
        if (feeTablePosition > orderPreviewItemList.size()) {
            Logger.e(TAG, "bindDataToView: feeTablePosition is greater than orderPreviewItemList size");
            return;
        }
        if (Config.getInstance().isEnableOrderPreviewFeeTable()) {
            //this will split order preview item list into two list
            List<OrderPrevirewRowSet> firstList = orderPreviewItemList.subList(0, feeTablePosition);
            // subList returns views backed by orderPreviewItemList, so the adapters read the
            // model's own list rather than copies.
            List<OrderPrevirewRowSet> secondList = orderPreviewItemList.subList(feeTablePosition, orderPreviewItemList.size());
            // Adapters are built with the application context held by ApplicationContextHolder,
            // not with this view's context.
            OrderDetailListAdapter adapter1 = new OrderDetailListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(), firstList);
            OrderDetailListAdapter adapter2 = new OrderDetailListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(), secondList);
            listView1.setAdapter(adapter1);
            listView2.setAdapter(adapter2);
            feeDetailView.bindDataToView(feeDetailViewModel);
            feeDetailView.setVisibility(VISIBLE);
            // Visibility is reset here because an earlier bind with the flag off may have hidden
            // the second list and the fee view.
            listView2.setVisibility(VISIBLE);
        } else {
            //fee table disabled: whole list goes into the first list view
            OrderDetailListAdapter adapter1 = new OrderDetailListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(), orderPreviewItemList);
            listView1.setAdapter(adapter1);
            // The fee detail model is not bound in this branch; only listView1 stays on screen.
            listView2.setVisibility(GONE);
            feeDetailView.setVisibility(GONE);
        }
    }

    /**
     * This will set on key listener on list view
     *
     * @param onKeyListener key listener
     */
    public void setOnListKeyListener(OnKeyListener onKeyListener) {
        // The fields are null-checked because initView sets them from findViewById on the inflated
        // layout.
        ListView firstListView = this.listView1;
        if (firstListView != null) {
            firstListView.setOnKeyListener(onKeyListener);
        }
        ListView secondListView = this.listView2;
        if (secondListView != null) {
            secondListView.setOnKeyListener(onKeyListener);
        }

    }
}
