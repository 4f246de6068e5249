/*
 * Displays one category row. create inflates cellview_modify_category and binds its image and
 * title views, and bind reads the AccountOperation from a BaseAccountDisplayModel to set the text,
 * tint and icon. It works for any AccountOperation, including both category enums in this package.
 */
package net.norvemex.mescomptes.account.displaymodel;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.BaseAccountDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import net.norvemex.mescomptes.R;

class CategoryViewModelItemHolderGreen extends CardViewHolder2<BaseAccountDisplayModel> {

    @BindView(R.id.cellviewCategoryImageView)
    public ImageView cellviewCategoryImageView;

    @BindView(R.id.cellviewCategoryTitleTextView)
    public TextView cellviewCategoryTitleTextView;

    public CategoryViewModelItemHolderGreen(View itemView) {
        super(itemView);
    }

    /**
     * ButterKnife.bind has to run before bind is called, otherwise both view fields are still
     * null.
     */
    public static CategoryViewModelItemHolderGreen create(ViewGroup parent) {
        final CategoryViewModelItemHolderGreen itemHolderCategory = new CategoryViewModelItemHolderGreen(inflate(parent, R.layout.cellview_modify_category));
        ButterKnife.bind(itemHolderCategory, itemHolderCategory.itemView);
        return itemHolderCategory;
    }

    @Override
    public void bind(BaseAccountDisplayModel item) {
        final AccountOperation category = item.getOperation();
        // getYear supplies the string resource; for Category.FOOD this resolves
        // common_category_food.
        final String categoryName = getContext().getString(category.getYear());
        cellviewCategoryTitleTextView.setText(categoryName);
        // getDay is a color resource, resolved to a color int and wrapped in a single-colour
        // ColorStateList so every view state gets the same tint.
        ViewCompat.setBackgroundTintList(cellviewCategoryImageView, ColorStateList.valueOf((ContextCompat.getColor(itemView.getContext(), category.getDay()))));
        cellviewCategoryImageView.setImageResource(category.getMonth());
    }
}
