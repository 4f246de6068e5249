/*
 * A LinearLayout that inflates the fee detail layout into itself and fills it from a
 * FeeDetailViewModel. bindDataToView stores the model, then updates five independent sections:
 * title, header, fee table, foreign stock message and fee explanation. Each section method shows
 * or hides its view according to the model flag and writes text only when showing, so a hidden
 * section keeps whatever text it had from an earlier bind. With a null model, every step logs an
 * error and leaves the views as they were.
 */
package com.brataza.cci.mobile.module.core.widgets.feedetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.widgets.CCIStretchedExpandableListView;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * This class is the view to display fee detail
 * 
 *
 */
public class OrderFeeDetailView extends LinearLayout {

	public static final String TAG = OrderFeeDetailView.class.getName();

	/**
	 * The last model passed to bindDataToView, held by reference and read by each section method.
	 */
	public FeeDetailViewModel feeDetailViewModel;
	public CCITextView tvTitle;
	/**
	 * Measures to its full content height, so the table grows with its rows.
	 */
	public CCIStretchedExpandableListView lvFeeDetail;
	public CCITextView tvFeeExplanation;
	public LinearLayout headerContainer;
	public CCITextView tvMsgForeignStocks;
	public CCITextView tvHeaderSubValue;
	public CCITextView tvHeaderLabel;
	public CCITextView tvHeaderValue;

	public OrderFeeDetailView(Context context) {
		super(context);
		// Each constructor inflates the layout, so the view fields are set before any bind.
		initView(context);
	}

