/*
 * Lets the user pick an eligible account for a check scan and returns its id to the caller.
 * onCreate builds the screen's component and injects the presenter and a view holder. onStart
 * plugs the activity into that holder and asks the presenter to load, and the presenter answers
 * through showAccounts, showEmptyState or the error methods, each of which switches the
 * ViewFlipper. A row click or a back press ends the activity with RESULT_OK and an ACCOUNT_ID
 * extra.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsPresenter;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class CheckScanEligibleAccountsActivity extends GreenActivity implements EligibleAccountsView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.eligibleAccountsRecyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.errorContainerLayout)
    public ViewGroup errorContainerLayout;

    public com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> presenterExecutor;

    private static final String DEFAULT_ACCOUNT_ID = "DEFAULT_ACCOUNT_ID";

    public EligibleAccountsPresenter presenter;

    public ErrorViewController errorController;

    public String defaultAccountId;

    public static Intent createIntent(Context context, String defaultAccountId) {
        Intent intent = new Intent(context, CheckScanEligibleAccountsActivity.class);
        intent.putExtra(DEFAULT_ACCOUNT_ID, defaultAccountId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new component is built in each onCreate, so its DoubleCheck-scoped objects, such as
        // presenterExecutor, last only as long as this activity instance.
        CheckScanEligibleAccountsComponent component = DaggerCheckScanEligibleAccountsComponent.builder()
                .mainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build();

        // Injection runs before super.onCreate, so the fields that the base-class injectors fill
        // are already set when the base onCreate runs.
        component.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_scan_eligible_accounts);
        // Must follow setContentView, because the binding looks the four views up in the content
        // view. setupToolbar and ErrorViewController.create below both use the bound fields.
        ButterKnife.bind(this);

        setupToolbar(toolbar);

        errorController = ErrorViewController.create(errorContainerLayout);
        // Error screens here offer no retry, and in this class a new load happens only in onStart.
        errorController.hideTryAgain();

        this.defaultAccountId = getIntent().getStringExtra(DEFAULT_ACCOUNT_ID);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's view is built around this same holder instance, so presenter results
        // reach the activity through it. onStop sets it back to null.
        this.presenterExecutor.setValue(this);
        // Child 0 stays visible until the presenter switches to the list (child 1) or to the empty
        // or error state (child 2). Every restart shows child 0 again and reloads.
        viewFlipper.setDisplayedChild(0);
        presenter.loadAccounts(null);
    }

    @Override
    public void onStop() {
        this.presenterExecutor.setValue(null);
        super.onStop();
    }
    /**
     * @param accounts list of accounts to display
     */
    @Override
    public void showAccounts(@NotNull List<CheckScanEligibleAccountViewModel> accounts) {
        // A fresh layout manager and adapter are set on every call, so a reload replaces the whole
        // list. A row click goes through onAccountChosen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        CheckScanEligibleAccountsAdapter adapter = new CheckScanEligibleAccountsAdapter(accounts,
                new CheckScanEligibleAccountViewHolder.AccountSelectionListener() {
                    @Override
                    public void onAccountSelected(String id) {
                        onAccountChosen(id);
                    }
                });

        recyclerView.setAdapter(adapter);

        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showEmptyState() {
        // The dialog's OK button calls finish without a setResult of its own, unlike
        // finishWithAccount, so this path adds no ACCOUNT_ID extra.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.checkdeposit_fragment_title))
                .setMessage(getResources().getString(R.string.checkscan_no_eligible_account))
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();

        viewFlipper.setDisplayedChild(2);


    }

    /**
     * @param errorDisplayModel Error model to display chilent message
     */

    @Override
    public void showNetworkError(@NotNull ErrorDisplayModel errorDisplayModel) {
        displayError(errorDisplayModel);
    }

    /**
     * @param errorDisplayModel Error model to display chilent message
     */
    @Override
    public void showRepositoryError(@NotNull ErrorDisplayModel errorDisplayModel) {
        displayError(errorDisplayModel);
    }

    public final void displayError(@NotNull ErrorDisplayModel errorDisplayModel) {
        this.trackError(errorDisplayModel);

        errorController.showError(errorDisplayModel);
        viewFlipper.setDisplayedChild(2);
    }

    public void onAccountChosen(String accountId) {
        finishWithAccount(accountId);
    }

    public final void finishWithAccount(String accountId) {
        Intent data = new Intent();
        // Callers read the chosen id under the ACCOUNT_ID key, which is separate from the
        // DEFAULT_ACCOUNT_ID key used for the incoming extra.
        data.putExtra("ACCOUNT_ID", accountId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel. It returns RESULT_OK with the default account id from the
        // launching intent, and that id is null when the extra was absent.
        finishWithAccount(defaultAccountId);
    }
}
