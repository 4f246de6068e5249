/*
 * Shows one partial redemption record for an account, wired to a presenter that the component
 * supplies. onCreate injects dependencies and reads the required account argument, and
 * onViewCreated binds the views. onStart places the fragment in the shared holder and shows
 * flipper child 1. onUserVisible asks the presenter for the result, which returns through
 * showPartialRedemption (child 0) or an error method (child 2). onStop clears the holder again.
 * The flipper's displayed child is the only screen state, and every callback sets it.
 */
package net.norvemex.mescomptes.lifeinsurance.partialredemption;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.lorveto.android.common.lifeinsurance.displaymodel.PartialRedemptionDisplayModel;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionCallback;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsurancePartialRedemptionFragment extends PasswordVerifyingActivity implements PartialRedemptionView {

    /**
     * Argument key shared by newInstance and onCreate; if the key is absent, onCreate throws.
     */
    private static final String EXTRA_CRYPTED_IBAN = "extra_crypted_iban";

    public PartialRedemptionCallback presenter;
    /**
     * Same holder instance the component gave to the presenter's view; it holds this fragment only
     * between onStart and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> decoratedPresenter;

    @BindView(R.id.partialRedemptionViewFlipper) public ViewFlipper partialRedemptionViewFlipper;
    @BindView(R.id.partialRedemptionEmptyLayout) public TextView partialRedemptionEmptyLayout;
    @BindView(R.id.partialRedemptionCryptedIbanTextView) public TextView partialRedemptionCryptedIbanTextView;
    @BindView(R.id.partialRedemptionPeriodicityTextView) public TextView partialRedemptionPeriodicityTextView;
    @BindView(R.id.partialRedemptionAmountTextView) public TextView partialRedemptionAmountTextView;
    @BindView(R.id.partialRedemptionStartDateTextView) public TextView partialRedemptionStartDateTextView;
    @BindView(R.id.partialRedemptionEndDateTextView) public TextView partialRedemptionEndDateTextView;

    /**
     * Set from the arguments in onCreate and never null once onCreate returns.
     */
    public String cryptedIban;

    private Unbinder unbinder;

    /**
     * The accountId is stored under EXTRA_CRYPTED_IBAN; passing null makes onCreate throw.
     */
    public static LifeInsurancePartialRedemptionFragment newInstance(String accountId) {
        LifeInsurancePartialRedemptionFragment fragment = new LifeInsurancePartialRedemptionFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CRYPTED_IBAN, accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        analytics.trackScreenView("Assurance Vie", "Releve operations/assurance vie/rachats", null, null);
        // Reloads each time the screen becomes user-visible, using the value checked in onCreate.
        presenter.showRedemptionResult(cryptedIban);
    }

    @Override
    public void showPartialRedemption(final PartialRedemptionDisplayModel partialRedemption) {
        partialRedemptionCryptedIbanTextView.setText(partialRedemption.getCryptedIban());
        partialRedemptionPeriodicityTextView.setText(partialRedemption.getPeriodicity());
        partialRedemptionAmountTextView.setText(partialRedemption.getAmount());
        partialRedemptionStartDateTextView.setText(partialRedemption.getStartDate());
        partialRedemptionEndDateTextView.setText(partialRedemption.getEndDate());

        // Child 0 holds the detail text views filled above.
        partialRedemptionViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onLoadError(@NotNull ErrorDisplayModel errorDisplayModel) {
        super.trackError(errorDisplayModel);
        // Child 2 reuses the empty-state TextView to display the error message.
        partialRedemptionEmptyLayout.setText(errorDisplayModel.getMessage());
        partialRedemptionViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void onSubmitError(@NotNull ErrorDisplayModel errorDisplayModel) {
        // Submit errors are shown exactly like load errors.
        onLoadError(errorDisplayModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that every injected field, including those set
        // through the superclass injectors, is populated when the superclass's onCreate runs.
        DaggerPartialRedemptionComponent.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build().inject(this);
        super.onCreate(savedInstanceState);
        cryptedIban = getArguments().getString(EXTRA_CRYPTED_IBAN);
        if (cryptedIban == null) {
            throw new IllegalArgumentException("This fragment needs a Crypted ACCOUNT_ID ");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this view in the shared holder after super.onStart, then shows child 1 until
        // the presenter answers.
        decoratedPresenter.setValue(this);
        partialRedemptionViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so the holder no longer points at this fragment while it is
        // stopped.
        decoratedPresenter.setValue(null);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_life_insurance_partial_redemption, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding because unbind() throws IllegalStateException on a second
            // call.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
