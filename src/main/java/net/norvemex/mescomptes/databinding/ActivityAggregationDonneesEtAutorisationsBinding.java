/*
 * Gives typed access to the views of the data-and-authorisations aggregation layout. The inflate
 * overloads create that layout and delegate to bind. bind looks up three plain views and one
 * included toolbar, which it wraps in its own ToolbarBinding. It builds the instance only when all
 * of them are present; otherwise it throws with the name of the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityAggregationDonneesEtAutorisationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, without a child
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView donneesEtAutorisationRecyclerView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * A nested binding over the included toolbar rather than a plain view; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityAggregationDonneesEtAutorisationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView donneesEtAutorisationRecyclerView, @NonNull TextView infoTextView,
      @NonNull ViewFlipper viewFlipper, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.donneesEtAutorisationRecyclerView = donneesEtAutorisationRecyclerView;
    this.infoTextView = infoTextView;
    this.viewFlipper = viewFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAggregationDonneesEtAutorisationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAggregationDonneesEtAutorisationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.activity_aggregation_donnees_et_autorisations, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAggregationDonneesEtAutorisationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this value comes from the root and not from a lookup, it needs no break check. A
      // root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.donneesEtAutorisationRecyclerView;
      RecyclerView donneesEtAutorisationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (donneesEtAutorisationRecyclerView == null) {
        break missingId;
      }

      // The info text is found under the id donneesEtAutorisationsInfoTextView, not under an id
      // matching the field name.
      id = R.id.donneesEtAutorisationsInfoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.donneesEtAutorisationsViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is first found as a plain View so that its absence is reported the same way as
      // the other views. Only then is it passed to ToolbarBinding.bind, and any exception from
      // that call propagates unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityAggregationDonneesEtAutorisationsBinding((LinearLayout) rootView,
          containerLayout, donneesEtAutorisationRecyclerView, infoTextView, viewFlipper,
          binding_toolbar);
    }
    // id names the last lookup tried. For example, if only the flipper is absent, the message ends
    // with id/donneesEtAutorisationsViewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
