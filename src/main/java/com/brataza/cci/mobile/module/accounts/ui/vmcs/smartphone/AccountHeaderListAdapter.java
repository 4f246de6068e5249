package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone;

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

/**
 * Provides a common Account header view where user can choose account from list
 * of all available accounts. Account header list itself handled by this
 * adapter. Each account is shown by its name and/or number.
 */
public class AccountHeaderListAdapter extends ArrayAdapter<String> {

	public final Context context;
	public final List<SecurityAccountsList> accValues;
	
	public AccountHeaderListAdapter(Context ctx,List<SecurityAccountsList> values) {
		// The layout id given to the super constructor goes unused because getView inflates its
		// own layout.
		super(ctx, R.layout.cci_accounts_sorting_items_view);
		this.context = ctx;
		this.accValues = values;
	}

	@Override
	public int getCount() {
			// The count comes from accValues, not from the ArrayAdapter's own list, so that list
			// is left empty.
			return accValues.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.cci_accounts_selection_view, parent, false);
			holder.accountNumber = convertView
					.findViewById(R.id.acc_sorting_label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Shows "name-number" when both are set, or whichever one is present; with neither, the
		// text is cleared.
		if(accValues.get(position).getSecurityAccountName() != null ||
				accValues.get(position).getSecurityAccountNumber() != null){
			if(accValues.get(position).getSecurityAccountName() == null){
				holder.accountNumber.setText(accValues.get(position).getSecurityAccountNumber());
			}else if(accValues.get(position).getSecurityAccountNumber() == null){
				holder.accountNumber.setText(accValues.get(position).getSecurityAccountName());
			}else{
				holder.accountNumber.setText(accValues.get(position).getSecurityAccountName()+"-"+accValues.get(position).getSecurityAccountNumber());
			}
		}else{
			holder.accountNumber.setText("");
		}
		
		return convertView;
	}

	public static class ViewHolder {
		public CCITextView accountNumber;
		public ImageView accountIndicator;
	}

}
