/*
 * Looks up every view of the operation detail screen from a source view and keeps them in its own
 * public fields, rather than writing into the activity, and attaches the screen's listeners. Long
 * presses on the short and full label copy their text to the clipboard. A debounced click on the
 * modify button goes to the activity's presenter, and the detail layout receives a debounced click
 * that does nothing. unbind reverses the constructor: it may run once, drops the activity
 * reference, clears the fields and detaches each listener it set.
 */
package net.norvemex.mescomptes.account.operations.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OperationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose presenter and system services the listeners reach; it is null after unbind,
   * which is how a second unbind is detected.
   */
  public OperationDetailActivity target;
  // OperationDetailActivity reads its views through its OperationDetailBinding2 now, so the
  // looked-up views are held here instead of in activity fields.
  public CoordinatorLayout rootCoordinatorLayout;
  public Toolbar toolbar;
  public View operationResumeLayout;
  public TextView amount;
  public TextView label;
  public TextView fullLabelTextView;
  public View categoryLayout;
  public TextView categoryTextView;
  public ImageView categoryIconImageView;
  public LinearLayout categoryLinearLayout;
  public View typeLayout;
  public TextView typeValue;
  public View actionDateLayout;
  public TextView actionDateValue;
  public View executionDateLayout;
  public TextView executionDateValue;
  public TextView executionDateTitleValue;
  public ProgressBar categoryLoadingProgressBar;
  public View operationDetailView;
  public Button modifyButton;

  /**
   * The label view is also kept as a plain View so unbind can remove its long-click listener; the
   * three View fields below serve the same purpose for their views.
   */
  public View labelView;

  public View fullLabelView;

  public View modifyButtonView;

  public View operationDetailLayoutView;

  /**
   * Each required lookup throws an exception quoting its description string when the id is missing
   * or the view has the wrong type, so source must be the inflated layout that holds all these
   * ids.
   */
  public OperationDetailActivity_ViewBinding(final OperationDetailActivity target, View source) {
    this.target = target;

    View view;
    this.rootCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootCoordinatorLayout, "field 'rootCoordinatorLayout'", CoordinatorLayout.class);
    // The toolbar id comes from a different R class than the other ids, so the layout part that
    // defines it has to be included in source.
    this.toolbar = Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    this.operationResumeLayout = Utils.findRequiredView(source, R.id.operation_resume_layout, "field 'operationResumeLayout'");
    this.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The long-press listener is set on the same view that castView checked to be a TextView,
    // which is why the listener can cast p0 to TextView.
    view = Utils.findRequiredView(source, R.id.label, "field 'label' and method 'labelTextViewLongClick'");
    this.label = Utils.castView(view, R.id.label, "field 'label'", TextView.class);
    labelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        ((android.content.ClipboardManager) target.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("operation", ((TextView) p0).getText()));
        // Returning true consumes the long press, so no regular click is delivered after it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fullLabelTextView, "field 'fullLabelTextView' and method 'fullLabelTextViewLongClick'");
    this.fullLabelTextView = Utils.castView(view, R.id.fullLabelTextView, "field 'fullLabelTextView'", TextView.class);
    fullLabelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        ((android.content.ClipboardManager) target.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("operation", ((TextView) p0).getText()));
        return true;
      }
    });
    this.categoryLayout = Utils.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout'");
    this.categoryTextView = Utils.findRequiredViewAsType(source, R.id.detailOperationCategoryTextView, "field 'categoryTextView'", TextView.class);
    this.categoryIconImageView = Utils.findRequiredViewAsType(source, R.id.categoryIconImageView, "field 'categoryIconImageView'", ImageView.class);
    this.categoryLinearLayout = Utils.findRequiredViewAsType(source, R.id.detailOperationCategoryLinearLayout, "field 'categoryLinearLayout'", LinearLayout.class);
    this.typeLayout = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout'");
    this.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", TextView.class);
    this.actionDateLayout = Utils.findRequiredView(source, R.id.action_date_layout, "field 'actionDateLayout'");
    this.actionDateValue = Utils.findRequiredViewAsType(source, R.id.action_date_value, "field 'actionDateValue'", TextView.class);
    this.executionDateLayout = Utils.findRequiredView(source, R.id.execution_date_layout, "field 'executionDateLayout'");
    this.executionDateValue = Utils.findRequiredViewAsType(source, R.id.execution_date_value, "field 'executionDateValue'", TextView.class);
    this.executionDateTitleValue = Utils.findRequiredViewAsType(source, R.id.execution_date_label, "field 'executionDateTitleValue'", TextView.class);
    this.categoryLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.categoryLoadingProgressBar, "field 'categoryLoadingProgressBar'", ProgressBar.class);
    this.operationDetailView = Utils.findRequiredView(source, R.id.operationDetailView, "field 'operationDetailView'");
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'modifyButton' and method 'openCategoryDrawer'");
    this.modifyButton = Utils.castView(view, R.id.btn_modify, "field 'modifyButton'", Button.class);
    modifyButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The presenter is fetched from the activity at click time rather than captured when
        // binding.
        target.getPresenter().handleRopDegradation();
      }
    });
    // This layout is bound only for its click listener; no typed field is kept for it.
    view = Utils.findRequiredView(source, R.id.operationDetailLayout, "method 'openOperationDetailLayoutClick'");
    operationDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity wires no action on this layout (see its setupClickListeners).
      }
    });
  }

  @Override
  public void unbind() {
    OperationDetailActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.rootCoordinatorLayout = null;
    this.toolbar = null;
    this.operationResumeLayout = null;
    this.amount = null;
    this.label = null;
    this.fullLabelTextView = null;
    this.categoryLayout = null;
    this.categoryTextView = null;
    this.categoryIconImageView = null;
    this.categoryLinearLayout = null;
    this.typeLayout = null;
    this.typeValue = null;
    this.actionDateLayout = null;
    this.actionDateValue = null;
    this.executionDateLayout = null;
    this.executionDateValue = null;
    this.executionDateTitleValue = null;
    this.categoryLoadingProgressBar = null;
    this.operationDetailView = null;
    this.modifyButton = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that reach the activity.
    labelView.setOnLongClickListener(null);
    labelView = null;
    fullLabelView.setOnLongClickListener(null);
    fullLabelView = null;
    modifyButtonView.setOnClickListener(null);
    modifyButtonView = null;
    operationDetailLayoutView.setOnClickListener(null);
    operationDetailLayoutView = null;
  }
}
