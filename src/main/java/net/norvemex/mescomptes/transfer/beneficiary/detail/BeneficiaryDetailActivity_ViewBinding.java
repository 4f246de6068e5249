/*
 * Copies views of BeneficiaryDetailActivity out of a source view into the activity's fields and
 * hooks two debounced click listeners to its callbacks. The constructor does every lookup at once,
 * and each required lookup throws if the layout lacks that id. Resource ids come from four
 * different R classes, so the inflated layout must contain views from all of them. unbind undoes
 * the work in reverse: it drops the activity reference, nulls each bound field and detaches both
 * listeners. A second unbind throws because the reference is already gone.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.android.common.cci.R;

import net.norvemex.mescomptes.ui.view.LoadingButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeneficiaryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields again; it becomes null after the first unbind, and
     * that null is what the double-unbind check tests.
     */
    public BeneficiaryDetailActivity activity;

    /**
     * A separate copy of the "code not received" view, so unbind can still detach its listener
     * after it has nulled activity.codeNotReceivedView.
     */
    public View activity_codeNotReceivedClickView;

    /**
     * The close menu view is never stored on the activity, so this field is the only handle unbind
     * has for removing its listener.
     */
    public View activity_closeClickView;

    /**
     *
     * @param activity Target class for view binding.
     * @param source Source on which the find methods are invoked.
     */
    public BeneficiaryDetailActivity_ViewBinding(final BeneficiaryDetailActivity activity, View source) {
        this.activity = activity;

        // Temporary holder, reused for the two views that get click listeners, because each one
        // needs both a field assignment and a listener.
        View view;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rootViewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.tipsection.R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        activity.viewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // Containers are looked up with Utils.findRequiredView and no class argument, so they stay plain View
        // references with no cast.
        activity.statusContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailStatusContainer, "field 'statusContainer'");
        activity.statusImageView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailStatusImageView, "field 'statusImageView'", ImageView.class);
        activity.statusTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailStatusTextView, "field 'statusTextView'", TextView.class);
        activity.accountNumberContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailAccountNumberContainer, "field 'accountNumberContainer'");
        activity.accountNumberTitleTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailAccountNumberTitleTextView, "field 'accountNumberTitleTextView'", TextView.class);
        activity.accountNumberTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailAccountNumberTextView, "field 'accountNumberTextView'", TextView.class);
        activity.bicContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailBICContainer, "field 'bicContainer'");
        activity.bicTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailBICTextView, "field 'bicTextView'", TextView.class);
        activity.bankInfoContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailBankInfoContainer, "field 'bankInfoContainer'");
        activity.bankInfoTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailBankInfoTextView, "field 'bankInfoTextView'", TextView.class);
        activity.addressContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailAddressContainer, "field 'addressContainer'");
        activity.addressTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailAddressTextView, "field 'addressTextView'", TextView.class);
        activity.buttonsContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryDetailButtonsContainer, "field 'buttonsContainer'");
        activity.activateButton = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailActivateButton, "field 'activateButton'", LoadingButton.class);
        // The description names both the field and the callback because this one lookup serves
        // both, and the text shows up in the exception if the id is missing.
        view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.beneficiaryCodeActivationCodeNotReceived, "field 'codeNotReceivedView' and method 'onClickCodeNotReceived'");
        activity.codeNotReceivedView = view;
        activity_codeNotReceivedClickView = view;
        // The anonymous listener captures the final activity parameter. Detaching it in unbind
        // therefore also drops that reference from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClickCodeNotReceived();
            }
        });
        activity.errorLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.beneficiaryDetailActivationError, "field 'errorLayout'", FrameLayout.class);
        // Bound as a plain View with no type check, unlike the typed TextView lookups around it.
        activity.securityActivationDisabledTextView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.securityActivationDisabledTextView, "field 'securityActivationDisabledTextView'");
        activity.confirmationContentTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.confirmationContentTextView, "field 'confirmationContentTextView'", TextView.class);
        // Unlike the other lookups, this one passes the result of findViewById rather than source,
        // so the view is found before Utils.castView is called.
        activity.deviceTextView = Utils.castView(source.findViewById(net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationDeviceTextView), net.norvemex.mescomptes.R.id.beneficiaryAddConfirmationDeviceTextView, "field 'deviceTextView'", TextView.class);
        activity.lottieAnimationView = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.bubbleLottieView, "field 'lottieAnimationView'", LottieAnimationView.class);
        // menu_close comes from the shared common R class and gets no activity field; it exists
        // here only to route clicks to onCloseClicked.
        view = Utils.findRequiredView(source, R.id.menu_close, "method 'onCloseClicked'");
        activity_closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BeneficiaryDetailActivity activity = this.activity;
        // Guards against a second unbind, which would otherwise null the fields again and then hit
        // the already nulled click-view fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else so that any later unbind call fails at the guard above.
        this.activity = null;

        activity.toolbar = null;
        activity.rootViewFlipper = null;
        activity.viewFlipper = null;
        activity.statusContainer = null;
        activity.statusImageView = null;
        activity.statusTextView = null;
        activity.accountNumberContainer = null;
        activity.accountNumberTitleTextView = null;
        activity.accountNumberTextView = null;
        activity.bicContainer = null;
        activity.bicTextView = null;
        activity.bankInfoContainer = null;
        activity.bankInfoTextView = null;
        activity.addressContainer = null;
        activity.addressTextView = null;
        activity.buttonsContainer = null;
        activity.activateButton = null;
        activity.codeNotReceivedView = null;
        activity.errorLayout = null;
        activity.securityActivationDisabledTextView = null;
        activity.confirmationContentTextView = null;
        activity.deviceTextView = null;
        activity.lottieAnimationView = null;

        // Listeners are removed after the fields are nulled. These two click-view fields are the
        // only remaining references to those views here.
        activity_codeNotReceivedClickView.setOnClickListener(null);
        activity_codeNotReceivedClickView = null;
        activity_closeClickView.setOnClickListener(null);
        activity_closeClickView = null;
    }
}
