/*
 * Shows one category row. create inflates the category cell layout and lets ButterKnife fill the
 * two view fields, then bind copies a CategoryDisplayModel's category into them. The category
 * supplies three resource ids, for its name string, its colour and its icon, and bind resolves
 * each against the row's context. create must run before bind, because the view fields stay null
 * until ButterKnife.bind has filled them.
 */
package net.norvemex.mescomptes.account.viewmodel;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.CategoryDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.DisplayModelViewHolder;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategory;

import net.norvemex.mescomptes.R;

class CategoryViewModelItemHolderGreen extends DisplayModelViewHolder<CategoryDisplayModel> {

    @BindView(R.id.cellviewCategoryTitleTextView)
    public TextView cellviewCategoryTitleTextView;

    @BindView(R.id.cellviewCategoryImageView)
    public ImageView cellviewCategoryImageView;

    public CategoryViewModelItemHolderGreen(View itemView) {
        super(itemView);
    }

    public static CategoryViewModelItemHolderGreen create(ViewGroup p) {
        CategoryViewModelItemHolderGreen holder = new CategoryViewModelItemHolderGreen(DisplayModelViewHolder.inflate(p, R.layout.cellview_modify_category));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @Override
    public void bind(CategoryDisplayModel categoryViewModel) {
        final OperationCategory category = categoryViewModel.getCategory();

        String categoryName = getContext().getString(category.getNameRes());
        cellviewCategoryTitleTextView.setText(categoryName);

        // The category colour goes in as a tint on the icon view's background, while
        // setImageResource below supplies the icon itself on top of it.
        ViewCompat.setBackgroundTintList(cellviewCategoryImageView,
                ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(itemView.getContext(), category.getColorRes())));
        cellviewCategoryImageView.setImageResource(category.getIconRes());
    }

}