	public OrderFeeDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public OrderFeeDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the layout's views to this view, so the lookups below
		// search its children; each id must exist in the layout with the type of its cast.
		View view = inflate(context, R.layout.cci_order_fee_detail_view, this);
		tvTitle = (CCITextView) view.findViewById(R.id.cci_order_preview_fee_table_header_title);
		tvFeeExplanation = (CCITextView) view
				.findViewById(R.id.cci_order_preview_fee_table_fee_explanation);
		lvFeeDetail = (CCIStretchedExpandableListView) view
				.findViewById(R.id.cci_order_preview_fee_table_list);
		headerContainer = (LinearLayout) view
				.findViewById(R.id.cci_order_preview_fee_table_header_container);
		tvMsgForeignStocks = (CCITextView) view
				.findViewById(R.id.cci_order_preview_fee_table_foreign_stock_msg);
		tvHeaderSubValue = (CCITextView) view
				.findViewById(R.id.cci_order_preview_fee_table_header_sub_value);
		tvHeaderLabel = (CCITextView) view
				.findViewById(R.id.cci_order_preview_fee_table_header_label);
		tvHeaderValue = (CCITextView) view
				.findViewById(R.id.cci_order_preview_fee_table_header_value);
	}

	/**
	 * Binds data to UI
	 * 
	 * @param feeDetailViewModel
	 */
	public void bindDataToView(FeeDetailViewModel feeDetailViewModel) {
		// set data to view model
		this.feeDetailViewModel = feeDetailViewModel;

		// The sections do not depend on each other, so this order only sets the order of the log
		// lines when the model is null.
		setTitleVisibility();
		setHeaderVisibility();
		setFeeDetailTableVisibility();
		setForeignStockInfoMessageVisibility();
		setFeeExplanationVisibility();
	}

	/**
	 * An adapter is set only for a non-empty list; binding a model with no rows clears the
	 * previous adapter and its rows.
	 */
	private void setFeeDetailAdapter() {
		if (feeDetailViewModel != null) {
			lvFeeDetail.setVisibility(View.VISIBLE);
			List<FeeDetailListModel> listData = feeDetailViewModel.getListData();
			if (listData != null && !listData.isEmpty()) {
				// A new adapter is built on every bind from the model's list, which the adapter
				// holds by reference.
				FeeDetailAdapter feeDetailAdapter = new FeeDetailAdapter(listData);
				lvFeeDetail.setAdapter(feeDetailAdapter);
			} else {
				// The cast selects ExpandableListView's own setAdapter overload; a bare null would
				// match both that one and the ListAdapter one.
				lvFeeDetail.setAdapter((FeeDetailAdapter) null);
			}
		} else {
			Logger.e(TAG, "setFeeDetailAdapter: feeDetailViewModel is null");
		}
	}

	private void setFeeDetailTableVisibility() {
		if (feeDetailViewModel != null) {
			boolean isVisible = feeDetailViewModel.isFeeTableVisible();
			if (isVisible) {
				lvFeeDetail.setVisibility(View.VISIBLE);
				setFeeDetailAdapter();
			} else {
				// Hiding the table leaves the earlier adapter in place.
				lvFeeDetail.setVisibility(View.GONE);
			}
		} else {
			Logger.e(TAG, "setFeeDetailTableVisibility: feeDetailViewModel is null");
		}
	}

	private void setFeeExplanationText() {
		if (feeDetailViewModel != null) {
			String text = feeDetailViewModel.getFeeExplanation();
			tvFeeExplanation.setText(text);
		} else {
			Logger.e(TAG, "setFeeExplanationText: feeDetailViewModel is null");
		}
	}

	private void setFeeExplanationVisibility() {
		if (feeDetailViewModel != null) {
			boolean isVisible = feeDetailViewModel.isFeeExplanationVisible();
			if (isVisible) {
				tvFeeExplanation.setVisibility(View.VISIBLE);
				setFeeExplanationText();
			} else {
				tvFeeExplanation.setVisibility(View.GONE);
			}
		} else {
			Logger.e(TAG, "setFeeExplanationVisibility: feeDetailViewModel is null");
		}
	}

	private void setForeignStockInfoMessageVisibility() {
		// The foreign stock message starts hidden in a new model, so it shows only after
		// setForeignStockInfoMessageVisible(true); the explanation follows the same default.
		if (feeDetailViewModel != null) {
			boolean isVisible = feeDetailViewModel.isForeignStockInfoMessageVisible();
			if (isVisible) {
				tvMsgForeignStocks.setVisibility(View.VISIBLE);
				showForeignStockInfoMessage();
			} else {
				tvMsgForeignStocks.setVisibility(View.GONE);
			}
		} else {
			Logger.e(TAG, "setForeignStockInfoMessageVisibility: feeDetailViewModel is null");
		}
	}

	/**
	 * Writes all three header texts as given, without the placeholder handling used for group
	 * rows; header visibility itself comes from the model.
	 */
	private void setHeaderData() {
		if (feeDetailViewModel != null) {
			tvHeaderSubValue.setText(feeDetailViewModel.getHeaderSubValue());
			tvHeaderLabel.setText(feeDetailViewModel.getHeaderLabel());
			tvHeaderValue.setText(feeDetailViewModel.getHeaderValue());
		} else {
			Logger.e(TAG, "setHeaderData: feeDetailViewModel is null");
		}
	}

	private void setHeaderVisibility() {
		if (feeDetailViewModel != null) {
			boolean isVisible = feeDetailViewModel.isHeaderVisible();
			if (isVisible) {
				headerContainer.setVisibility(View.VISIBLE);
				setHeaderData();
			} else {
				headerContainer.setVisibility(View.GONE);
			}
		} else {
			Logger.e(TAG, "setHeaderVisibility: feeDetailViewModel is null");
		}
	}

	private void setTitleText() {
		if (feeDetailViewModel != null) {
			String text = feeDetailViewModel.getTitleText();
			tvTitle.setText(text);
		} else {
			Logger.e(TAG, "setTitleText: feeDetailViewModel is null");
		}
	}

	private void setTitleVisibility() {
		if (feeDetailViewModel != null) {
			// The title starts visible in a new model, so its text, even if null, is written
			// unless setTitleVisible(false) is called.
			boolean isVisible = feeDetailViewModel.isTitleVisible();
			if (isVisible) {
				tvTitle.setVisibility(View.VISIBLE);
				setTitleText();
			} else {
				tvTitle.setVisibility(View.GONE);
			}
		} else {
			Logger.e(TAG, "setTitleVisibility: feeDetailViewModel is null");
		}
	}

	private void showForeignStockInfoMessage() {
		if (feeDetailViewModel != null) {
			String message = feeDetailViewModel.getForeignStockInfoMessage();
			tvMsgForeignStocks.setText(message);
		} else {
			Logger.e(TAG, "showForeignStockInfoMessage: feeDetailViewModel is null");
		}
	}
}
