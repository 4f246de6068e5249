/*
 * Binds the pending-consent success layout of the cashback subscription to its ScrollView root and
 * two buttons. Both inflate overloads end in bind, which looks the buttons up in a fixed order and
 * builds the binding only when both exist. The constructor is public, so callers can also assemble
 * a binding from views they already hold.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding class for the 'activity_cashback_subscription_summary_success_joint_account_pending_consent'
 * layout (declared nowhere in the first commit; written with the views its screen reads).
 */
public final class CashbackSubscriptionSuccessJointAccountPendingConsentBinding implements ViewBinding {
    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final ScrollView root;
    @NonNull
    public final Button boxSendActivationLinkButton;
    @NonNull
    public final Button doneButton;

    public CashbackSubscriptionSuccessJointAccountPendingConsentBinding(@NonNull ScrollView root,
            @NonNull Button boxSendActivationLinkButton, @NonNull Button doneButton) {
        this.root = root;
        this.boxSendActivationLinkButton = boxSendActivationLinkButton;
        this.doneButton = doneButton;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CashbackSubscriptionSuccessJointAccountPendingConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the inflated root gets no layout params from a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashbackSubscriptionSuccessJointAccountPendingConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cashback_subscription_summary_success_joint_account_pending_consent,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashbackSubscriptionSuccessJointAccountPendingConsentBinding bind(@NonNull View rootView) {
        // id starts at the first lookup and is overwritten only after that lookup succeeds. On
        // failure it therefore names whichever button was missing: boxSendActivationLinkButton if
        // the first lookup fails, otherwise doneButton.
        int id = R.id.boxSendActivationLinkButton;
        Button boxSendActivationLinkButton = ViewBindings.findChildViewById(rootView, id);
        if (boxSendActivationLinkButton != null) {
            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton != null) {
                // Throws ClassCastException if the layout root is not a ScrollView.
                return new CashbackSubscriptionSuccessJointAccountPendingConsentBinding((ScrollView) rootView,
                        boxSendActivationLinkButton, doneButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
