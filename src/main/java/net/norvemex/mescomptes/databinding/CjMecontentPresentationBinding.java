/*
 * Gives typed access to the views of the activity_cj_mecontent_presentation layout, rooted at a
 * CoordinatorLayout. inflate builds the tree, and bind walks the children by id in field order.
 * Most children are required and abort the binding with a NullPointerException naming the missing
 * id. The card views, the first card's ConstraintLayout and the three separators are optional and
 * are stored as null when the layout lacks them. The included bottom-sheet view is wrapped in an
 * AccountTypeChoiceBinding before it is stored.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CjMecontentPresentationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView agencyContactTextView;

  /**
   * Holds an AccountTypeChoiceBinding built over the included view with this id, so that included
   * layout is reached through the wrapper.
   */
  @NonNull
  public final AccountTypeChoiceBinding cjMecontentBottomSheetContainer;

  @NonNull
  public final TextView complaintManagerIntroductionTextView;

  @NonNull
  public final TextView complaintManagerMultiAgenciesTextView;

  /**
   * Declared as TextView although named as a button. The lookup assigns to that type, so the
   * layout's view with this id must be a TextView or subclass.
   */
  @NonNull
  public final TextView consultAppealsButton;

  @Nullable
  public final ConstraintLayout firstCardConstraintLayout;

  @Nullable
  public final CardView firstCardView;

  @NonNull
  public final TextView formContactLabelTextView;

  @NonNull
  public final TextView formLabelTextView;

  @NonNull
  public final TextView introductionTextView;

  /**
   * A required list. bind only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView mailContactAgencyList;

  @NonNull
  public final TextView mailContactLabelTextView;

  @NonNull
  public final TextView mailContactTextView;

  @NonNull
  public final TextView mediatorIntroductionTextView;

  @NonNull
  public final TextView otherContactMeansTextView;

  /**
   * A plain View with no widget type. It is still required, so bind fails if the layout has none.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView phoneContactTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @Nullable
  public final CardView secondCardView;

  @Nullable
  public final View separator1;

  @Nullable
  public final View separator2;

  @Nullable
  public final View separator3;

  @NonNull
  public final Button startComplaintButton;

  /**
   * Also typed TextView despite its name. Only startComplaintButton is a real Button in this
   * binding.
   */
  @NonNull
  public final TextView startFormComplaintButton;

  @Nullable
  public final CardView thirdCardView;

  public CjMecontentPresentationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView agencyContactTextView,
      @NonNull AccountTypeChoiceBinding cjMecontentBottomSheetContainer,
      @NonNull TextView complaintManagerIntroductionTextView,
      @NonNull TextView complaintManagerMultiAgenciesTextView,
      @NonNull TextView consultAppealsButton, @Nullable ConstraintLayout firstCardConstraintLayout,
      @Nullable CardView firstCardView, @NonNull TextView formContactLabelTextView,
      @NonNull TextView formLabelTextView, @NonNull TextView introductionTextView,
      @NonNull RecyclerView mailContactAgencyList, @NonNull TextView mailContactLabelTextView,
      @NonNull TextView mailContactTextView, @NonNull TextView mediatorIntroductionTextView,
      @NonNull TextView otherContactMeansTextView, @NonNull View overlayView,
      @NonNull TextView phoneContactTextView, @NonNull ConstraintLayout rootConstraintLayout,
      @Nullable CardView secondCardView, @Nullable View separator1, @Nullable View separator2,
      @Nullable View separator3, @NonNull Button startComplaintButton,
      @NonNull TextView startFormComplaintButton, @Nullable CardView thirdCardView) {
    // Stores every reference as given. No check happens here; the required-view checks exist only
    // in bind.
    this.rootView = rootView;
    this.agencyContactTextView = agencyContactTextView;
    this.cjMecontentBottomSheetContainer = cjMecontentBottomSheetContainer;
    this.complaintManagerIntroductionTextView = complaintManagerIntroductionTextView;
    this.complaintManagerMultiAgenciesTextView = complaintManagerMultiAgenciesTextView;
    this.consultAppealsButton = consultAppealsButton;
    this.firstCardConstraintLayout = firstCardConstraintLayout;
    this.firstCardView = firstCardView;
    this.formContactLabelTextView = formContactLabelTextView;
    this.formLabelTextView = formLabelTextView;
    this.introductionTextView = introductionTextView;
    this.mailContactAgencyList = mailContactAgencyList;
    this.mailContactLabelTextView = mailContactLabelTextView;
    this.mailContactTextView = mailContactTextView;
    this.mediatorIntroductionTextView = mediatorIntroductionTextView;
    this.otherContactMeansTextView = otherContactMeansTextView;
    this.overlayView = overlayView;
    this.phoneContactTextView = phoneContactTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.secondCardView = secondCardView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.startComplaintButton = startComplaintButton;
    this.startFormComplaintButton = startFormComplaintButton;
    this.thirdCardView = thirdCardView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjMecontentPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjMecontentPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CoordinatorLayout root itself, the view
    // bind casts. The parent, if given, only provides layout params until addView attaches the
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cj_mecontent_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjMecontentPresentationBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup first writes its id into id, so a break leaves the missing one there
    // for the message. Optional lookups skip that step and never break.
    missingId: {
      id = R.id.agencyContactTextView;
      TextView agencyContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyContactTextView == null) {
        break missingId;
      }

      id = R.id.cjMecontentBottomSheetContainer;
      // Looked up as a plain View, then wrapped by AccountTypeChoiceBinding.bind only after the
      // null check, so a missing include is reported under this id.
      View cjMecontentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (cjMecontentBottomSheetContainer == null) {
        break missingId;
      }
      AccountTypeChoiceBinding binding_cjMecontentBottomSheetContainer = AccountTypeChoiceBinding.bind(cjMecontentBottomSheetContainer);

      id = R.id.complaintManagerIntroductionTextView;
      TextView complaintManagerIntroductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (complaintManagerIntroductionTextView == null) {
        break missingId;
      }

      id = R.id.complaintManagerMultiAgenciesTextView;
      TextView complaintManagerMultiAgenciesTextView = ViewBindings.findChildViewById(rootView, id);
      if (complaintManagerMultiAgenciesTextView == null) {
        break missingId;
      }

      id = R.id.consultAppealsButton;
      TextView consultAppealsButton = ViewBindings.findChildViewById(rootView, id);
      if (consultAppealsButton == null) {
        break missingId;
      }

      // No id assignment and no null check: a missing firstCardConstraintLayout or firstCardView
      // simply yields null. id keeps consultAppealsButton's value, which does not matter because
      // nothing breaks before the next required lookup resets it.
      ConstraintLayout firstCardConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.firstCardConstraintLayout);

      CardView firstCardView = ViewBindings.findChildViewById(rootView, R.id.firstCardView);

      id = R.id.formContactLabelTextView;
      TextView formContactLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (formContactLabelTextView == null) {
        break missingId;
      }

      id = R.id.formLabelTextView;
      TextView formLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (formLabelTextView == null) {
        break missingId;
      }

      id = R.id.introductionTextView;
      TextView introductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (introductionTextView == null) {
        break missingId;
      }

      id = R.id.mailContactAgencyList;
      RecyclerView mailContactAgencyList = ViewBindings.findChildViewById(rootView, id);
      if (mailContactAgencyList == null) {
        break missingId;
      }

      id = R.id.mailContactLabelTextView;
      TextView mailContactLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailContactLabelTextView == null) {
        break missingId;
      }

      id = R.id.mailContactTextView;
      TextView mailContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailContactTextView == null) {
        break missingId;
      }

      id = R.id.mediatorIntroductionTextView;
      TextView mediatorIntroductionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediatorIntroductionTextView == null) {
        break missingId;
      }

      id = R.id.otherContactMeansTextView;
      TextView otherContactMeansTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherContactMeansTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.phoneContactTextView;
      TextView phoneContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactTextView == null) {
        break missingId;
      }

      // A required child found below the CoordinatorLayout root, held separately from rootView.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The second and third cards and all three separators are optional too, so layouts without
      // them still bind. Their fields are then null.
      CardView secondCardView = ViewBindings.findChildViewById(rootView, R.id.secondCardView);

      View separator1 = ViewBindings.findChildViewById(rootView, R.id.separator1);

      View separator2 = ViewBindings.findChildViewById(rootView, R.id.separator2);

      View separator3 = ViewBindings.findChildViewById(rootView, R.id.separator3);

      // startComplaintButton is the only view typed Button here. A layout that declares it as a
      // non-Button widget fails with ClassCastException at this assignment.
      id = R.id.startComplaintButton;
      Button startComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (startComplaintButton == null) {
        break missingId;
      }

      id = R.id.startFormComplaintButton;
      TextView startFormComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (startFormComplaintButton == null) {
        break missingId;
      }

      CardView thirdCardView = ViewBindings.findChildViewById(rootView, R.id.thirdCardView);

      // Arguments follow the constructor's parameter order: the required views, the wrapped
      // include and the possibly null optional ones. The root is cast to CoordinatorLayout, so
      // another root type throws ClassCastException.
      return new CjMecontentPresentationBinding((CoordinatorLayout) rootView, agencyContactTextView,
          binding_cjMecontentBottomSheetContainer, complaintManagerIntroductionTextView,
          complaintManagerMultiAgenciesTextView, consultAppealsButton, firstCardConstraintLayout,
          firstCardView, formContactLabelTextView, formLabelTextView, introductionTextView,
          mailContactAgencyList, mailContactLabelTextView, mailContactTextView,
          mediatorIntroductionTextView, otherContactMeansTextView, overlayView,
          phoneContactTextView, rootConstraintLayout, secondCardView, separator1, separator2,
          separator3, startComplaintButton, startFormComplaintButton, thirdCardView);
    }
    // Only reached through a break. getResourceName turns the int id into a name such as
    // net.norvemex.mescomptes:id/overlayView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
