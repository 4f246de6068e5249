/*
 * Support detail screen for one movement. onCreate builds its own component, injects itself and
 * reads the movement iban and id from its arguments. Between onStart and onStop it is attached to
 * presenterDecorator, and each start triggers a load. The view flipper switches between content
 * (child 0), loading (child 1) and error (child 2).
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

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
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.lifeinsurance.viewmodel.LifeInsuranceMovementDetailHeaderViewHolder;
import net.norvemex.mescomptes.lifeinsurance.viewmodel.LifeInsuranceMovementDetailSupportViewHolder;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceMovementDetailSupportFragment  extends PasswordVerifyingActivity
        implements MovementDetailSupportView {
    /**
     * The arguments go into a Bundle so they survive recreation, and onCreate reads the same two
     * keys back.
     */
    public static LifeInsuranceMovementDetailSupportFragment newInstance(String movementId, String movementIban) {
        LifeInsuranceMovementDetailSupportFragment fragment = new LifeInsuranceMovementDetailSupportFragment();
        Bundle args = new Bundle();
        args.putString("movementId", movementId);
        args.putString("movementIban", movementIban);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.lifeInsuranceMovementDetailContentList)
    public RecyclerView recyclerView;

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    public SupportDetailView presenter;

    public MovementDetailAdapter adapter;

    public ErrorViewController errorViewController;

    @BindView(R.id.errorContainerLayout)
    public ViewGroup errorContainerLayout;

    /**
     * Decorator that passes presenter output on to the view last given to setValue. This fragment
     * passes itself in onStart and null in onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> presenterDecorator;

    public String movementIban;

    public String movementId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate and before the arguments are read. getArguments
        // returns null unless the fragment was built with arguments, as newInstance does.
        MovementDetailSupportComponent.builder().mainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build().inject(this);
        super.onCreate(savedInstanceState);

        movementIban = getArguments().getString("movementIban");
        movementId = getArguments().getString("movementId");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_life_insurance_movement_detail, container, false);
        return viewRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching comes before loadMovement so results for this load have a view to reach, and
        // child 1 shows loading while waiting.
        presenterDecorator.setValue(this);
        viewFlipper.setDisplayedChild(1);
        loadMovement();
    }

    @Override
    public void onStop() {
        // Passing null detaches this fragment from the decorator until the next onStart.
        presenterDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here, once the layout exists. onStart runs after onViewCreated in the
        // fragment lifecycle, so the bound fields are ready when loading starts.
        ButterKnife.bind(this, view);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);


        errorViewController = ErrorViewController.create(errorContainerLayout);
        // The try-again button reruns the same load with the stored iban and id.
        errorViewController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });



        setupAdapter();

    }

    @Override
    public void showSupportDetails(LifeInsuranceMovementSupportCompleteDisplayModel displayModel) {
        // clear drops the header and empties the current list; setData then puts in the new header
        // and list and calls notifyDataSetChanged before the content child is shown.
        adapter.clear();
        adapter.setData(displayModel.getMovementDetailDisplayModel(), displayModel.getMovementSupportDisplayModelList());
        viewFlipper.setDisplayedChild(0);
    }



    @Override
    public void onError(@NotNull ErrorDisplayModel errorDisplayModel) {
        // Child 2 holds the error layout, which the controller fills from the display model and
        // offers retry from.
        viewFlipper.setDisplayedChild(2);
        errorViewController.showError(errorDisplayModel);
    }



    private void reload() {
        loadMovement();
    }

    public final void setupAdapter() {
        adapter = new MovementDetailAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void loadMovement(){
        // Every load, first or retry, shows the loading child until showSupportDetails or onError
        // switches it.
        presenter.loadSupportDetail(movementIban, movementId);
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Lays out one header row at position 0 with the support items after it, so list item i sits
     * at position i + 1. With an empty list the count is 1 and only the header shows.
     */
    public static class MovementDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LifeInsuranceMovementDisplayModel header;
        public List<LifeInsuranceMovementSupportDisplayModel> items = new ArrayList<>();

        public MovementDetailAdapter() {
        }

        public void setData(LifeInsuranceMovementDisplayModel header, List<LifeInsuranceMovementSupportDisplayModel> items) {
            this.header = header;
            this.items = items;

            notifyDataSetChanged();

        }

        public void clear() {
            this.header = null;
            this.items.clear();
        }

        /**
         * Position 3, for example, is type 1 and binds items.get(2); position 0 binds the header,
         * which is null after clear.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //debe bindear datacon model correspondiente
            if(getItemViewType(position) == 1) {
                ((LifeInsuranceMovementDetailSupportViewHolder) holder).bind(items.get(position-1));
            }else if(getItemViewType(position) == 0) {
                ((LifeInsuranceMovementDetailHeaderViewHolder) holder).bind(header);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //viene como viewType el itemViewType desde el  getItemType()

            if(viewType == 0) {
                return LifeInsuranceMovementDetailHeaderViewHolder.create(parent);
            } else if(viewType == 1) {
                return LifeInsuranceMovementDetailSupportViewHolder.create(parent);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The +1 counts the header row, so 4 items give 5 rows.
            return items.size() + 1;
        }


        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

}
