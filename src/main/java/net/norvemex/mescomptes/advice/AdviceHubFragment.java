/*
 * Shows the advice hub screen and routes its events: three link clicks go to the injected
 * presenter, the fourth opens a web view directly, and presenter results come back through the
 * AdviceView methods, which show or hide sections or start web view activities. Dagger injects
 * presenter and viewProxy in onCreate, and ButterKnife binds views in onViewCreated and unbinds
 * them in onDestroyView. Between onStart and onStop the fragment registers itself in viewProxy, so
 * presenter callbacks posted through that proxy reach it only while it is started. onStart also
 * triggers the presenter's load.
 */
package net.norvemex.mescomptes.advice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.home.BaseHomeFragment;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.recommendations.RecommendationsActivity;
import net.norvemex.mescomptes.webview.WebViewActivity;
import net.norvemex.mescomptes.webview.advicenote.WebViewAdviceNoteActivity;
import net.norvemex.mescomptes.webview.exceptionalcommunication.WebViewExceptionalCommunicationActivity;
import net.norvemex.mescomptes.webview.videoExpert.WebViewVideoExpertActivity;

/**
 * Fragment showing the Advice Hub. It hosts the recommendation access button and a list of links
 * to advices related content.
 */
public class AdviceHubFragment extends BaseHomeFragment implements AdviceView {

  public static AdviceHubFragment newInstance() {
    return new AdviceHubFragment();
  }

  /**
   * Injected in onCreate; the component supplies an ExecutingAdvicePresenter, so each call returns
   * at once and the work runs later on the component's executor.
   */
  public AdviceController presenter;

  /**
   * The same ExecutingAdviceView the presenter writes to; setting this fragment as its value is
   * what connects presenter output to the screen.
   */
  public com.elnovex.executordecorator.ValueHolder<AdviceView> viewProxy;

  @BindView(R.id.viewFlipper)
  public ViewFlipper viewFlipper;

  @BindView(R.id.adviceRecommendationLinearLayout)
  public View adviceRecommendationLinearLayout;

  @BindView(R.id.adviceCommunicationLinearLayout)
  public View adviceCommunicationLinearLayout;

  @BindView(R.id.recommendationEntryPointTextview)
  public TextView recommendationEntryPointTextview;

  /**
   * Set in onViewCreated and cleared in onDestroyView; null means no views are currently bound.
   */
  private Unbinder unbinder;

  @OnClick(R.id.adviceCommunicationLinearLayout)
  public void onClickAdviceCommunicationLinearLayout() {
    presenter.onCommunicationClicked();
  }

  @OnClick(R.id.adviceVideoLinearLayout)
  public void onClickAdviceVideoLinearLayout() {
    presenter.onVideoClicked();
  }

  @OnClick(R.id.adviceNoteLinearLayout)
  public void onClickAdviceNoteLinearLayout() {
    presenter.onNoteClicked();
  }

  @OnClick(R.id.adviceReceiveLinearLayout)
  public void onClickAdviceReceiveLinearLayout() {
    // Opens the web view straight away with the subscriptions endpoint and does not go through the
    // presenter.
    startActivity(WebViewActivity.createIntent(getContext(), ServiceEndpoint.BPF_SUBSCRIPTIONS));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_advice_hub, container, false);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so presenter, viewProxy and the analytics members are
    // already set when the base onCreate and every later callback run.
    DaggerAdviceComponent.builder()
            .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
            .build()
            .injectAdviceHub(this);
    super.onCreate(savedInstanceState);
    setInitialized(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The returned Unbinder is the generated binding, whose unbind throws if called twice; that is
    // why onDestroyView checks for null and then resets the field.
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The fragment is attached before load so that view updates posted by the presenter during
    // loading find a non-null view; the proxy drops any update that runs while no view is set.
    viewProxy.setValue(this);
    // Switches the flipper to child 1 on every start; showLoadingView switches it to child 0.
    viewFlipper.setDisplayedChild(1);
    trackScreenView();
    presenter.load();
  }

  /**
   * Tracks a screen view. Tracking should only happen when the element is visible to the user.
   */
  public final void trackScreenView() {
    // Tracking is skipped when the fragment is not marked visible to the user or when no analytics
    // member was injected.
    if (getUserVisibleHint() && analytics != null) {
      analytics.newContent("Espace conseil")
              .withScreen("Espace conseil/accueil")
              .send();
    }
  }

  @Override
  public void onStop() {
    // The fragment is detached before super.onStop, so updates that run after this point are
    // dropped instead of touching the views of a stopped fragment.
    viewProxy.setValue(null);
    super.onStop();
  }

  public final void showLoadingView() {
    viewFlipper.setDisplayedChild(0);
  }

  @Override
  public void hideLoading() {
    showLoadingView();
  }

  @Override
  public void showGenericError() {
    startActivity(WebViewVideoExpertActivity.newIntent(getContext()));
  }

  @Override
  public void showContent() {
    adviceRecommendationLinearLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRecommendation() {
    recommendationEntryPointTextview.setText(R.string.recommendations_entry_point_title);
    adviceRecommendationLinearLayout.setOnClickListener(this::showRecommendationsUnavailableDialog);
  }

  @Override
  public void showDefault() {
    adviceRecommendationLinearLayout.setOnClickListener(this::openRecommendations);
  }

  @Override
  public void showUnavailable() {
    adviceRecommendationLinearLayout.setVisibility(View.GONE);
  }

  @Override
  public void showSuccess() {
    adviceCommunicationLinearLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAdviceError() {
    adviceCommunicationLinearLayout.setVisibility(View.GONE);
  }

  @Override
  public void showTitle(String id) {
    startActivity(WebViewExceptionalCommunicationActivity.createIntent(getContext(), id));
  }

  @Override
  public void showMessage(String value) {
    startActivity(WebViewVideoExpertActivity.newIntentWithId(getContext(), value));
  }

  @Override
  public void showFooter(String value) {
    startActivity(WebViewAdviceNoteActivity.createIntent(getContext(), value));
  }

  /**
   * Static so the positive-button lambda can call it; the which index is ignored.
   */
  public static void dismissDialog(final DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void showRecommendationsUnavailableDialog(View view) {
    new AlertDialog.Builder(getContext())
            .setTitle(R.string.recommendations_not_available_title)
            .setMessage(R.string.recommendations_not_available_message)
            .setPositiveButton(R.string.default_ok, (dialog, which) -> dismissDialog(dialog, which))
            .create()
            .show();
  }

  private void openRecommendations(View view) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // click arrives.
    requireContext().startActivity(RecommendationsActivity.newIntent(requireContext()));
  }
}
