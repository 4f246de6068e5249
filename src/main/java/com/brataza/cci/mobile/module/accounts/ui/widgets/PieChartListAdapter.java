/*
 * Supplies wheel rows for a list of DonutsItemVO items, each showing the item's label and its
 * amount as a two-decimal percentage followed by a currency string resource. The base wheel
 * adapter inflates security_details_list and fills security_list_name from getItemText. getItem
 * then sets both text views again for that index.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.wheel.adapters.AbstractWheelTextAdapter;
import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class PieChartListAdapter extends AbstractWheelTextAdapter {

	public static final String TAG = "PieChartListAdapter";

	public final List<DonutsItemVO> donutsItemVOs;

	public PieChartListAdapter(Context context, List<DonutsItemVO> donutsItemVOs) {
		super(context, R.layout.security_details_list, 0);
		this.donutsItemVOs = donutsItemVOs;

		setItemTextResource(R.id.security_list_name);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// The base class either reuses cachedView or inflates a new row; both text fields are set
		// again so a reused row shows no stale values.
		View view = super.getItem(index, cachedView, parent);
		CCITextView txtLabel = (CCITextView) view.findViewById(R.id.security_list_name);
		CCITextView txtAmount = (CCITextView) view.findViewById(R.id.security_list_price);
		txtLabel.setText(donutsItemVOs.get(index).getLabel());
		// The text is built as the formatted percentage, one space, then the localized currency
		// label.
		String str = Formatter.percentageValueFormatterWithTwoDecimalDigits(donutsItemVOs.get(index).getAmount()) 
			+ " " + context.getResources().getString(R.string.CCITx_cci_ACC_EUR);
		txtAmount.setText(str);
		return view;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as empty, so the wheel requests no rows.
		return donutsItemVOs == null ? 0 : donutsItemVOs.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		return donutsItemVOs.get(index).getLabel();
	}

}
