/*
 * Draws a category donut and its total-amount and operation-count labels from a
 * DonutCategoryGroupDisplayModel, and passes slice taps on to a DonutListener. bindViews must run
 * first, because it stores the root view and binds the annotated view fields that bindDonut and
 * buildSlices both read. bindDonut builds the slices, fills the labels, installs the tap handler
 * and restores the selected slice. buildSlices can also be called alone to get the slice list.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.android.common.account.operation.donut.pfm.ColorPalette;
import fr.lorveto.android.common.ui.view.CategoryDonut;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;

public class CategoryDonutBinder {

    @BindView(R.id.categoryDonut)
    public CategoryDonut categoryDonut;
    @BindView(R.id.totalAmountTextView)
    public TextView totalAmountTextView;
    @BindView(R.id.operationsCountTextView)
    public TextView operationsCountTextView;
    /**
     * Optional second listener, called after the DonutListener on each slice tap; when null, only
     * the DonutListener is called.
     */
    public CategoryDonut.OnSliceClickedListener sliceListener = null;
    public View rootView;

    /**
     * Throws IllegalStateException while bindViews has not yet bound the donut view.
     */
    public void bindDonut(final DonutCategoryGroupDisplayModel group, final DonutListener listener, boolean defaultPalette) {
        if (categoryDonut == null) {
            throw new IllegalStateException("not initialized");
        }

        List<CategoryDonut.Slice> slices = buildSlices(group, defaultPalette);

        CategoryGroupTotalDisplayModel totalGroup = group.getTotalDisplayModel();
        totalAmountTextView.setText(totalGroup.getTotalAmount());
        // The count is passed twice to the operation_count plural resource: once to pick the
        // plural form and once as the format argument.
        if (operationsCountTextView != null)
            operationsCountTextView.setText(rootView.getContext().getResources().
                    getQuantityString(R.plurals.operation_count,
                            totalGroup.getOperationsCount(), totalGroup.getOperationsCount()));
        categoryDonut.setSlices(slices);
        if (listener != null) {
            // A tap position indexes getDonutItemDisplayModelList directly, which works because
            // buildSlices makes one slice per entry of that list, in the same order.
            categoryDonut.setOnSliceClickedListener(new CategoryDonut.OnSliceClickedListener() {
                @Override
                public void onSliceClicked(int position) {
                    listener.onOperationSelected(group.getDonutItemDisplayModelList()
                            .get(position).getCategory());
                    if (sliceListener != null)
                        sliceListener.onSliceClicked(position);
                }
            });
        }
        // Runs after setSlices, so the stored position refers to the slices just set.
        categoryDonut.selectSlice(group.getSelectedCategoryPosition());
    }

    /**
     * Needs rootView for its context. With defaultPalette, every slice colour comes from one
     * generated palette, indexed by slice position and seeded by the first category's getDay()
     * colour, or by category_others when the list is empty. Without it, each slice takes its own
     * category's getDay() colour resource. For example, three groups with defaultPalette get
     * palette[0], palette[1] and palette[2].
     */
    public final List<CategoryDonut.Slice> buildSlices(DonutCategoryGroupDisplayModel group, boolean defaultPalette) {
        Context ctx = rootView.getContext();
        List<CategoryDonut.Slice> slices = new ArrayList<>();
        List<CategoryGroupDisplayModel> categoryGroups = group.getDonutItemDisplayModelList();
        int[] palette = null;
        if (defaultPalette) {
            int baseColor = categoryGroups.isEmpty() ? ContextCompat.getColor(ctx,
                    R.color.category_others) :
                    ContextCompat.getColor(ctx, categoryGroups.get(0).getCategory().getDay());
            palette = new ColorPalette().generatePalette(baseColor, categoryGroups.size());
        }
        for (int i = 0; i < categoryGroups.size(); i++) {
            CategoryGroupDisplayModel categoryGroup = categoryGroups.get(i);
            AccountOperation displayModel = categoryGroup.getCategory();
            int color;
            if (palette != null) {
                color = palette[i];
            } else {
                color = ContextCompat.getColor(ctx, displayModel.getDay());
            }
            // getMonth() supplies the drawable resource for the slice icon.
            Drawable icon = ContextCompat.getDrawable(ctx, displayModel.getMonth());
            // Need to apply all the modifications on each icon instance, as it may be the same vector drawable reference
            Drawable.ConstantState constantState = icon.getConstantState();
            if (constantState != null) {
                icon = constantState.newDrawable().mutate();
            }
            // Wrapping lets DrawableCompat apply the white tint to the icon copy.
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon, Color.WHITE);

            // The group's percentage value is cast to float and stored in the slice together with
            // its colour and icon.
            slices.add(new CategoryDonut.Slice(color, (float) categoryGroup.getPercentageValue(), icon));
        }
        return slices;
    }

    /**
     * Must run before bindDonut or buildSlices; the stored root view supplies their context and
     * resources.
     */
    public void bindViews(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Same as bindDonut with defaultPalette false, so each slice keeps its own category colour.
     */
    public void bindDonutDefault(DonutCategoryGroupDisplayModel displayModel, DonutListener listener) {
        bindDonut(displayModel, listener, false);
    }
}
