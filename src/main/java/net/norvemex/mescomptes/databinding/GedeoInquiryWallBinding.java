/*
 * Gives typed access to the views of R.layout.activity_gedeo_inquiry_wall. These are a
 * RecyclerView, a ProgressBar, a ViewFlipper, an ImageView, three TextViews and three included
 * layouts wrapped as ArchiveArrowBinding, ContactItemBinding and ToolbarBinding. inflate builds
 * the tree and calls bind, which resolves all ten children by id in field order and binds each
 * include as soon as it is found. It throws naming the first child missing. The object holds only
 * references; it does not fill the list or switch the flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoInquiryWallBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the include bound as ArchiveArrowBinding, not the raw view; its children are reached
     * through that binding.
     */
    public final ArchiveArrowBinding closedInquiries;

    public final ViewFlipper closedInquiriesViewFlipper;

    public final ImageView closedInquiryImageView;

    public final ContactItemBinding footer;

    public final TextView inquiryHistory;

    /**
     * Only the RecyclerView reference is stored; no adapter or layout manager is set in this
     * class.
     */
    public final RecyclerView inquiryRecyclerView;

    public final ToolbarBinding inquiryToolbar;

    public final ProgressBar loader;

    public final TextView noInquiryTextView;

    public final TextView pendingInquiry;

    /**
     * Stores the eleven references, the root plus ten children, exactly as given, with no
     * validation.
     */
    public GedeoInquiryWallBinding(@NonNull LinearLayout rootView,
            @NonNull ArchiveArrowBinding closedInquiries,
            @NonNull ViewFlipper closedInquiriesViewFlipper,
            @NonNull ImageView closedInquiryImageView, @NonNull ContactItemBinding footer,
            @NonNull TextView inquiryHistory, @NonNull RecyclerView inquiryRecyclerView,
            @NonNull ToolbarBinding inquiryToolbar, @NonNull ProgressBar loader,
            @NonNull TextView noInquiryTextView, @NonNull TextView pendingInquiry) {
        this.rootView = rootView;
        this.closedInquiries = closedInquiries;
        this.closedInquiriesViewFlipper = closedInquiriesViewFlipper;
        this.closedInquiryImageView = closedInquiryImageView;
        this.footer = footer;
        this.inquiryHistory = inquiryHistory;
        this.inquiryRecyclerView = inquiryRecyclerView;
        this.inquiryToolbar = inquiryToolbar;
        this.loader = loader;
        this.noInquiryTextView = noInquiryTextView;
        this.pendingInquiry = pendingInquiry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GedeoInquiryWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GedeoInquiryWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Created unattached, then added by hand when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_gedeo_inquiry_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GedeoInquiryWallBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        missingId: {
            id = R.id.closedInquiries;
            View closedInquiries = ViewBindings.findChildViewById(rootView, id);
            if (closedInquiries == null) {
                break missingId;
            }
            // Bound right after its own lookup and before the remaining views are searched, so
            // anything thrown here ends bind before later views are checked.
            ArchiveArrowBinding binding_closedInquiries = ArchiveArrowBinding.bind(closedInquiries);

            id = R.id.closedInquiriesViewFlipper;
            ViewFlipper closedInquiriesViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (closedInquiriesViewFlipper == null) {
                break missingId;
            }

            id = R.id.closedInquiryImageView;
            ImageView closedInquiryImageView = ViewBindings.findChildViewById(rootView, id);
            if (closedInquiryImageView == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // The footer include is wrapped as ContactItemBinding only after its null check.
            ContactItemBinding binding_footer = ContactItemBinding.bind(footer);

            id = R.id.inquiryHistory;
            TextView inquiryHistory = ViewBindings.findChildViewById(rootView, id);
            if (inquiryHistory == null) {
                break missingId;
            }

            id = R.id.inquiryRecyclerView;
            RecyclerView inquiryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (inquiryRecyclerView == null) {
                break missingId;
            }

            id = R.id.inquiryToolbar;
            View inquiryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inquiryToolbar == null) {
                break missingId;
            }
            // The toolbar include is exposed through the inquiryToolbar field as this binding.
            ToolbarBinding binding_inquiryToolbar = ToolbarBinding.bind(inquiryToolbar);

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.noInquiryTextView;
            TextView noInquiryTextView = ViewBindings.findChildViewById(rootView, id);
            if (noInquiryTextView == null) {
                break missingId;
            }

            id = R.id.pendingInquiry;
            TextView pendingInquiry = ViewBindings.findChildViewById(rootView, id);
            if (pendingInquiry == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new GedeoInquiryWallBinding((LinearLayout) rootView, binding_closedInquiries, closedInquiriesViewFlipper, closedInquiryImageView, binding_footer, inquiryHistory, inquiryRecyclerView, binding_inquiryToolbar, loader, noInquiryTextView, pendingInquiry);
        }
        // Example: if loader is absent, closedInquiries through inquiryToolbar have already been
        // found, id holds R.id.loader, and noInquiryTextView and pendingInquiry are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
