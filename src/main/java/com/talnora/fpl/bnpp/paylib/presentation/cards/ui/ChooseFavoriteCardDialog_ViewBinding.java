/*
 * Connects ChooseFavoriteCardDialog to its view. It finds the title, message, radio group and
 * Paylib radio button and assigns them to the dialog, then wires the cancel and OK buttons to
 * onCancel and onValidate. The two button views are kept here so that unbind can remove their
 * click listeners as well as clear the dialog's fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class ChooseFavoriteCardDialog_ViewBinding implements Unbinder {
  public ChooseFavoriteCardDialog target;

  /**
   * Held only so that unbind can detach the listener set in the constructor; okButton is kept for
   * the same reason.
   */
  public View cancelButton;
  public View okButton;

  public ChooseFavoriteCardDialog_ViewBinding(final ChooseFavoriteCardDialog target, final View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there has another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.paylib__change_favorite_title, "field 'titleTextView'", TextView.class);
    target.simpleMessageTextView = Utils.findRequiredViewAsType(source, R.id.paylib__change_favorite_simple_message, "field 'simpleMessageTextView'", TextView.class);
    target.favoriteGroup = Utils.findRequiredViewAsType(source, R.id.paylib__change_favorite_radiogroup, "field 'favoriteGroup'", RadioGroup.class);
    target.favoriteModePaylib = Utils.findRequiredViewAsType(source, R.id.paylib__change_favorite_card_paylib, "field 'favoriteModePaylib'", RadioButton.class);

    cancelButton = Utils.findRequiredView(source, R.id.paylib__change_favorite_card_cancel, "method 'onCancel'");
    // DebouncingOnClickListener ignores further debounced clicks until a posted re-enable runs on
    // the main thread, so a quick double tap does not call the method twice.
    cancelButton.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) {target.onCancel();}});
    okButton = Utils.findRequiredView(source, R.id.paylib__change_favorite_card_ok, "method 'onValidate'");
    okButton.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) {target.onValidate();}});
  }

  @Override
  public void unbind() {
    final ChooseFavoriteCardDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.simpleMessageTextView = null;
    target.favoriteGroup = null;
    target.favoriteModePaylib = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
