/*
 * Binds the activity_gedeo_detailed_personal_loan layout, rooted in a NestedScrollView, to
 * thirteen typed fields. inflate creates the layout and hands its root to bind. bind searches
 * twelve children by id in a fixed order and stops at the first one missing. Three of those
 * children are includes, and each is turned into its own binding class through that class's bind
 * method before the next lookup. GedeoDetailedPersonalLoanBinding, a separate binding type, is
 * held under the gedeoPersonalLoanDetailedDemand field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoDetailedPersonalLoanBinding2 implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button MyMobilityBannerButton;

  /**
   * Binding of the included layout found under R.id.bannerArea, produced by
   * DiscoverCardBinding.bind.
   */
  @NonNull
  public final DiscoverCardBinding bannerArea;

  @NonNull
  public final TextView gedeoDetailedPersonalLoanMyDemandTitle;

  @NonNull
  public final TextView gedeoDetailedPersonalLoanProgress;

  @NonNull
  public final ProgressBar gedeoDetailedPersonalLoanProgressBar;

  @NonNull
  public final ViewFlipper gedeoDetailedPersonalLoanProgressViewFlipper;

  /**
   * Holds another binding class, GedeoDetailedPersonalLoanBinding, built from the child under
   * R.id.gedeoPersonalLoanDetailedDemand; it is a distinct type from this one.
   */
  @NonNull
  public final GedeoDetailedPersonalLoanBinding gedeoPersonalLoanDetailedDemand;

  @NonNull
  public final LinearLayout myMobilityBannerContainer;

  @NonNull
  public final TextView myMobilityBannerFooter;

  @NonNull
  public final TextView myMobilityBannerHeader;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments are positional and several share the TextView type, so swapping two of them compiles
   * but wires fields to the wrong views. bind passes them in declaration order.
   */
  public GedeoDetailedPersonalLoanBinding2(@NonNull NestedScrollView rootView,
      @NonNull Button MyMobilityBannerButton, @NonNull DiscoverCardBinding bannerArea,
      @NonNull TextView gedeoDetailedPersonalLoanMyDemandTitle,
      @NonNull TextView gedeoDetailedPersonalLoanProgress,
      @NonNull ProgressBar gedeoDetailedPersonalLoanProgressBar,
      @NonNull ViewFlipper gedeoDetailedPersonalLoanProgressViewFlipper,
      @NonNull GedeoDetailedPersonalLoanBinding gedeoPersonalLoanDetailedDemand,
      @NonNull LinearLayout myMobilityBannerContainer, @NonNull TextView myMobilityBannerFooter,
      @NonNull TextView myMobilityBannerHeader, @NonNull RecyclerView stepsRecyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.MyMobilityBannerButton = MyMobilityBannerButton;
    this.bannerArea = bannerArea;
    this.gedeoDetailedPersonalLoanMyDemandTitle = gedeoDetailedPersonalLoanMyDemandTitle;
    this.gedeoDetailedPersonalLoanProgress = gedeoDetailedPersonalLoanProgress;
    this.gedeoDetailedPersonalLoanProgressBar = gedeoDetailedPersonalLoanProgressBar;
    this.gedeoDetailedPersonalLoanProgressViewFlipper = gedeoDetailedPersonalLoanProgressViewFlipper;
    this.gedeoPersonalLoanDetailedDemand = gedeoPersonalLoanDetailedDemand;
    this.myMobilityBannerContainer = myMobilityBannerContainer;
    this.myMobilityBannerFooter = myMobilityBannerFooter;
    this.myMobilityBannerHeader = myMobilityBannerHeader;
    this.stepsRecyclerView = stepsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GedeoDetailedPersonalLoanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GedeoDetailedPersonalLoanBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the call returns the inflated root for bind and the parent
    // only provides layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gedeo_detailed_personal_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GedeoDetailedPersonalLoanBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break leaves this block; every complete pass returns the new binding from inside it.
    missingId: {
      id = R.id.MyMobilityBannerButton;
      Button MyMobilityBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (MyMobilityBannerButton == null) {
        break missingId;
      }

      id = R.id.bannerArea;
      View bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }
      // Converts the found container into its own binding before moving on. It runs only after the
      // null check, so the nested bind always gets a real view.
      DiscoverCardBinding binding_bannerArea = DiscoverCardBinding.bind(bannerArea);

      id = R.id.gedeoDetailedPersonalLoanMyDemandTitle;
      TextView gedeoDetailedPersonalLoanMyDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanMyDemandTitle == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanProgress;
      TextView gedeoDetailedPersonalLoanProgress = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanProgress == null) {
        break missingId;
      }

      // The id and this local carry the name gedeoDetailedPersonalLoanProgressProgressBar, and the
      // value ends up in the field gedeoDetailedPersonalLoanProgressBar. Renaming either side
      // means matching the other by hand.
      id = R.id.gedeoDetailedPersonalLoanProgressProgressBar;
      ProgressBar gedeoDetailedPersonalLoanProgressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanProgressProgressBar == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanProgressViewFlipper;
      ViewFlipper gedeoDetailedPersonalLoanProgressViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanProgressViewFlipper == null) {
        break missingId;
      }

      id = R.id.gedeoPersonalLoanDetailedDemand;
      View gedeoPersonalLoanDetailedDemand = ViewBindings.findChildViewById(rootView, id);
      if (gedeoPersonalLoanDetailedDemand == null) {
        break missingId;
      }
      // Builds the nested GedeoDetailedPersonalLoanBinding from the included view; it is a
      // different class from this one despite the similar name.
      GedeoDetailedPersonalLoanBinding binding_gedeoPersonalLoanDetailedDemand = GedeoDetailedPersonalLoanBinding.bind(gedeoPersonalLoanDetailedDemand);

      id = R.id.myMobilityBannerContainer;
      LinearLayout myMobilityBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myMobilityBannerContainer == null) {
        break missingId;
      }

      id = R.id.myMobilityBannerFooter;
      TextView myMobilityBannerFooter = ViewBindings.findChildViewById(rootView, id);
      if (myMobilityBannerFooter == null) {
        break missingId;
      }

      id = R.id.myMobilityBannerHeader;
      TextView myMobilityBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (myMobilityBannerHeader == null) {
        break missingId;
      }

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a NestedScrollView, before any field
      // is assigned.
      return new GedeoDetailedPersonalLoanBinding2((NestedScrollView) rootView,
          MyMobilityBannerButton, binding_bannerArea, gedeoDetailedPersonalLoanMyDemandTitle,
          gedeoDetailedPersonalLoanProgress, gedeoDetailedPersonalLoanProgressProgressBar,
          gedeoDetailedPersonalLoanProgressViewFlipper, binding_gedeoPersonalLoanDetailedDemand,
          myMobilityBannerContainer, myMobilityBannerFooter, myMobilityBannerHeader,
          stepsRecyclerView, binding_toolbar);
    }
    // Example: if only stepsRecyclerView is missing, the ten earlier lookups succeed, id is
    // R.id.stepsRecyclerView, the message names that id, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
