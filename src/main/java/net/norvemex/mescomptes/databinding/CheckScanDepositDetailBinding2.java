/*
 * Holds typed, final references to the views of a detail layout whose root is a LinearLayout,
 * including a ViewPager with a CirclePageIndicator and a LoadingButton. bind takes an already
 * inflated root and resolves each child id in a fixed order, building the binding only when every
 * one is found; no view here is optional. The first absent view ends the lookups and throws
 * NullPointerException carrying that view's resource name. getRoot then returns the root passed
 * in, and no inflate method is offered, so the layout must be inflated elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CheckScanDepositDetailBinding2 implements ViewBinding {
    /**
     * Typed as the app's LoadingButton, so the view at this id must be that class or a subclass,
     * or bind throws ClassCastException.
     */
    public final LoadingButton cancelDepositButton;

    public final TextView checkScanDepositDetailAccountNameTextView;

    public final TextView checkScanDepositDetailAccountNumberTextView;

    /**
     * Required like every other field, so a binding from bind never holds null in it.
     */
    public final LinearLayout checkScanDepositDetailCancellationDateLinearLayout;

    public final TextView checkScanDepositDetailCancellationDateTextView;

    public final TextView checkScanDepositDetailCheckAmountTextView;

    public final TextView checkScanDepositDetailCheckNumberTextView;

    public final TextView checkScanDepositDetailReceptionDateTextView;

    public final LinearLayout checkScanDepositDetailReceptionDateView;

    public final TextView checkScanDepositDetailSaveDateTextView;

    /**
     * An ImageView, distinct from the status text view; both must be present for bind to succeed.
     */
    public final ImageView checkScanDepositDetailStatusChevron;

    public final TextView checkScanDepositDetailStatusTextView;

    /**
     * A support-library ViewPager; bind stores the reference only and sets no adapter, which
     * callers must supply.
     */
    public final ViewPager checkscanDetailDepositImageViewPager;

    /**
     * An indicator view from the viewpagerindicator library; bind does not connect it to the
     * pager, that wiring is left to callers.
     */
    public final CirclePageIndicator circlePageIndicatorView;

    public final LinearLayout clickableStatusContainerLinearLayout;

    public final TextView depositAddressTextView;

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;

    public final TextView pleaseSendUsYourCheckTextView;

    public final TextView statusCancelText;

    public final LinearLayout statusCancelView;

    public final ImageView statusIndicatorView;

    public final TextView statusWarningTitleTextView;

    public final LinearLayout statusWarningView;

    /**
     * Stores the arguments as given, with no null or type checks; bind is the path that ensures
     * each child exists before calling this.
     */
    public CheckScanDepositDetailBinding2(
        LinearLayout rootLayout,
        LoadingButton cancelDepositButton,
        TextView checkScanDepositDetailAccountNameTextView,
        TextView checkScanDepositDetailAccountNumberTextView,
        LinearLayout checkScanDepositDetailCancellationDateLinearLayout,
        TextView checkScanDepositDetailCancellationDateTextView,
        TextView checkScanDepositDetailCheckAmountTextView,
        TextView checkScanDepositDetailCheckNumberTextView,
        TextView checkScanDepositDetailReceptionDateTextView,
        LinearLayout checkScanDepositDetailReceptionDateView,
        TextView checkScanDepositDetailSaveDateTextView,
        ImageView checkScanDepositDetailStatusChevron,
        TextView checkScanDepositDetailStatusTextView,
        ViewPager checkscanDetailDepositImageViewPager,
        CirclePageIndicator circlePageIndicatorView,
        LinearLayout clickableStatusContainerLinearLayout,
        TextView depositAddressTextView,
        TextView pleaseSendUsYourCheckTextView,
        TextView statusCancelText,
        LinearLayout statusCancelView,
        ImageView statusIndicatorView,
        TextView statusWarningTitleTextView,
        LinearLayout statusWarningView
    ) {
        // The parameter order differs from the field declaration order, so a direct caller must
        // pass arguments in the constructor's order.
        this.rootLayout = rootLayout;
        this.cancelDepositButton = cancelDepositButton;
        this.checkScanDepositDetailAccountNameTextView = checkScanDepositDetailAccountNameTextView;
        this.checkScanDepositDetailAccountNumberTextView = checkScanDepositDetailAccountNumberTextView;
        this.checkScanDepositDetailCancellationDateLinearLayout = checkScanDepositDetailCancellationDateLinearLayout;
        this.checkScanDepositDetailCancellationDateTextView = checkScanDepositDetailCancellationDateTextView;
        this.checkScanDepositDetailCheckAmountTextView = checkScanDepositDetailCheckAmountTextView;
        this.checkScanDepositDetailCheckNumberTextView = checkScanDepositDetailCheckNumberTextView;
        this.checkScanDepositDetailReceptionDateTextView = checkScanDepositDetailReceptionDateTextView;
        this.checkScanDepositDetailReceptionDateView = checkScanDepositDetailReceptionDateView;
        this.checkScanDepositDetailSaveDateTextView = checkScanDepositDetailSaveDateTextView;
        this.checkScanDepositDetailStatusChevron = checkScanDepositDetailStatusChevron;
        this.checkScanDepositDetailStatusTextView = checkScanDepositDetailStatusTextView;
        this.checkscanDetailDepositImageViewPager = checkscanDetailDepositImageViewPager;
        this.circlePageIndicatorView = circlePageIndicatorView;
        this.clickableStatusContainerLinearLayout = clickableStatusContainerLinearLayout;
        this.depositAddressTextView = depositAddressTextView;
        this.pleaseSendUsYourCheckTextView = pleaseSendUsYourCheckTextView;
        this.statusCancelText = statusCancelText;
        this.statusCancelView = statusCancelView;
        this.statusIndicatorView = statusIndicatorView;
        this.statusWarningTitleTextView = statusWarningTitleTextView;
        this.statusWarningView = statusWarningView;
    }

    /**
     * Resolves every child view under rootView by id and returns the binding only after all of
     * them are found; otherwise it throws NullPointerException naming the first id that was not
     * found.
     */
    public static CheckScanDepositDetailBinding2 bind(View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Each lookup writes its id into id before searching, so after a break the variable still
        // holds the id whose view was null.
        missingId: {
            id = R.id.cancelDepositButton;
            // findChildViewById returns null when no view under rootView has this id, and its
            // generic result is cast to LoadingButton at this assignment, so a wrong view class
            // fails with ClassCastException instead of a break.
            LoadingButton cancelDepositButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelDepositButton == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailAccountNameTextView;
            TextView checkScanDepositDetailAccountNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailAccountNameTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailAccountNumberTextView;
            TextView checkScanDepositDetailAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailAccountNumberTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailCancellationDateLinearLayout;
            LinearLayout checkScanDepositDetailCancellationDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailCancellationDateLinearLayout == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailCancellationDateTextView;
            TextView checkScanDepositDetailCancellationDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailCancellationDateTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailCheckAmountTextView;
            TextView checkScanDepositDetailCheckAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailCheckAmountTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailCheckNumberTextView;
            TextView checkScanDepositDetailCheckNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailCheckNumberTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailReceptionDateTextView;
            TextView checkScanDepositDetailReceptionDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailReceptionDateTextView == null) {
                break missingId;
            }

            // The reception date row and its text view are both required, as are the cancellation
            // date row and its text view above.
            id = R.id.checkScanDepositDetailReceptionDateView;
            LinearLayout checkScanDepositDetailReceptionDateView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailReceptionDateView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailSaveDateTextView;
            TextView checkScanDepositDetailSaveDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailSaveDateTextView == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailStatusChevron;
            ImageView checkScanDepositDetailStatusChevron = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailStatusChevron == null) {
                break missingId;
            }

            id = R.id.checkScanDepositDetailStatusTextView;
            TextView checkScanDepositDetailStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScanDepositDetailStatusTextView == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if both this pager and statusWarningView
            // are missing, the exception names this pager's id and the later view is never
            // searched for.
            id = R.id.checkscanDetailDepositImageViewPager;
            ViewPager checkscanDetailDepositImageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (checkscanDetailDepositImageViewPager == null) {
                break missingId;
            }

            // Requires the exact indicator class from the viewpagerindicator library at this id.
            id = R.id.circlePageIndicatorView;
            CirclePageIndicator circlePageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (circlePageIndicatorView == null) {
                break missingId;
            }

            id = R.id.clickableStatusContainerLinearLayout;
            LinearLayout clickableStatusContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (clickableStatusContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.depositAddressTextView;
            TextView depositAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (depositAddressTextView == null) {
                break missingId;
            }

            id = R.id.pleaseSendUsYourCheckTextView;
            TextView pleaseSendUsYourCheckTextView = ViewBindings.findChildViewById(rootView, id);
            if (pleaseSendUsYourCheckTextView == null) {
                break missingId;
            }

            id = R.id.statusCancelText;
            TextView statusCancelText = ViewBindings.findChildViewById(rootView, id);
            if (statusCancelText == null) {
                break missingId;
            }

            id = R.id.statusCancelView;
            LinearLayout statusCancelView = ViewBindings.findChildViewById(rootView, id);
            if (statusCancelView == null) {
                break missingId;
            }

            id = R.id.statusIndicatorView;
            ImageView statusIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (statusIndicatorView == null) {
                break missingId;
            }

            id = R.id.statusWarningTitleTextView;
            TextView statusWarningTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusWarningTitleTextView == null) {
                break missingId;
            }

            // Last check; getting past it means all required views were found and construction can
            // proceed.
            id = R.id.statusWarningView;
            LinearLayout statusWarningView = ViewBindings.findChildViewById(rootView, id);
            if (statusWarningView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every lookup succeeds, so a root of
            // another type passes all checks and then throws ClassCastException.
            return new CheckScanDepositDetailBinding2(
                (LinearLayout) rootView,
                cancelDepositButton,
                checkScanDepositDetailAccountNameTextView,
                checkScanDepositDetailAccountNumberTextView,
                checkScanDepositDetailCancellationDateLinearLayout,
                checkScanDepositDetailCancellationDateTextView,
                checkScanDepositDetailCheckAmountTextView,
                checkScanDepositDetailCheckNumberTextView,
                checkScanDepositDetailReceptionDateTextView,
                checkScanDepositDetailReceptionDateView,
                checkScanDepositDetailSaveDateTextView,
                checkScanDepositDetailStatusChevron,
                checkScanDepositDetailStatusTextView,
                checkscanDetailDepositImageViewPager,
                circlePageIndicatorView,
                clickableStatusContainerLinearLayout,
                depositAddressTextView,
                pleaseSendUsYourCheckTextView,
                statusCancelText,
                statusCancelView,
                statusIndicatorView,
                statusWarningTitleTextView,
                statusWarningView);
        }
        // Reached only through a break; getResourceName turns the held numeric id into its full
        // resource name in package:type/entry form, and throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
     * casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
