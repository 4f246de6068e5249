/*
 * Binds a document list screen: a ConstraintLayout holding two message text views, a ViewFlipper,
 * and two included layouts, the list content and a toolbar, each wrapped in its own binding.
 * inflate builds activity_edocument_list and hands the root to bind. bind looks up the children in
 * order and binds each include as soon as it is found. It either returns the full binding or
 * throws with the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_edocument_list.
 * */

public final class EdocListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView edocAllExpectedFileSentTextView;

    /**
     * A ViewFlipper shows one child at a time. This binding only holds the reference, and
     * switching is left to callers.
     */
    @NonNull
    public final ViewFlipper edocListViewFlipper;

    @NonNull
    public final TextView edocSuccessfulSendingDocumentTextView;

    /**
     * Nested binding for the included list layout, built by DocumentGroupListBinding.bind from the
     * view with id edocumentListContent.
     */
    @NonNull
    public final DocumentGroupListBinding edocumentListContent;

    @NonNull
    public final ToolbarBinding toolbarEdoc;

    public EdocListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView edocAllExpectedFileSentTextView,
            @NonNull ViewFlipper edocListViewFlipper,
            @NonNull TextView edocSuccessfulSendingDocumentTextView,
            @NonNull DocumentGroupListBinding edocumentListContent,
            @NonNull ToolbarBinding toolbarEdoc) {
        this.rootView = rootView;
        this.edocAllExpectedFileSentTextView = edocAllExpectedFileSentTextView;
        this.edocListViewFlipper = edocListViewFlipper;
        this.edocSuccessfulSendingDocumentTextView = edocSuccessfulSendingDocumentTextView;
        this.edocumentListContent = edocumentListContent;
        this.toolbarEdoc = toolbarEdoc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdocListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdocListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Returning bind(root) rather than the
        // inflater's result keeps the binding rooted at the screen layout even when attached.
        View root = inflater.inflate(R.layout.activity_edocument_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdocListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.edocAllExpectedFileSentTextView;
            TextView edocAllExpectedFileSentTextView = ViewBindings.findChildViewById(rootView, id);
            if (edocAllExpectedFileSentTextView == null) {
                break missingId;
            }

            id = R.id.edocListViewFlipper;
            ViewFlipper edocListViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (edocListViewFlipper == null) {
                break missingId;
            }

            id = R.id.edocSuccessfulSendingDocumentTextView;
            TextView edocSuccessfulSendingDocumentTextView = ViewBindings.findChildViewById(rootView, id);
            if (edocSuccessfulSendingDocumentTextView == null) {
                break missingId;
            }

            // The include is found as a plain View, since its concrete type is handled by the
            // nested binding. If DocumentGroupListBinding.bind throws, the toolbar lookup below
            // never runs.
            id = R.id.edocumentListContent;
            View edocumentListContent = ViewBindings.findChildViewById(rootView, id);
            if (edocumentListContent == null) {
                break missingId;
            }
            DocumentGroupListBinding binding_edocumentListContent = DocumentGroupListBinding.bind(edocumentListContent);

            // The lookup uses the layout id toolbar_edoc, and the field uses its camel-case form,
            // toolbarEdoc.
            id = R.id.toolbar_edoc;
            View toolbarEdoc = ViewBindings.findChildViewById(rootView, id);
            if (toolbarEdoc == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarEdoc = ToolbarBinding.bind(toolbarEdoc);

            return new EdocListBinding((ConstraintLayout) rootView, edocAllExpectedFileSentTextView,
                    edocListViewFlipper, edocSuccessfulSendingDocumentTextView,
                    binding_edocumentListContent, binding_toolbarEdoc);
        }
        // The toolbar is the last lookup, so a layout missing only the toolbar yields a message
        // ending in id/toolbar_edoc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
