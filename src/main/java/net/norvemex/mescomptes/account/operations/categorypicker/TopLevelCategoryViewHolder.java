package net.norvemex.mescomptes.account.operations.categorypicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import net.norvemex.mescomptes.R;

/**
 * Top-level cell; the icon view itself carries the category color tint.
 */
public class TopLevelCategoryViewHolder extends CategoryViewHolder {

    @BindView(R.id.cellviewCategoryImageView)
    public ImageView cellviewCategoryImageView;

    @BindView(R.id.cellviewCategoryTitleTextView)
    public TextView cellviewCategoryTitleTextView;

    public TopLevelCategoryViewHolder(View itemView) {
        super(itemView);
    }

    public static TopLevelCategoryViewHolder create(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.cellview_modify_category, parent, false);
        final TopLevelCategoryViewHolder viewHolder = new TopLevelCategoryViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void bindCategory(AccountOperation category) {
        final Context context = itemView.getContext();
        // getYear, getDay and getMonth are treated as string, drawable and color resource ids; an
        // invalid id throws when resolved.
        String categoryName = context.getString(category.getYear());
        cellviewCategoryTitleTextView.setText(categoryName);
        cellviewCategoryImageView.setImageResource(category.getMonth());
        ViewCompat.setBackgroundTintList(cellviewCategoryImageView, ColorStateList.valueOf(ContextCompat.getColor(context, category.getDay())));

        // The padding is only ever set to zero, never restored, so a recycled cell keeps zero
        // padding when it is rebound to another kind of category.
        if (category instanceof NewPfmCategoryDisplayModel) {
            // Display models of this kind show their image without padding
            cellviewCategoryImageView.setPadding(0, 0, 0, 0);
        }
    }
}
