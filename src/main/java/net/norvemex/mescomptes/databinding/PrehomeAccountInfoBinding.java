/*
 * Binds prehome_account_info, whose root is a ViewFlipper holding an activation button frame, an
 * error container and an included offline account-balance view. bind looks the two frames up and
 * takes the flipper from the root itself. It then finds the include and wraps it in an
 * AccountBalanceBinding, throwing with the first missing ID. The same ViewFlipper object ends up
 * in both rootView and flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binds the pre-home balance panel (layout prehome_account_info); the root is the flipper itself.
 */
public final class PrehomeAccountInfoBinding implements ViewBinding {

    /**
     * Same object as flipper; getRoot returns it already typed as ViewFlipper.
     */
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final FrameLayout balanceActivationButton;

    @NonNull
    public final FrameLayout errorContainerLayout;

    /**
     * Not looked up by ID: bind fills it by casting the root, so it is the root view itself.
     */
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final AccountBalanceBinding offlineAccountInfo;

    public PrehomeAccountInfoBinding(@NonNull ViewFlipper rootView, @NonNull FrameLayout balanceActivationButton,
            @NonNull FrameLayout errorContainerLayout, @NonNull ViewFlipper flipper,
            @NonNull AccountBalanceBinding offlineAccountInfo) {
        this.rootView = rootView;
        this.balanceActivationButton = balanceActivationButton;
        this.errorContainerLayout = errorContainerLayout;
        this.flipper = flipper;
        this.offlineAccountInfo = offlineAccountInfo;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static PrehomeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prehome_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrehomeAccountInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.balanceActivationButton;
            FrameLayout balanceActivationButton = ViewBindings.findChildViewById(rootView, id);
            if (balanceActivationButton == null) {
                break missingId;
            }

            id = R.id.errorContainerLayout;
            FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorContainerLayout == null) {
                break missingId;
            }

            // The cast runs after the two lookups, so a root that is not a ViewFlipper throws
            // ClassCastException only once both frames were found.
            ViewFlipper flipper = (ViewFlipper) rootView;

            id = R.id.offlineAccountInfo;
            View offlineAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (offlineAccountInfo == null) {
                break missingId;
            }
            // AccountBalanceBinding.bind checks the include's own views, so a fault inside it
            // throws from there rather than through the message below.
            AccountBalanceBinding binding_offlineAccountInfo = AccountBalanceBinding.bind(offlineAccountInfo);

            // Casting the root again yields the same object as flipper, so both constructor
            // arguments point at one view.
            return new PrehomeAccountInfoBinding((ViewFlipper) rootView, balanceActivationButton, errorContainerLayout,
                    flipper, binding_offlineAccountInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
