/*
 * Shows the dashboard recommendations card, with a three-child ViewFlipper for loading (0), error
 * (1) and content (2). bind fills the title, message and optional count. It also installs a card
 * tap listener that, depending on the bound model, either shows a not-available dialog or opens
 * the recommendations screen. create inflates the layout and runs ButterKnife.bind, which must
 * happen before any other method, since the view fields stay null until then.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.RecommendationsWidgetDisplayModel;
import net.norvemex.mescomptes.recommendations.RecommendationsActivity;

public class RecommendationsWidgetViewHolder extends WidgetViewHolder<RecommendationsWidgetDisplayModel> {

  @BindView(R.id.viewFlipper)
  public ViewFlipper viewFlipper;

  @BindView(R.id.widgetRecommendationsTitle)
  public TextView titleTextView;

  @BindView(R.id.widgetRecommendationsMessage)
  public TextView messageTextView;

  @BindView(R.id.widgetRecommendationsContainer)
  public LinearLayout containerLinearLayout;

  @BindView(R.id.widgetRecommendationsNumberValue)
  public TextView valueTextView;

  @BindView(R.id.widgetRecommendationsNumberText)
  public TextView numberTextView;

  @BindView(R.id.widgetRecommendationsLayout)
  public View widgetGridLayout;

  @BindView(R.id.widgetProgressBar)
  public ProgressBar widgetProgressBar;

  public RecommendationsWidgetViewHolder(View view) {
    super(view);
  }

  public static RecommendationsWidgetViewHolder create(ViewGroup parent) {
    RecommendationsWidgetViewHolder widgetViewHolder = new RecommendationsWidgetViewHolder(CardViewHolder2.inflate(parent, R.layout.widget_recommendations));
    ButterKnife.bind(widgetViewHolder, widgetViewHolder.itemView);
    return widgetViewHolder;
  }

  @Override
  public void clear() {

  }

  @Override
  public void bind(RecommendationsWidgetDisplayModel displayModel) {
    // The content child is shown before the null check. A null model therefore displays whatever
    // the views held from the last bind, with the old tap listener still attached.
    viewFlipper.setDisplayedChild(2);

    if (displayModel == null) {
      return;
    }

    // Replaces any earlier listener and captures this model, so a tap acts on the most recently
    // bound item.
    itemView.setOnClickListener(view -> onItemClick(displayModel, view));

    titleTextView.setText(displayModel.getTitle());
    // The message is a string resource id resolved here, while the title is passed to setText as
    // the model returns it.
    messageTextView.setText(getResources().getString(displayModel.getMessage()));

    // The count block is hidden with GONE when showNumber is false. Otherwise the number is shown
    // as text, so for example 3 becomes "3".
    if (displayModel.getShowNumber()) {
      containerLinearLayout.setVisibility(View.VISIBLE);
      valueTextView.setText(String.valueOf(displayModel.getNumberValue()));
      numberTextView.setText(displayModel.getNumberText());
    } else {
      containerLinearLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading() {
    viewFlipper.setDisplayedChild(0);
  }

  @Override
  public void showError() {
    viewFlipper.setDisplayedChild(1);
  }

  @OnClick
  public void retry() {
    notifyRetry();
  }

  private void onItemClick(RecommendationsWidgetDisplayModel displayItem, View view) {
    // BPF advice items get a dialog with a single OK button instead of opening the screen.
    if (displayItem.isBpfAdvice()) {
      AlertDialog alertDialog = new AlertDialog.Builder(itemView.getContext())
              .setTitle(R.string.recommendations_not_available_title)
              .setMessage(R.string.recommendations_not_available_message)
              .setPositiveButton(R.string.default_ok, ((dialogInterface, i) -> dismissDialog(dialogInterface, i))).create();
      alertDialog.show();
    } else {
      itemView.getContext().startActivity(RecommendationsActivity.newIntent(itemView.getContext()));
    }
  }

  /**
   * The which argument is ignored, so every press dismisses the dialog.
   */
  public static void dismissDialog(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
