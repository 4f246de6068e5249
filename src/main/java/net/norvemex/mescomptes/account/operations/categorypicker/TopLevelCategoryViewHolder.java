/*
 * Top-level category cell for the picker. create() inflates the cell layout and binds the icon and
 * title with ButterKnife. bindCategory fills them from the AccountOperation's resource ids and
 * tints the icon view's background. It also sets the icon's padding by category kind, using the
 * padding read from the layout on the holder's first bind as the default.
 */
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

public class TopLevelCategoryViewHolder extends CategoryViewHolder {

    @BindView(R.id.cellviewCategoryImageView)
    public ImageView cellviewCategoryImageView;

    @BindView(R.id.cellviewCategoryTitleTextView)
    public TextView cellviewCategoryTitleTextView;

    /**
     * Icon padding as left, top, right and bottom, in that order; null until the first
     * bindCategory.
     */
    private int[] defaultImagePadding;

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
        String categoryName = context.getString(category.getYear());
        cellviewCategoryTitleTextView.setText(categoryName);
        cellviewCategoryImageView.setImageResource(category.getMonth());
        // Here the tint is applied to the icon view's own background, so any padding set below
        // shows as a tinted margin around the image.
        ViewCompat.setBackgroundTintList(cellviewCategoryImageView, ColorStateList.valueOf(ContextCompat.getColor(context, category.getDay())));

        // The layout padding is remembered on first bind and restored for other kinds of category,
        // so a recycled cell does not keep zero padding.
        if (defaultImagePadding == null) {
            // This is read before any setPadding call in this holder, so it holds the layout
            // values. For example, layout padding 8,8,8,8 is stored once and restored on a later
            // non-display-model bind, even after a bind that set 0,0,0,0.
            defaultImagePadding = new int[]{cellviewCategoryImageView.getPaddingLeft(), cellviewCategoryImageView.getPaddingTop(),
                    cellviewCategoryImageView.getPaddingRight(), cellviewCategoryImageView.getPaddingBottom()};
        }
        if (category instanceof NewPfmCategoryDisplayModel) {
            // Display models of this kind show their image without padding
            cellviewCategoryImageView.setPadding(0, 0, 0, 0);
        } else {
            cellviewCategoryImageView.setPadding(defaultImagePadding[0], defaultImagePadding[1],
                    defaultImagePadding[2], defaultImagePadding[3]);
        }
    }
}
