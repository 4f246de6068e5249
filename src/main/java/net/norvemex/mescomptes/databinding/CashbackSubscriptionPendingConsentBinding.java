/*
 * Holds typed references to the views of the cashback pending-consent screen layout, so callers
 * reach them without repeated id lookups. Either inflate method creates the layout detached and
 * hands its root to bind. bind finds each of the eight required children by id, stops at the first
 * one that is absent, and only after all are found casts the root to ScrollView and builds the
 * instance. Once built, the instance holds fixed references, and getRoot returns the scroll view
 * at the top of the hierarchy.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding class for the 'activity_cashback_summary_joint_account_only_pending_consent' layout.
 */
public final class CashbackSubscriptionPendingConsentBinding implements ViewBinding {

    /**
     * The top view of the layout. bind casts the view it was given to ScrollView, so this is that
     * same view, and a layout with any other top view fails at that cast.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView boxMessageTextView;

    @NonNull
    public final Button boxSendActivationLinkButton;

    @NonNull
    public final TextView boxTitleTextView;

    @NonNull
    public final ImageView boxWarningImageView;

    @NonNull
    public final ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView warningImageView;

    /**
     * Stores the references as given and checks none of them. The NonNull annotations are not
     * enforced at run time, so any caller other than bind must pass views that really exist.
     */
    public CashbackSubscriptionPendingConsentBinding(@NonNull ScrollView root,
            @NonNull TextView boxMessageTextView, @NonNull Button boxSendActivationLinkButton,
            @NonNull TextView boxTitleTextView, @NonNull ImageView boxWarningImageView,
            @NonNull ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout,
            @NonNull Button doneButton, @NonNull TextView titleTextView,
            @NonNull ImageView warningImageView) {
        this.root = root;
        this.boxMessageTextView = boxMessageTextView;
        this.boxSendActivationLinkButton = boxSendActivationLinkButton;
        this.boxTitleTextView = boxTitleTextView;
        this.boxWarningImageView = boxWarningImageView;
        this.cashbackSubscriptionActionRequiredBoxLayout = cashbackSubscriptionActionRequiredBoxLayout;
        this.doneButton = doneButton;
        this.titleTextView = titleTextView;
        this.warningImageView = warningImageView;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Builds the binding only if all eight lookups succeed; the views found before a failure are
     * dropped. For example, if the layout lacks the title view, the first three lookups pass and
     * id still holds R.id.boxTitleTextView at the break, so the exception message names that
     * resource. A rootView that is not a ScrollView passes every lookup and then fails the cast
     * with ClassCastException.
     */
    @NonNull
    public static CashbackSubscriptionPendingConsentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            // id is set before each lookup so that, on a break, the code after the block reports
            // exactly the view that was missing.
            id = R.id.boxMessageTextView;
            TextView boxMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (boxMessageTextView == null) {
                break missingId;
            }

            id = R.id.boxSendActivationLinkButton;
            Button boxSendActivationLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (boxSendActivationLinkButton == null) {
                break missingId;
            }

            id = R.id.boxTitleTextView;
            TextView boxTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (boxTitleTextView == null) {
                break missingId;
            }

            id = R.id.boxWarningImageView;
            ImageView boxWarningImageView = ViewBindings.findChildViewById(rootView, id);
            if (boxWarningImageView == null) {
                break missingId;
            }

            id = R.id.cashbackSubscriptionActionRequiredBoxLayout;
            ConstraintLayout cashbackSubscriptionActionRequiredBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashbackSubscriptionActionRequiredBoxLayout == null) {
                break missingId;
            }

            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.warningImageView;
            ImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
            if (warningImageView == null) {
                break missingId;
            }

            return new CashbackSubscriptionPendingConsentBinding((ScrollView) rootView,
                    boxMessageTextView, boxSendActivationLinkButton, boxTitleTextView,
                    boxWarningImageView, cashbackSubscriptionActionRequiredBoxLayout, doneButton,
                    titleTextView, warningImageView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id. This runs only after a lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CashbackSubscriptionPendingConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the detached case: there is no parent, so the root gets no layout
        // parameters from one and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashbackSubscriptionPendingConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for it. Attachment
        // is always false here and is done by hand below, so bind receives the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.activity_cashback_summary_joint_account_only_pending_consent, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
