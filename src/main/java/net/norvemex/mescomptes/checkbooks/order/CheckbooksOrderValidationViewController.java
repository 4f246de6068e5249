/*
 * Controller for the order-summary step: create() builds it and binds its annotated views from a
 * ViewGroup, and then showOrderSummary() fills the text views and records a screen view. The
 * confirm button starts password verification for the checkbooks order. The help icon sends a
 * tooltip event and opens a dialog whose only button is OK. closeScreen() goes back through the
 * navigator and then asks the activity to show its loading screen.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPasswordFlow;

import net.norvemex.mescomptes.R;

class CheckbooksOrderValidationViewController implements CheckbooksOrderValidationCallback {

    public final CheckbooksOrderActivity activity;
    public final CheckbooksOrderNavigator navigator;
    public AnalyticsTracker2 analytics;
    public final VerifyPasswordFlow passwordVerifier;
    @BindView(R.id.checkbooksOrderValidationLayout)
    public ViewGroup checkbooksOrderValidationLayout;

    @BindView(R.id.accountNameTextView)
    public TextView accountNameTextView;

    @BindView(R.id.accountNumberTextView)
    public TextView accountNumberTextView;

    @BindView(R.id.countTextView)
    public TextView countTextView;

    @BindView(R.id.typeTextView)
    public TextView typeTextView;

    @BindView(R.id.deliveryModeTextView)
    public TextView deliveryModeTextView;

    @BindView(R.id.addressTextView)
    public TextView addressTextView;

    @BindView(R.id.zipCodeTextView)
    public TextView zipCodeTextView;

    @BindView(R.id.confirmButton)
    public Button confirmButton;

    public CheckbooksOrderValidationViewController(CheckbooksOrderActivity activity, CheckbooksOrderNavigator navigator,
                                    AnalyticsTracker2 analytics, VerifyPasswordFlow passwordVerifier) {
        this.activity = activity;
        this.navigator = navigator;
        this.analytics = analytics;
        this.passwordVerifier = passwordVerifier;
    }

    public static CheckbooksOrderValidationViewController create(CheckbooksOrderActivity activity,
                                                           CheckbooksOrderNavigator navigator,
                                                           ViewGroup vg,
                                                           AnalyticsTracker2 analytics,
                                                           VerifyPasswordFlow passwordVerifier) {
        CheckbooksOrderValidationViewController controller =
                new CheckbooksOrderValidationViewController(activity, navigator, analytics, passwordVerifier);
        // Throws if a required view id is missing from vg; the Unbinder it returns is discarded
        // here.
        ButterKnife.bind(controller, vg);
        return controller;
    }

    /**
     * Every call sets each text view from its view-model getter and then tracks the step-2 summary
     * screen, so showing the summary twice logs two screen views.
     */
    @Override
    public void showOrderSummary(CheckbooksValidationViewModel viewModel,
                                 CheckbooksOrderSession session) {
        this.accountNameTextView.setText(viewModel.getAccountName());
        this.accountNumberTextView.setText(viewModel.getAccountNumber());
        this.countTextView.setText(viewModel.getCount());
        this.typeTextView.setText(viewModel.getCategory());
        this.deliveryModeTextView.setText(viewModel.getDeliveryMode());
        this.addressTextView.setText(viewModel.getDeliveryAddress());
        this.zipCodeTextView.setText(viewModel.getDeliveryZipCodeAndCity());
        analytics.trackScreenView("Chequiers",
                "Services/commander un chequier/etape 2 recapitulatif",
                null, new Form("Commander un chequier", "Etape 2"));
    }

    /**
     * If the navigator is an ExecutorNavigatorDecorator, goBack() only queues the request, so the
     * loading screen is shown before the back navigation is handled.
     */
    public void closeScreen() {
        navigator.goBack();
        activity.showLoadingScreen();
    }

    /**
     * No id is given here; the binding class wires this to R.id.confirmButton with a debouncing
     * listener.
     */
    @OnClick
    public void onConfirmButtonClicked() {
        // Passes null as the first argument and the checkbooks-order string resource as the
        // description.
        passwordVerifier.startVerification(null, R.string.verify_password_description_checkbooks_order);
    }

    /**
     * Wired to R.id.helpImageView; the event is sent before the dialog opens, and the null OK
     * listener just dismisses it.
     */
    @OnClick
    public void onHelpButtonClicked() {
        analytics.newContent("Tooltip").withScreen("Services/commander un chequier/etape 2 recapitulatif/tooltip adresse de livraison").send();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.checkbooks_order_validation_popup_title)
                .setMessage(R.string.checkbooks_order_validation_popup_message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

}
