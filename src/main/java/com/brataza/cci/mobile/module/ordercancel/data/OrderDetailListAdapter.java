package com.brataza.cci.mobile.module.ordercancel.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;
import java.util.Map;

/*****************************************
 * Provides the header/value rows used to populate
 * the UI of the order details list.
 ******************************************
 */
public class OrderDetailListAdapter extends ArrayAdapter<List<Map<String, String>>> {
	public final boolean isAccountDetails;
	public final List<OrderCancelRowSet> response;

	/**
	 * Constructor used for creating the list
	 * according to the input data present
	 *
	 * @param context {@link Context} The Context Value
	 * @param txId    the rows to display
	 */
	public OrderDetailListAdapter(Context context, List<OrderCancelRowSet> txId,
								  boolean isAccountDetails) {
		// The layout passed to the superclass is not used for rows; getView inflates its own.
		super(context, R.layout.cci_ordercancel_listview_items);
		this.response = txId;
		this.isAccountDetails = isAccountDetails;
	}

	@Override
	public int getCount() {
		// A null row list counts as an empty list, not an error.
		if (response == null) {
			return 0;
		} else
			return this.response.size();
	}

	/**
	 * Provides the view associated with the specified position.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled row views keep the holder from the first inflation, so a row is never inflated
		// again when a view is passed in.
		OrderDetailHolder holder = null;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			holder = new OrderDetailHolder();
			// Account details always use the plain row layout; the detail layout is used only for
			// order details on a tablet.
			if (isAccountDetails) {
				view = inflater.inflate(R.layout.cci_ordercancel_listview_items,
						parent, false);
			} else if (CCConfig.isTablet()) {
				view = inflater.inflate(
						R.layout.cci_ordercancel_ordercancelation_detail_items,
						parent, false);

			} else
				view = inflater.inflate(R.layout.cci_ordercancel_listview_items, parent, false);

			holder.txtHeading = (CCITextView) view.findViewById(R.id.ordercancel_orderdetail_head);

			holder.txtValue = (CCITextView) view.findViewById(R.id.ordercancel_orderdetail_value);

			view.setTag(holder);

		} else {
			holder = (OrderDetailHolder) view.getTag();
		}

		// Null header or value clears the text, so a recycled row does not show text
		// from an earlier position.
		if (response.get(position).getHeader() != null)
			holder.txtHeading
					.setText(response.get(position).getHeader() + " :");
		else
			holder.txtHeading.setText("");
		if (response.get(position).getValue() != null)
			holder.txtValue.setText(response.get(position).getValue());
		else
			holder.txtValue.setText("");

		return view;

	}

	public static class OrderDetailHolder {

		public CCITextView txtHeading;
		public CCITextView txtValue;

		/**
		 * The private constructor means only this adapter creates holders.
		 */
		private OrderDetailHolder() {
		}

	}
}
