/*
 * Butter Knife binding that fills a widget row holder's view fields from its layout and clears
 * them again. The constructor looks up each id in source, and Utils fails if a view is missing or,
 * for typed fields, of the wrong class. unbind nulls the same six fields and may run only once.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DashboardConfigurationWidgetViewHolder_ViewBinding implements Unbinder {
  public DashboardConfigurationWidgetViewHolder target;

  public DashboardConfigurationWidgetViewHolder_ViewBinding(
      DashboardConfigurationWidgetViewHolder target, View source) {
    this.target = target;

    // These two fields are plain Views, so no type check is made for them.
    target.innerCardView = Utils.findRequiredView(source, R.id.innerCardView, "field 'innerCardView'");
    target.familyGradientView = Utils.findRequiredView(source, R.id.familyGradientView, "field 'familyGradientView'");
    target.widgetIconImageView = Utils.findRequiredViewAsType(source, R.id.widgetIconImageView, "field 'widgetIconImageView'", ImageView.class);
    target.widgetNameTextView = Utils.findRequiredViewAsType(source, R.id.widgetNameTextView, "field 'widgetNameTextView'", TextView.class);
    target.widgetParameterTextView = Utils.findRequiredViewAsType(source, R.id.widgetParameterTextView, "field 'widgetParameterTextView'", TextView.class);
    target.checkboxView = Utils.findRequiredViewAsType(source, R.id.checkboxView, "field 'checkboxView'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    DashboardConfigurationWidgetViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerCardView = null;
    target.familyGradientView = null;
    target.widgetIconImageView = null;
    target.widgetNameTextView = null;
    target.widgetParameterTextView = null;
    target.checkboxView = null;
  }
}
