/*
 * Shows one account operation row. create inflates cellview_operation, takes a DeviceHelper from
 * the app's dependency component and binds the views, and bind copies an Operation's OperationInfo
 * into the date, name, amount and category views. The public selectable flag picks the mode. When
 * it is off, the checkbox is hidden and clicks only report the item to the listener. When it is
 * on, the checkbox is shown, disabled rows are greyed out, and each click toggles the checked
 * state and stores it back into the item's details.
 */
package net.norvemex.mescomptes.ui.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import mobile.app.main.accounts.operations.Listeners;
import mobile.app.main.di.AppComponent;
import mobile.app.main.di.MainDependencies;

import shared.lib.data.list.item.Item;
import shared.lib.device.info.helper.DeviceHelper;
import shared.lib.ui.common.operations.list.holder.BaseOperationViewHolder;
import shared.lib.ui.common.operations.model.CategoryGroup;
import shared.lib.ui.common.operations.model.Operation;
import shared.lib.ui.common.operations.model.OperationDetails;
import shared.lib.ui.common.operations.model.OperationInfo;
import shared.lib.ui.common.operations.model.OperationItem;

import net.norvemex.mescomptes.R;

import support.util.view.layout.ServiceHelper;

public class OperationViewHolder extends BaseOperationViewHolder {

    public View layout;

    public TextView dateTextView;

    public TextView nameTextView;

    public TextView amountTextView;

    public ImageView categoryImageView;

    public CheckBox checkOperation;

    /**
     * Read in bind to decide the elevation. create assigns it, so a holder built with the
     * constructor alone has it null.
     */
    public DeviceHelper settings;

    public Listeners.OperationClickListener listener;
    public View rootView;
    /**
     * Left false unless a caller sets it, and read at each bind, so a change takes effect at the
     * next bind.
     */
    public boolean selectable;
    /**
     * Padding of the category icon as inflated, in left, top, right, bottom order; null until the
     * first bind.
     */
    private int[] categoryPadding;

    public static OperationViewHolder create(ViewGroup parent, Listeners.OperationClickListener listener){
        OperationViewHolder holder =
                new OperationViewHolder(ServiceHelper.inflate(parent, R.layout.cellview_operation,
                parent, false), listener);
        // Fetched after the constructor but before the holder can be bound.
        holder.settings = ((AppComponent) MainDependencies.provider.appComponent).deviceHelperProvider.get();
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public OperationViewHolder(View itemView, Listeners.OperationClickListener listener) {
        super(itemView);
        rootView = itemView;
        this.listener = listener;
    }

    @Override
    public void bind(Item item) {
        // The item must be an Operation whose details are an OperationInfo, or the casts below
        // throw ClassCastException.
        OperationItem operationItem = (OperationItem) item;
        Context context = this.rootView.getContext();

        this.applyBackground(operationItem);

        Operation operation = (Operation) operationItem;
        OperationDetails operationDetails = operation.details;
        OperationInfo info = (OperationInfo) operationDetails;

        // With dateVisible false the date view is GONE and takes no space, though its text is
        // still set.
        dateTextView.setVisibility(info.dateVisible ? View.VISIBLE : View.GONE);
        dateTextView.setText(info.date);
        nameTextView.setText(info.name);
        amountTextView.setText(info.amount);
        // Negative amounts are drawn in black and others in colorPrimary, with the colour resolved
        // against the row's context.
        amountTextView.setTextColor(ContextCompat
                .getColor(context, info.amountNegative ? android.R.color.black : R.color.colorPrimary));
        categoryImageView.setVisibility(info.categoryVisible ? View.VISIBLE : View.GONE);
        categoryImageView.setImageResource(info.category.getIconRes());
        // The category's description string becomes the icon's content description for
        // accessibility services.
        categoryImageView.setContentDescription(rootView.getResources().getString(info.category.getDescriptionRes()));
        // Padding is cleared for category groups and restored to the inflated padding otherwise,
        // so a recycled row does not keep the zero padding.
        if (categoryPadding == null) {
            // Captured once, on the first bind, while the icon still has its layout padding. For
            // example, 8,8,8,8 is stored, a group row then sets 0,0,0,0, and the next plain
            // category restores 8,8,8,8.
            categoryPadding = new int[]{categoryImageView.getPaddingLeft(), categoryImageView.getPaddingTop(),
                    categoryImageView.getPaddingRight(), categoryImageView.getPaddingBottom()};
        }
        if (info.category instanceof CategoryGroup) {
            categoryImageView.setPadding(0, 0, 0, 0);
        } else {
            categoryImageView.setPadding(categoryPadding[0], categoryPadding[1], categoryPadding[2], categoryPadding[3]);
        }
        // The ColorStateList holds the single colour of the category's colour resource.
        q0.h.j.t.a(categoryImageView, ColorStateList.valueOf(ContextCompat.getColor(context, info.category.getColorRes())));

        // View.setElevation exists only from Lollipop, hence the version check. The elevation is
        // the small_elevation dimension in whole pixels.
        if (settings.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout.setElevation(rootView.getResources().getDimensionPixelOffset(R.dimen.small_elevation));
        }

        if (!selectable) {
            checkOperation.setVisibility(View.GONE);
            if (listener != null) {
                // Set only when a listener exists. The click passes the bound item, which the
                // anonymous class captures.
                this.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOperationClick(operationItem);
                    }
                });
            }
        } else {
            // A disabled row is marked disabled and covered by an errorGrey foreground, and an
            // enabled one by a transparent foreground. The cast requires the row's root view to be
            // a FrameLayout.
            itemView.setEnabled(operationDetails.enabled);
            ((FrameLayout) itemView).setForeground(new ColorDrawable(ContextCompat
                    .getColor(context, operationDetails.enabled ? android.R.color.transparent : R.color.errorGrey)));
            checkOperation.setChecked(operationDetails.checked);
            checkOperation.setVisibility(View.VISIBLE);
            if (listener != null) {
                this.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before the toggle, so it still sees the old checked
                        // state. For example, an unchecked row is reported, then the box becomes
                        // checked and details.checked becomes true, which the next bind restores
                        // through setChecked.
                        listener.onOperationClick(operationItem);
                        checkOperation.setChecked(!checkOperation.isChecked());
                        operationDetails.checked = checkOperation.isChecked();
                    }
                });
            }
        }
    }

    public void applyBackground(OperationItem operationItem) {
        // Selected operations get a white background and unselected ones the lightSelected colour.
        // bind calls this first, and being public it can also be called alone to refresh the
        // selection look.
        layout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),
                ((Operation) operationItem).selected ? android.R.color.white : R.color.lightSelected));
    }
}
