/*
 * Binds and releases the one text view that DocumentationRecommendationAdaper reads from a layout:
 * the constructor looks it up under source and stores it on target, and unbind clears it again.
 */
package net.norvemex.mescomptes.recommendations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DocumentationRecommendationAdaper_ViewBinding implements Unbinder {
  public DocumentationRecommendationAdaper target;

  public DocumentationRecommendationAdaper_ViewBinding(DocumentationRecommendationAdaper target,
      View source) {
    this.target = target;

    target.documentationTextView = Utils.findRequiredViewAsType(source, R.id.recommendationDocumentChoiceTextView,
        "field 'documentationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentationRecommendationAdaper target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentationTextView = null;
  }
}
