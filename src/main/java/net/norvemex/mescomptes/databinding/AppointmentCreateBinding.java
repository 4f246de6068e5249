/*
 * Gives typed access to appointment_v2_create_activity: a root LinearLayout, a
 * FragmentContainerView and two included layouts wrapped as StepBinding and ToolbarBinding.
 * inflate builds the view tree and passes it to bind, which resolves each child by id and stops at
 * the first one missing with a NullPointerException naming that id. The included layouts are found
 * as plain views and then bound by their own binding classes, so the holder exposes nested
 * bindings rather than raw views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView appointmentCreateFragmentContainer;

  @NonNull
  public final StepBinding appointmentCreateIncludeStepTrainHeader;

  @NonNull
  public final ToolbarBinding appointmentCreateIncludeToolbar;

  public AppointmentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView appointmentCreateFragmentContainer,
      @NonNull StepBinding appointmentCreateIncludeStepTrainHeader,
      @NonNull ToolbarBinding appointmentCreateIncludeToolbar) {
    this.rootView = rootView;
    this.appointmentCreateFragmentContainer = appointmentCreateFragmentContainer;
    this.appointmentCreateIncludeStepTrainHeader = appointmentCreateIncludeStepTrainHeader;
    this.appointmentCreateIncludeToolbar = appointmentCreateIncludeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appointment_v2_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is container, step header, toolbar; the first absent one is the id that gets
    // reported.
    missingId: {
      id = R.id.appointmentCreateFragmentContainer;
      FragmentContainerView appointmentCreateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.appointmentCreateIncludeStepTrainHeader;
      View appointmentCreateIncludeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateIncludeStepTrainHeader == null) {
        break missingId;
      }
      // StepBinding.bind runs before the toolbar lookup, so it is invoked even when the toolbar
      // then turns out to be missing.
      StepBinding binding_appointmentCreateIncludeStepTrainHeader = StepBinding.bind(appointmentCreateIncludeStepTrainHeader);

      id = R.id.appointmentCreateIncludeToolbar;
      View appointmentCreateIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateIncludeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appointmentCreateIncludeToolbar = ToolbarBinding.bind(appointmentCreateIncludeToolbar);

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AppointmentCreateBinding((LinearLayout) rootView,
          appointmentCreateFragmentContainer, binding_appointmentCreateIncludeStepTrainHeader,
          binding_appointmentCreateIncludeToolbar);
    }
    // id still holds the failed lookup's id because every break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
