/*
 * Holds one row of a RecyclerView list of handled recommendations. create resolves the two
 * background colors from the view's context and binds the text fields. bind then fills four texts
 * and stripes the row by its adapter position.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;

public class HandledRecommendationsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Background for even positions; oddColor covers odd ones.
     */
    public final int pairColor;
    public final int oddColor;

    @BindView(R.id.recommendationAccount)
    public TextView recommendationAccount;
    @BindView(R.id.recommendationDate)
    public TextView recommendationDate;
    @BindView(R.id.recommendationLabel)
    public TextView recommendationLabel;
    @BindView(R.id.recommendationType)
    public TextView recommendationType;


    public HandledRecommendationsViewHolder(final View view, final int pairColor, final int oddColor) {
        super(view);

        this.pairColor = pairColor;
        this.oddColor = oddColor;
    }

    /**
     * Colors are resolved once here, so each holder keeps the values current at creation.
     * ButterKnife.bind fills the fields through the matching binding class.
     */
    public static HandledRecommendationsViewHolder create(final View view) {
        final Context context = view.getContext();

        final int pairColor = ContextCompat.getColor(context, R.color.recommendations_pair_item);
        final int oddColor = ContextCompat.getColor(context, R.color.recommendations_odd_item);

        final HandledRecommendationsViewHolder holder = new HandledRecommendationsViewHolder(view, pairColor, oddColor);
        ButterKnife.bind(holder, view);
        return holder;

    }

    public void bind(final HandledRecommendationsViewModel item, int position) {
        // Position 4 gives 4 % 2 == 0 and pairColor; position 7 gives oddColor. A new drawable is
        // set on each bind, so a recycled holder always takes the color of its new position.
        ViewCompat.setBackground(itemView, new ColorDrawable((position % 2 == 0) ? pairColor : oddColor));
        recommendationType.setText(item.getType());
        recommendationLabel.setText(item.getLabel());
        recommendationAccount.setText(item.getAccountLabel());
        recommendationDate.setText(item.getDate());
    }
}
