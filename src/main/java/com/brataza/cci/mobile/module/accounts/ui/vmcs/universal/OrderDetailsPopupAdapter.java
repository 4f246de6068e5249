/*
 * Adapter that shows a list of OrderDetailRowSet entries as heading and value rows in an order
 * detail popup, reusing row views through an OrderDetailHolder kept in each row's tag. The data
 * list is held directly and not given to the ArrayAdapter superclass, so getCount and getView read
 * it instead of the superclass's own item storage.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.universal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;
import java.util.Map;

public class OrderDetailsPopupAdapter extends ArrayAdapter<List<Map<String, String>>>{

	public boolean isAccountDetails;

	/*** This is the response list which will supply all the values for the adapter */
	public final List<OrderDetailRowSet> response;

	public OrderDetailsPopupAdapter(Context context, List<OrderDetailRowSet> detailsResult) {
		super(context, R.layout.cci_accounts_orderdetail_popup_row_item);
		this.response = detailsResult;
	}

	/**
	 * returns the number of records to show
	 */
	@Override
	public int getCount() {
		// A null list shows no rows, so getView is never asked for a position.
		return (response == null) ? 0 : response.size();
	}

	public static class OrderDetailHolder {
		public CCITextView txtHeading;
		public CCITextView txtValue;
		public CCIListViewChild mCciListViewChild;

		private OrderDetailHolder() {}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderDetailHolder holder = null;		
		View rowView = convertView;		
		// A new row is inflated and its holder built once; a recycled row reuses the holder from
		// its tag and skips the findViewById lookups.
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			holder = new OrderDetailHolder();	
			
			rowView = inflater.inflate(R.layout.cci_accounts_orderdetail_popup_row_item, parent, false);
			holder.txtHeading = (CCITextView)rowView.findViewById(R.id.orderdetail_head);	
			holder.txtValue = (CCITextView)rowView.findViewById(R.id.orderdetail_value);	
			holder.mCciListViewChild= (CCIListViewChild) rowView.findViewById(R.id.layout_pop_item);
			rowView.setTag(holder);
		} else {
			holder = (OrderDetailHolder) rowView.getTag();
		}		
		// A null header or value clears the recycled row's previous text, so no stale
		// value can show.
		if(response.get(position).getHeader()!=null){
			holder.txtHeading.setText(response.get(position).getHeader());
		}else{
			holder.txtHeading.setText("");
		}
		if(response.get(position).getValue()!=null){
			holder.txtValue.setText(response.get(position).getValue());
		}else{
			holder.txtValue.setText("");
		}
		// Alternates row state by position parity: rows 0, 2 and 4 get state 0 and rows 1 and 3
		// get state 1, so a recycled view always gets the state that matches its new position.
		if(position %2 == 0){
			holder.mCciListViewChild.changeState(0);
		}else{

			holder.mCciListViewChild.changeState(1);

		}
		return rowView;
	}
}
