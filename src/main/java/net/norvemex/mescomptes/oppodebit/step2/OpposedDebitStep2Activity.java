/*
 * Second screen of the opposed-debit flow: lists the operations of the chosen account under a
 * header text. It injects from the shared OpposedDebitComponent and attaches to the proxy on each
 * onStart, then shows ViewFlipper child 1 and calls presenter.onNext. Callbacks pick child 0
 * (list), 2 (error) or 3 (hideLoading), or open step 3 through showReady. Tapping an operation
 * goes from the adapter's listener to presenter.showMessage. RESULT_OK is passed back up the step
 * 3 → step 2 → step 1 chain.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;
import fr.lorveto.android.common.oppodebit.step2.Step2View;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep2ViewModel;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.oppodebit.OpposedDebitComponent;
import net.norvemex.mescomptes.oppodebit.step3.OpposedDebitStep3Activity;

public class OpposedDebitStep2Activity extends GreenActivity implements Step2View {

    /**
     * When the extra is absent, onCreate reads it as true.
     */
    private static final String EXTRA_FIRST_STEP = "extra_first_step";
    /**
     * Request code for step 3; it differs from step 1's code.
     */
    private static final int REQUEST_OPPOSED = 1663;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.opposedDebitViewFlipper)
    public ViewFlipper opposedViewFlipper;
    @BindView(R.id.opposedDebitErrorView)
    public ViewGroup opposedDebitErrorView;

    @BindView(R.id.opposedStep2RecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.opposedStep2TextView)
    public TextView opposedtextView;

    public com.elnovex.executordecorator.ValueHolder<Step2View> presenterProxy;

    public Step2Navigator presenter;

    public OpposedDebitStep2Adapter adapter;
    public ErrorViewController errorController;
    public boolean firstStep;

    public OpposedDebitStep2Activity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponentHolder.getComponent().getScopeManager().get(OpposedDebitComponent.class).step2Component().injectMembers(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opposed_debit_step2);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // true means step 1 skipped straight here, which changes what back does.
        firstStep = getIntent().getBooleanExtra(EXTRA_FIRST_STEP, true);

        errorController = ErrorViewController.create(opposedDebitErrorView);
        errorController.setTryAgainListener(v -> retry(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Operation taps reach the presenter, which the factory wraps so that showMessage runs on
        // its executor.
        adapter = new OpposedDebitStep2Adapter((operationId) -> presenter.showMessage(operationId));
        recyclerView.setAdapter(adapter);
    }

    public static void retry(OpposedDebitStep2Activity activity) {
        activity.showLoading();
    }

    public final void showLoading() {
        opposedViewFlipper.setDisplayedChild(1);
        // Child 1 stays up until showAccount, showError, hideLoading or showReady is called.
        presenter.onNext();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterProxy.setValue(this);
        // Every start reloads, including the return from step 3 with a non-OK result.
        showLoading();
    }

    @Override
    public void onStop() {
        presenterProxy.setValue(null);
        super.onStop();
    }


    @Override
    public void showAccount(OpposedDebitStep2ViewModel opposedDebitAccountViewModel) {
        opposedtextView.setText(opposedDebitAccountViewModel.getHeader());
        // The adapter's list is replaced before child 0 is shown.
        adapter.setItems(opposedDebitAccountViewModel.getOperationsList());
        opposedViewFlipper.setDisplayedChild(0);
        sendScreen("Aide", "Aide/opposition de prelevement/etape 2 selection operation", null, new Form("Opposition prelevement", "Etape 2"));
    }

    @Override
    public void hideLoading() {
        // Leaves the loading child for child 3, not for the list child.
        opposedViewFlipper.setDisplayedChild(3);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        trackError(errorDisplayModel);

        errorController.showError(errorDisplayModel);

        opposedViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OPPOSED && resultCode == RESULT_OK) {
            // Example: step 3 returns OK, so this screen returns OK and finishes; step 1 then sees
            // OK for its own request and finishes too.
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Step 1 was skipped, so returning OK makes it finish as well instead of showing a screen
        // the user never saw.
        if (firstStep) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * firstStep becomes the extra read in onCreate; step 1 passes true when it skips itself, false
     * from its validate button.
     */
    public static Intent newIntent(Context context, boolean firstStep) {
        Intent intent = new Intent(context, OpposedDebitStep2Activity.class);
        intent.putExtra(EXTRA_FIRST_STEP, firstStep);
        return intent;
    }

    @Override
    public void showReady() {
        // Step 3's RESULT_OK comes back through onActivityResult and unwinds the flow.
        startActivityForResult(OpposedDebitStep3Activity.createIntent(this), REQUEST_OPPOSED);
    }
}
