/*
 * Shows the user's aggregated bank profiles on a settings screen and lets them open a bank, add
 * another bank, read the terms, or deactivate the service. Dependencies are injected through a
 * component before super.onCreate, and the views are bound afterwards. On each onStart the
 * activity puts itself into a shared ValueHolder and asks the presenter to load. The presenter
 * answers through the AggregationProfileView callbacks, which switch a ViewFlipper by index
 * between list (0), loading (1), empty (2) and error (3) children. onStop sets the holder back to
 * null; the component hands that same holder to the presenter's view.
 */
package net.norvemex.mescomptes.profile.aggregation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileDisplayModel;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfilePresenterContract;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileView;
import fr.lorveto.aggregation.infrastructure.android.profile.BankViewHolder;
import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.batch.BatchScreen;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.aggregation.cgu.AggregationCguActivity;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.profile.aggregation.accountlist.AggregationProfileBankActivity;

public class AggregationProfileActivity extends GreenActivity implements AggregationProfileView {

    /**
     * Assigned by AggregationProfileActivityInjector during injection. load() starts a fetch on
     * every start or retry, and refresh() runs after the user confirms deactivation.
     */
    public AggregationProfilePresenterContract presenter;

    /**
     * Same holder the component wraps into the presenter's view. It holds this activity only
     * between onStart and onStop and holds null outside that window.
     */
    public ValueHolder<AggregationProfileView> viewWrapper;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rootViewFlipper)
    public ViewFlipper rootViewFlipper;
    @BindView(R.id.errorFrame)
    public FrameLayout errorFrame;
    @BindView(R.id.deactivateAggregationServiceTextView)
    public TextView deactivateTextView;
    @BindView(R.id.deactivateAggregationServiceNoChildTextView)
    public TextView deactivateNoChildTextView;
    @BindView(R.id.cguButton)
    public TextView cguButton;
    @BindView(R.id.banksListLinearLayout)
    public LinearLayout banksLinearLayout;

    /**
     * Created in onCreate over errorFrame, so it exists only after view binding. Its retry button
     * reloads the profile.
     */
    public ErrorViewController errorViewController;

    public static Intent createIntent(Context context) {
        return new Intent(context, AggregationProfileActivity.class);
    }

    /**
     * Click callback given to every bank row. The row's id goes straight to the bank details
     * screen, built from the base context.
     */
    private void openBankDetails(String id) {
        startActivity(AggregationProfileBankActivity.newIntent(getBaseContext(), id));
    }

    /**
     * Builds one row through BankViewHolder, passing banksLinearLayout and the details callback,
     * then binds the model. The row is not attached here; showProfiles adds it to the container.
     */
    public final View createBankView(AggregationProfileDisplayModel bank) {
        return BankViewHolder.create(banksLinearLayout, this::openBankDetails).bind(bank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is already set when the
        // base class's onCreate executes.
        DaggerAggregationProfileComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggregation_profile);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        // Every @BindView field is null before this call.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        errorViewController = ErrorViewController.create(errorFrame);
        // Retry goes through reloadProfile, so the flipper returns to the loading child before the
        // new request starts.
        errorViewController.setTryAgainListener(this::onRetry);
        // Underlines the terms button once, at creation, from whatever text the layout gives it.
        underlineText(cguButton);
        analyticsWrapper.trackScreen("Parametres", "Parametres/comptes agreges");
    }

    @OnClick({R.id.deactivateAggregationServiceTextView, R.id.deactivateAggregationServiceNoChildTextView})
    public void onDeactivateAggregation() {
        analyticsWrapper.trackScreen("Parametres", "Parametres/comptes agreges/desinstaller service");
        // The dialog is not cancelable, so it closes only through Validate (which triggers
        // presenter.refresh) or Annuler (which dismisses it).
        new AlertDialog.Builder(this)
                .setTitle(R.string.aggreg_deactivate_pop_up_title)
                .setCancelable(false)
                .setMessage(R.string.aggreg_deactivate_pop_up_message)
                .setPositiveButton(R.string.validate, this::onUninstallConfirmed)
                .setNegativeButton("Annuler", AggregationProfileActivity::dismissDialog)
                .show();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Publishing the activity before reloadProfile lets the answers to that load reach this
        // activity.
        viewWrapper.setValue(this);
        batchWrapper.trackScreen(BatchScreen.SHOW_AGGREGATED_ACCOUNTS);
        // Runs on every start, so coming back from the bank details, add-bank or terms screens
        // shows fresh data.
        reloadProfile();

    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so presenter results that arrive after this point are no
        // longer sent to this activity through the holder.
        viewWrapper.setValue(null);
        super.onStop();
    }

    private void onRetry(View view) {
        reloadProfile();
    }

    /**
     * Switches to the loading child (1) at once and then asks the presenter to load. It serves
     * both onStart and the error retry.
     */
    public final void reloadProfile() {
        rootViewFlipper.setDisplayedChild(1);
        presenter.load();
    }

    public final void underlineText(TextView textView) {
        // Rebuilds the text from its plain string, so any spans already on it are dropped. For a
        // text of length 3, the underline covers positions 0 to 3, which is the whole text.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    @Override
    public void showLoading() {
        rootViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void hideLoading() {
        onBackPressed();
    }

    @Override
    public void showProfiles(List<AggregationProfileDisplayModel> profiles) {
        // Removes the old rows first because a load runs on every start; without this, banks would
        // be listed twice. An empty list leaves no rows but still shows child 0.
        banksLinearLayout.removeAllViews();
        for (AggregationProfileDisplayModel model : profiles) {
            banksLinearLayout.addView(createBankView(model));
        }
        // ORs the underline flag into the existing paint flags, so other flags are kept and
        // repeated calls change nothing.
        deactivateTextView.setPaintFlags(deactivateTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rootViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showEmpty() {
        // Underlines the deactivate link of the empty layout, which is a separate view from the
        // one in the list layout.
        deactivateNoChildTextView.setPaintFlags(deactivateNoChildTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rootViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // Tracks the error before it is displayed, then shows the error child (3). Its retry
        // button leads back to reloadProfile.
        trackError(errorDisplayModel);
        errorViewController.showError(errorDisplayModel);
        rootViewFlipper.setDisplayedChild(3);
    }

    private void onUninstallConfirmed(DialogInterface dialog, int which) {
        // Tracks the confirmation first, then hands the deactivation over to presenter.refresh.
        // Results come back through the same view callbacks.
        trackButtonEvent("Valider la desinstallation service agregation", null, "Bouton");
        presenter.refresh();
    }

    /**
     * Static, so it can be passed as a method reference without an activity instance.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @OnClick({R.id.addOtherAccountButton, R.id.addOtherAccountNoChildButton})
    public void addAccountOnClick() {
        // Both add buttons, one in the list layout and one in the empty layout, lead here.
        trackButtonEvent("Ajouter une autre banque", null, "Bouton");
        startActivity(AggregationChooseBankActivity.createIntent(this));
    }

    @OnClick(R.id.cguButton)
    public void onCguClick() {
        // Opens the terms screen through its variant without a check.
        startActivity(AggregationCguActivity.createWithoutCheckIntent(this));
    }
}
