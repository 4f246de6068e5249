/*
 * Binds a layout rooted in a ScrollView, R.layout.fragment_demat_check, that holds two
 * HubGroupLayout groups and five HubEntryView entries. The inflate overloads create the view and
 * then call bind right away. As a result, a layout missing any of the seven ids fails at inflation
 * instead of at first use. bind checks the ids in a fixed order, and the NullPointerException it
 * throws names the first id that is absent. On success, every reference is final and points into
 * the single inflated tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.hub.HubEntryView;
import net.norvemex.mescomptes.ui.hub.HubGroupLayout;

public final class DematCheckFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * This group is stored as a reference only. Its child entries are exposed through separate
   * fields rather than through the group.
   */
  @NonNull
  public final HubGroupLayout checkOrderLayout;

  @NonNull
  public final HubGroupLayout checkScanLayout;

  @NonNull
  public final HubEntryView checkbooksAgencyCheckDepositButton;

  @NonNull
  public final HubEntryView checkbooksOrderButton;

  @NonNull
  public final HubEntryView checkbooksOrderHistoryButton;

  @NonNull
  public final HubEntryView checkbooksScanCheckButton;

  @NonNull
  public final HubEntryView checkbooksScanCheckHistoryButton;

  /**
   * Copies the seven references without checks. Building the binding any other way than bind skips
   * the presence checks.
   */
  public DematCheckFragmentBinding(@NonNull ScrollView root,
      @NonNull HubGroupLayout checkOrderLayout, @NonNull HubGroupLayout checkScanLayout,
      @NonNull HubEntryView checkbooksAgencyCheckDepositButton,
      @NonNull HubEntryView checkbooksOrderButton,
      @NonNull HubEntryView checkbooksOrderHistoryButton,
      @NonNull HubEntryView checkbooksScanCheckButton,
      @NonNull HubEntryView checkbooksScanCheckHistoryButton) {
    this.root = root;
    this.checkOrderLayout = checkOrderLayout;
    this.checkScanLayout = checkScanLayout;
    this.checkbooksAgencyCheckDepositButton = checkbooksAgencyCheckDepositButton;
    this.checkbooksOrderButton = checkbooksOrderButton;
    this.checkbooksOrderHistoryButton = checkbooksOrderHistoryButton;
    this.checkbooksScanCheckButton = checkbooksScanCheckButton;
    this.checkbooksScanCheckHistoryButton = checkbooksScanCheckHistoryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller receives a detached root.
   */
  @NonNull
  public static DematCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DematCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // with addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_demat_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All seven lookups start from rootView, including those for the entries that may sit inside the
   * two groups. This works because findChildViewById searches each child's whole subtree.
   */
  @NonNull
  public static DematCheckFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches rootView itself, only its descendants. This group's id
      // therefore has to belong to a view below the root.
      HubGroupLayout checkOrderLayout = ViewBindings.findChildViewById(rootView, R.id.checkOrderLayout);
      if (checkOrderLayout == null) {
        id = R.id.checkOrderLayout;
        break missingId;
      }
      HubGroupLayout checkScanLayout = ViewBindings.findChildViewById(rootView, R.id.checkScanLayout);
      if (checkScanLayout == null) {
        id = R.id.checkScanLayout;
        break missingId;
      }
      // Suppose the three preceding lookups succeed and this one returns null. Then id becomes
      // R.id.checkbooksAgencyCheckDepositButton and the last four entries are not searched.
      HubEntryView checkbooksAgencyCheckDepositButton = ViewBindings.findChildViewById(rootView, R.id.checkbooksAgencyCheckDepositButton);
      if (checkbooksAgencyCheckDepositButton == null) {
        id = R.id.checkbooksAgencyCheckDepositButton;
        break missingId;
      }
      HubEntryView checkbooksOrderButton = ViewBindings.findChildViewById(rootView, R.id.checkbooksOrderButton);
      if (checkbooksOrderButton == null) {
        id = R.id.checkbooksOrderButton;
        break missingId;
      }
      HubEntryView checkbooksOrderHistoryButton = ViewBindings.findChildViewById(rootView, R.id.checkbooksOrderHistoryButton);
      if (checkbooksOrderHistoryButton == null) {
        id = R.id.checkbooksOrderHistoryButton;
        break missingId;
      }
      HubEntryView checkbooksScanCheckButton = ViewBindings.findChildViewById(rootView, R.id.checkbooksScanCheckButton);
      if (checkbooksScanCheckButton == null) {
        id = R.id.checkbooksScanCheckButton;
        break missingId;
      }
      HubEntryView checkbooksScanCheckHistoryButton = ViewBindings.findChildViewById(rootView, R.id.checkbooksScanCheckHistoryButton);
      if (checkbooksScanCheckHistoryButton == null) {
        id = R.id.checkbooksScanCheckHistoryButton;
        break missingId;
      }

      // The cast to ScrollView throws if the root is of another type. It is reached only when all
      // seven views are found.
      return new DematCheckFragmentBinding((ScrollView) rootView, checkOrderLayout, checkScanLayout,
          checkbooksAgencyCheckDepositButton, checkbooksOrderButton, checkbooksOrderHistoryButton,
          checkbooksScanCheckButton, checkbooksScanCheckHistoryButton);
    }
    // The stored id is resolved to its package:id/entry name so that the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
