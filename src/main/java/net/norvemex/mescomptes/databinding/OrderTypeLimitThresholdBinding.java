/*
 * Binds an existing ConstraintLayout tree holding a limit input and a threshold input, each with a
 * label and a LinearLayout, plus two constraint Groups, a RecyclerView and two texts. Only bind is
 * offered, with no inflate, so the caller must already have the view and pass its root. bind
 * checks eleven ids one by one in a fixed order and stores each view it finds. The first missing
 * id aborts with an exception naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderTypeLimitThresholdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Input for the limit value; this class does no reading, parsing or range check of its text, all
   * of which is left to the caller.
   */
  @NonNull
  public final EditText editLimitEditText;

  @NonNull
  public final TextView editLimitLabel;

  @NonNull
  public final LinearLayout editLimitLinearLayout;

  @NonNull
  public final EditText editThresholdEditText;

  @NonNull
  public final TextView editThresholdLabel;

  @NonNull
  public final LinearLayout editThresholdLinearLayout;

  /**
   * A ConstraintLayout Group sets visibility on the views it references, so toggling it affects
   * several views at once; which views it lists comes from the layout XML, not from this class.
   */
  @NonNull
  public final Group orderTypeLimitGroup;

  @NonNull
  public final RecyclerView orderTypeRecyclerView;

  @NonNull
  public final Group orderTypeThresholdGroup;

  @NonNull
  public final TextView orderTypeTitleTextView;

  @NonNull
  public final TextView orderTypeExplanation;

  public OrderTypeLimitThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editLimitEditText, @NonNull TextView editLimitLabel,
      @NonNull LinearLayout editLimitLinearLayout, @NonNull EditText editThresholdEditText,
      @NonNull TextView editThresholdLabel, @NonNull LinearLayout editThresholdLinearLayout,
      @NonNull Group orderTypeLimitGroup, @NonNull RecyclerView orderTypeRecyclerView,
      @NonNull Group orderTypeThresholdGroup, @NonNull TextView orderTypeTitleTextView,
      @NonNull TextView orderTypeExplanation) {
    this.rootView = rootView;
    this.editLimitEditText = editLimitEditText;
    this.editLimitLabel = editLimitLabel;
    this.editLimitLinearLayout = editLimitLinearLayout;
    this.editThresholdEditText = editThresholdEditText;
    this.editThresholdLabel = editThresholdLabel;
    this.editThresholdLinearLayout = editThresholdLinearLayout;
    this.orderTypeLimitGroup = orderTypeLimitGroup;
    this.orderTypeRecyclerView = orderTypeRecyclerView;
    this.orderTypeThresholdGroup = orderTypeThresholdGroup;
    this.orderTypeTitleTextView = orderTypeTitleTextView;
    this.orderTypeExplanation = orderTypeExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root. The cast at the end throws
   * ClassCastException otherwise, and only after all eleven lookups have succeeded.
   */
  @NonNull
  public static OrderTypeLimitThresholdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editLimitEditText;
      EditText editLimitEditText = ViewBindings.findChildViewById(rootView, id);
      if (editLimitEditText == null) {
        break missingId;
      }

      id = R.id.editLimitLabel;
      TextView editLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLimitLabel == null) {
        break missingId;
      }

      id = R.id.editLimitLinearLayout;
      LinearLayout editLimitLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLimitLinearLayout == null) {
        break missingId;
      }

      id = R.id.editThresholdEditText;
      EditText editThresholdEditText = ViewBindings.findChildViewById(rootView, id);
      if (editThresholdEditText == null) {
        break missingId;
      }

      id = R.id.editThresholdLabel;
      TextView editThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (editThresholdLabel == null) {
        break missingId;
      }

      id = R.id.editThresholdLinearLayout;
      LinearLayout editThresholdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editThresholdLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeLimitGroup;
      // The Group is found through findChildViewById like any other view. It draws nothing of its
      // own but is still a child with an id, so a layout without it fails here.
      Group orderTypeLimitGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLimitGroup == null) {
        break missingId;
      }

      id = R.id.orderTypeRecyclerView;
      RecyclerView orderTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderTypeThresholdGroup;
      Group orderTypeThresholdGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeThresholdGroup == null) {
        break missingId;
      }

      id = R.id.orderTypeTitleTextView;
      TextView orderTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.orderTypeExplanation;
      TextView orderTypeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeExplanation == null) {
        break missingId;
      }

      return new OrderTypeLimitThresholdBinding((ConstraintLayout) rootView, editLimitEditText,
          editLimitLabel, editLimitLinearLayout, editThresholdEditText, editThresholdLabel,
          editThresholdLinearLayout, orderTypeLimitGroup, orderTypeRecyclerView,
          orderTypeThresholdGroup, orderTypeTitleTextView, orderTypeExplanation);
    }
    // With eleven checks in sequence, only the earliest missing id is reported. If editLimitLabel
    // and orderTypeExplanation were both absent, the message names R.id.editLimitLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
