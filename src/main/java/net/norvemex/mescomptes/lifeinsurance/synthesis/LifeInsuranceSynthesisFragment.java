/*
 * Shows the synthesis of one life insurance contract: the total amount, the valuation date and a
 * list of supports, with optional links to the last valuation and to arbitration. newInstance
 * stores the contract id and the updated flag as arguments, and onCreate reads them back.
 * onViewCreated binds the views, hands this screen to executorDispatcher, shows the pending child
 * and calls presenter.show. The answer arrives in onContractLoaded or onError, which flip the
 * ViewFlipper to content or error. onDestroyView clears the callback before the views are unbound.
 * The nested adapter and view holder draw one row per support with alternating backgrounds.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceContractDisplayModel;
import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceSupportDisplayModel;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.arbitration.WebViewArbitrationActivity;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceSynthesisFragment extends PasswordVerifyingActivity implements SynthesisCallback {

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.errorContainerLayout)
    public ViewGroup errorContainerLayout;
    @BindView(R.id.amountTextView)
    public TextView amountTextView;
    @BindView(R.id.valuationDateTextView)
    public TextView valuationDateTextView;
    @BindView(R.id.lifeInsuranceSupportList)
    public RecyclerView recyclerView;
    @BindView(R.id.lastValuationTextView)
    public TextView valuationTextView;
    @BindView(R.id.arbitrationButton)
    public View arbitrationButton;

    /**
     * Given this screen as its SynthesisCallback value in onViewCreated and given null in
     * onDestroyView.
     */
    public com.elnovex.executordecorator.ValueHolder<SynthesisCallback> executorDispatcher;
    /**
     * Asked to load through show(contractId, isUpdated) once per view creation and again on each
     * retry.
     */
    public SynthesisListener presenter;

    public ErrorViewController errorViewController;

    /**
     * Read from the contract_id argument in onCreate, then passed to the presenter and put into
     * both navigation intents.
     */
    public String contractId;
    /**
     * True for newUpdatedInstance. It is passed to the presenter and picks the screen name that
     * trackScreen sends.
     */
    public boolean isUpdated;
    /**
     * Stays empty until a contract loads while arbitrationButton exists. It then holds the
     * contract label for the arbitration intent.
     */
    public String arbitrationLabel = "";

    private Unbinder unbinder;


    public static LifeInsuranceSynthesisFragment newInstanceNotUpdated(String contractId) {
        return newInstance(contractId, false);
    }

    public static LifeInsuranceSynthesisFragment newUpdatedInstance(String contractId) {
        return newInstance(contractId, true);
    }

    /**
     * The keys contract_id and is_updated must match the ones read in onCreate. Keeping the values
     * in the arguments Bundle lets them survive recreation of the screen.
     */
    public static LifeInsuranceSynthesisFragment newInstance(String contractId, boolean isUpdated) {
        LifeInsuranceSynthesisFragment fragment = new LifeInsuranceSynthesisFragment();
        Bundle args = new Bundle();
        args.putString("contract_id", contractId);
        args.putBoolean("is_updated", isUpdated);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_insurance_synthesis, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DaggerLifeInsuranceSynthesisComponent.builder()
                .setAppComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so a screen built without newInstance fails on
        // these reads.
        contractId = getArguments().getString("contract_id");
        isUpdated = getArguments().getBoolean("is_updated");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before setValue and presenter.show, because onContractLoaded and onError
        // write straight into the bound fields.
        unbinder = ButterKnife.bind(this, view);
        executorDispatcher.setValue(this);
        // Child 1 stays visible until the presenter answers. The retry listener switches back to
        // it before asking again.
        viewFlipper.setDisplayedChild(1);
        errorViewController = ErrorViewController.create(errorContainerLayout);
        errorViewController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.setDisplayedChild(1);
                presenter.show(contractId, isUpdated);
            }
        });
        // Also called from setUserVisibleHint, so the screen event is sent on first creation and
        // on each change of the visibility hint.
        trackScreen();
        presenter.show(contractId, isUpdated);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trackScreen();
    }

    public final void trackScreen() {
        // The event is sent only while the user-visible hint is true and analytics is set.
        // Otherwise nothing is tracked.
        if (getUserVisibleHint()) {
            if (analytics != null) {
                analytics.newContent("Assurance Vie")
                        .withScreen(isUpdated ? "Releve operations/assurance vie/synthese/derniere valorisation" : "Releve operations/assurance vie/synthese")
                        .send();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Called with null before super.onDestroyView, undoing the setValue(this) made in onViewCreated.
        executorDispatcher.setValue(null);
        // Unbinds only if onViewCreated bound the views. Resetting unbinder to null keeps a second
        // onDestroyView from calling unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Each call fills the header, shows child 0, may change the activity title and builds a new
     * adapter over the contract's support list.
     */
    @Override
    public void onContractLoaded(CommonLifeInsuranceContractDisplayModel commonLifeInsuranceContract) {
        amountTextView.setText(commonLifeInsuranceContract.getAmount());
        valuationDateTextView.setText(commonLifeInsuranceContract.getDate());

        viewFlipper.setDisplayedChild(0);
        if (commonLifeInsuranceContract.getShowLabel()) {
            // The activity title changes only when the model asks for it, so otherwise it keeps
            // whatever title it had.
            getActivity().setTitle(commonLifeInsuranceContract.getLabel());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LifeInsuranceSupportAdapter adapter = new LifeInsuranceSupportAdapter(commonLifeInsuranceContract.getCommonLifeInsuranceSupportList());

        boolean displayValuationLink = commonLifeInsuranceContract.getDisplayValuationLink();
        valuationTextView.setVisibility(displayValuationLink ? View.VISIBLE : View.GONE);

        // arbitrationButton may be null because its binding tolerates a layout without it. In that
        // case arbitrationLabel keeps its earlier value.
        if (arbitrationButton != null) {
            arbitrationButton.setVisibility(commonLifeInsuranceContract.getDisplayArbitrationButton() ? View.VISIBLE : View.GONE);
            arbitrationLabel = commonLifeInsuranceContract.getLabel();
        }

        // The adapter is attached last, after the layout manager was set.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(@NotNull ErrorDisplayModel errorDisplayModel) {
        // Records the error through the parent class, then shows child 2, where
        // errorViewController renders the model and offers a retry.
        super.trackError(errorDisplayModel);
        viewFlipper.setDisplayedChild(2);
        errorViewController.showError(errorDisplayModel);
    }

    @OnClick(R.id.lastValuationTextView)
    public void onViewValuation() {
        // Opens the updated synthesis activity for the same contract. That activity hosts this
        // screen again with isUpdated set to true.
        startActivity(LifeInsuranceUpdatedSynthesisActivity.createIntent(getContext(), contractId));
    }

    @Optional
    @OnClick(R.id.arbitrationButton)
    public void onViewArbitration() {
        // @Optional lets the click binding skip layouts that have no arbitrationButton. The second
        // argument is passed as null.
        startActivity(WebViewArbitrationActivity.createIntent(getContext(), null, contractId, arbitrationLabel));
    }

    /**
     * Row views are bound once in create, and bindItem only changes their contents, so recycled
     * holders reuse the same bindings.
     */
    public static class LifeInsuranceSupportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lifeInsuranceSupportNameTextView)
        public TextView lifeInsuranceSupportName;
        @BindView(R.id.lifeInsuranceSupportPercentTextView)
        public TextView lifeInsuranceSupportPercent;
        @BindView(R.id.lifeInsuranceSupportAmount)
        public TextView getLifeInsuranceSupportAmount;
        @BindView(R.id.lifeInsuranceSupportLinearLayout)
        public LinearLayout lifeInsuranceSupportLinearLayout;

        public LifeInsuranceSupportViewHolder(View itemView) {
            super(itemView);
        }

        public static LifeInsuranceSupportViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_life_insurance_support, parent, false);
            LifeInsuranceSupportViewHolder holder = new LifeInsuranceSupportViewHolder(view);
            ButterKnife.bind(holder, view);
            return holder;
        }

        public final void bindItem(CommonLifeInsuranceSupportDisplayModel commonLifeInsuranceSupportItem, int position) {
            // Even positions get white and odd ones evenBackgroundColor: position 0 is white, 1 is
            // evenBackgroundColor and 2 is white again.
            lifeInsuranceSupportLinearLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), position % 2 == 0 ? android.R.color.white : R.color.evenBackgroundColor));
            lifeInsuranceSupportName.setText(commonLifeInsuranceSupportItem.getLabel());
            lifeInsuranceSupportPercent.setText(commonLifeInsuranceSupportItem.getPercent());
            getLifeInsuranceSupportAmount.setText(commonLifeInsuranceSupportItem.getAmount());
        }

    }

    public static class LifeInsuranceSupportAdapter extends RecyclerView.Adapter<LifeInsuranceSupportViewHolder> {

        /**
         * Holds the list passed in, not a copy. getItemCount and onBindViewHolder read it
         * directly, so a null list fails there.
         */
        public final List<CommonLifeInsuranceSupportDisplayModel> items;

        public LifeInsuranceSupportAdapter(List<CommonLifeInsuranceSupportDisplayModel> items) {
            this.items = items;
        }

        @Override
        public LifeInsuranceSupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return LifeInsuranceSupportViewHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(LifeInsuranceSupportViewHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
