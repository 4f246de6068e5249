/*
 * Lists the user's accounts so they can choose where to oppose a debit. A ViewFlipper switches
 * between three states: child 0 is the list, child 1 is loading, and child 2 is the error panel.
 * In onStart the activity registers itself in presenterProxy and asks the presenter to load; in
 * onStop it clears the proxy. Choosing a row passes that row's message to the presenter and closes
 * the screen, and the error panel's retry reloads.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import javax.inject.Inject;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.oppodebit.OpposedDebitComponent;

public class ChoiceOpposedDebitActivity extends GreenActivity implements fr.lorveto.android.common.oppodebit.choice.ChoiceView {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.choiceOpposedDebitViewFlipper) public ViewFlipper viewFlipper;
    @BindView(R.id.choiceOpposedDebitErrorView) public ViewGroup errorView;
    @BindView(R.id.choiceOpposedDebitRecyclerView) public RecyclerView recyclerView;
    /**
     * The activity stores itself here in onStart and stores null in onStop, so the view reached
     * through this holder is this activity only while it is started.
     */
    @Inject public com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.oppodebit.choice.ChoiceView> presenterProxy;
    @Inject public ChoiceNavigator presenter;

    /**
     * Created in onCreate from errorView; showError relies on it, so it must exist before any load
     * result arrives.
     */
    public ErrorViewController errorController;
    public OpposedDebitChoiceAdapter adapter;

    /**
     * Shows the loading child and starts a fetch through the presenter, so every onStart and every
     * retry triggers a new load.
     */
    public final void showLoading() {
        viewFlipper.setDisplayedChild(1);
        presenter.onNext();
    }

    /**
     * The error is tracked before the error panel is filled and shown as child 2.
     */
    @Override public void showError(ErrorDisplayModel errorDisplayModel) {
        trackError(errorDisplayModel);
        errorController.showError(errorDisplayModel);
        viewFlipper.setDisplayedChild(2);
    }

    /**
     * The adapter receives the models before the flipper reveals the list, so the list never
     * appears with stale rows; the screen view is sent only when analyticsWrapper is set.
     */
    @Override public void showAccounts(List<? extends OpposedDebitSelectionViewModel> viewModels) {
        adapter.setItems(viewModels);
        viewFlipper.setDisplayedChild(0);
        if (analyticsWrapper != null) {
            sendScreen("Aide", "Aide/opposition de prelevement/choix du compte",null,null);
        }
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, ChoiceOpposedDebitActivity.class);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        AppComponentHolder.getComponent().getScopeManager().get(OpposedDebitComponent.class).choiceComponent().injectActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_opposed_debit);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        errorController = ErrorViewController.create(errorView);
        // Retry simply repeats the loading path.
        errorController.setTryAgainListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                retry();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a choice forwards its message to the presenter and finishes the activity right
        // away.
        adapter = new OpposedDebitChoiceAdapter(new OpposedDebitChoiceAdapter.OnChoiceSelectedListener() {
            @Override public void onChoiceSelected(String message) {
                presenter.showMessage(message);
                finish();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override public void onStart() {
        super.onStart();
        // The proxy is set before showLoading, so results from the load that starts next can reach
        // this view.
        presenterProxy.setValue(this);
        showLoading();
    }

    @Override public void onStop() {
        // Cleared before super.onStop, so presenter callbacks after this point no longer reach the
        // stopped activity through the holder.
        presenterProxy.setValue(null);
        super.onStop();
    }

    private void retry() {
        showLoading();
    }
}
