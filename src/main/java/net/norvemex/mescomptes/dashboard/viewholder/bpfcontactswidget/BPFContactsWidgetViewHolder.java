/*
 * Backs a dashboard card with two contacts, the advisor and the bank, each of which opens an
 * AlertDialog whose buttons depend on whether calling is allowed. create inflates the card and
 * binds its views, and the constructor puts this holder into the given value holder as its
 * DisplayListener. bind stores canCall and picks the icons. Tapping the advisor row flips to the
 * loading child and asks the presenter to load contacts. onWidgetSelected, onRefreshRequested and
 * showError each flip back to the content child. The bank dialog needs no loading, since its
 * number comes from string resources.
 */
package net.norvemex.mescomptes.dashboard.viewholder.bpfcontactswidget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

public class BPFContactsWidgetViewHolder extends WidgetViewHolder<DashboardWidgetDisplayModel.BPFContactsWidgetDisplayModel> implements DisplayListener {

  @BindView(R.id.bpfContactsWidgetCallAdvisorIcon)
  public ImageView callAdvisorIcon;
  @BindView(R.id.bpfContactsWidgetCallBankIcon)
  public ImageView callBankIcon;
  /**
   * Child 0 is the loading state and child 1 the contents; showLoading and showContent are the
   * only methods here that switch it.
   */
  @BindView(R.id.bpfWidgetAdvisorViewFlipper)
  public ViewFlipper advisorViewFlipper;
  @BindView(R.id.bpfContactsWidgetCallAdvisorLayout)
  public ViewGroup callAdvisorLayout;
  @BindView(R.id.bpfContactsWidgetCallBankLayout)
  public ViewGroup callBankLayout;

  public final BpfContactsPresenter presenter;

  // Decides whether the contact dialogs offer a call button
  public boolean canCall;

  /**
   * The holder is handed to the value holder while it is being constructed, but its view fields
   * stay null until create runs ButterKnife.bind.
   */
  public BPFContactsWidgetViewHolder(View itemView, BpfContactsPresenter presenter, @NonNull com.elnovex.executordecorator.ValueHolder<DisplayListener> displayListenerValueHolder) {
    super(itemView);
    this.presenter = presenter;
    displayListenerValueHolder.setValue(this);
  }

  /**
   * Views must be bound right after construction: ButterKnife finds the
   * BPFContactsWidgetViewHolder_ViewBinding class, fills the annotated fields and wires the two
   * row clicks. Without this step, bind and the click handlers would hit null fields.
   */
  public static BPFContactsWidgetViewHolder create(ViewGroup parent, BpfContactsPresenter presenter, @NonNull com.elnovex.executordecorator.ValueHolder<DisplayListener> displayListenerValueHolder) {
    BPFContactsWidgetViewHolder viewHolder = new BPFContactsWidgetViewHolder(
        CardViewHolder2.inflate(parent, R.layout.widget_bpf_contacts), presenter, displayListenerValueHolder);
    ButterKnife.bind(viewHolder, viewHolder.itemView);
    return viewHolder;
  }

  @Override
  public void onWidgetSelected(DashboardWidgetDisplayModel.BPFContactsWidgetAdvisorDisplayModel model) {
    // A fresh dialog layout is inflated on each call, so nothing from an earlier advisor stays on
    // screen.
    View dialogView = inflateLayout(R.layout.widget_bpf_contacts_advisor);
    AlertDialog.Builder builder = createDialogBuilder(dialogView);

    builder.setTitle(R.string.widget_bpf_contacts_call_advisor_title);

    ImageView imageView = dialogView.findViewById(R.id.bpfContactsWidgetAdvisorIcon);
    imageView.setImageResource(model.getIconRes());
    TextView textView = dialogView.findViewById(R.id.bpfContactsWidgetAdvisorName);
    textView.setText(model.getName());

    TextView agencyView = dialogView.findViewById(R.id.bpfContactsWidgetAdvisorAgency);
    // When the agency is not to be shown, its row is set to GONE rather than left empty, so it
    // takes no space.
    if (model.getShouldDisplayAgency()) {
      agencyView.setText(model.getAgency());
    } else {
      agencyView.setVisibility(View.GONE);
    }
    TextView phoneView = dialogView.findViewById(R.id.bpfContactsWidgetAdvisorPhone);
    phoneView.setText(model.getPhone());

    // The shown and dialled numbers differ: getPhone is displayed, while getFormattedPhone is what
    // the call button passes to dial.
    configureButtons(builder, model.getFormattedPhone());

    // Leaves the loading child started in onAdvisorLayoutClick before the dialog opens.
    showContent();
    builder.create().show();
  }

