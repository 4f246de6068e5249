/*
 * Screen listing the movements of one life-insurance contract. newInstance stores the contract id
 * in the arguments, and onCreate builds a fresh MovementComponent, injects this fragment and reads
 * the id back. Between onStart and onStop the fragment is the value of the injected ValueHolder.
 * Each time the screen becomes user-visible it tracks a screen view and asks the presenter to load
 * movements. The ViewFlipper shows child 1 on start, child 0 for the list and child 2 for the
 * error view, whose retry action reloads.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.lifeinsurance.viewmodel.LifeInsuranceMovementViewHolder;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceMovementFragment extends PasswordVerifyingActivity implements MovementView {

    /**
     * A fragment created any other way has no arguments, and onCreate then throws
     * NullPointerException when it reads contract_id.
     */
    public static LifeInsuranceMovementFragment newInstance(String contractId) {
        LifeInsuranceMovementFragment anchor = new LifeInsuranceMovementFragment();
        Bundle arguments = new Bundle();
        arguments.putString("contract_id", contractId);
        anchor.setArguments(arguments);

        return anchor;
    }

    /**
     * Keeps the very list reference it is given and shows one row per element; every row's view
     * holder is created with the same contract id.
     */
    public static class MovementAdapter extends RecyclerView.Adapter<LifeInsuranceMovementViewHolder> {
        public List<LifeInsuranceMovementDisplayModel> movements;
        public String contractId;

        public MovementAdapter(
                List<LifeInsuranceMovementDisplayModel> movementsToShow,
                String iContractId
        ) {
            this.movements = movementsToShow;
            this.contractId = iContractId;
        }

        @Override
        public LifeInsuranceMovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return LifeInsuranceMovementViewHolder.create(parent, contractId);
        }

        @Override
        public void onBindViewHolder(LifeInsuranceMovementViewHolder holder, int position) {
            // position indexes straight into the list and is also passed on to bind.
            holder.bind(movements.get(position), position);
        }

        @Override
        public int getItemCount() {
            return movements.size();
        }
    }

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.errorContainerLayout)
    public ViewGroup errorContainerLayout;

    @BindView(R.id.lifeInsuranceMovementList)
    public RecyclerView recyclerView;

    public String contractId;

    /**
     * The same memoized holder the component built the view from; its value is this fragment only
     * between onStart and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<MovementView> viewDecorator;

    public MovementListener presenter;

    public ErrorViewController errorViewController;

    private Unbinder unbinder;

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // analytics is a superclass field set during injection; because this runs on every
        // visibility, returning to the screen reloads the movements.
        analytics.trackScreenView("Assurance Vie", "Releve operations/assurance vie/mouvements", null, null);
        presenter.loadMovements(contractId);
    }

    @Override
    public void showMovements(List<LifeInsuranceMovementDisplayModel> movements) {
        viewFlipper.setDisplayedChild(0);

        // A new layout manager and adapter are set on each result, so each call replaces the
        // previous list entirely.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MovementAdapter adapter = new MovementAdapter(movements, contractId);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel errorDisplayModel) {
        // The superclass records the error before the flipper switches to child 2.
        super.trackError(errorDisplayModel);
        viewFlipper.setDisplayedChild(2);
        errorViewController.showError(errorDisplayModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so the injected superclass fields are set when
        // the superclass's onCreate runs. Each onCreate builds a new component, so the memoized
        // presenter and holder belong to this fragment creation.
        MovementComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .build().inject(this);

        super.onCreate(savedInstanceState);

        contractId = getArguments().getString("contract_id");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_insurance_movements, container, false);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment becomes the holder's value, then flips to child 1 until showMovements or
        // showError replaces it.
        viewDecorator.setValue(this);
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so the holder no longer refers to a stopped fragment.
        viewDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Populates the three @BindView fields; this must come before the error controller is
        // created, which needs errorContainerLayout.
        unbinder = ButterKnife.bind(this, view);
        errorViewController = ErrorViewController.create(errorContainerLayout);
        // The retry action reloads with the same contract id.
        errorViewController.setTryAgainListener(v -> presenter.loadMovements(contractId));
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void dismissDialog(DialogInterface dialog) {
        // Dismissing the dialog finishes the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showFailure(@NotNull ErrorDisplayModel errorDisplayModel) {
        // Failures and errors take the same path, including the error tracking.
        showError(errorDisplayModel);
    }
}
