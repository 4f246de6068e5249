/*
 * Binds a CardView-rooted item layout, R.layout.item_docs_stmts_required_actions, to three text
 * views and an icon. inflate builds the view from that layout and passes it to bind. bind finds
 * each child by ID and throws a NullPointerException naming the first missing ID. Callers that
 * already hold an inflated view can call bind directly.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DocsStatementItemBinding implements ViewBinding {

    public final CardView rootView;

    /**
     * Found under R.id.contractTypeTextView; the other fields likewise map to dateLabelTextView,
     * ivIcon and toSignInfoStatusTextView.
     */
    public final TextView contractType;

    public final TextView dateLabel;

    public final ImageView icon;

    public final TextView toSignInfoStatus;

    public DocsStatementItemBinding(CardView rootView, TextView contractType, TextView dateLabel,
                                    ImageView icon, TextView toSignInfoStatus) {
        this.rootView = rootView;
        this.contractType = contractType;
        this.dateLabel = dateLabel;
        this.icon = icon;
        this.toSignInfoStatus = toSignInfoStatus;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach false and added afterwards, so the inflated root, rather
     * than the parent, reaches bind. The parent still supplies layout parameters when it is not
     * null. With attachToParent true, parent must be non-null or addView throws
     * NullPointerException.
     */
    public static DocsStatementItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_docs_stmts_required_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind casts this root to CardView, so the layout's root element must be a CardView.
        return bind(root);
    }

    public static DocsStatementItemBinding bind(View rootView) {
        // Tracks the lookup in progress so the failure path can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.contractTypeTextView;
            TextView contractType = ViewBindings.findChildViewById(rootView, id);
            if (contractType == null) {
                break missingId;
            }

            id = R.id.dateLabelTextView;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.toSignInfoStatusTextView;
            TextView toSignInfoStatus = ViewBindings.findChildViewById(rootView, id);
            if (toSignInfoStatus == null) {
                break missingId;
            }

            // The cast runs only after the four lookups succeed; a non-CardView root throws
            // ClassCastException.
            return new DocsStatementItemBinding((CardView) rootView, contractType, dateLabel, icon,
                    toSignInfoStatus);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
