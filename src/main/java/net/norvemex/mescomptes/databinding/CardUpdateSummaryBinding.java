/*
 * Binds the views of a summary block made of three title and content text pairs for cell phone,
 * email and delivery address, plus two divider views and a guideline. There is no inflate method,
 * so the view must be inflated elsewhere and passed to bind. bind resolves each child by id and
 * returns a populated instance, or throws naming the first missing view. The root is exposed
 * twice, as root and as layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpdateSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cardUpdateSummaryCellPhoneContentTextView;

    @NonNull
    public final TextView cardUpdateSummaryCellPhoneTitleTextView;

    /**
     * The same ConstraintLayout object as root; bind fills both from a cast of rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView cardUpdateSummaryDeliveryAddressContentTextView;

    @NonNull
    public final TextView cardUpdateSummaryDeliveryAddressTitleTextView;

    @NonNull
    public final TextView cardUpdateSummaryEmailContentTextView;

    @NonNull
    public final TextView cardUpdateSummaryEmailTitleTextView;

    /**
     * Bound from the id cardUpgradeSummaryDeliveryAddressDividerView, whose name differs from this
     * field's, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final View deliveryAddressDividerView;

    /**
     * Likewise bound from the id cardUpgradeSummaryEmailDividerView.
     */
    @NonNull
    public final View emailDividerView;

    /**
     * A Guideline is a View inside ConstraintLayout, so it is looked up and null-checked like the
     * text views even though it draws nothing.
     */
    @NonNull
    public final Guideline summaryContactDetailsGuideline;

    /**
     * Stores the eleven references as given; when built by bind, root and layout are the same
     * view.
     */
    public CardUpdateSummaryBinding(@NonNull ConstraintLayout root,
            @NonNull TextView cardUpdateSummaryCellPhoneContentTextView,
            @NonNull TextView cardUpdateSummaryCellPhoneTitleTextView,
            @NonNull ConstraintLayout layout,
            @NonNull TextView cardUpdateSummaryDeliveryAddressContentTextView,
            @NonNull TextView cardUpdateSummaryDeliveryAddressTitleTextView,
            @NonNull TextView cardUpdateSummaryEmailContentTextView,
            @NonNull TextView cardUpdateSummaryEmailTitleTextView,
            @NonNull View deliveryAddressDividerView, @NonNull View emailDividerView,
            @NonNull Guideline summaryContactDetailsGuideline) {
        this.root = root;
        this.cardUpdateSummaryCellPhoneContentTextView = cardUpdateSummaryCellPhoneContentTextView;
        this.cardUpdateSummaryCellPhoneTitleTextView = cardUpdateSummaryCellPhoneTitleTextView;
        this.layout = layout;
        this.cardUpdateSummaryDeliveryAddressContentTextView = cardUpdateSummaryDeliveryAddressContentTextView;
        this.cardUpdateSummaryDeliveryAddressTitleTextView = cardUpdateSummaryDeliveryAddressTitleTextView;
        this.cardUpdateSummaryEmailContentTextView = cardUpdateSummaryEmailContentTextView;
        this.cardUpdateSummaryEmailTitleTextView = cardUpdateSummaryEmailTitleTextView;
        this.deliveryAddressDividerView = deliveryAddressDividerView;
        this.emailDividerView = emailDividerView;
        this.summaryContactDetailsGuideline = summaryContactDetailsGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardUpdateSummaryBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that, after a failed lookup breaks out, the error
        // message can name it.
        int id;
        // Nine id lookups run in order inside this block, and the first null leaves it, skipping
        // the constructor.
        missingId: {
            id = R.id.cardUpdateSummaryCellPhoneContentTextView;
            TextView cardUpdateSummaryCellPhoneContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryCellPhoneContentTextView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryCellPhoneTitleTextView;
            TextView cardUpdateSummaryCellPhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryCellPhoneTitleTextView == null) {
                break missingId;
            }

            // The root is taken by a cast, not a lookup, so it needs no null check and does not
            // change id. A rootView that is not a ConstraintLayout throws ClassCastException here,
            // before the remaining lookups.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.cardUpdateSummaryDeliveryAddressContentTextView;
            TextView cardUpdateSummaryDeliveryAddressContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryDeliveryAddressContentTextView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryDeliveryAddressTitleTextView;
            TextView cardUpdateSummaryDeliveryAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryDeliveryAddressTitleTextView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryEmailContentTextView;
            TextView cardUpdateSummaryEmailContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryEmailContentTextView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryEmailTitleTextView;
            TextView cardUpdateSummaryEmailTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryEmailTitleTextView == null) {
                break missingId;
            }

            id = R.id.cardUpgradeSummaryDeliveryAddressDividerView;
            View deliveryAddressDividerView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressDividerView == null) {
                break missingId;
            }

            id = R.id.cardUpgradeSummaryEmailDividerView;
            View emailDividerView = ViewBindings.findChildViewById(rootView, id);
            if (emailDividerView == null) {
                break missingId;
            }

            id = R.id.summaryContactDetailsGuideline;
            Guideline summaryContactDetailsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (summaryContactDetailsGuideline == null) {
                break missingId;
            }

            // rootView is cast a second time for root; the result is the same object already held
            // in layout.
            return new CardUpdateSummaryBinding((ConstraintLayout) rootView,
                    cardUpdateSummaryCellPhoneContentTextView, cardUpdateSummaryCellPhoneTitleTextView,
                    layout, cardUpdateSummaryDeliveryAddressContentTextView,
                    cardUpdateSummaryDeliveryAddressTitleTextView,
                    cardUpdateSummaryEmailContentTextView, cardUpdateSummaryEmailTitleTextView,
                    deliveryAddressDividerView, emailDividerView, summaryContactDetailsGuideline);
        }
        // Converts the id kept from the failed step into its resource name; for example, a missing
        // email title gives a message naming cardUpdateSummaryEmailTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
