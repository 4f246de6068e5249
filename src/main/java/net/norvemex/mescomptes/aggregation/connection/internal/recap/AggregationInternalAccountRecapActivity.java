/*
 * Shows the confirmation screen after an internal account is added. newIntent stores an office
 * number, an account number and an effective date as Intent extras under three private keys.
 * onCreate reads them back and rejects the launch if any is null or empty, then inflates the
 * layout, binds the views and shows the three values. Clicks reach the two handlers through the
 * companion binding class: finish leads to the accounts home screen, and add-another goes back to
 * the bank chooser.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.recap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity;
import net.norvemex.mescomptes.home.DrawerMenuItem;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AggregationInternalAccountRecapActivity extends GreenActivity {

    @BindView(R.id.finish)
    public LoadingButton finish;

    @BindView(R.id.officeNumber)
    public TextView officeNumberTextView;

    @BindView(R.id.accountNumber)
    public TextView obfuscatedAccountNumberTextView;

    @BindView(R.id.effectiveDate)
    public TextView effectiveDateTextView;

    /**
     * This is the only way to supply all three extras that onCreate requires. The values are
     * stored exactly as passed, with no checks at this point.
     */
    public static Intent newIntent(final Context currentActivity,
                                   final String officeNumber,
                                   final String accountNumber, final String effectiveDate) {
        final Intent intent = new Intent(currentActivity, AggregationInternalAccountRecapActivity.class);
        intent.putExtra(PARAM_OFFICE, officeNumber);
        intent.putExtra(PARAM_ACCOUNT, accountNumber);
        intent.putExtra(PARAM_DATE, effectiveDate);
        return intent;
    }

    /**
     * The keys are shared between newIntent and onCreate, so renaming one on only one side makes
     * every launch fail the empty check.
     */
    private static final String PARAM_OFFICE = "param_office";
    private static final String PARAM_ACCOUNT = "param_account";
    private static final String PARAM_DATE = "param_date";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String officeNumber = intent.getStringExtra(PARAM_OFFICE);
        final String accountNumber = intent.getStringExtra(PARAM_ACCOUNT);
        final String effectiveDate = intent.getStringExtra(PARAM_DATE);
        // isEmpty is true for both null and "". A launch that skips newIntent, or passes any blank
        // value, therefore throws here before any view is inflated.
        if (org.apache.commons.lang3.StringUtils.isEmpty(officeNumber) || org.apache.commons.lang3.StringUtils.isEmpty(accountNumber)
                || org.apache.commons.lang3.StringUtils.isEmpty(effectiveDate)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " must be instanciated via newInent(...) method");
        }
        setContentView(R.layout.activity_aggregation_add_internal_account_recap);
        // Binding has to come after setContentView, because the annotated views only exist once
        // the layout is inflated; before this call the text view fields are null.
        ButterKnife.bind(this);
        officeNumberTextView.setText(officeNumber);
        obfuscatedAccountNumberTextView.setText(accountNumber);
        effectiveDateTextView.setText(effectiveDate);

        // Records the screen view with a fixed category and path.
        analyticsWrapper.trackScreen("Comptes et cartes", "Comptes et cartes/mes comptes/ajout compte interne/confirmation ajout");
    }

    @OnClick
    public void onFinishClick() {
        // onAction is called on the button before navigating; this activity is not finished
        // afterwards.
        finish.onAction();
        goToAccounts();
    }

    @OnClick
    public void onAddAnotherAccountClick() {
        final Intent intent = AggregationChooseBankActivity.createIntent(this);
        // With CLEAR_TOP, if the bank chooser is already in the task, the activities above it,
        // this one included, are removed instead of stacking a second chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void goToAccounts() {
        // The home intent for the accounts drawer item comes from the login factory inherited from
        // the base class.
        startActivity(getLoginFactory().getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS, null));
    }
}
