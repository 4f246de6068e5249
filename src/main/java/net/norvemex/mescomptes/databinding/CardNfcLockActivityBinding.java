/*
 * Holds direct references to the views of the NFC lock card screen layout so callers do not repeat
 * findViewById calls. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id and wraps the included toolbar in its
 * own ToolbarBinding. It then either returns a fully populated instance or throws. All fields are
 * final and non-null, so once an instance exists each reference stays valid for the life of that
 * view tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#card_nfc_lock_activity}
 */
public final class CardNfcLockActivityBinding implements ViewBinding {
    /**
     * The same ScrollView that getRoot returns; bind gets it by casting the view it receives, so
     * that view must be a ScrollView.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView descriptionElectronMybsDueDateTextView;

    @NonNull
    public final TextView descriptionElectronMybsLogoTextView;

    @NonNull
    public final TextView descriptionElectronMybsNfcTextView;

    @NonNull
    public final TextView descriptionNfcTextView;

    @NonNull
    public final ImageView imageCardNfc;

    /**
     * A nested binding over the included toolbar layout rather than a view; the toolbar's children
     * are reached through that binding's own fields.
     */
    @NonNull
    public final ToolbarBinding includeToolbarNfcBlocked;

    @NonNull
    public final SwitchCompat nfcActivateSwitch;

    @NonNull
    public final TextView titleElectronMybsTextView;

    @NonNull
    public final TextView titleNfcTextView;

    /**
     * Only stores the references and checks nothing, so a caller other than bind must pass views
     * from one tree.
     */
    public CardNfcLockActivityBinding(@NonNull ScrollView root,
            @NonNull TextView descriptionElectronMybsDueDateTextView,
            @NonNull TextView descriptionElectronMybsLogoTextView,
            @NonNull TextView descriptionElectronMybsNfcTextView,
            @NonNull TextView descriptionNfcTextView, @NonNull ImageView imageCardNfc,
            @NonNull ToolbarBinding includeToolbarNfcBlocked,
            @NonNull SwitchCompat nfcActivateSwitch, @NonNull TextView titleElectronMybsTextView,
            @NonNull TextView titleNfcTextView) {
        this.root = root;
        this.descriptionElectronMybsDueDateTextView = descriptionElectronMybsDueDateTextView;
        this.descriptionElectronMybsLogoTextView = descriptionElectronMybsLogoTextView;
        this.descriptionElectronMybsNfcTextView = descriptionElectronMybsNfcTextView;
        this.descriptionNfcTextView = descriptionNfcTextView;
        this.imageCardNfc = imageCardNfc;
        this.includeToolbarNfcBlocked = includeToolbarNfcBlocked;
        this.nfcActivateSwitch = nfcActivateSwitch;
        this.titleElectronMybsTextView = titleElectronMybsTextView;
        this.titleNfcTextView = titleNfcTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CardNfcLockActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNfcLockActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root, but attach
        // stays false so that inflate returns the layout's own root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.card_nfc_lock_activity, parent, false);
        // A true attachToParent requires a non-null parent, because the root is added to it
        // directly, at the end of its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNfcLockActivityBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup under way, so when a lookup fails and the block is
        // left early, it still names the view that was not found.
        int id;
        // A null result from any lookup breaks out of this labeled block; reaching the return
        // means all nine lookups succeeded. They run in a fixed order and stop at the first miss,
        // so if imageCardNfc and nfcActivateSwitch were both absent, only imageCardNfc would be
        // reported.
        missingId: {
            id = R.id.descriptionElectronMybsDueDateTextView;
            TextView descriptionElectronMybsDueDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionElectronMybsDueDateTextView == null) {
                break missingId;
            }

            id = R.id.descriptionElectronMybsLogoTextView;
            TextView descriptionElectronMybsLogoTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionElectronMybsLogoTextView == null) {
                break missingId;
            }

            id = R.id.descriptionElectronMybsNfcTextView;
            TextView descriptionElectronMybsNfcTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionElectronMybsNfcTextView == null) {
                break missingId;
            }

            id = R.id.descriptionNfcTextView;
            TextView descriptionNfcTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionNfcTextView == null) {
                break missingId;
            }

            id = R.id.imageCardNfc;
            ImageView imageCardNfc = ViewBindings.findChildViewById(rootView, id);
            if (imageCardNfc == null) {
                break missingId;
            }

            id = R.id.includeToolbarNfcBlocked;
            View includeToolbarNfcBlocked = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarNfcBlocked == null) {
                break missingId;
            }
            // The include's root is checked like any other view, then the toolbar's own bind
            // resolves the views inside it.
            ToolbarBinding binding_includeToolbarNfcBlocked = ToolbarBinding.bind(includeToolbarNfcBlocked);

            id = R.id.nfcActivateSwitch;
            SwitchCompat nfcActivateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (nfcActivateSwitch == null) {
                break missingId;
            }

            id = R.id.titleElectronMybsTextView;
            TextView titleElectronMybsTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleElectronMybsTextView == null) {
                break missingId;
            }

            id = R.id.titleNfcTextView;
            TextView titleNfcTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleNfcTextView == null) {
                break missingId;
            }

            return new CardNfcLockActivityBinding((ScrollView) rootView,
                    descriptionElectronMybsDueDateTextView, descriptionElectronMybsLogoTextView,
                    descriptionElectronMybsNfcTextView, descriptionNfcTextView, imageCardNfc,
                    binding_includeToolbarNfcBlocked, nfcActivateSwitch, titleElectronMybsTextView,
                    titleNfcTextView);
        }
        // Turns the numeric id left from the failed step into its full resource name, so the
        // exception names the missing view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
