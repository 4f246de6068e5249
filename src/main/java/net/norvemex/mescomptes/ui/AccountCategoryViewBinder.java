/*
 * Holds the views of one category row and fills them from a category display model. bind creates
 * an instance and has ButterKnife inject the four annotated views from the row. bindDisplayModel
 * must run after bind because it reads those fields. It shows or hides the pictogram, sets the
 * name and amount texts, and passes the ratio and category colour on to the bar view.
 */
package net.norvemex.mescomptes.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

public class AccountCategoryViewBinder {
    @BindView(R.id.widget_category_icon)
    public ImageView categoryImageView;
    @BindView(R.id.widget_category_name)
    public TextView nameTextView;
    @BindView(R.id.widget_category_amount)
    public TextView amountTextView;
    @BindView(R.id.widget_category_bar)
    public AccountCategoryBarView accountCategoryBarView;

    /**
     * Each call returns a new binder whose only links to the row are the injected view fields.
     */
    @NonNull
    public static AccountCategoryViewBinder bind(final View categoryItemView) {
        final AccountCategoryViewBinder viewBinder = new AccountCategoryViewBinder();
        ButterKnife.bind(viewBinder, categoryItemView);
        return viewBinder;
    }

    public void bindDisplayModel(DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel operationGroupCategoryDisplayModel) {
        Context ctx = categoryImageView.getContext();

        // The value from getCategory().getMonth() is passed on as a drawable resource id. Zero
        // means there is no pictogram, so the icon is set to GONE and takes no space in the
        // layout.
        int categoryPictogram = operationGroupCategoryDisplayModel.getCategory().getMonth();
        if (categoryPictogram != 0) {
            setCategoryPictogram(categoryPictogram);
            categoryImageView.setVisibility(View.VISIBLE);
        } else {
            categoryImageView.setVisibility(View.GONE);
        }
        // getCategory().getYear() is used as a string resource id and getDay() further down as a
        // colour resource id, so all three must be valid resources of those kinds.
        nameTextView.setText(ctx.getResources().getString(operationGroupCategoryDisplayModel.getCategory().getYear()));
        // The content description comes from the model separately from the visible name, so screen
        // readers can announce different text.
        nameTextView.setContentDescription(operationGroupCategoryDisplayModel.getCategoryDescription());

        amountTextView.setText(operationGroupCategoryDisplayModel.getAmountText());

        // The ratio becomes the bar's fill fraction: zero or less shows only the grey track.
        accountCategoryBarView.setFractionAndColor(operationGroupCategoryDisplayModel.getRatio(), ContextCompat.getColor(ctx, operationGroupCategoryDisplayModel.getCategory().getDay()));
    }

    /**
     * The drawable is wrapped so the tint applies through DrawableCompat. Every pictogram gets the
     * same categoryPictogram colour, whatever colours its resource has.
     */
    public final void setCategoryPictogram(@DrawableRes int drawableId) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(categoryImageView.getContext(), drawableId));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(categoryImageView.getContext(), R.color.categoryPictogram));
        categoryImageView.setImageDrawable(drawable);
    }
}
