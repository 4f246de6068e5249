/*
 * Binds a single cell whose LinearLayout root contains one ClickableTextView from a shared UI
 * library. inflate creates the cell from its layout resource, optionally attaches it to the parent
 * by hand, and calls bind. bind looks up the text view by id and throws naming that id when it is
 * absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class PreferencesMarketingMentionLegalItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ClickableTextView marketingMentionLegalDescriptionTextView;

    public PreferencesMarketingMentionLegalItemBinding(@NonNull LinearLayout rootView,
                                                       @NonNull ClickableTextView marketingMentionLegalDescriptionTextView) {
        this.rootView = rootView;
        this.marketingMentionLegalDescriptionTextView = marketingMentionLegalDescriptionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferencesMarketingMentionLegalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflating rather than passed to the inflater, so bind
        // always receives the cell's own root. Attaching inside inflate would make the inflater
        // return the parent instead.
        View root = inflater.inflate(R.layout.preferences_marketing_mention_legal_item_cellview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferencesMarketingMentionLegalItemBinding bind(@NonNull View rootView) {
        // With only one lookup, id can only hold
        // R.id.preferencesMarketingMentionLegalDescriptionTextView when the error path runs.
        int id;
        missingId:
        {
            id = R.id.preferencesMarketingMentionLegalDescriptionTextView;
            ClickableTextView marketingMentionLegalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (marketingMentionLegalDescriptionTextView == null) {
                break missingId;
            }

            return new PreferencesMarketingMentionLegalItemBinding((LinearLayout) rootView,
                    marketingMentionLegalDescriptionTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
