package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * The ViewFlipper at the top of the layout; the same object is also stored in flipper.
   */
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final TextView advisorAgencyTextView;

  @NonNull
  public final CardView advisorCardView;

  @NonNull
  public final LinearLayout advisorFullLayout;

  @NonNull
  public final ImageView advisorIconImageView;

  @NonNull
  public final ImageView advisorInfoImageView;

  @NonNull
  public final TextView advisorNameTextView;

  @NonNull
  public final LinearLayout advisorWriteMessageLayout;

  @NonNull
  public final LinearLayout appointmentButton;

  @NonNull
  public final ConstraintLayout attendanceDaySelectorView;

  @NonNull
  public final TextView attendanceDayText;

  @NonNull
  public final LinearLayout callAdvisorButton;

  @NonNull
  public final LinearLayout callCustomerCenterButton;

  @NonNull
  public final LinearLayout callDeafServicesButton;

  /**
   * Nested binding built from the view found under R.id.callSelectionBottomSheet. The views of
   * that included layout are reached through it rather than through fields here.
   */
  @NonNull
  public final CallSelectionBinding callSelectionBottomSheet;

  @NonNull
  public final LinearLayout chatWithAdvisorButton;

  @NonNull
  public final LinearLayout cjMecontentButton;

  /**
   * Divider fields are plain Views, since bind only checks that they exist.
   */
  @NonNull
  public final View cjMecontentButtonDivider;

  @NonNull
  public final CardView cjmeCardView;

  /**
   * ComposeView is the AndroidX view that hosts Compose UI inside this view-based layout.
   */
  @NonNull
  public final ComposeView contactAssistanceComposeView;

  @NonNull
  public final ComposeView contactOtherAgenciesComposeView;

  /**
   * Not looked up by id: bind stores the root itself here, so flipper and rootView reference one
   * object, and a change made through either is seen through both.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LinearLayout customerCenterButtonsLayout;

  @NonNull
  public final CardView customerCenterCardView;

  @NonNull
  public final LinearLayout customerCenterContainerLayout;

  @NonNull
  public final ImageView customerCenterImageView;

  @NonNull
  public final ImageView customerCenterMessageImage;

  @NonNull
  public final TextView customerCenterTitle;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final LinearLayout faqButton;

  @NonNull
  public final View faqButtonDivider;

  @NonNull
  public final LinearLayout helpAndEmergencyButton;

  /**
   * Another nested binding, built by ChartScrollContainerBinding.bind from the view found under
   * R.id.includeAttendanceCrcChart.
   */
  @NonNull
  public final ChartScrollContainerBinding includeAttendanceCrcChart;

  @NonNull
  public final LinearLayout mainContainerLayout;

  @NonNull
  public final LinearLayout otherAdvisorsLayout;

  @NonNull
  public final View overlayView;

  /**
   * Parameter order must match the call in bind. Many parameters share the LinearLayout, TextView
   * or View types, so two swapped arguments would compile yet store the wrong view in a field. No
   * checks are made here.
   */
  public FragmentContactsBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView advisorAgencyTextView, @NonNull CardView advisorCardView,
      @NonNull LinearLayout advisorFullLayout, @NonNull ImageView advisorIconImageView,
      @NonNull ImageView advisorInfoImageView, @NonNull TextView advisorNameTextView,
      @NonNull LinearLayout advisorWriteMessageLayout, @NonNull LinearLayout appointmentButton,
      @NonNull ConstraintLayout attendanceDaySelectorView, @NonNull TextView attendanceDayText,
      @NonNull LinearLayout callAdvisorButton, @NonNull LinearLayout callCustomerCenterButton,
      @NonNull LinearLayout callDeafServicesButton,
      @NonNull CallSelectionBinding callSelectionBottomSheet,
      @NonNull LinearLayout chatWithAdvisorButton, @NonNull LinearLayout cjMecontentButton,
      @NonNull View cjMecontentButtonDivider, @NonNull CardView cjmeCardView,
      @NonNull ComposeView contactAssistanceComposeView,
      @NonNull ComposeView contactOtherAgenciesComposeView, @NonNull ViewFlipper flipper,
      @NonNull LinearLayout customerCenterButtonsLayout, @NonNull CardView customerCenterCardView,
      @NonNull LinearLayout customerCenterContainerLayout,
      @NonNull ImageView customerCenterImageView, @NonNull ImageView customerCenterMessageImage,
      @NonNull TextView customerCenterTitle, @NonNull TextView dayTextView,
      @NonNull LinearLayout faqButton, @NonNull View faqButtonDivider,
      @NonNull LinearLayout helpAndEmergencyButton,
      @NonNull ChartScrollContainerBinding includeAttendanceCrcChart,
      @NonNull LinearLayout mainContainerLayout, @NonNull LinearLayout otherAdvisorsLayout,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.advisorAgencyTextView = advisorAgencyTextView;
    this.advisorCardView = advisorCardView;
    this.advisorFullLayout = advisorFullLayout;
    this.advisorIconImageView = advisorIconImageView;
    this.advisorInfoImageView = advisorInfoImageView;
    this.advisorNameTextView = advisorNameTextView;
    this.advisorWriteMessageLayout = advisorWriteMessageLayout;
    this.appointmentButton = appointmentButton;
    this.attendanceDaySelectorView = attendanceDaySelectorView;
    this.attendanceDayText = attendanceDayText;
    this.callAdvisorButton = callAdvisorButton;
    this.callCustomerCenterButton = callCustomerCenterButton;
    this.callDeafServicesButton = callDeafServicesButton;
    this.callSelectionBottomSheet = callSelectionBottomSheet;
    this.chatWithAdvisorButton = chatWithAdvisorButton;
    this.cjMecontentButton = cjMecontentButton;
    this.cjMecontentButtonDivider = cjMecontentButtonDivider;
    this.cjmeCardView = cjmeCardView;
    this.contactAssistanceComposeView = contactAssistanceComposeView;
    this.contactOtherAgenciesComposeView = contactOtherAgenciesComposeView;
    this.flipper = flipper;
    this.customerCenterButtonsLayout = customerCenterButtonsLayout;
    this.customerCenterCardView = customerCenterCardView;
    this.customerCenterContainerLayout = customerCenterContainerLayout;
    this.customerCenterImageView = customerCenterImageView;
    this.customerCenterMessageImage = customerCenterMessageImage;
    this.customerCenterTitle = customerCenterTitle;
    this.dayTextView = dayTextView;
    this.faqButton = faqButton;
    this.faqButtonDivider = faqButtonDivider;
    this.helpAndEmergencyButton = helpAndEmergencyButton;
    this.includeAttendanceCrcChart = includeAttendanceCrcChart;
    this.mainContainerLayout = mainContainerLayout;
    this.otherAdvisorsLayout = otherAdvisorsLayout;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the inflater returns the ViewFlipper itself. It is added to
   * parent only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id and then searches rootView's descendants with
   * ViewBindings.findChildViewById. A null result breaks out of the labeled block with id still
   * naming that view. For example, a layout lacking advisorCardView stops right after
   * advisorAgencyTextView is found, and the message reports R.id.advisorCardView's resource name.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block has no normal exit: every path either breaks to the throw below or returns from
    // inside.
    missingId: {
      id = R.id.advisorAgencyTextView;
      TextView advisorAgencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorAgencyTextView == null) {
        break missingId;
      }

      id = R.id.advisorCardView;
      CardView advisorCardView = ViewBindings.findChildViewById(rootView, id);
      if (advisorCardView == null) {
        break missingId;
      }

      id = R.id.advisorFullLayout;
      LinearLayout advisorFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorFullLayout == null) {
        break missingId;
      }

      id = R.id.advisorIconImageView;
      ImageView advisorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (advisorIconImageView == null) {
        break missingId;
      }

      id = R.id.advisorInfoImageView;
      ImageView advisorInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (advisorInfoImageView == null) {
        break missingId;
      }

      id = R.id.advisorNameTextView;
      TextView advisorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorNameTextView == null) {
        break missingId;
      }

      id = R.id.advisorWriteMessageLayout;
      LinearLayout advisorWriteMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorWriteMessageLayout == null) {
        break missingId;
      }

      id = R.id.appointmentButton;
      LinearLayout appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      id = R.id.attendanceDaySelectorView;
      ConstraintLayout attendanceDaySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDaySelectorView == null) {
        break missingId;
      }

      id = R.id.attendanceDayText;
      TextView attendanceDayText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDayText == null) {
        break missingId;
      }

      id = R.id.callAdvisorButton;
      LinearLayout callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorButton == null) {
        break missingId;
      }

      id = R.id.callCustomerCenterButton;
      LinearLayout callCustomerCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerCenterButton == null) {
        break missingId;
      }

      id = R.id.callDeafServicesButton;
      LinearLayout callDeafServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (callDeafServicesButton == null) {
        break missingId;
      }

      // The included layout is first required as a plain view, and only then handed to
      // CallSelectionBinding.bind, so that call never receives null.
      id = R.id.callSelectionBottomSheet;
      View callSelectionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (callSelectionBottomSheet == null) {
        break missingId;
      }
      CallSelectionBinding binding_callSelectionBottomSheet = CallSelectionBinding.bind(callSelectionBottomSheet);

      id = R.id.chatWithAdvisorButton;
      LinearLayout chatWithAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (chatWithAdvisorButton == null) {
        break missingId;
      }

      id = R.id.cjMecontentButton;
      LinearLayout cjMecontentButton = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentButton == null) {
        break missingId;
      }

      id = R.id.cjMecontentButtonDivider;
      View cjMecontentButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentButtonDivider == null) {
        break missingId;
      }

      id = R.id.cjmeCardView;
      CardView cjmeCardView = ViewBindings.findChildViewById(rootView, id);
      if (cjmeCardView == null) {
        break missingId;
      }

      id = R.id.contactAssistanceComposeView;
      ComposeView contactAssistanceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contactAssistanceComposeView == null) {
        break missingId;
      }

      // This id is written in snake case while the field is camel case. The mapping is fixed in
      // this line, not derived from the field name, so renaming either side does not change the
      // other.
      id = R.id.contact_other_agencies_compose_view;
      ComposeView contactOtherAgenciesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contactOtherAgenciesComposeView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a ViewFlipper therefore
      // throws ClassCastException at this point, after the first 20 lookups have passed and before
      // the rest run.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.customerCenterButtonsLayout;
      LinearLayout customerCenterButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterButtonsLayout == null) {
        break missingId;
      }

      id = R.id.customerCenterCardView;
      CardView customerCenterCardView = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterCardView == null) {
        break missingId;
      }

      id = R.id.customerCenterContainerLayout;
      LinearLayout customerCenterContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterContainerLayout == null) {
        break missingId;
      }

      id = R.id.customerCenterImageView;
      ImageView customerCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterImageView == null) {
        break missingId;
      }

      id = R.id.customerCenterMessageImage;
      ImageView customerCenterMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterMessageImage == null) {
        break missingId;
      }

      id = R.id.customerCenterTitle;
      TextView customerCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterTitle == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.faqButton;
      LinearLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.faqButtonDivider;
      View faqButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonDivider == null) {
        break missingId;
      }

      id = R.id.helpAndEmergencyButton;
      LinearLayout helpAndEmergencyButton = ViewBindings.findChildViewById(rootView, id);
      if (helpAndEmergencyButton == null) {
        break missingId;
      }

      id = R.id.includeAttendanceCrcChart;
      View includeAttendanceCrcChart = ViewBindings.findChildViewById(rootView, id);
      if (includeAttendanceCrcChart == null) {
        break missingId;
      }
      // Same two-step pattern as the bottom sheet: presence is checked first, then
      // ChartScrollContainerBinding.bind wraps the included view.
      ChartScrollContainerBinding binding_includeAttendanceCrcChart = ChartScrollContainerBinding.bind(includeAttendanceCrcChart);

      id = R.id.mainContainerLayout;
      LinearLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.otherAdvisorsLayout;
      LinearLayout otherAdvisorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAdvisorsLayout == null) {
        break missingId;
      }

      // Last lookup. Because the root was already cast at the flipper step, nothing after this
      // check can fail before the constructor call.
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only once all 34 lookups succeeded. The root is cast to ViewFlipper again for the
      // rootView argument, while flipper passes the earlier cast of the same object.
      return new FragmentContactsBinding((ViewFlipper) rootView, advisorAgencyTextView,
          advisorCardView, advisorFullLayout, advisorIconImageView, advisorInfoImageView,
          advisorNameTextView, advisorWriteMessageLayout, appointmentButton,
          attendanceDaySelectorView, attendanceDayText, callAdvisorButton, callCustomerCenterButton,
          callDeafServicesButton, binding_callSelectionBottomSheet, chatWithAdvisorButton,
          cjMecontentButton, cjMecontentButtonDivider, cjmeCardView, contactAssistanceComposeView,
          contactOtherAgenciesComposeView, flipper, customerCenterButtonsLayout,
          customerCenterCardView, customerCenterContainerLayout, customerCenterImageView,
          customerCenterMessageImage, customerCenterTitle, dayTextView, faqButton,
          faqButtonDivider, helpAndEmergencyButton, binding_includeAttendanceCrcChart,
          mainContainerLayout, otherAdvisorsLayout, overlayView);
    }
    // Converts whichever id the block stopped on into its package:type/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
