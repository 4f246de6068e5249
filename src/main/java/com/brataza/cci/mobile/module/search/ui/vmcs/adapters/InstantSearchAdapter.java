/*
 * Supplies rows for a list of securities, either as recently viewed items or as instant search
 * results, depending on the isHistory flag. getView inflates one of two row layouts when no
 * recycled view is given. It caches the row's child views in a ViewHolder tagged on the row and
 * sets an alternating background state from the position's parity. bindData then fills the texts
 * through the shared viewHolder field. setIsHistorySearch should be called before rows are
 * created, because the flag picks the layout only at inflation time and recycled rows keep the
 * layout they were inflated with.
 */
package com.brataza.cci.mobile.module.search.ui.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;

import java.util.List;

public class InstantSearchAdapter extends ArrayAdapter<SecurityInformation> {
	public static final int ALTERNATE_ODD = 1;
	public static final int ALTERNATE_EVEN = 2;
	public static final String SPACE = " ";

	/**
	 * Backing list for the rows. When it is null, getCount reports zero, so the list asks for no
	 * items.
	 */
	public List<SecurityInformation> informationList;
	/**
	 * Holder of the row currently being bound. getView sets it before calling bindData, which
	 * reads from it rather than taking the holder as a parameter.
	 */
	public ViewHolder viewHolder;
	public boolean isHistory;

	public InstantSearchAdapter(Context context, List<SecurityInformation> informationList) {
		// The resource id passed here is -1 because getView inflates its own layouts and never
		// uses the ArrayAdapter's default one.
		super(context, -1);
		this.informationList = informationList;
	}

	@Override
	public int getCount() {
		return informationList == null ? 0 : informationList.size();
	}

	@Override
	public SecurityInformation getItem(int position) {
		return informationList.get(position);
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			if(isHistory) {
				convertView = layoutInflater.inflate(R.layout.cci_search_last_viewd_instr_row, parent, false);
			}else {
				convertView = layoutInflater.inflate(R.layout.cci_search_instant_search_row, parent, false);
			}
			viewHolder = new ViewHolder();

			viewHolder.txtShortName = (TextView) convertView.findViewById(R.id.cci_search_instant_search_short_name);
			viewHolder.txtHomeCode = (TextView) convertView.findViewById(R.id.cci_search_instant_search_home_code);
			viewHolder.cciListViewChild = (CCIListViewChild) convertView.findViewById(R.id.cci_search_instantRowitem);
			viewHolder.dividerView = (View) convertView.findViewById(R.id.instant_search_divider_view);
			viewHolder.dividerView.setVisibility(View.VISIBLE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		int childItemBgColorStatus = ALTERNATE_EVEN;

		// Even positions get ALTERNATE_EVEN and odd ones get ALTERNATE_ODD. For example, position
		// 3 gives 3 % 2 = 1, so the row gets ALTERNATE_ODD.
		if (position % 2 == 0) {
			childItemBgColorStatus = ALTERNATE_EVEN;
		} else {
			childItemBgColorStatus = ALTERNATE_ODD;
		}

		viewHolder.cciListViewChild.changeState(childItemBgColorStatus);

		bindData(position);
		return convertView;
	}

	private void bindData(int index) {

		SecurityInformation info = informationList.get(index);

		if (info != null) {
			// The ISIN text is cleared first so that a recycled row does not keep the previous
			// item's ISIN when this item has none.
			viewHolder.txtHomeCode.setText("");
			viewHolder.txtShortName.setText(info.getShortName());

			if (isHistory) {
				viewHolder.txtHomeCode.setVisibility(View.GONE);
			} else {
				String isinString = info.getIsin();
				if (isinString != null && !isinString.isEmpty()) {
					// The text shown is the localized label, a space, then the ISIN value.
					isinString = getContext().getString(R.string.cci_search_isin_string) + SPACE + isinString;
					viewHolder.txtHomeCode.setText(isinString);
					viewHolder.txtHomeCode.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public class ViewHolder {

		public TextView txtShortName;
		public TextView txtHomeCode;
		public CCIListViewChild cciListViewChild;
		public View dividerView;

		private ViewHolder() {}
	}

	public void setIsHistorySearch(boolean isHistory) {
		this.isHistory = isHistory;
	}

}
