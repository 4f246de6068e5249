/*
 * Binds the view_atm_schedule layout: a start text, an end text and a background bar, plus a
 * RdvOrBreak set with its own start text, end text and bar, and a ConstraintLayout Group. bind
 * resolves all seven views by id and either returns the binding or throws a NullPointerException
 * naming the first missing one. Only the three-argument inflate exists here, so callers always
 * supply a parent choice and an attach flag.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ViewAtmScheduleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View backgroundBar;

  @NonNull
  public final View backgroundBarRdvOrBreak;

  @NonNull
  public final TextView endTimeRdvOrBreakTextView;

  @NonNull
  public final TextView endTimeTextView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout. It is bound from R.id.rdvOrBreakGroupView, an id whose name differs from this
   * field.
   */
  @NonNull
  public final Group rdvOrBreakGroup;

  @NonNull
  public final TextView startTimeRdvOrBreakTextView;

  @NonNull
  public final TextView startTimeTextView;

  /**
   * Stores the references unchecked; bind is what guarantees all seven are non-null.
   */
  public ViewAtmScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundBar,
      @NonNull View backgroundBarRdvOrBreak, @NonNull TextView endTimeRdvOrBreakTextView,
      @NonNull TextView endTimeTextView, @NonNull Group rdvOrBreakGroup,
      @NonNull TextView startTimeRdvOrBreakTextView, @NonNull TextView startTimeTextView) {
    this.rootView = rootView;
    this.backgroundBar = backgroundBar;
    this.backgroundBarRdvOrBreak = backgroundBarRdvOrBreak;
    this.endTimeRdvOrBreakTextView = endTimeRdvOrBreakTextView;
    this.endTimeTextView = endTimeTextView;
    this.rdvOrBreakGroup = rdvOrBreakGroup;
    this.startTimeRdvOrBreakTextView = startTimeRdvOrBreakTextView;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtmScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned root is the layout's own root; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_atm_schedule, parent, false);
    // Passing attachToParent true with a null parent fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtmScheduleBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out with id naming that view, which skips the constructor and
    // reaches the throw.
    missingId: {
      id = R.id.backgroundBar;
      View backgroundBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBar == null) {
        break missingId;
      }

      id = R.id.backgroundBarRdvOrBreak;
      View backgroundBarRdvOrBreak = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBarRdvOrBreak == null) {
        break missingId;
      }

      id = R.id.endTimeRdvOrBreakTextView;
      TextView endTimeRdvOrBreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeRdvOrBreakTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.rdvOrBreakGroupView;
      // Example: if both bars and both end texts exist but this group does not, the break runs
      // with id equal to R.id.rdvOrBreakGroupView, and the two start texts are never looked up.
      Group rdvOrBreakGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdvOrBreakGroup == null) {
        break missingId;
      }

      id = R.id.startTimeRdvOrBreakTextView;
      TextView startTimeRdvOrBreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRdvOrBreakTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewAtmScheduleBinding((ConstraintLayout) rootView, backgroundBar,
          backgroundBarRdvOrBreak, endTimeRdvOrBreakTextView, endTimeTextView, rdvOrBreakGroup,
          startTimeRdvOrBreakTextView, startTimeTextView);
    }
    // id is the first missing required id in lookup order, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
