/*
 * Supplies the rows of an alert type Spinner from a list of strings, using one row layout for both
 * the closed view and the dropdown. Both paths go through getAdapterView, which reuses convertView
 * and caches the row's text view in a holder stored as the view's tag.
 */
package com.brataza.cci.mobile.module.alert.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

import java.util.List;

public class AlertTypeSpinnerAdapter extends ArrayAdapter<String> {

	public static final int layoutResource = R.layout.cci_alert_type_spinner_row_item;
	public final Context context;
	public final List<String> dataSet;

	public AlertTypeSpinnerAdapter(final Context context,
			List<String> dataSet) {
		super(context, layoutResource, dataSet);
		this.context = context;
		this.dataSet = dataSet;
	}

	@Override
	public int getCount() {
		return dataSet.size();
	}

	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getAdapterView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The closed spinner always shows the currently selected item
		int selectedPosition = ((Spinner) parent).getSelectedItemPosition();
		return getAdapterView(selectedPosition, convertView, parent);
	}

	private View getAdapterView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// we check if the view is null or not
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(layoutResource, parent, false);
			// Storing the holder as the tag lets a recycled view skip findViewById. Every
			// convertView must have been inflated here, or the cast below fails.
			view.setTag(new ViewHolder(view));
		}
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (dataSet != null) {
			String item = dataSet.get(position);
			viewHolder.alertTypeText.setText(item);
		}
		return view;
	}

	public static class ViewHolder {
		public final CCITextView alertTypeText;

		public ViewHolder(View view) {
			this.alertTypeText = (CCITextView) view
					.findViewById(R.id.cci_alert_type_item_text);
		}

	}

}
