/*
 * Binds a validation screen whose root is a ScrollView, holding a title, a help link text, an
 * image and two included layouts bound through PispValidationBinding2 and
 * RemoteKeyPassSyncBinding. bind searches children in a fixed order and calls each nested bind as
 * soon as its include is found. Among its own lookups, it throws a NullPointerException naming the
 * first missing id. The one-argument inflate passes no parent and no attachment to the
 * three-argument form, which inflates pisp_remote_keypass_validation_activity and may add it to a
 * parent before binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PispRemoteKeypassValidationBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    public final TextView helpLinkTextView;
    public final ImageView  validationImageView;
    /**
     * A nested binding for the include found under pispValidationRemoteKeyPassDataLayout; the
     * views inside that include are reached through its fields, not through this class.
     */
    public final PispValidationBinding2 keyPassDataLayout;
    public final RemoteKeyPassSyncBinding keyPassInformationLayout;
    public final TextView titleTextView;

    public PispRemoteKeypassValidationBinding(
            @NonNull final ScrollView rootView,
            @NonNull final TextView helpLinkTextView,
            @NonNull final ImageView  validationImageView,
            @NonNull final PispValidationBinding2 keyPassDataLayout,
            @NonNull final RemoteKeyPassSyncBinding keyPassInformationLayout,
            @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.helpLinkTextView = helpLinkTextView;
        this.validationImageView = validationImageView;
        this.keyPassDataLayout = keyPassDataLayout;
        this.keyPassInformationLayout = keyPassInformationLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static PispRemoteKeypassValidationBinding bind(@NonNull View rootView) {
        // i holds the id being searched. The title is looked up last, so a missing title is
        // reported only after both includes have been found and bound.
        int i = R.id.pispValidationHelpLink;
        TextView helpLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pispValidationHelpLink);
        if (helpLinkTextView != null) {
            i = R.id.pispValidationImageView;
            ImageView validationImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pispValidationImageView);
            if (validationImageView != null) {
                i = R.id.pispValidationRemoteKeyPassDataLayout;
                View keyPassDataLayout = ViewBindings.findChildViewById(rootView, R.id.pispValidationRemoteKeyPassDataLayout);
                if (keyPassDataLayout != null) {
                    // The nested bind runs before the information include is searched, so any
                    // exception it throws propagates out of this method first.
                    final PispValidationBinding2 binding = PispValidationBinding2.bind(keyPassDataLayout);
                    i = R.id.pispValidationRemoteKeyPassInformationLayout;
                    final View keyPassInformationLayout = ViewBindings.findChildViewById(rootView, R.id.pispValidationRemoteKeyPassInformationLayout);
                    if (keyPassInformationLayout != null) {
                        // This second nested bind also runs before the title lookup, so its
                        // exceptions likewise propagate before the title is checked.
                        final RemoteKeyPassSyncBinding binding2 = RemoteKeyPassSyncBinding.bind(keyPassInformationLayout);
                        i = R.id.pispValidationTitle;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pispValidationTitle);
                        if (titleTextView != null) {
                            // The root is cast to ScrollView only after all five lookups
                            // succeeded.
                            return new PispRemoteKeypassValidationBinding((ScrollView) rootView, helpLinkTextView, validationImageView, binding, binding2, titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PispRemoteKeypassValidationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PispRemoteKeypassValidationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.pisp_remote_keypass_validation_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
