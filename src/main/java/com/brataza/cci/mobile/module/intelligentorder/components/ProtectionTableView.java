package com.brataza.cci.mobile.module.intelligentorder.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melretix.cci.tx.ui.widgets.CCITableAdapter;
import com.melretix.cci.tx.ui.widgets.CCITableView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableViewModel;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

/**
 * View implementation for protection details table in order and position details.
 * 
 */

public class ProtectionTableView extends LinearLayout {
	public static final String TAG = ProtectionTableView.class.getName();
	public CCITextView tvTableHeader;
	public CCITextView tvFallbackText;
	public CCITableView tableView;
	public CCITableAdapter adapter;

	public ProtectionTableView(Context context) {
		super(context);
		initViews(context);
	}

	public ProtectionTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProtectionTableView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

    /**
     * defStyleRes is accepted but not passed to the superclass.
     */
    public ProtectionTableView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		// In the layout editor no children are inflated, so all view fields stay null there.
		if (isInEditMode()) {
			return;
		}
		final View view = inflate(context,
				R.layout.cci_protection_table_layout, this);
		tvTableHeader = (CCITextView) view
				.findViewById(R.id.cci_protection_details_table_header);
		tvFallbackText = (CCITextView) view
				.findViewById(R.id.cci_protection_details_fall_back_text);
		tableView = (CCITableView) view
				.findViewById(R.id.cci_protection_details_table_view);
	}
	/**
	 * Checks if table adapter is set in table view.
	 * @return {@code true} if table adapter is set, else {@code false}
	 */
	private boolean isTableViewConfigured() {
		return tableView.getAdapter() != null;
	}

	private void setFallBackText(String fallBackText) {
		tvFallbackText.setText(fallBackText);
	}

	/**
	 * Hands over whatever adapter was stored by setTableAdapter, which may be null.
	 */
	private void setTableViewAdapter() {
		tableView.setAdapter(adapter);
	}

	private void setVisibleFallbackText(boolean visible) {
		int visibility = visible ?View.VISIBLE:View.GONE;
		tvFallbackText.setVisibility(visibility);
	}

	private void setVisibleHeaderView(boolean visible) {
		int visibility = visible ?View.VISIBLE:View.GONE;
		tvTableHeader.setVisibility(visibility);
	}

	private void setVisibleTableView(boolean visible) {
		int visibility = visible ?View.VISIBLE:View.GONE;
		tableView.setVisibility(visibility);
	}

	/**
	 * Binds data to the view.
	 * @param dataModel to bind the data to view.
	 */
	public void bindData(ProtectionTableViewModel dataModel) {
		if (dataModel == null) {
			Logger.e(TAG, "bindData: dataModel is null. Header and table data will not be set.");
			return;
		}
		final String mHeaderText = dataModel.getHeaderText();
		final String mFallbackText = dataModel.getFallBackText();

		setHeaderText(mHeaderText);
		setFallBackText(mFallbackText);
		// Attaching the adapter configures the table; listener and scroll settings are refused
		// afterwards, so set them before this call.
		setTableViewAdapter();

		final CCITableAdapter tableAdapter = getAdapter();
		// More than one row is needed because row 0 is the header; a table with only a header,
		// e.g. rowCount 1, counts as empty and is hidden.
		final boolean isPopulatedTable = (tableAdapter != null
				&& tableAdapter.getRowCount() > 1 && tableAdapter
				.getColumnCount() != 0);
		final boolean showTableView = dataModel.isTableVisible()
				&& isPopulatedTable;
		final boolean showHeaderView = dataModel.isHeaderVisible()
				&& isPopulatedTable;
		setVisibleTableView(showTableView);
		setVisibleHeaderView(showHeaderView);
		// The fallback text follows the model flag alone and is not tied to whether the table is
		// populated.
		setVisibleFallbackText(dataModel.isFallBackTextVisible());
	}

	public CCITableAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Sets header text for the table.
	 * @param headerText to display as header for table
	 */
	public void setHeaderText(String headerText) {
		tvTableHeader.setText(headerText);
	}

	private void setFallBackText(int stringId) {
		tvFallbackText.setText(stringId);
	}

	/**
	 * Sets header text for the table from resources.
	 * 
	 * @param stringId
	 *            as header
	 */
	public void setHeaderText(int stringId) {
		tvTableHeader.setText(stringId);
	}

	/**
	 * Sets Adapter for table.
	 * @param adapter for table
	 */
	public void setTableAdapter(CCITableAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Sets item click listener for table.
	 * 
	 * @param onItemClickListener
	 *            for the table rows.
	 */
	public void setTableRowItemClickListener(
			CCITableView.OnItemClickListener onItemClickListener) {
        // Once bindData has attached an adapter, a late listener is logged and ignored.
        if (isTableViewConfigured()) {
            Logger.e(TAG, "setTableRowItemClickListener: tableView already configured. cannot bind click listener. attach click listener before bindData()");
            return;
		}
		tableView.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * Sets scrollable attribute for the table.
	 */
	public void setTableScrollable(boolean  scrollable) {
		// Scrolling can only be set while no adapter is attached, that is before bindData.
		if (isTableViewConfigured()) {
			Logger.e(TAG, "setTableScrollable: tableView already configured. cannot make scrollable now. call this before bindData()");
			return;
		}
		tableView.setScrollable(scrollable);
	}
}
