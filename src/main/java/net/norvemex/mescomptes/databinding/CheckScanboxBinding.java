/*
 * Binds a scanning screen made of a barcode camera view, a footer text, a progress area with its
 * bar and text, and an included toolbar wrapped in its own ToolbarBinding. inflate builds
 * activity_check_scanbox_layout and passes the root to bind. bind resolves the children in order
 * and builds the nested toolbar binding before building this one. Any missing child stops bind
 * with an exception naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_check_scanbox_layout.
 * */

public final class CheckScanboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BarcodeView barcodeView;

    @NonNull
    public final TextView footertextView;

    @NonNull
    public final LinearLayout searchDepositProgressBarLayout;

    @NonNull
    public final ProgressBar searchDepositProgressbar;

    @NonNull
    public final TextView searchDepositTextView;

    /**
     * Holds a nested binding, not a view; its own fields give access to the toolbar's children.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    public CheckScanboxBinding(@NonNull LinearLayout rootView, @NonNull BarcodeView barcodeView,
            @NonNull TextView footertextView, @NonNull LinearLayout searchDepositProgressBarLayout,
            @NonNull ProgressBar searchDepositProgressbar, @NonNull TextView searchDepositTextView,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.footertextView = footertextView;
        this.searchDepositProgressBarLayout = searchDepositProgressBarLayout;
        this.searchDepositProgressbar = searchDepositProgressbar;
        this.searchDepositTextView = searchDepositTextView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the root gets no layout params from any container and
     * is returned unattached.
     */
    @NonNull
    public static CheckScanboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckScanboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_check_scanbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that contains these ids, such as the root of a layout inflated elsewhere.
     * The cast to LinearLayout at the end requires that root type.
     */
    @NonNull
    public static CheckScanboxBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.barcodeView;
            BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.footertextView;
            TextView footertextView = ViewBindings.findChildViewById(rootView, id);
            if (footertextView == null) {
                break missingId;
            }

            id = R.id.searchDepositProgressBarLayout;
            LinearLayout searchDepositProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchDepositProgressBarLayout == null) {
                break missingId;
            }

            id = R.id.searchDepositProgressbar;
            ProgressBar searchDepositProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (searchDepositProgressbar == null) {
                break missingId;
            }

            id = R.id.searchDepositTextView;
            TextView searchDepositTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchDepositTextView == null) {
                break missingId;
            }

            // The toolbar is found under the id toolbarLayout, which is the id of the included
            // layout's root; the nested binding is then built from that view.
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs only after the include is found. If it fails on one of the
            // toolbar's own children, its exception propagates from here and the missingId message
            // below is never built.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);

            return new CheckScanboxBinding((LinearLayout) rootView, barcodeView, footertextView,
                    searchDepositProgressBarLayout, searchDepositProgressbar, searchDepositTextView,
                    toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
