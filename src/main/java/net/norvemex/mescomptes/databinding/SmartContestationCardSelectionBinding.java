/*
 * Binds the fragment_smart_contestation_step_1_card_selection layout, rooted at a ViewFlipper, to
 * a card RecyclerView and a title text view, and also exposes the root a second time as flipper.
 * inflate creates the tree detached, optionally attaches it, then calls bind, which throws a
 * NullPointerException on the first missing child.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationCardSelectionBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final RecyclerView smartContestationCardRecyclerView;

  @NonNull
  public final TextView smartContestationRequestTitle;

  /**
   * The same object as rootView, set in bind by casting the root rather than by looking up a
   * child.
   */
  @NonNull
  public final ViewFlipper flipper;

  public SmartContestationCardSelectionBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView smartContestationCardRecyclerView,
      @NonNull TextView smartContestationRequestTitle, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.smartContestationCardRecyclerView = smartContestationCardRecyclerView;
    this.smartContestationRequestTitle = smartContestationRequestTitle;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationCardSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves the missing child's id for the
    // message.
    int id;
    missingId: {
      id = R.id.smartContestationCardRecyclerView;
      RecyclerView smartContestationCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartContestationRequestTitle;
      TextView smartContestationRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationRequestTitle == null) {
        break missingId;
      }

      // The root view itself is the flipper
      ViewFlipper flipper = (ViewFlipper) rootView;

      // Here both root casts come after both children are found, so a missing child is reported
      // before a wrong root type.
      return new SmartContestationCardSelectionBinding((ViewFlipper) rootView,
          smartContestationCardRecyclerView, smartContestationRequestTitle, flipper);
    }
    // For example, with both children absent, smartContestationCardRecyclerView is looked up first
    // and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmartContestationCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ViewFlipper itself; attaching happens only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_contestation_step_1_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
