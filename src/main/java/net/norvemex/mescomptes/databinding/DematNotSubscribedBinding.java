/*
 * Gives typed access to the views of R.layout.activity_demat_not_subscribed. Unlike the other
 * bindings, the root is kept as a plain View with no cast. Four views, cardView, footerView,
 * optionsLayout and verticalSeparatorView, are optional: bind looks them up but stores null when
 * they are absent. The other eleven children are required, and the included app bar is wrapped as
 * a ToolbarBinding. Callers must null-check the four optional fields before use.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class DematNotSubscribedBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so bind needs no cast and accepts any root type.
     */
    public final View rootView;

    public final LoadingButton activateButton;

    public final ToolbarBinding appBar;

    public final TextView cardTextView;

    /**
     * May be null, because bind does not require this view.
     */
    public final CardView cardView;

    public final TextView confirmationActivationTextView;

    public final TextView confirmationDeactivationTextView;

    public final TextView deactivateTextView;

    public final ImageView deactivationImageView;

    public final TextView dematDeactivationOptionTextView;

    public final TextView emailTextView;

    /**
     * May be null, like cardView, optionsLayout and verticalSeparatorView.
     */
    public final View footerView;

    public final TextView idTextView;

    public final TextView mobilePhoneTextView;

    public final LinearLayout optionsLayout;

    public final View verticalSeparatorView;

    public DematNotSubscribedBinding(@NonNull View rootView,
            @NonNull LoadingButton activateButton, @NonNull ToolbarBinding appBar,
            @NonNull TextView cardTextView, @Nullable CardView cardView,
            @NonNull TextView confirmationActivationTextView,
            @NonNull TextView confirmationDeactivationTextView,
            @NonNull TextView deactivateTextView, @NonNull ImageView deactivationImageView,
            @NonNull TextView dematDeactivationOptionTextView, @NonNull TextView emailTextView,
            @Nullable View footerView, @NonNull TextView idTextView,
            @NonNull TextView mobilePhoneTextView, @Nullable LinearLayout optionsLayout,
            @Nullable View verticalSeparatorView) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.appBar = appBar;
        this.cardTextView = cardTextView;
        this.cardView = cardView;
        this.confirmationActivationTextView = confirmationActivationTextView;
        this.confirmationDeactivationTextView = confirmationDeactivationTextView;
        this.deactivateTextView = deactivateTextView;
        this.deactivationImageView = deactivationImageView;
        this.dematDeactivationOptionTextView = dematDeactivationOptionTextView;
        this.emailTextView = emailTextView;
        this.footerView = footerView;
        this.idTextView = idTextView;
        this.mobilePhoneTextView = mobilePhoneTextView;
        this.optionsLayout = optionsLayout;
        this.verticalSeparatorView = verticalSeparatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DematNotSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DematNotSubscribedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent then adds the root explicitly and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_demat_not_subscribed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DematNotSubscribedBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id";
        // the card, footer, options and separator views may be absent.
        int id;
        missingId: {
            id = R.id.activateButton;
            LoadingButton activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }

            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The included app bar becomes a ToolbarBinding only after its null check.
            ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

            id = R.id.cardTextView;
            TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardTextView == null) {
                break missingId;
            }

            // Optional lookup: the id constant is passed directly and never written to id, so a
            // missing cardView neither breaks out of the block nor changes which id a later
            // failure reports.
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);

            id = R.id.confirmationActivationTextView;
            TextView confirmationActivationTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationActivationTextView == null) {
                break missingId;
            }

            id = R.id.confirmationDeactivationTextView;
            TextView confirmationDeactivationTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDeactivationTextView == null) {
                break missingId;
            }

            id = R.id.deactivateTextView;
            TextView deactivateTextView = ViewBindings.findChildViewById(rootView, id);
            if (deactivateTextView == null) {
                break missingId;
            }

            id = R.id.deactivationImageView;
            ImageView deactivationImageView = ViewBindings.findChildViewById(rootView, id);
            if (deactivationImageView == null) {
                break missingId;
            }

            id = R.id.dematDeactivationOptionTextView;
            TextView dematDeactivationOptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (dematDeactivationOptionTextView == null) {
                break missingId;
            }

            id = R.id.emailTextView;
            TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailTextView == null) {
                break missingId;
            }

            // Optional like cardView; a null result is kept as is in the field.
            View footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);

            id = R.id.idTextView;
            TextView idTextView = ViewBindings.findChildViewById(rootView, id);
            if (idTextView == null) {
                break missingId;
            }

            id = R.id.mobilePhoneTextView;
            TextView mobilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneTextView == null) {
                break missingId;
            }

            // Still optional, but a view of another class under this id throws ClassCastException
            // on assignment even though absence is allowed.
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, R.id.optionsLayout);

            View verticalSeparatorView = ViewBindings.findChildViewById(rootView, R.id.verticalSeparatorView);

            // rootView is passed without a cast, since the field type is View.
            return new DematNotSubscribedBinding(rootView, activateButton, binding_appBar, cardTextView, cardView, confirmationActivationTextView, confirmationDeactivationTextView, deactivateTextView, deactivationImageView, dematDeactivationOptionTextView, emailTextView, footerView, idTextView, mobilePhoneTextView, optionsLayout, verticalSeparatorView);
        }
        // Example: with deactivationImageView and footerView both absent, id holds
        // R.id.deactivationImageView and the message names that view; an absent footer alone would
        // never reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
