/*
 * Shows a date header card with a label, an info line built from the balance at that date, and an
 * optional sum line. create inflates cellview_future_date_header and binds the views before
 * returning. bind inserts each value into a string resource with String.format and renders the
 * result with Html.fromHtml, so those resources can carry markup.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.displaymodel.FutureTitleDisplayModel;

public class FutureDateViewHolder extends CardViewHolder2<FutureTitleDisplayModel> {

    @BindView(R.id.dateTextView) public TextView dateTextView;
    @BindView(R.id.infoTextView) public TextView infoTextView;
    @BindView(R.id.sumTextView) public TextView sumTextView;

    public static FutureDateViewHolder create(ViewGroup parent) {
        FutureDateViewHolder holder = new FutureDateViewHolder(inflate(parent, R.layout.cellview_future_date_header));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public FutureDateViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FutureTitleDisplayModel model) {
        dateTextView.setText(model.getLabel());
        // String.format formats with the device's default locale. The value must match the
        // placeholder in header_info, or the call throws.
        String info = String.format(getResources().getString(R.string.header_info), model.getBalanceForASpecificDate());
        infoTextView.setText(Html.fromHtml(info));
        if( model.getFutureAmount() != null ) {
            String sum = String.format(getResources().getString(R.string.header_sum), model.getFutureAmount());
            sumTextView.setText( Html.fromHtml(sum) );
        } else {
            // Clearing the text is needed so a reused holder does not keep the previous sum. The
            // view stays visible and keeps its space.
            sumTextView.setText( null );
        }
    }
}
