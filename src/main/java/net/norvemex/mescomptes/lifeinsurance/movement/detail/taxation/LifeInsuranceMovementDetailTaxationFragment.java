/*
 * Shows the taxation detail of one life-insurance movement as a header row and a taxation row,
 * inside a ViewFlipper that switches between info, loading and error. onCreate injects the
 * presenter and the ValueHolder through TaxationComponent and reads the movement IBAN and id from
 * the arguments. onStart attaches the fragment to the holder and asks the presenter to load, and
 * the presenter answers through the holder with showTaxationDetails or onError. Those calls fill
 * DetailAdapter or the error view, and onStop detaches the fragment again.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementTaxationCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.MovementTaxationDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import javax.inject.Inject;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.lifeinsurance.viewmodel.LifeInsuranceMovementDetailHeaderViewHolder;
import net.norvemex.mescomptes.lifeinsurance.viewmodel.LifeInsuranceMovementDetailTaxationViewHolder;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.main.MainComponent;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceMovementDetailTaxationFragment extends PasswordVerifyingActivity implements MovementTaxationView {

    /**
     * These are child indices for setDisplayedChild, so they must follow the order of the
     * ViewFlipper's children in the layout.
     */
    private static final int FLIPPER_CHILD_INFO = 0;
    private static final int FLIPPER_CHILD_LOADING = 1;
    private static final int FLIPPER_CHILD_ERROR = 2;
    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_MOVEMENT_ID = "movementId";
    private static final String EXTRA_MOVEMENT_IBAN = "movementIban";

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.lifeInsuranceMovementDetailContentList)
    RecyclerView recyclerView;

    @BindView(R.id.errorContainerLayout)
    ViewGroup errorContainerLayout;

    private String movementId;
    private String movementIban;

    @Inject
    TaxationDetailView presenter;
    private DetailAdapter adapter;
    private ErrorViewController errorController;

    @Inject
    com.elnovex.executordecorator.ValueHolder<MovementTaxationView> executorDecorator;

    /**
     * Both values are stored in the arguments Bundle, which the framework keeps, so onCreate can
     * read them even after the fragment is re-created.
     */
    @NotNull
    public static LifeInsuranceMovementDetailTaxationFragment newInstance(String movementId, String movementIban) {
        LifeInsuranceMovementDetailTaxationFragment fragment = new LifeInsuranceMovementDetailTaxationFragment();

        Bundle data = new Bundle();
        data.putString(EXTRA_MOVEMENT_ID, movementId);
        data.putString(EXTRA_MOVEMENT_IBAN, movementIban);
        fragment.setArguments(data);

        return fragment;
    }

    private void initAdapter() {
        adapter = new DetailAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadMovement() {
        // The request goes to the presenter first and the loading child is shown right after.
        // showTaxationDetails or onError later switch to the info or error child. Both onStart and
        // the try-again button use this method.
        presenter.loadTaxationDetail(movementIban, movementId);
        viewFlipper.setDisplayedChild(FLIPPER_CHILD_LOADING);
    }

    // region Implementation of MovementTaxationView
    @Override
    public void onError(@NotNull ErrorDisplayModel errorDisplayModel) {
        viewFlipper.setDisplayedChild(FLIPPER_CHILD_ERROR);
        errorController.showError(errorDisplayModel);
    }

    @Override
    public void showTaxationDetails(@NotNull LifeInsuranceMovementTaxationCompleteDisplayModel taxationCompleteDisplayModel) {
        // clearModels does not notify the adapter; bindModels on the next line sets the new models
        // and calls notifyDataSetChanged once.
        adapter.clearModels();
        adapter.bindModels(taxationCompleteDisplayModel.getMovementDetailDisplayModel(), taxationCompleteDisplayModel.getMovementTaxationDisplayModel());

        viewFlipper.setDisplayedChild(FLIPPER_CHILD_INFO);
    }
    // endregion

    // region Implementation of PasswordVerifyingActivity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MainComponent appComponent = AppComponentHolder.INSTANCE.getComponent();
        // Injection runs before super.onCreate, so every injected field is already filled when the
        // superclass's onCreate runs. That includes the fields set through AnalyticsInjector and
        // MainActivityInjector.
        TaxationComponent.builder().setMainComponent(appComponent).build().inject(this);

        super.onCreate(savedInstanceState);
        // This relies on the arguments set by newInstance, because getArguments returns null for
        // an instance created without them.
        movementIban = getArguments().getString(EXTRA_MOVEMENT_IBAN);
        movementId = getArguments().getString(EXTRA_MOVEMENT_ID);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is attached before loading so that a result posted by the decorator finds a
        // non-null view. Each start reloads the data.
        executorDecorator.setValue(this);
        loadMovement();
    }

    @Override
    public void onStop() {
        // The fragment is detached before super.onStop. A result that arrives while stopped is
        // dropped by the decorator's null check and fetched again on the next onStart.
        executorDecorator.setValue(null);
        super.onStop();
    }
    // endregion

    // region Implementation of Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_insurance_movement_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fills viewFlipper, recyclerView and errorContainerLayout, which the code below
        // uses.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        errorController = ErrorViewController.create(errorContainerLayout);
        errorController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovement();
            }
        });

        // This needs the bound recyclerView. onViewCreated runs before onStart, so the adapter
        // exists before the first load is requested.
        initAdapter();
    }
    // endregion

    private static class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Both models stay null until bindModels and after clearModels.
         */
        private LifeInsuranceMovementDisplayModel movementModel;
        private MovementTaxationDisplayModel taxationModel;

        void bindModels(@NotNull LifeInsuranceMovementDisplayModel movementModel, @NotNull MovementTaxationDisplayModel taxationModel) {
            this.movementModel = movementModel;
            this.taxationModel = taxationModel;

            notifyDataSetChanged();
        }

        void clearModels() {
            this.movementModel = null;
            this.taxationModel = null;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gives type 0, the header, and every other position gives type 1, the
            // taxation row. With two items the types are 0 and 1.
            int viewType = 1;
            if (position == 0) {
                viewType = 0;
            } else if ((position == 1)) {
                viewType = 1;
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == 0) {
                viewHolder = LifeInsuranceMovementDetailHeaderViewHolder.create(parent);
            } else if (viewType == 1) {
                viewHolder = LifeInsuranceMovementDetailTaxationViewHolder.create(parent);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                ((LifeInsuranceMovementDetailTaxationViewHolder) holder).bind(taxationModel);
            } else if (getItemViewType(position) == 0) {
                ((LifeInsuranceMovementDetailHeaderViewHolder) holder).bind(movementModel);
            }
        }

        @Override
        public int getItemCount() {
            // The count is fixed at two even before bindModels, so rows can be bound while both
            // models are still null.
            return 2;
        }
    }
}
