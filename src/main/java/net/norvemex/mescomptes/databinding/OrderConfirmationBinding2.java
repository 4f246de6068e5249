/*
 * Binds an order confirmation screen whose ScrollView root contains cancel and confirm buttons, a
 * check box, a content ConstraintLayout, two LinearLayout containers and a PDF title TextView.
 * Only bind is offered, so the caller must already hold an inflated root. bind looks up the seven
 * children in a fixed order and either builds the binding with all of them or throws with the
 * first id that was not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderConfirmationBinding2 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoContainerView;

  @NonNull
  public final TextView infoPdfTitleTextView;

  @NonNull
  public final Button orderConfirmButton;

  @NonNull
  public final LinearLayout pdfContainerView;

  public OrderConfirmationBinding2(@NonNull ScrollView rootView, @NonNull Button cancelButton,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout infoContainerView, @NonNull TextView infoPdfTitleTextView,
      @NonNull Button orderConfirmButton, @NonNull LinearLayout pdfContainerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.infoContainerView = infoContainerView;
    this.infoPdfTitleTextView = infoPdfTitleTextView;
    this.orderConfirmButton = orderConfirmButton;
    this.pdfContainerView = pdfContainerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order listed, and id is updated before each one so the exception
      // reports the failing view. If every view but pdfContainerView is present, the message names
      // pdfContainerView.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The CheckBox is read from the id checkedTextView. The field name and the id differ, so the
      // layout must carry a CheckBox under checkedTextView.
      id = R.id.checkedTextView;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // contentLayout comes from the id content and orderConfirmButton from orderConfirm; renaming
      // either id in the layout makes bind throw naming it.
      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoContainerView;
      LinearLayout infoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerView == null) {
        break missingId;
      }

      id = R.id.infoPdfTitleTextView;
      TextView infoPdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPdfTitleTextView == null) {
        break missingId;
      }

      id = R.id.orderConfirm;
      Button orderConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmButton == null) {
        break missingId;
      }

      id = R.id.pdfContainerView;
      LinearLayout pdfContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainerView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all lookups have
      // succeeded.
      return new OrderConfirmationBinding2((ScrollView) rootView, cancelButton, checkBox,
          contentLayout, infoContainerView, infoPdfTitleTextView, orderConfirmButton,
          pdfContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
