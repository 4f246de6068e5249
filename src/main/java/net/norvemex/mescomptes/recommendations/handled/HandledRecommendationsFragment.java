/*
 * Shows handled recommendations in a RecyclerView, switching a ViewFlipper between child 0 (list),
 * child 1, child 2 (empty) and child 3 (error). The fragment builds its own injector in onCreate.
 * It attaches itself to the shared view holder in onStart and detaches in onStop, so presenter
 * results reach it only while it is started. A load is triggered from onViewCreated, from onStart
 * and on becoming visible, but only while the user-visible hint is set and analytics is present.
 */
package net.norvemex.mescomptes.recommendations.handled;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.Collections;
import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.ContactActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewModel;

public class HandledRecommendationsFragment extends PasswordVerifyingActivity
		implements RecommendationsView {

	@BindView(R.id.recommendationResume)
	public TextView recommendationResume;

	@BindView(R.id.handledRecommendationsErrorLayout)
	public FrameLayout handledRecommendationsErrorLayout;

	@BindView(R.id.viewFlipper)
	public ViewFlipper viewFlipper;

	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;

	public com.elnovex.executordecorator.ValueHolder<RecommendationsView> presenterProvider;

	public RecommendationLoader presenter;

	public ErrorViewController errorViewController;

	public HandledRecommendationsAdapter adapter;

	private Unbinder unbinder;

	public static HandledRecommendationsFragment newInstance() {
		HandledRecommendationsFragment fragment =
				new HandledRecommendationsFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_recommendations_handled,
				container, false);
	}

	@Override
	public void showRecommendations(
			List<HandledRecommendationsViewModel> viewModelList) {

		viewFlipper.setDisplayedChild(0);

		// getQuantityString uses the size both to pick the plural form and as the format argument;
		// for example, 1 item selects the singular form showing 1.
		recommendationResume.setText(
				getResources().getQuantityString(
						R.plurals.recommendations_resume,
						viewModelList.size(),
						viewModelList.size()
				)
		);

		// The adapter keeps this list reference, and notifyDataSetChanged rebinds every row.
		adapter.setItems(viewModelList);
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.contactExpertButton)
	public void contactExpertButton() {

		trackButton(
				"Propositions arbitrage - contacter votre conseiller",
				null, "Bouton"
		);

		// The fragment must be attached here, because requireContext throws otherwise.
		getContext().startActivity(
				ContactActivity.createIntent(requireContext())
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Injection must run before onViewCreated and onStart, which read presenter,
		// presenterProvider and analytics.
		HandledRecommendationsComponent.builder()
				.setAppComponent(AppComponentHolder.INSTANCE.getComponent())
				.build()
				.inject(this);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Makes this fragment the target of presenter view calls until onStop sets it back to
		// null.
		presenterProvider.setValue(this);
		// Relies on setupRecyclerView having run in onViewCreated, which the lifecycle calls
		// before onStart; child 1 is shown only while nothing is listed.
		if (adapter.getItemCount() <= 0) {
			viewFlipper.setDisplayedChild(1);
		}
		loadIfVisible();
	}

	@Override
	public void onStop() {
		presenterProvider.setValue(null);
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		loadIfVisible();
		setupRecyclerView();
	}

	@Override
	public void onDestroyView() {
		// The null guard matters because the view binding throws IllegalStateException when
		// unbound twice.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroyView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible triggers a load; becoming hidden does nothing.
		if (isVisibleToUser) {
			loadIfVisible();
		}
	}

	@Override
	public void showEmptyList() {
		viewFlipper.setDisplayedChild(2);
	}

	@Override
	public void showUnavailable(ErrorDisplayModel errorDisplayModel) {
		super.showErrorDialog(errorDisplayModel);
	}

	@Override
	public void showError(ErrorDisplayModel errorDisplayModel) {
		super.trackError(errorDisplayModel);
		errorViewController.showError(errorDisplayModel);
		// Child 3 is the error state; the message itself goes to the controller built in
		// setupRecyclerView.
		viewFlipper.setDisplayedChild(3);
	}

	public static class HandledRecommendationsAdapter
			extends RecyclerView.Adapter<HandledRecommendationsViewHolder> {

		/**
		 * Starts as an empty immutable list, so getItemCount is 0 before any load.
		 */
		public List<HandledRecommendationsViewModel> items =
				Collections.emptyList();


		@Override
		public void onBindViewHolder(HandledRecommendationsViewHolder holder,
				int position) {
			HandledRecommendationsViewModel itemModel = items.get(position);
			holder.bind(itemModel, position);
		}

		@Override
		public HandledRecommendationsViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			return HandledRecommendationsViewHolder.create(
					LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_recommendation_handled,
									parent, false
							));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		public void setItems(List<HandledRecommendationsViewModel> items) {
			this.items = items;
		}
	}


	public final void setupRecyclerView() {

		adapter = new HandledRecommendationsAdapter();
		recyclerView.setLayoutManager(
				new LinearLayoutManager(getContext())
		);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		// Must exist before showError can run; the try-again action is hidden for this screen.
		errorViewController =
				ErrorViewController.create(handledRecommendationsErrorLayout);
		errorViewController.hideTryAgain();
	}

	public final void loadIfVisible() {

		// A hidden page does not load, and analytics is null until injection has run.
		if (getUserVisibleHint() && analytics != null) {
			analytics.newContent("Espace conseil")
					.withScreen(
							"Espace conseil/propositions arbitrage/traitees")
					.send();
			// Can run several times in one lifecycle, because three callbacks call this method.
			presenter.load();
		}
	}
}
