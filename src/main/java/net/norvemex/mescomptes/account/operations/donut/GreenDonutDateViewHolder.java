/*
 * List row that shows a date header title in the donut list; create inflates cell_date_donut and
 * binds dateTextView, and bind sets its text.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel;
import fr.lorveto.android.common.account.operation.donut.DonutGenericViewHolder;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import net.norvemex.mescomptes.R;

class GreenDonutDateViewHolder extends DonutGenericViewHolder {

    @BindView(R.id.date_header)
    public TextView dateTextView;

    public GreenDonutDateViewHolder(View itemView) {
        super(itemView);
    }

    public static GreenDonutDateViewHolder create(ViewGroup parent) {
        View cellView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_date_donut, parent, false);

        GreenDonutDateViewHolder holder = new GreenDonutDateViewHolder(cellView);
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @Override
    public void bind(OnlineReviewMarker marker) {
        // The cast is unchecked, so only RopSortHeaderDisplayModel items may reach this holder;
        // any other marker throws ClassCastException.
        RopSortHeaderDisplayModel donutHeader = (RopSortHeaderDisplayModel) marker;
        dateTextView.setText(donutHeader.getTitle());
    }
}
