/*
 * Lists security accounts as rows of one label and one indicator image, and marks the row whose
 * account number matches a selected number. Rows come from the account list rather than from the
 * ArrayAdapter's own items, and views are recycled through a holder stored in each row's tag.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class AccountHeaderListAdapter extends ArrayAdapter<String> {

	public Context context;
	public String selectedAccount;
	public List<SecurityAccountsList> accValues;
	
	
	public AccountHeaderListAdapter(Context context, List<SecurityAccountsList> values, String selectedAccount) {
		super(context, R.layout.cci_accounts_sorting_items_view);
		this.context = context;
		this.accValues = values;
		if(selectedAccount != null) {
			this.selectedAccount = selectedAccount;
		} else {
			// With no selected number the first account's number is used, so the list must then be
			// non-empty or get(0) throws IndexOutOfBoundsException.
			this.selectedAccount = values.get(0).getSecurityAccountNumber();
		}
	}
	
	@Override
	public int getCount() {
		// The row count comes from accValues because no items are passed to the ArrayAdapter
		// constructor.
		return accValues.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A new row is inflated and its two views are cached in the tag; a recycled row reuses the
		// cached holder, so every branch below must set both views.
		if(convertView==null){
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.cci_accounts_sorting_items_view, parent, false);
			holder.sortHeader = (CCITextView) convertView.findViewById(R.id.acc_sorting_label);
			holder.sortIndicator = (ImageView) convertView.findViewById(R.id.acc_sort_indicator);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// When both name and number are null the label is cleared, so a recycled row does not keep
		// its previous text.
		if(accValues.get(position).getSecurityAccountName()!= null || accValues.get(position).getSecurityAccountNumber() != null) {
			if(accValues.get(position).getSecurityAccountName() == null) {
				holder.sortHeader.setText(accValues.get(position).getSecurityAccountNumber());
			} else if(accValues.get(position).getSecurityAccountNumber() == null) {
				holder.sortHeader.setText(accValues.get(position).getSecurityAccountName());
			} else {
				// With both present, e.g. name "Main" and number "123", the label is "Main-123";
				// when one is missing the other is shown alone.
				holder.sortHeader.setText(accValues.get(position).getSecurityAccountName() + "-" + accValues.get(position).getSecurityAccountNumber());
			}
		} else {
			holder.sortHeader.setText("");
		}
		if(accValues.get(position).getSecurityAccountNumber()!= null) {
			// Match is by exact number; a null number hides the indicator.
			if(accValues.get(position).getSecurityAccountNumber().equals(selectedAccount)) {
				holder.sortIndicator.setVisibility(View.VISIBLE);
			} else {
				holder.sortIndicator.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.sortIndicator.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Holds the two row views, found once at inflation, so recycled rows skip findViewById.
	 */
	public static class ViewHolder{
		public CCITextView sortHeader;
		public ImageView sortIndicator;
	}
}
