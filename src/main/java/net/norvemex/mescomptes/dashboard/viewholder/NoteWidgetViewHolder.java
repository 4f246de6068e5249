/*
 * Shows a configurable note card on the dashboard and opens a web page when it is tapped. A
 * three-child ViewFlipper holds loading (0), error (1) and content (2). bind fills the texts,
 * colors, images and button from nullable resource ids in the display model, and keeps the model's
 * webview key and extra link pair. Both the card and its button then call openLink, which reads
 * those two fields to decide which web view activity to start. create must be used so that
 * ButterKnife binds the views and click handlers before bind runs.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.core.entity.widget.NoteWidget;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.NoteWidgetDisplayModel;
import net.norvemex.mescomptes.webview.WebViewActivity;
import net.norvemex.mescomptes.webview.advicenote.WebViewAdviceNoteActivity;
import net.norvemex.mescomptes.webview.tailoredadvice.BackToolbarFinishWebViewActivity;
import net.norvemex.mescomptes.webview.videoExpert.WebViewVideoExpertActivity;

public class NoteWidgetViewHolder extends WidgetViewHolder<NoteWidgetDisplayModel> {

  @BindView(R.id.viewFlipper)
  public ViewFlipper viewFlipper;

  @BindView(R.id.widget_note_container)
  public CardView widgetNoteContainer;

  @BindView(R.id.widget_note_picture_top)
  public ImageView topImageView;

  @BindView(R.id.containerLinear)
  public LinearLayout containerLinear;

  @BindView(R.id.widget_note_title)
  public TextView titleTextView;

  @BindView(R.id.widget_note_message)
  public TextView messageTextView;

  @BindView(R.id.widget_note_button)
  public Button buttonButton;

  /**
   * Endpoint used when there is no link pair, or for the SUBSCRIPTION subtype; it is replaced on
   * each bind.
   */
  public ServiceEndpoint webViewType;

  /**
   * Optional subtype and id pair. When set, it takes precedence over webViewType in openLink.
   */
  public Pair<NoteWidget.NoteSubtype, String> linkTarget;

  public NoteWidgetViewHolder(View view) {
    super(view);
  }

  public static NoteWidgetViewHolder create(ViewGroup parent) {
    NoteWidgetViewHolder widgetViewHolder = new NoteWidgetViewHolder(CardViewHolder2.inflate(parent, R.layout.widget_note));
    ButterKnife.bind(widgetViewHolder, widgetViewHolder.itemView);
    return widgetViewHolder;
  }

  @Override
  public void clear() {}

  @Override
  public void showLoading() {
    viewFlipper.setDisplayedChild(0);
  }

  @Override
  public void showError() {
    viewFlipper.setDisplayedChild(1);
  }

  @Override
  public void bind(NoteWidgetDisplayModel displayModel) {
    viewFlipper.setDisplayedChild(2);
    Context context = itemView.getContext();

    // The content description is set only when an id is given. Otherwise the one from an earlier
    // bind stays on the reused view.
    Integer description = displayModel.getDescription();
    if (description != null) {
      containerLinear.setContentDescription(context.getResources().getString(description));
    }

    titleTextView.setText(displayModel.getTitle());

    // Optional message, hidden with GONE when absent so it takes no space.
    Integer message = displayModel.getMessage();
    if (message != null) {
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(message);
    } else {
      messageTextView.setVisibility(View.GONE);
    }

    // Applied to both title and message. When null, neither color is touched, so the previous text
    // colors stay.
    Integer colorText = displayModel.getColorText();
    if (colorText != null) {
      titleTextView.setTextColor(ContextCompat.getColor(getContext(), colorText));
      messageTextView.setTextColor(ContextCompat.getColor(getContext(), colorText));
    }

    // Likewise, a null background color leaves the card's current color in place.
    Integer colorBack = displayModel.getColorBack();
    if (colorBack != null) {
      widgetNoteContainer.setCardBackgroundColor(ContextCompat.getColor(context, colorBack));
    }

    Integer imageBack = displayModel.getImageBack();

    if (imageBack != null) {
      containerLinear.setBackgroundResource(imageBack);
    } else {
      // Resource 0 removes any background, so a model without an image does not inherit one from
      // an earlier bind.
      containerLinear.setBackgroundResource(0);
    }

    Integer imageTop = displayModel.getImageTop();
    if (imageTop != null) {
      topImageView.setVisibility(View.VISIBLE);
      topImageView.setImageResource(imageTop);
    } else {
      topImageView.setVisibility(View.GONE);
    }

    Integer buttonText = displayModel.getButtonText();
    if (buttonText != null) {
      buttonButton.setVisibility(View.VISIBLE);
      buttonButton.setText(buttonText);
    } else {
      buttonButton.setVisibility(View.GONE);
    }

    // Both fields are read later by openLink, so a tap always acts on the last bound model.
    webViewType = displayModel.getWebviewKey();
    linkTarget = displayModel.getExtra();
  }

  @OnClick
  public void retry() {
    notifyRetry();
  }

  @OnClick
  public void onContainerNoteClick() {
    openLink();
  }

  @OnClick
  public void onButtonNoteClick() {
    openLink();
  }

  public final void openLink() {
    final Context context = getContext();
    // The link pair wins when present; webViewType is consulted only in its SUBSCRIPTION case.
    if (linkTarget != null) {
      Intent intent;
      // Example: the pair (EXPERTS, id) opens the expert video page for that id and (STRATEGY, id)
      // opens the advice note, while any other subtype starts nothing. A null subtype throws a
      // NullPointerException in this switch.
      switch (linkTarget.first) {
        case STRATEGY:
          intent = WebViewAdviceNoteActivity.createIntent(context, linkTarget.second);
          context.startActivity(intent);
          break;
        case EXPERTS:
          intent = WebViewVideoExpertActivity.newIntentWithId(context, linkTarget.second);
          context.startActivity(intent);
          break;

        case SUBSCRIPTION:
          intent = WebViewActivity.createIntent(getContext(), webViewType);
          context.startActivity(intent);
          break;
        default:
          break;
      }
    } else {
      // Without a pair, a null endpoint means the tap does nothing. WEALTH opens in the
      // BackToolbarFinishWebViewActivity host, and any other endpoint opens in the default web
      // view.
      if (webViewType != null) {
        Intent intent;
        if (webViewType == ServiceEndpoint.WEALTH) {
          intent = WebViewActivity.createIntentForActivity(context, webViewType, BackToolbarFinishWebViewActivity.class);
        } else {
          intent = WebViewActivity.createIntent(context, webViewType);
        }

        context.startActivity(intent);
      }
    }
  }
}
