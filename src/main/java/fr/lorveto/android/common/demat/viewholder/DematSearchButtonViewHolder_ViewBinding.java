/*
 * Wires the search button of a DematSearchButtonViewHolder. It looks up the view once and stores
 * it both in the holder field and in its own view field. It also attaches a debouncing click
 * listener that calls newSearchOnClick. unbind nulls the field and removes the listener from the
 * kept view.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DematSearchButtonViewHolder_ViewBinding implements Unbinder {
  public DematSearchButtonViewHolder target;

  /**
   * Kept separately so unbind can still clear the click listener after the holder's field is
   * nulled.
   */
  public View view;

  public DematSearchButtonViewHolder_ViewBinding(final DematSearchButtonViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, ResourceIds.dematSearchButton, "field 'dematSearchButton' and method 'newSearchOnClick'");
    target.dematSearchButton = Utils.castView(view, ResourceIds.dematSearchButton, "field 'dematSearchButton'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newSearchOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DematSearchButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dematSearchButton = null;

    view.setOnClickListener(null);
    view = null;
  }
}
