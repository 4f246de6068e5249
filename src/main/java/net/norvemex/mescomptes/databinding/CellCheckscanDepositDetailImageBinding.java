/*
 * Binds a list cell layout rooted in a LinearLayout that shows a deposited check: amount, image,
 * status icon, status title and title. inflate always builds the cell without letting the inflater
 * attach it, optionally adds it to the parent itself, and then hands the root to bind. bind
 * requires all five children and fails fast on the first absent one, so a returned binding never
 * holds a null view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellCheckscanDepositDetailImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amountTextView;
    public final ImageView imageView;
    public final ImageView statusIconImageView;
    public final TextView statusTitleTextView;
    public final TextView titleTextView;
    public CellCheckscanDepositDetailImageBinding(LinearLayout rootView, TextView amountTextView,
            ImageView imageView, ImageView statusIconImageView, TextView statusTitleTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.imageView = imageView;
        this.statusIconImageView = statusIconImageView;
        this.statusTitleTextView = statusTitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No overload without a parent exists here. The parent is used for the root's layout params,
     * and it is dereferenced only when attachToParent is true.
     */
    public static CellCheckscanDepositDetailImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_checkscan_deposit_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks: amount, image, status icon, status title, title. checkAmountTextView is the
     * same id CheckScanConfirmationBinding looks up, but findChildViewById searches only below the
     * given root, so each binding finds the view within its own tree.
     */
    public static CellCheckscanDepositDetailImageBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextView amountTextView = ViewBindings.findChildViewById(rootView, R.id.checkAmountTextView);
            if (amountTextView == null) {
                id = R.id.checkAmountTextView;
                break missingId;
            }
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.checkImageView);
            if (imageView == null) {
                id = R.id.checkImageView;
                break missingId;
            }
            // The status icon and the check image are both ImageView. Only the id tells them
            // apart, so swapping the ids in the layout would bind them to each other's fields
            // without any error.
            ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, R.id.checkStatusIconImageView);
            if (statusIconImageView == null) {
                id = R.id.checkStatusIconImageView;
                break missingId;
            }
            TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, R.id.checkStatusTitleTextView);
            if (statusTitleTextView == null) {
                id = R.id.checkStatusTitleTextView;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.checkTitleTextView);
            if (titleTextView == null) {
                id = R.id.checkTitleTextView;
                break missingId;
            }
            // Reached only when all five lookups returned non-null views. The root cast is the
            // last step that can fail.
            return new CellCheckscanDepositDetailImageBinding((LinearLayout) rootView, amountTextView,
                    imageView, statusIconImageView, statusTitleTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
