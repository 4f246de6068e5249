/*
 * Screen that asks for a new password for one aggregated bank, named by the BANK_ID extra, and
 * hands each edit and the final submit to the injected presenter. onCreate injects dependencies,
 * binds views and wires the error view's retry. Each onStart puts the activity in the shared view
 * holder and asks the presenter for the bank form, and onStop empties the holder. The
 * UpdatePasswordView callbacks flip the root ViewFlipper between the form (child 0), the pending
 * request (child 1) and the error view (child 2), toggle the submit button, or close the screen.
 */
package net.norvemex.mescomptes.profile.aggregation.updatepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileUpdatePasswordDisplayModel;
import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordActions;
import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordView;
import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

/**
 * View de l'écran de mise a jour des identifiants d'une banque agrégée
 */
public class AggregationProfileUpdatePasswordActivity extends GreenActivity implements UpdatePasswordView {

    /**
     * Extra key written by createIntent and read back in onCreate, so both sides must keep using
     * this constant.
     */
    public static final String BANK_ID = "BANK_ID";

    @BindView(R.id.rootViewFlipper)
    public ViewFlipper rootViewFlipper;
    @BindView(R.id.errorFrame)
    public FrameLayout errorFrame;
    @BindView(R.id.errorBlockTextView)
    public TextView errorBlockTextView;
    @BindView(R.id.updatePasswordHeaderTextView)
    public TextView updatePasswordHeaderTextView;
    @BindView(R.id.updatePasswordEditText)
    public EditText updatePasswordEditText;
    @BindView(R.id.updatePasswordButton)
    public Button updatePasswordButton;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Assigned by the component injection at the top of onCreate, so it is null in any code that
     * runs earlier.
     */
    public UpdatePasswordActions presenter;
    /**
     * The component wraps this same cached holder into the view it gives the presenter; onStart
     * puts the activity in it and onStop empties it.
     */
    public com.elnovex.executordecorator.ValueHolder<UpdatePasswordView> viewHolder;

    /**
     * Null when the launching intent lacks the extra, and forwarded as is to every presenter call.
     */
    public String bankId;
    public ErrorViewController errorViewController;


    public static Intent createIntent(Context context, String bankId) {
        Intent intent = new Intent(context, AggregationProfileUpdatePasswordActivity.class);
        intent.putExtra(BANK_ID, bankId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so every injected field, base-class ones included,
        // is set before any superclass onCreate code runs.
        DaggerActivityComponent.builder().mainComponent(AppComponentHolder.INSTANCE.getComponent()).build().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggregation_profile_update_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // toolbar stays null until it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        bankId = getIntent().getStringExtra(BANK_ID);

        errorViewController = ErrorViewController.create(errorFrame);
        errorViewController.setTryAgainListener(this::retry);
        trackPage("Parametres", "Parametres/comptes agreges/banque agrege/maj identifiants");

    }

    public final void requestPasswordForm() {
        // Child 1 stays visible until the presenter calls showBankForm or showError. This also
        // runs from onStart, so each return to the screen reloads the form and clears typed text.
        rootViewFlipper.setDisplayedChild(1);
        presenter.loadBankForm(bankId);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewHolder.setValue(this);
        requestPasswordForm();
    }

    @Override
    public void onStop() {
        // Emptied before super.onStop, so the holder no longer refers to this activity once it is
        // stopped.
        viewHolder.setValue(null);
        super.onStop();
    }

    @Override
    public void showBankForm(AggregationProfileUpdatePasswordDisplayModel displayModel) {
        toolbar.setTitle(displayModel.getTitle());
        updatePasswordHeaderTextView.setText(displayModel.getHeader());
        errorBlockTextView.setVisibility(displayModel.isErrorMode() ? View.VISIBLE : View.GONE);

        // Clearing the field fires the text watcher, so the presenter validates an empty password.
        // The button is then disabled until showPasswordValidity enables it.
        updatePasswordEditText.setText("");
        updatePasswordButton.setEnabled(false);
        rootViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showError(ErrorDisplayModel error) {
        trackError(error);
        errorViewController.showError(error);
        rootViewFlipper.setDisplayedChild(2);
    }

    @OnClick(R.id.updatePasswordButton)
    public void onValidateNewPassword() {
        trackButton("Valider maj identifiants compte agrege", null, "Bouton");
        presenter.updatePassword(updatePasswordEditText.getText().toString(), bankId);
    }

    private void retry(View view) {
        requestPasswordForm();
    }

    @Override
    public void showBankNotFound() {
        // The bank is gone, so there is no form to show: the screen closes.
        finish();
    }

    @Override
    public void showPasswordValidity(boolean isValid) {
        updatePasswordButton.setEnabled(isValid);
    }

    @Override
    public void onPasswordUpdated() {
        finish();
    }

    @OnTextChanged(R.id.updatePasswordEditText)
    public void onPasswordChange() {
        presenter.validatePassword(updatePasswordEditText.getText().toString(), bankId);
    }
}
