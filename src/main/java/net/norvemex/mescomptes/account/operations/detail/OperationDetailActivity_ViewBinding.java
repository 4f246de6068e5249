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

/**
 * Binds the views of an OperationDetailActivity to its fields and wires its click and long-click
 * handlers; unbind() undoes both.
 */
public class OperationDetailActivity_ViewBinding implements Unbinder {
  public OperationDetailActivity target;

  public View labelView;

  public View fullLabelView;

  public View modifyButtonView;

  public View operationDetailLayoutView;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here instead of leaving
   * a null field.
   */
  public OperationDetailActivity_ViewBinding(final OperationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootCoordinatorLayout, "field 'rootCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.operationResumeLayout = Utils.findRequiredView(source, R.id.operation_resume_layout, "field 'operationResumeLayout'");
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The raw view is kept in labelView so unbind() can detach its long-click listener after the
    // target field is cleared.
    view = Utils.findRequiredView(source, R.id.label, "field 'label' and method 'labelTextViewLongClick'");
    target.label = Utils.castView(view, R.id.label, "field 'label'", TextView.class);
    labelView = view;
    // Returning true consumes the long press, so no other long-click handling or context menu runs
    // for this view.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.labelTextViewLongClick();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fullLabelTextView, "field 'fullLabelTextView' and method 'fullLabelTextViewLongClick'");
    target.fullLabelTextView = Utils.castView(view, R.id.fullLabelTextView, "field 'fullLabelTextView'", TextView.class);
    fullLabelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.fullLabelTextViewLongClick();
        return true;
      }
    });
    target.categoryLayout = Utils.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout'");
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.detailOperationCategoryTextView, "field 'categoryTextView'", TextView.class);
    target.categoryIconImageView = Utils.findRequiredViewAsType(source, R.id.categoryIconImageView, "field 'categoryIconImageView'", ImageView.class);
    target.categoryLinearLayout = Utils.findRequiredViewAsType(source, R.id.detailOperationCategoryLinearLayout, "field 'categoryLinearLayout'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout'");
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", TextView.class);
    target.actionDateLayout = Utils.findRequiredView(source, R.id.action_date_layout, "field 'actionDateLayout'");
    target.actionDateValue = Utils.findRequiredViewAsType(source, R.id.action_date_value, "field 'actionDateValue'", TextView.class);
    target.executionDateLayout = Utils.findRequiredView(source, R.id.execution_date_layout, "field 'executionDateLayout'");
    target.executionDateValue = Utils.findRequiredViewAsType(source, R.id.execution_date_value, "field 'executionDateValue'", TextView.class);
    target.executionDateTitleValue = Utils.findRequiredViewAsType(source, R.id.execution_date_label, "field 'executionDateTitleValue'", TextView.class);
    target.categoryLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.categoryLoadingProgressBar, "field 'categoryLoadingProgressBar'", ProgressBar.class);
    target.operationDetailView = Utils.findRequiredView(source, R.id.operationDetailView, "field 'operationDetailView'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so the drawer is not opened twice by a double tap.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'modifyButton' and method 'openCategoryDrawer'");
    target.modifyButton = Utils.castView(view, R.id.btn_modify, "field 'modifyButton'", Button.class);
    modifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategoryDrawer();
      }
    });
    // This view is only kept for its click handler and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.operationDetailLayout, "method 'openOperationDetailLayoutClick'");
    operationDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOperationDetailLayoutClick();
      }
    });
  }

  /**
   * Throws if called twice, because the target reference is cleared on the first call.
   */
  @Override
  public void unbind() {
    OperationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a second unbind() fails at the null check instead
    // of repeating the work.
    this.target = null;

    target.rootCoordinatorLayout = null;
    target.toolbar = null;
    target.operationResumeLayout = null;
    target.amount = null;
    target.label = null;
    target.fullLabelTextView = null;
    target.categoryLayout = null;
    target.categoryTextView = null;
    target.categoryIconImageView = null;
    target.categoryLinearLayout = null;
    target.typeLayout = null;
    target.typeValue = null;
    target.actionDateLayout = null;
    target.actionDateValue = null;
    target.executionDateLayout = null;
    target.executionDateValue = null;
    target.executionDateTitleValue = null;
    target.categoryLoadingProgressBar = null;
    target.operationDetailView = null;
    target.modifyButton = null;

    // Listeners hold the target through the anonymous classes, so they are detached here to drop
    // that reference along with the views.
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
