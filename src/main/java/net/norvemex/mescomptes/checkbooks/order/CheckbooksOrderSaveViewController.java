/*
 * Fills the confirmation screen once a checkbook order is saved. onSaveSuccess writes the delivery
 * message and the address from the confirmation view model, then logs the step-3 screen view.
 * create binds the three text views and must run before any callback.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.Form;
import net.norvemex.mescomptes.R;

class CheckbooksOrderSaveViewController implements CheckbooksOrderSaveCallback {
    @BindView(R.id.zipAndCityTextView)
    public TextView zipAndCityTextView;

    @BindView(R.id.addressTextView)
    public TextView addressTextView;

    @BindView(R.id.deliveryMessageTextView)
    public TextView deliveryMessageTextView;

    public final CheckbooksOrderNavigator presenter;

    public AnalyticsTracker2 analytics;

    public CheckbooksOrderSaveViewController(CheckbooksOrderNavigator presenter, AnalyticsTracker2 analytics) {
        this.presenter = presenter;
        this.analytics = analytics;
    }

    /**
     * ButterKnife.bind fills the annotated text views from rootView. onSaveSuccess uses them
     * without checks, so binding must come first.
     */
    public static CheckbooksOrderSaveViewController create(CheckbooksOrderNavigator presenter, ViewGroup rootView, AnalyticsTracker2 analytics) {
        CheckbooksOrderSaveViewController controller = new CheckbooksOrderSaveViewController(presenter, analytics);
        ButterKnife.bind(controller, rootView);
        return controller;
    }

    @Override
    public void onSaveSuccess(CheckbooksConfirmationViewModel confirmationViewModel, CheckbooksOrderSession order) {
        deliveryMessageTextView.setText(confirmationViewModel.getDeliveryMessage());
        // Layouts without a separate zip/city view show the full address in one line
        if (zipAndCityTextView != null) {
            // In the split form the street goes in addressTextView, and the zip code and city go
            // in their own view.
            addressTextView.setText(confirmationViewModel.getAddress());
            zipAndCityTextView.setText(confirmationViewModel.getZipCodeAndCity());
        } else {
            addressTextView.setText(confirmationViewModel.getFullAddress());
        }
        // Tracked with no extra properties, unlike the step-1 view, which adds Form.start.
        analytics.trackScreenView("Chequiers", "Services/commander un chequier/etape 3 confirmation", null,
                new Form("Commander un chequier", "Etape 3"));
    }
}
