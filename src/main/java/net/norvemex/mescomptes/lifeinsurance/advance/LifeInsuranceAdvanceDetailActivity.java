/*
 * Lists the movements of one life-insurance advance, identified by the crypted IBAN in its
 * launching intent. The activity registers itself as the view in onStart, asks the presenter to
 * fetch, and gets back either showAdvances or showError. A ViewFlipper switches between child 0 at
 * start, the error message at child 1 and the list at child 2. onStop unregisters the view, so the
 * view is registered only between onStart and onStop.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.DisplayModelAdapter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceView;
import fr.lorveto.android.common.lifeinsurance.advance.AdvancePresenter;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceMovementDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import javax.inject.Inject;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceAdvanceDetailActivity extends GreenActivity implements AdvanceView {

    /**
     * Supplies the IBAN extra that onCreate requires.
     */
    public static Intent intentFor(Context context, String cryptedIban) {
        Intent intent = new Intent(context, LifeInsuranceAdvanceDetailActivity.class);
        intent.putExtra(EXTRA_CRYPTED_IBAN, cryptedIban);

        return intent;
    }

    /**
     * Holds this activity as the AdvanceView while it is started: set in onStart and cleared in
     * onStop.
     */
    @Inject public com.elnovex.executordecorator.ValueHolder<AdvanceView> executorPresenter;
    @Inject public AdvancePresenter presenter;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    @BindView(R.id.advanceDetailViewFlipper) public ViewFlipper advanceDetailViewFlipper;
    @BindView(R.id.advancesDetailEmptyLayout) public TextView advancesDetailEmptyLayout;
    @BindView(R.id.advancesDetailRecyclerView) public RecyclerView advancesDetailRecyclerView;

    public String cryptedIban;

    public DisplayModelAdapter adapter;

    private static final String EXTRA_CRYPTED_IBAN = "extra_crypted_iban";

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        // Gives the up arrow a spoken description for accessibility.
        actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
    }

    public final void setupRecyclerView() {
        adapter = new DisplayModelAdapter();
        advancesDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        advancesDetailRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel error) {
        // The error is tracked, its message is shown, and the flipper moves to child 1.
        super.trackError(error);
        advancesDetailEmptyLayout.setText(error.getMessage());
        advanceDetailViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds a component for this screen on top of the app component and injects before
        // super.onCreate, so presenter and holder exist by the time onStart runs.
        LifeInsuranceAdvanceDetailComponent
                .builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .injectActivity(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_insurance_advance_detail);
        ButterKnife.bind(this);

        // getExtras() is used without a null check, so the intent must carry extras, as intentFor
        // always does; a missing IBAN then throws IllegalStateException.
        cryptedIban = getIntent().getExtras().getString(EXTRA_CRYPTED_IBAN);
        if (cryptedIban == null) {
            throw new IllegalStateException("can not start activity with null crypted iban");
        }

        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is registered before fetchAdvance, so the presenter has a target for its
        // answer.
        executorPresenter.setValue(LifeInsuranceAdvanceDetailActivity.this);

        analyticsWrapper.newContent("Assurance Vie")
                .withScreen("Releve operations/assurance vie/avances/detail avance")
                .send();

        // Fetching in onStart repeats the request each time the activity is started again.
        presenter.fetchAdvance(cryptedIban);

        advanceDetailViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so the holder no longer refers to a stopped activity.
        executorPresenter.setValue(null);
        super.onStop();
    }

    @Override
    public void showAdvances(List<LifeInsuranceAdvanceMovementDisplayModel> advances) {
        // Clearing first keeps repeated fetches from appending duplicate rows; an empty list still
        // switches to child 2, which then shows no rows.
        adapter.clearItems();
        adapter.addItems(advances);

        advanceDetailViewFlipper.setDisplayedChild(2);
    }
}
