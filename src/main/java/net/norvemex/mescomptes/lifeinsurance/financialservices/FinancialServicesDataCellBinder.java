/*
 * Fills one financial-service cell: bind() attaches the two TextViews from the given cell view,
 * then writes the item's key as the title and its value as the value.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem;

import net.norvemex.mescomptes.R;

class FinancialServicesDataCellBinder
{

	@BindView(R.id.financialServiceDataTitle)
	public TextView financialServiceDataTitle;

	@BindView(R.id.financialServiceDataValue)
	public TextView financialServiceDataValue;

	public void bind(View itemView, ServiceDisplayItem item) {
		// Binding again on every call lets one binder instance be reused across cells.
		ButterKnife.bind(this, itemView);

		financialServiceDataTitle.setText(item.getKey());
		financialServiceDataValue.setText(item.getValue());
	}
}
