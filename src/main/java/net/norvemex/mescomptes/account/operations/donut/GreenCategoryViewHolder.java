/*
 * List row for one category group in the donut list: shows the category icon on a coloured
 * background, its name and amount, and its share of the total with the operation count, and
 * reports row taps to a DonutListener. create inflates cell_category and binds the annotated
 * fields. bind fills them for each model and position, since one holder is reused for different
 * rows.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import fr.lorveto.android.common.account.operation.donut.DonutItemViewHolder;
import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.android.common.account.operation.donut.pfm.ColorPalette;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import net.norvemex.mescomptes.R;

class GreenCategoryViewHolder extends DonutItemViewHolder {

    public final DonutListener categoryListener;

    @BindView(R.id.categoryIconImageView)
    public ImageView categoryImageView;
    @BindView(R.id.categoryNameTextView)
    public TextView categoryNameTextView;
    @BindView(R.id.categoryRepartitionTextView)
    public TextView categoryRepartitionTextView;
    @BindView(R.id.categoryAmountTextView)
    public TextView categoryAmountTextView;

    /**
     * The icon padding from the layout, captured on the first bind. NewPfmCategoryDisplayModel
     * rows set the padding to zero, and a reused holder needs the captured values to restore it
     * for other rows.
     */
    private int[] iconLayoutPadding;

    public GreenCategoryViewHolder(View itemView, DonutListener listener) {
        super(itemView);
        this.categoryListener = listener;
    }

    /**
     * Binds the views right after construction, so holders should be made through create rather
     * than the constructor alone.
     */
    public static GreenCategoryViewHolder create(ViewGroup parent, DonutListener listener) {
        View cellView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_category, parent, false);

        GreenCategoryViewHolder holder = new GreenCategoryViewHolder(cellView, listener);
        ButterKnife.bind(holder, cellView);
        return holder;
    }

    @Override
    public void bind(CategoryGroupDisplayModel model, int i) {

        Context ctx = itemView.getContext();

        AccountOperation category = model.getCategory();

        int baseColor = ContextCompat.getColor(ctx, category.getDay());
        // With getForcedColor, the colour comes from a palette seeded by this category's getDay()
        // colour and the model's list size, taken at index i. Otherwise, the getDay() colour
        // resource is used directly.
        int mainColor = model.getForcedColor() ? new ColorPalette().generatePalette(baseColor, model.getListSize())[i] :
                ContextCompat.getColor(ctx, category.getDay());

        ColorStateList iconTint = ColorStateList.valueOf(mainColor);

        ViewCompat.setBackgroundTintList(categoryImageView, iconTint);
        if (iconLayoutPadding == null) {
            iconLayoutPadding = new int[]{categoryImageView.getPaddingLeft(), categoryImageView.getPaddingTop(),
                    categoryImageView.getPaddingRight(), categoryImageView.getPaddingBottom()};
        }
        if (category instanceof NewPfmCategoryDisplayModel) {
            categoryImageView.setPadding(0, 0, 0, 0);
        } else {
            categoryImageView.setPadding(iconLayoutPadding[0], iconLayoutPadding[1], iconLayoutPadding[2], iconLayoutPadding[3]);
        }
        // getMonth() supplies the icon resource, and getYear() a string resource used for both the
        // content description and the name.
        categoryImageView.setImageResource(category.getMonth());
        categoryImageView.setContentDescription(ctx.getString(category.getYear()));
        categoryNameTextView.setText(category.getYear());
        categoryAmountTextView.setText(model.getAmount());

        // The count is passed twice: once to pick the plural form and once as the format argument.
        String operationWord = ctx.getResources().getQuantityString(R.plurals.operation_count, model.getCount(), model.getCount());
        categoryRepartitionTextView.setText(ctx.getString(R.string.category_repartition, model.getPercentage(), operationWord));

        // A new listener on each bind ensures a tap on a reused row reports the model shown now,
        // not one bound earlier.
        itemView.setOnClickListener(new CategoryClickListener(categoryListener, model));
        // intercalate the color of rows
        int alternatePosition = this.getAdapterPosition();
        // For example, adapter positions 0 and 2 get white and position 1 gets
        // evenBackgroundColor.
        itemView.setBackgroundColor(alternatePosition % 2 == 0 ? Color.WHITE : ContextCompat.getColor(ctx, R.color.evenBackgroundColor));
    }

    /**
     * Keeps one row's DonutListener and model, and passes the model's category to the listener on
     * click.
     */
    public static class CategoryClickListener implements View.OnClickListener {

        public final DonutListener listener;
        public final CategoryGroupDisplayModel category;

        public CategoryClickListener(DonutListener listener, CategoryGroupDisplayModel category) {
            this.listener = listener;
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            listener.onOperationSelected(category.getCategory());
        }
    }
}