  @OnClick(R.id.bpfContactsWidgetCallAdvisorLayout)
  public void onAdvisorLayoutClick() {
    // The flipper keeps its loading child until onWidgetSelected, onRefreshRequested or showError
    // calls showContent.
    showLoading();
    presenter.loadContacts();
  }

  @Override
  public void bind(DashboardWidgetDisplayModel.BPFContactsWidgetDisplayModel displayModel) {
    // canCall is stored, not only used for the icons, because configureButtons reads it later when
    // a dialog is built. Example: false gives the nocall drawables and dialogs that have only an
    // OK button.
    canCall = displayModel.getCanCall();
    int advisorDrawable = canCall ? R.drawable.ic_advisor_widget_call : R.drawable.ic_advisor_widget_nocall;
    int bankDrawable = canCall ? R.drawable.ic_bank_widget_call : R.drawable.ic_bank_widget_nocall;

    callAdvisorIcon.setImageResource(advisorDrawable);
    callBankIcon.setImageResource(bankDrawable);
    showContent();
  }

  @Override
  public void clear() {
  }

  @Override
  public void onRefreshRequested() {
    // Ends the loading state and only reports the error text in a dialog with a plain OK button;
    // nothing is reloaded here.
    showContent();
    // A null content view gives a dialog that shows only the message.
    AlertDialog.Builder dialogBuilder = createDialogBuilder(null)
        .setMessage(R.string.widget_bpf_contacts_error)
        .setPositiveButton(R.string.common_ok, null);

    dialogBuilder.create().show();
  }

  @OnClick(R.id.bpfContactsWidgetCallBankLayout)
  public void onBankLayoutClick() {
    showBankDialog();
  }

  public final AlertDialog.Builder createDialogBuilder(View contentView) {
    return new AlertDialog.Builder(getContext()).setView(contentView).setCancelable(true);
  }

  public final void configureButtons(AlertDialog.Builder dialogBuilder, String phoneNumber) {
    // Uses the canCall from the last bind; before any bind it is false, so dialogs get only OK.
    // When calling is allowed, Cancel dismisses and Call dials the captured number.
    if (canCall) {
      dialogBuilder.setNegativeButton(R.string.cancel, null)
          .setPositiveButton(R.string.contact_call, (dialog, which) -> dial(phoneNumber));
    } else {
      dialogBuilder.setPositiveButton(R.string.common_ok, null);
    }
  }

  public final void dial(String phoneNumber) {
    // ACTION_DIAL opens the dialer with the number filled in; the user still starts the call, so
    // no call permission is needed.
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    Uri uri = Uri.parse("tel:" + phoneNumber);
    callIntent.setData(uri);
    getContext().startActivity(callIntent);
  }

  public final void showBankDialog() {
    View dialogView = inflateLayout(R.layout.widget_bpf_contacts_bank);
    AlertDialog.Builder builder = createDialogBuilder(dialogView);

    builder.setTitle(R.string.widget_bpf_contacts_call_bank_title);
    // The bank number comes from a string resource, not from the presenter, so this dialog skips
    // the loading step.
    configureButtons(builder, getContext().getString(R.string.contact_private_bank_phone_number));
    builder.create().show();
  }

  public final View inflateLayout(@LayoutRes int layoutRes) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    return inflater.inflate(layoutRes, null);
  }

  public final void showContent() {
    advisorViewFlipper.setDisplayedChild(1);
  }

  @Override
  public void showLoading() {
    advisorViewFlipper.setDisplayedChild(0);
  }

  @Override
  public void showError() {
    // The flipper has no error child: the contents (with the bank contact) stay shown.
    showContent();
  }
}
