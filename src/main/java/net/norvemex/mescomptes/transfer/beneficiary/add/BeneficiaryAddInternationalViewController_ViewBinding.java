/*
 * Connects the international part of the add-beneficiary form to its layout. The constructor finds
 * each required view, stores it in the controller's fields and attaches listeners, and unbind
 * reverses all of that. Edits to the BIC, account number and address fields are passed to the
 * controller's after-change methods. Taps on the three help icons are handled here in full: each
 * logs a tooltip page view through the controller's tracker, then opens an alert on the
 * controller's activity. unbind may run only once, and it leaves the controller's view fields
 * null.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import shared.app.platform.common.analytics.AnalyticsTracker;

import net.norvemex.mescomptes.R;

import androidx.appcompat.app.AlertDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeneficiaryAddInternationalViewController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as proof that the bindings were already
   * cleared, so a second unbind throws.
   */
  public BeneficiaryAddInternationalViewController target;

  /**
   * Each edit text view is kept with its own watcher so that unbind can remove exactly that
   * listener from exactly that view; the help icon views are kept only so their click listeners
   * can be cleared.
   */
  public View beneficiaryBicEditTextView;
  public TextWatcher beneficiaryBicTextWatcher;
  public View beneficiaryAccountNumberEditTextView;
  public TextWatcher beneficiaryAccountNumberTextWatcher;
  public View beneficiaryAddressEditTextView;
  public TextWatcher beneficiaryAddressTextWatcher;
  public View beneficiaryBicHelpImageView;
  public View beneficiaryAccountNumberHelpImageView;
  public View beneficiaryAddressHelpImageView;

  /**
   * Every lookup uses the required variants, so a layout missing any of these ids fails here
   * instead of leaving a null field; the quoted text only feeds that failure message. source must
   * be a root that contains every bound view.
   */
  public BeneficiaryAddInternationalViewController_ViewBinding(final BeneficiaryAddInternationalViewController target,
      View source) {
    this.target = target;

    target.beneficiaryInternationalLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryInternationalLayout, "field 'beneficiaryInternationalLayout'", ViewGroup.class);
    View view;
    // The one local view is reused for each lookup, so each view is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.beneficiaryBicEditText, "field 'beneficiaryBicEditText' and method 'afterBicTextChanged'");
    target.beneficiaryBicEditText = Utils.castView(view, R.id.beneficiaryBicEditText, "field 'beneficiaryBicEditText'", TextInputEditText.class);
    beneficiaryBicEditTextView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing. The controller gets
    // the live Editable, so if it edits that Editable, this watcher fires again.
    beneficiaryBicTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterBicTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(beneficiaryBicTextWatcher);
    target.beneficiaryAccountNumberLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryAccountNumberLayout, "field 'beneficiaryAccountNumberLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.beneficiaryAccountNumberEditText, "field 'beneficiaryAccountNumberEditText' and method 'afterAccountNumberTextChanged'");
    target.beneficiaryAccountNumberEditText = Utils.castView(view, R.id.beneficiaryAccountNumberEditText, "field 'beneficiaryAccountNumberEditText'", TextInputEditText.class);
    beneficiaryAccountNumberEditTextView = view;
    beneficiaryAccountNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAccountNumberTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(beneficiaryAccountNumberTextWatcher);
    target.beneficiaryAddressLayout = Utils.findRequiredViewAsType(source, R.id.beneficiaryAddressLayout, "field 'beneficiaryAddressLayout'", ViewGroup.class);
    // This id and the one cast below come from the fr.lorveto.aurore R class, not the app R, so the
    // layout must define it under that package.
    view = Utils.findRequiredView(source, fr.lorveto.aurore.R.id.beneficiaryAddressEditText, "field 'beneficiaryAddressEditText' and method 'afterAddressTextChanged'");
    target.beneficiaryAddressEditText = Utils.castView(view, fr.lorveto.aurore.R.id.beneficiaryAddressEditText, "field 'beneficiaryAddressEditText'", TextInputEditText.class);
    beneficiaryAddressEditTextView = view;
    beneficiaryAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAddressTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(beneficiaryAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.beneficiaryBicHelpImageView, "method 'onBicHelpClicked'");
    beneficiaryBicHelpImageView = view;
    // The debouncing listener drops taps that follow quickly after an accepted one, so a double
    // tap does not send two hits or stack two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tracking runs before the dialog opens. The scope built for the "Tooltip" content type
        // supplies both the tracker (through this$0) and the content type, and both are reused for
        // the page event and for the hit that sends it.
        AnalyticsTracker.TrackerScope scope = target.tooltipManager.forContentType("Tooltip");
        AnalyticsTracker tracker = scope.this$0;
        String contentType = scope.contentType;
        AnalyticsTracker.PageEvent pageEvent = tracker.new PageEvent(contentType);
        // Page name and label carry the same path; its last segment tells which help icon was
        // tapped.
        pageEvent.pageName = "Virements/beneficiaires/ajout de beneficiaire/tooltip BIC";
        pageEvent.pageLabel = "Virements/beneficiaires/ajout de beneficiaire/tooltip BIC";
        tracker.new PageViewHit(contentType, pageEvent).send();

        // The dialog uses the controller's activity as its context, not the tapped view; OK has no
        // listener, so tapping it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
        builder.setMessage(R.string.beneficiary_add_bic_popup_message);
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
      }
    });
    // Same sequence as the BIC help icon; only the tracked path and the message resource differ.
    view = Utils.findRequiredView(source, R.id.beneficiaryAccountNumberHelpImageView, "method 'onAccountNumberHelpClicked'");
    beneficiaryAccountNumberHelpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsTracker.TrackerScope scope = target.tooltipManager.forContentType("Tooltip");
        AnalyticsTracker tracker = scope.this$0;
        String contentType = scope.contentType;
        AnalyticsTracker.PageEvent pageEvent = tracker.new PageEvent(contentType);
        pageEvent.pageName = "Virements/beneficiaires/ajout de beneficiaire/tooltip numero de compte";
        pageEvent.pageLabel = "Virements/beneficiaires/ajout de beneficiaire/tooltip numero de compte";
        tracker.new PageViewHit(contentType, pageEvent).send();

        AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
        builder.setMessage(R.string.beneficiary_add_account_number_popup_message);
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
      }
    });
    // Same sequence again, for the postal address help.
    view = Utils.findRequiredView(source, R.id.beneficiaryAddressHelpImageView, "method 'onAddressHelpClicked'");
    beneficiaryAddressHelpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsTracker.TrackerScope scope = target.tooltipManager.forContentType("Tooltip");
        AnalyticsTracker tracker = scope.this$0;
        String contentType = scope.contentType;
        AnalyticsTracker.PageEvent pageEvent = tracker.new PageEvent(contentType);
        pageEvent.pageName = "Virements/beneficiaires/ajout de beneficiaire/tooltip adresse postale";
        pageEvent.pageLabel = "Virements/beneficiaires/ajout de beneficiaire/tooltip adresse postale";
        tracker.new PageViewHit(contentType, pageEvent).send();

        AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
        builder.setMessage(R.string.beneficiary_add_address_popup_message);
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiaryAddInternationalViewController target = this.target;
    // A second call stops here, before it reaches the listener fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneficiaryInternationalLayout = null;
    target.beneficiaryBicEditText = null;
    target.beneficiaryAccountNumberLayout = null;
    target.beneficiaryAccountNumberEditText = null;
    target.beneficiaryAddressLayout = null;
    target.beneficiaryAddressEditText = null;

    ((TextView) beneficiaryBicEditTextView).removeTextChangedListener(beneficiaryBicTextWatcher);
    beneficiaryBicTextWatcher = null;
    beneficiaryBicEditTextView = null;
    ((TextView) beneficiaryAccountNumberEditTextView).removeTextChangedListener(beneficiaryAccountNumberTextWatcher);
    beneficiaryAccountNumberTextWatcher = null;
    beneficiaryAccountNumberEditTextView = null;
    ((TextView) beneficiaryAddressEditTextView).removeTextChangedListener(beneficiaryAddressTextWatcher);
    beneficiaryAddressTextWatcher = null;
    beneficiaryAddressEditTextView = null;
    beneficiaryBicHelpImageView.setOnClickListener(null);
    beneficiaryBicHelpImageView = null;
    beneficiaryAccountNumberHelpImageView.setOnClickListener(null);
    beneficiaryAccountNumberHelpImageView = null;
    beneficiaryAddressHelpImageView.setOnClickListener(null);
    beneficiaryAddressHelpImageView = null;
  }
}
