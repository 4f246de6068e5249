/*
 * Copies the views of the search-form layout into DematSearchFormActivity's fields and connects
 * three of them to its click methods: begin date, end date and account. unbind reverses the work:
 * it empties the fields, detaches the listeners and marks the binding as cleared. A second unbind
 * fails.
 */
package net.norvemex.mescomptes.demat.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public class DematSearchFormActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind. unbind uses that null state to detect that it was already called.
   */
  public DematSearchFormActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  public View endDateView;

  public View beginDateView;

  public View accountView;

  /**
   * Each required lookup fails with the quoted field description if the layout lacks that id. A
   * layout change that drops an id therefore breaks at bind time.
   */
  public DematSearchFormActivity_ViewBinding(DematSearchFormActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The same view is both stored in the field and given a click listener, so the description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.beginDateTextView, "field 'beginDateTextView' and method 'beginDateOnClick'");
    target.beginDateTextView = Utils.castView(view, R.id.beginDateTextView, "field 'beginDateTextView'", TextView.class);
    beginDateView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginDateOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView' and method 'endDateOnClick'");
    target.endDateTextView = Utils.castView(view, R.id.endDateTextView, "field 'endDateTextView'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDateOnClick();
      }
    });
    target.typeHeaderTextInputLayout = Utils.findRequiredViewAsType(source, R.id.typeHeaderTextInputLayout, "field 'typeHeaderTextInputLayout'", TextInputLayout.class);
    target.typeTextInputEditText = Utils.findRequiredViewAsType(source, R.id.typeTextInputEditText, "field 'typeTextInputEditText'", TextInputEditText.class);
    target.accountHeaderTextInputLayout = Utils.findRequiredViewAsType(source, R.id.accountHeaderTextInputLayout, "field 'accountHeaderTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.accountTextInputEditText, "field 'accountTextInputEditText' and method 'accountOnClick'");
    target.accountTextInputEditText = Utils.castView(view, R.id.accountTextInputEditText, "field 'accountTextInputEditText'", TextInputEditText.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DematSearchFormActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.beginDateTextView = null;
    target.endDateTextView = null;
    target.typeHeaderTextInputLayout = null;
    target.typeTextInputEditText = null;
    target.accountHeaderTextInputLayout = null;
    target.accountTextInputEditText = null;

    // The listeners are detached so the views no longer reference the activity.
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
