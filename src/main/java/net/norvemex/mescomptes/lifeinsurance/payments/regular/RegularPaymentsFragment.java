/*
 * Screen showing one regular payment: account details, amounts, periodicity, next payment date,
 * and a list of support rows. onCreate builds a component, injects the presenter and the
 * view-proxy holder, and reads the encrypted IBAN argument. Between onStart and onStop the
 * fragment is attached to the proxy, so presenter callbacks reach it. Each time the screen becomes
 * visible it shows loading and asks the presenter to load. The result or error then arrives
 * through the RegularPaymentView methods, which switch the ViewFlipper to the matching child.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentSupportDisplayModel;
import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class RegularPaymentsFragment extends PasswordVerifyingActivity implements RegularPaymentView {

    /**
     * The same holder the presenter's view came from. Setting a value here is what connects
     * presenter output to this fragment.
     */
    public com.elnovex.executordecorator.ValueHolder<RegularPaymentView> viewProxy;
    /**
     * Calls to it are posted to an executor, so loadPayment returns before any result arrives.
     */
    public PaymentLoader presenter;

    // Flipper children: 0 content, 1 loading, 2 error, 3 status message
    @BindView(R.id.regularPaymentContainer)
    public ViewFlipper container;
    @BindView(R.id.regularPaymentError)
    public FrameLayout errorLayout;
    @BindView(R.id.regularPaymentAccountNumberTextView)
    public TextView accountNumberTextView;
    @BindView(R.id.regularPaymentStatusTextView)
    public TextView statusTextView;
    @BindView(R.id.regularPaymentRawAmountTextView)
    public TextView rawAmountTextView;
    @BindView(R.id.regularPaymentChargesRateTextView)
    public TextView chargesRateTextView;
    @BindView(R.id.regularPaymentNetAmountTextView)
    public TextView netAmountTextView;
    @BindView(R.id.regularPaymentPeriodicityTextView)
    public TextView periodicityTextView;
    @BindView(R.id.regularPaymentNextPaymentTextView)
    public TextView nextPaymentTextView;
    @BindView(R.id.regularPaymentSupportsContainer)
    public LinearLayout supportsContainer;
    @BindView(R.id.regularPaymentsStatusMessageTextView)
    public TextView statusMessageTextView;

    /**
     * Created in onViewCreated from errorLayout and used only by onLoadError.
     */
    public ErrorViewController errorController;
    /**
     * Read from the arguments in onCreate and passed unchanged to every loadPayment call.
     */
    public String cryptedIban;

    private Unbinder unbinder;

    /**
     * The only place the "cryptedIban" argument is set. A fragment created any other way has no
     * arguments, and onCreate then fails with NullPointerException.
     */
    public static Fragment newInstance(String cryptedIban) {
        final Fragment fragment = new RegularPaymentsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("cryptedIban", cryptedIban);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on every visibility change to visible, so each return to the screen triggers a fresh
     * load.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        analytics.trackScreenView("Assurance Vie", "Releve operations/assurance vie/versements", null, null);
        loadPayments();
    }

    @Override
    public void onActionError(ErrorDisplayModel error) {
        onLoadError(error);
    }

    @Override
    public void showRegularPayment(RegularPaymentDisplayModel regularPayment) {
        // Both bindings run before the flip, so child 0 never appears with stale text.
        bindAccountDetails(regularPayment);
        bindSupportItems(regularPayment);
        container.setDisplayedChild(0);
    }

    @Override
    public void onSaveError(ErrorDisplayModel errorDisplayModel) {
        super.trackError(errorDisplayModel);
        statusMessageTextView.setText(errorDisplayModel.getMessage());
        container.setDisplayedChild(3);
    }

    public final void bindAccountDetails(RegularPaymentDisplayModel regularPayment) {
        accountNumberTextView.setText(regularPayment.getAccountNumber());
        statusTextView.setText(regularPayment.getStatusLabel());
        rawAmountTextView.setText(regularPayment.getRawAmount());
        chargesRateTextView.setText(regularPayment.getChargeRate());
        netAmountTextView.setText(regularPayment.getNetAmount());
        periodicityTextView.setText(regularPayment.getPeriodicity());
        nextPaymentTextView.setText(regularPayment.getNextPayment());
    }

    /**
     * Clears old rows first so a reload does not append duplicates. For three supports, it
     * inflates three rows and binds them at positions 0, 1 and 2, giving backgrounds of even
     * colour, white, then even colour. An empty list leaves the container empty.
     */
    public final void bindSupportItems(RegularPaymentDisplayModel regularPayment) {
        supportsContainer.removeAllViews();
        final List<RegularPaymentSupportDisplayModel> supports = regularPayment.getSupports();
        for (int i = 0; i < supports.size(); i++) {
            final RegularPaymentSupportDisplayModel supportDisplayModel = supports.get(i);
            // Inflated with attachToRoot false so the row gets the container's layout params; it
            // is then added explicitly.
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_regular_payment_support, supportsContainer, false);
            supportsContainer.addView(itemView);
            RegularPaymentSupportViewBinder.bind(itemView).bindItem(supportDisplayModel, i);
        }
    }

    @Override
    public void onLoadError(@NotNull ErrorDisplayModel errorModel) {
        super.trackError(errorModel);
        // The listener is replaced on each error, and tapping retry goes through loadPayments,
        // which shows loading again.
        errorController.setTryAgainListener(v -> loadPayments());
        errorController.showError(errorModel);
        container.setDisplayedChild(2);
    }

    public final void loadPayments() {
        // Loading is shown before the request because the presenter answers asynchronously, and
        // the result later replaces this child.
        container.setDisplayedChild(1);
        presenter.loadPayment(cryptedIban);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the
        // superclass uses them. A new component, and so a new proxy holder, is built for each
        // fragment instance.
        DaggerRegularPaymentsComponent.builder()
                .mainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        cryptedIban = getArguments().getString("cryptedIban");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Inflates with the fragment's own context rather than the inflater parameter, without
        // attaching to the parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_regular_payments, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here lets callbacks posted while stopped, and run after this point, reach the
        // fragment.
        viewProxy.setValue(this);
        container.setDisplayedChild(1);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop means results arriving after stop are dropped by the
        // proxy's null check instead of touching views.
        viewProxy.setValue(null);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must precede creating the error controller, because errorLayout is null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        errorController = ErrorViewController.create(errorLayout);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset prevent a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Static access to loadPayments, which shows loading and requests the current IBAN again.
     */
    public static void reloadPayments(RegularPaymentsFragment fragment) {
        fragment.loadPayments();
    }
}
