/*
 * Subcategory cell for the picker. create() inflates the subcategory layout, binds three views
 * with ButterKnife and returns the holder. bindCategory then fills the title, icon and tinted
 * background image from the AccountOperation's resource ids.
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

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import net.norvemex.mescomptes.R;

/**
 * This cell holder in categorypicker extends CategoryViewHolder and differs from the subcategories
 * package class of the same name.
 */
public class SubCategoryViewHolder extends CategoryViewHolder {

    @BindView(R.id.cellviewCategoryBackgroundImageView)
    public ImageView cellviewCategoryBackgroundImageView;

    @BindView(R.id.cellviewCategoryImageView)
    public ImageView cellviewCategoryImageView;

    @BindView(R.id.cellviewCategoryTitleTextView)
    public TextView cellviewCategoryTitleTextView;

    public SubCategoryViewHolder(View itemView) {
        super(itemView);
    }

    public static SubCategoryViewHolder create(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, the RecyclerView adds the item view itself; the parent only
        // supplies the layout params.
        final View view = inflater.inflate(R.layout.cellview_category_picker_subcategory, parent, false);
        final SubCategoryViewHolder viewHolder = new SubCategoryViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void bindCategory(AccountOperation category) {
        final Context context = itemView.getContext();
        // getYear(), getDay() and getMonth() are used as string, color and drawable resource ids.
        // An invalid id in either of the first two makes the lookup throw
        // Resources.NotFoundException.
        String categoryName = context.getString(category.getYear());
        int subCategoryColor = ContextCompat.getColor(context, category.getDay());
        // The tint goes on the separate background image view, whereas the top-level cell tints
        // the icon view's own background.
        ViewCompat.setBackgroundTintList(cellviewCategoryBackgroundImageView, ColorStateList.valueOf(subCategoryColor));
        cellviewCategoryTitleTextView.setText(categoryName);
        cellviewCategoryImageView.setImageResource(category.getMonth());
    }
}
