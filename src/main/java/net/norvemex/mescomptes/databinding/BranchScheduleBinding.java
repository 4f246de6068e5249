/*
 * Wraps an already inflated branch-schedule view tree whose root is a ConstraintLayout and exposes
 * its thirty-three child views as final public fields. The static bind method is the entry point.
 * It looks up every child by its resource id in a fixed order and stops at the first one that is
 * absent, reporting that id in a NullPointerException. Otherwise it passes all the views to the
 * constructor. The instance holds only references and never inflates or changes a view, so callers
 * set texts and visibility through the fields after bind returns. The class has no inflate method,
 * so the caller must inflate or include the layout itself.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Each field is
 * assigned once in the constructor and never reassigned, so a binding stays tied to the tree it
 * was built from.
 */
public final class BranchScheduleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is never looked up by id, so it does not
   * need to carry any of the ids searched for below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appointmentDotImageView;

  @NonNull
  public final TextView appointmentTextView;

  /**
   * Six ConstraintLayout Barrier helpers. bind requires each of them just as it requires the
   * visible views, so removing one from the layout makes bind throw even if no code reads the
   * field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  /**
   * Monday to Saturday each have three text views here, named for the day, its open schedule and
   * its appointment schedule. bind requires all eighteen.
   */
  @NonNull
  public final TextView fridayAppointmentScheduleTextView;

  @NonNull
  public final TextView fridayOpenScheduleTextView;

  @NonNull
  public final TextView fridayTextView;

  @NonNull
  public final TextView mondayAppointmentScheduleTextView;

  @NonNull
  public final TextView mondayOpenScheduleTextView;

  @NonNull
  public final TextView mondayTextView;

  @NonNull
  public final TextView saturdayAppointmentScheduleTextView;

  @NonNull
  public final TextView saturdayOpenScheduleTextView;

  @NonNull
  public final TextView saturdayTextView;

  @NonNull
  public final ImageView scheduleDotImageView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView thursdayAppointmentScheduleTextView;

  @NonNull
  public final TextView thursdayOpenScheduleTextView;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final TextView tuesdayAppointmentScheduleTextView;

  @NonNull
  public final TextView tuesdayOpenScheduleTextView;

  @NonNull
  public final TextView tuesdayTextView;

  /**
   * Typed only as plain View, so bind accepts any widget class under these ids. They are still
   * required, and a missing one ends bind with an exception.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final TextView wednesdayAppointmentScheduleTextView;

  @NonNull
  public final TextView wednesdayOpenScheduleTextView;

  @NonNull
  public final TextView wednesdayTextView;

  /**
   * Stores each argument unchanged in the field of the same name. It does no lookup or null check
   * of its own, so calling it directly skips every check that bind makes.
   */
  public BranchScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appointmentDotImageView, @NonNull TextView appointmentTextView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull Barrier barrier5, @NonNull Barrier barrier6,
      @NonNull TextView fridayAppointmentScheduleTextView,
      @NonNull TextView fridayOpenScheduleTextView, @NonNull TextView fridayTextView,
      @NonNull TextView mondayAppointmentScheduleTextView,
      @NonNull TextView mondayOpenScheduleTextView, @NonNull TextView mondayTextView,
      @NonNull TextView saturdayAppointmentScheduleTextView,
      @NonNull TextView saturdayOpenScheduleTextView, @NonNull TextView saturdayTextView,
      @NonNull ImageView scheduleDotImageView, @NonNull TextView scheduleTextView,
      @NonNull TextView thursdayAppointmentScheduleTextView,
      @NonNull TextView thursdayOpenScheduleTextView, @NonNull TextView thursdayTextView,
      @NonNull TextView tuesdayAppointmentScheduleTextView,
      @NonNull TextView tuesdayOpenScheduleTextView, @NonNull TextView tuesdayTextView,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull TextView wednesdayAppointmentScheduleTextView,
      @NonNull TextView wednesdayOpenScheduleTextView, @NonNull TextView wednesdayTextView) {
    this.rootView = rootView;
    this.appointmentDotImageView = appointmentDotImageView;
    this.appointmentTextView = appointmentTextView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.fridayAppointmentScheduleTextView = fridayAppointmentScheduleTextView;
    this.fridayOpenScheduleTextView = fridayOpenScheduleTextView;
    this.fridayTextView = fridayTextView;
    this.mondayAppointmentScheduleTextView = mondayAppointmentScheduleTextView;
    this.mondayOpenScheduleTextView = mondayOpenScheduleTextView;
    this.mondayTextView = mondayTextView;
    this.saturdayAppointmentScheduleTextView = saturdayAppointmentScheduleTextView;
    this.saturdayOpenScheduleTextView = saturdayOpenScheduleTextView;
    this.saturdayTextView = saturdayTextView;
    this.scheduleDotImageView = scheduleDotImageView;
    this.scheduleTextView = scheduleTextView;
    this.thursdayAppointmentScheduleTextView = thursdayAppointmentScheduleTextView;
    this.thursdayOpenScheduleTextView = thursdayOpenScheduleTextView;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayAppointmentScheduleTextView = tuesdayAppointmentScheduleTextView;
    this.tuesdayOpenScheduleTextView = tuesdayOpenScheduleTextView;
    this.tuesdayTextView = tuesdayTextView;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.wednesdayAppointmentScheduleTextView = wednesdayAppointmentScheduleTextView;
    this.wednesdayOpenScheduleTextView = wednesdayOpenScheduleTextView;
    this.wednesdayTextView = wednesdayTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers can use it as
   * a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, and returns null
   * when no descendant carries the id. Any null ends the lookup. For example, if the layout lacks
   * barrier3, the checks from appointmentDotImageView through barrier2 pass and barrier3 returns
   * null. The exception then names barrier3, and no later id is tried.
   */
  @NonNull
  public static BranchScheduleBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. It is declared outside the labelled block
    // so that, after a break, it still names the view that was not found and can be turned into a
    // readable name for the error.
    int id;
    // A labelled block rather than a loop. Each break jumps straight to the error code after the
    // block, and the only way out without a break is the return at its end. Labels live in a
    // separate namespace from variables, so the String named missingId declared later does not
    // clash with this label.
    missingId: {
      // Lookups run in alphabetical order of id name. When several ids are absent, only the first
      // one in this order is reported.
      id = R.id.appointmentDotImageView;
      ImageView appointmentDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDotImageView == null) {
        break missingId;
      }

      id = R.id.appointmentTextView;
      TextView appointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.fridayAppointmentScheduleTextView;
      TextView fridayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.fridayOpenScheduleTextView;
      TextView fridayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayOpenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.fridayTextView;
      TextView fridayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextView == null) {
        break missingId;
      }

      id = R.id.mondayAppointmentScheduleTextView;
      TextView mondayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.mondayOpenScheduleTextView;
      TextView mondayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayOpenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.mondayTextView;
      TextView mondayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextView == null) {
        break missingId;
      }

      id = R.id.saturdayAppointmentScheduleTextView;
      TextView saturdayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.saturdayOpenScheduleTextView;
      TextView saturdayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayOpenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.saturdayTextView;
      TextView saturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextView == null) {
        break missingId;
      }

      id = R.id.scheduleDotImageView;
      ImageView scheduleDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDotImageView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.thursdayAppointmentScheduleTextView;
      TextView thursdayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.thursdayOpenScheduleTextView;
      TextView thursdayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayOpenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.thursdayTextView;
      TextView thursdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextView == null) {
        break missingId;
      }

      id = R.id.tuesdayAppointmentScheduleTextView;
      TextView tuesdayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.tuesdayOpenScheduleTextView;
      TextView tuesdayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayOpenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.tuesdayTextView;
      TextView tuesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextView == null) {
        break missingId;
      }

      // These results are assigned to variables of type View, so no class check can fail for view4
      // through view8; only their absence stops bind.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.wednesdayAppointmentScheduleTextView;
      TextView wednesdayAppointmentScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayAppointmentScheduleTextView == null) {
        break missingId;
      }

      id = R.id.wednesdayOpenScheduleTextView;
      TextView wednesdayOpenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayOpenScheduleTextView == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds every local is non-null, which matches the @NonNull
      // parameters of the constructor.
      id = R.id.wednesdayTextView;
      TextView wednesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextView == null) {
        break missingId;
      }

      // The cast is checked only at run time. If the supplied root is another layout class, this
      // line throws ClassCastException after all thirty-three lookups have succeeded, instead of
      // the NullPointerException below.
      return new BranchScheduleBinding((ConstraintLayout) rootView, appointmentDotImageView,
          appointmentTextView, barrier, barrier2, barrier3, barrier4, barrier5, barrier6,
          fridayAppointmentScheduleTextView, fridayOpenScheduleTextView, fridayTextView,
          mondayAppointmentScheduleTextView, mondayOpenScheduleTextView, mondayTextView,
          saturdayAppointmentScheduleTextView, saturdayOpenScheduleTextView, saturdayTextView,
          scheduleDotImageView, scheduleTextView, thursdayAppointmentScheduleTextView,
          thursdayOpenScheduleTextView, thursdayTextView, tuesdayAppointmentScheduleTextView,
          tuesdayOpenScheduleTextView, tuesdayTextView, view4, view5, view6, view7, view8,
          wednesdayAppointmentScheduleTextView, wednesdayOpenScheduleTextView, wednesdayTextView);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, so the message reads like "Missing required view with ID: <package>:id/barrier3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing view; callers that must
    // survive a mismatched layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
