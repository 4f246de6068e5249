/*
 * Connects the SEPA add-beneficiary controller to its layout. The constructor finds each required
 * view, stores it in the controller and attaches listeners that route text edits, radio checks and
 * switch changes to the controller or its presenter; unbind undoes this. The IBAN help icon is
 * handled here in full: it sends a tooltip page view through the controller's tracker, then shows
 * an alert on the controller's activity. The listeners are attached during construction, so later
 * changes to these views, including those made by render, reach the controller.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import shared.app.platform.common.analytics.AnalyticsTracker;

import net.norvemex.mescomptes.R;

import androidx.appcompat.app.AlertDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeneficiaryAddSepaViewController_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a null value makes a second unbind throw.
   */
  public BeneficiaryAddSepaViewController target;

  /**
   * Views are kept next to the listeners attached to them so unbind can detach each one; the help
   * icon view is kept only to clear its click listener.
   */
  public View beneficiaryNameEditTextView;
  public TextWatcher beneficiaryNameTextWatcher;
  public View beneficiaryRadioButtonFranceView;
  public View beneficiaryRadioButtonOtherView;
  public View beneficiaryAddIbanSwitchView;
  public View beneficiaryIbanEditTextView;
  public TextWatcher beneficiaryIbanTextWatcher;
  public View beneficiaryIbanHelpImageView;

  /**
   * All lookups use the required variants, so a missing id fails during construction; the quoted
   * text appears only in that failure message.
   */
  public BeneficiaryAddSepaViewController_ViewBinding(final BeneficiaryAddSepaViewController target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.beneficiaryNameEditText, "field 'beneficiaryNameEditText' and method 'afterNameTextChanged'");
    target.beneficiaryNameEditText = Utils.castView(view, R.id.beneficiaryNameEditText, "field 'beneficiaryNameEditText'", TextInputEditText.class);
    beneficiaryNameEditTextView = view;
    // Only afterTextChanged does any work. The controller rewrites the Editable it receives, so
    // this watcher is entered again from inside its own callback.
    beneficiaryNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(beneficiaryNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.beneficiaryRadioButtonFrance, "field 'beneficiaryRadioButtonFrance' and method 'onFranceChecked'");
    target.beneficiaryRadioButtonFrance = Utils.castView(view, R.id.beneficiaryRadioButtonFrance, "field 'beneficiaryRadioButtonFrance'", RadioButton.class);
    beneficiaryRadioButtonFranceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFranceChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.beneficiaryRadioButtonOther, "field 'beneficiaryRadioButtonOther' and method 'onOtherChecked'");
    target.beneficiaryRadioButtonOther = Utils.castView(view, R.id.beneficiaryRadioButtonOther, "field 'beneficiaryRadioButtonOther'", RadioButton.class);
    beneficiaryRadioButtonOtherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOtherChecked(p1);
      }
    });
    // Bound as a field only, with no listener, so unbind does not need to keep its view.
    target.beneficiaryCountryTextView = Utils.findRequiredViewAsType(source, R.id.beneficiaryCountryTextView, "field 'beneficiaryCountryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beneficiaryAddIbanSwitch, "field 'beneficiaryAddIbanSwitch' and method 'onIbanSwitchCheckChanged'");
    target.beneficiaryAddIbanSwitch = Utils.castView(view, R.id.beneficiaryAddIbanSwitch, "field 'beneficiaryAddIbanSwitch'", SwitchCompat.class);
    beneficiaryAddIbanSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.presenter.onAddIbanChecked(p1);
      }
    });
    target.beneficiaryIbanLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryIbanLayout, "field 'beneficiaryIbanLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.beneficiaryIbanEditText, "field 'beneficiaryIbanEditText' and method 'afterIbanTextChanged'");
    target.beneficiaryIbanEditText = Utils.castView(view, R.id.beneficiaryIbanEditText, "field 'beneficiaryIbanEditText'", TextInputEditText.class);
    beneficiaryIbanEditTextView = view;
    beneficiaryIbanTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterIbanTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(beneficiaryIbanTextWatcher);
    view = Utils.findRequiredView(source, R.id.beneficiaryIbanHelpImageView, "method 'onIbanHelpClicked'");
    beneficiaryIbanHelpImageView = view;
    // Drops taps that follow quickly after an accepted one, so a burst of taps produces a single
    // hit and a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The "Tooltip" scope supplies both the tracker, through this$0, and the content type used
        // for the page event and for the hit that sends it. Tracking runs before the dialog opens.
        AnalyticsTracker.TrackerScope scope = target.tooltipManager.forContentType("Tooltip");
        AnalyticsTracker tracker = scope.this$0;
        String contentType = scope.contentType;
        AnalyticsTracker.PageEvent pageEvent = tracker.new PageEvent(contentType);
        pageEvent.pageName = "Virements/beneficiaires/ajout de beneficiaire/tooltip IBAN";
        pageEvent.pageLabel = "Virements/beneficiaires/ajout de beneficiaire/tooltip IBAN";
        tracker.new PageViewHit(contentType, pageEvent).send();

        // The dialog uses the controller's activity as its context; OK has no listener, so it only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
        builder.setMessage(R.string.beneficiary_add_iban_popup_message);
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiaryAddSepaViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneficiaryNameEditText = null;
    target.beneficiaryRadioButtonFrance = null;
    target.beneficiaryRadioButtonOther = null;
    target.beneficiaryCountryTextView = null;
    target.beneficiaryAddIbanSwitch = null;
    target.beneficiaryIbanLayout = null;
    target.beneficiaryIbanEditText = null;

    ((TextView) beneficiaryNameEditTextView).removeTextChangedListener(beneficiaryNameTextWatcher);
    beneficiaryNameTextWatcher = null;
    beneficiaryNameEditTextView = null;
    ((CompoundButton) beneficiaryRadioButtonFranceView).setOnCheckedChangeListener(null);
    beneficiaryRadioButtonFranceView = null;
    ((CompoundButton) beneficiaryRadioButtonOtherView).setOnCheckedChangeListener(null);
    beneficiaryRadioButtonOtherView = null;
    ((CompoundButton) beneficiaryAddIbanSwitchView).setOnCheckedChangeListener(null);
    beneficiaryAddIbanSwitchView = null;
    ((TextView) beneficiaryIbanEditTextView).removeTextChangedListener(beneficiaryIbanTextWatcher);
    beneficiaryIbanTextWatcher = null;
    beneficiaryIbanEditTextView = null;
    beneficiaryIbanHelpImageView.setOnClickListener(null);
    beneficiaryIbanHelpImageView = null;
  }
}
