/*
 * Fills one target-support row from its display model and stripes rows by position.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.lifeinsurance.displaymodel.TargetSupportDisplayModel;

import net.norvemex.mescomptes.R;

public class FinancialServicesTargetSupportViewBinder {

    @BindView(R.id.targetUcNameTextView)
    public TextView targetUcNameTextView;

    @BindView(R.id.targetUcPercentageTextView)
    public TextView targetUcPercentageTextView;

    public void bind(View itemView, TargetSupportDisplayModel model, int position) {
        // Binding again on each call lets one binder serve every row.
        ButterKnife.bind(this, itemView);

        targetUcNameTextView.setText(model.getTargetSupport());
        targetUcPercentageTextView.setText(model.getPercentage());
        // Even positions get white and odd ones evenBackgroundColor: position 0 is white, 1 is
        // striped, 2 is white.
        itemView.setBackgroundResource(position % 2 == 0 ? android.R.color.white : R.color.evenBackgroundColor);
    }

}
