/*
 * Binds a ViewFlipper-rooted layout for a transfer timeline. The layout has three date rows
 * (creation, sent, reception), each an image plus a text, three divider views, an info image and a
 * text for a rejection reason. bind looks up these eleven children by ID in a fixed order and
 * aborts with a NullPointerException naming the first missing ID; only after that does it cast the
 * root to ViewFlipper. The root is exposed twice, as rootView and as flipper, and both refer to
 * the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferTimelineBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same reference as flipper.
     */
    public final ViewFlipper rootView;

    /**
     * Plain View, like secondDivider and thirdDivider; bind only checks that these exist.
     */
    public final View firstDivider;

    /**
     * Found under R.id.infoImageView.
     */
    public final ImageView infoImage;

    /**
     * Found under R.id.rejectedTransferReasonTextView.
     */
    public final TextView rejectedTransferReason;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * Date-row IDs carry a transferTimeline prefix and a view-type suffix that the field names
     * drop, for example R.id.transferTimelineCreationDateImageView.
     */
    public final ImageView creationDateImage;

    public final TextView creationDateText;

    /**
     * Found under R.id.transferTimelineReceptionDateImageView, paired with receptionDateText from
     * R.id.transferTimelineReceptionDateTextView.
     */
    public final ImageView receptionDateImage;

    public final TextView receptionDateText;

    /**
     * Found under R.id.transferTimelineSentDateImageView, paired with sentDateText from
     * R.id.transferTimelineSentDateTextView.
     */
    public final ImageView sentDateImage;

    public final TextView sentDateText;

    /**
     * Not looked up by ID: bind takes it from the root itself, since findChildViewById searches
     * only below the root.
     */
    public final ViewFlipper flipper;

    /**
     * rootView and flipper are separate parameters, but bind passes the same object for both.
     */
    public TransferTimelineBinding(ViewFlipper rootView, View firstDivider, ImageView infoImage,
                                   TextView rejectedTransferReason, View secondDivider, View thirdDivider,
                                   ImageView creationDateImage, TextView creationDateText, ImageView receptionDateImage,
                                   TextView receptionDateText, ImageView sentDateImage, TextView sentDateText,
                                   ViewFlipper flipper) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.infoImage = infoImage;
        this.rejectedTransferReason = rejectedTransferReason;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.creationDateImage = creationDateImage;
        this.creationDateText = creationDateText;
        this.receptionDateImage = receptionDateImage;
        this.receptionDateText = receptionDateText;
        this.sentDateImage = sentDateImage;
        this.sentDateText = sentDateText;
        this.flipper = flipper;
    }

    @Override
    public ViewFlipper getRoot() {
        return rootView;
    }

    /**
     * The first missing child aborts binding. For example, with both dividers above it present but
     * thirdDivider absent, five lookups run and the message names R.id.thirdDivider.
     */
    public static TransferTimelineBinding bind(View rootView) {
        // Assigned before every lookup so a break leaves it naming the view that was not found.
        int id;
        // Breaking out of this block skips the return and reaches the shared failure code below.
        missingId:
        {
            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.rejectedTransferReasonTextView;
            TextView rejectedTransferReason = ViewBindings.findChildViewById(rootView, id);
            if (rejectedTransferReason == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // Date rows are looked up in creation, reception, sent order, image before text within
            // each row.
            id = R.id.transferTimelineCreationDateImageView;
            ImageView creationDateImage = ViewBindings.findChildViewById(rootView, id);
            if (creationDateImage == null) {
                break missingId;
            }

            id = R.id.transferTimelineCreationDateTextView;
            TextView creationDateText = ViewBindings.findChildViewById(rootView, id);
            if (creationDateText == null) {
                break missingId;
            }

            id = R.id.transferTimelineReceptionDateImageView;
            ImageView receptionDateImage = ViewBindings.findChildViewById(rootView, id);
            if (receptionDateImage == null) {
                break missingId;
            }

            id = R.id.transferTimelineReceptionDateTextView;
            TextView receptionDateText = ViewBindings.findChildViewById(rootView, id);
            if (receptionDateText == null) {
                break missingId;
            }

            id = R.id.transferTimelineSentDateImageView;
            ImageView sentDateImage = ViewBindings.findChildViewById(rootView, id);
            if (sentDateImage == null) {
                break missingId;
            }

            id = R.id.transferTimelineSentDateTextView;
            TextView sentDateText = ViewBindings.findChildViewById(rootView, id);
            if (sentDateText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ViewFlipper; this runs only after the
            // eleven lookups succeed.
            ViewFlipper flipper = (ViewFlipper) rootView;

            // Casting rootView again yields the same reference as flipper, so both fields point at
            // one view.
            return new TransferTimelineBinding((ViewFlipper) rootView, firstDivider, infoImage,
                    rejectedTransferReason, secondDivider, thirdDivider, creationDateImage,
                    creationDateText, receptionDateImage, receptionDateText, sentDateImage,
                    sentDateText, flipper);
        }
        // Reached only through a break; turns the stored ID into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
