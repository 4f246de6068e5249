/*
 * Fills a type row's binder with its layout, icon and label views, found by id in source, and sets
 * them to null on unbind. The binder's click handler and clearSelection use these fields, so they
 * need the binding in place.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderInitFormViewController$CheckbookTypeViewBinder_ViewBinding implements Unbinder {
  public CheckbooksOrderInitFormViewController.CheckbookTypeViewBinder target;

  public CheckbooksOrderInitFormViewController$CheckbookTypeViewBinder_ViewBinding(
      CheckbooksOrderInitFormViewController.CheckbookTypeViewBinder target, View source) {
    this.target = target;

    // All three lookups are required, so a row layout missing any of these ids fails when it is
    // bound, not later when the row is clicked.
    target.checkbookTypeLayout = Utils.findRequiredViewAsType(source, R.id.checkbookTypeLayout, "field 'checkbookTypeLayout'", ViewGroup.class);
    target.checkbookTypeImageView = Utils.findRequiredViewAsType(source, R.id.checkbookTypeImageView, "field 'checkbookTypeImageView'", ImageView.class);
    target.checkBookTypeTextView = Utils.findRequiredViewAsType(source, R.id.checkBookTypeTextView, "field 'checkBookTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderInitFormViewController.CheckbookTypeViewBinder target = this.target;
    // Target is nulled first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbookTypeLayout = null;
    target.checkbookTypeImageView = null;
    target.checkBookTypeTextView = null;
  }
}
