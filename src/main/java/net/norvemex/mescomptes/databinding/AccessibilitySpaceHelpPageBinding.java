/*
 * Holds typed references to the views of the accessibility_space_help_page_activity layout, so
 * callers reach each view without repeated id lookups. Either inflate overload builds the
 * hierarchy and hands it to bind, and bind can also wrap a hierarchy that already exists. bind
 * resolves every required id in a fixed order and fails on the first one it cannot find. Five
 * entries are included sub-layouts, each wrapped at once in its own binding object, and the rest
 * are plain views. Every field is final and points into the single hierarchy returned by getRoot.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.producthub.ArcLayout;

public final class AccessibilitySpaceHelpPageBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field and the next four hold nested binding objects built from included views, not the
   * views themselves.
   */
  @NonNull
  public final AccessibilityCommitmentBinding accessibilityCommitment;

  @NonNull
  public final AcceoAccessibilitySpaceBinding accessibilitySpaceAcceo;

  @NonNull
  public final AccessibilitySpaceBinding accessibilitySpaceContact;

  /**
   * Bound from R.id.accessibilitySpaceIncludeToolbar, so the field name does not follow the id. A
   * rename in the layout must change the lookup in bind, not this name.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CommunicationModeAccessibilityBinding accessibilitySpaceNavigation;

  /**
   * Bound from R.id.accessibilitySpaceScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final View shadowButton;

  @NonNull
  public final View subTitleSpace;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only assigns. It does no lookup and no null check, so a direct caller skips the presence
   * checks that bind performs.
   */
  public AccessibilitySpaceHelpPageBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibilityCommitmentBinding accessibilityCommitment,
      @NonNull AcceoAccessibilitySpaceBinding accessibilitySpaceAcceo,
      @NonNull AccessibilitySpaceBinding accessibilitySpaceContact, @NonNull ToolbarBinding toolbar,
      @NonNull CommunicationModeAccessibilityBinding accessibilitySpaceNavigation,
      @NonNull NestedScrollView scrollView, @NonNull ArcLayout arcLayout,
      @NonNull View shadowButton, @NonNull View subTitleSpace, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.accessibilityCommitment = accessibilityCommitment;
    this.accessibilitySpaceAcceo = accessibilitySpaceAcceo;
    this.accessibilitySpaceContact = accessibilitySpaceContact;
    this.toolbar = toolbar;
    this.accessibilitySpaceNavigation = accessibilitySpaceNavigation;
    this.scrollView = scrollView;
    this.arcLayout = arcLayout;
    this.shadowButton = shadowButton;
    this.subTitleSpace = subTitleSpace;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilitySpaceHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilitySpaceHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is done by hand below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.accessibility_space_help_page_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilitySpaceHelpPageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.accessibilityCommitment;
      View accessibilityCommitment = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityCommitment == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws propagates before the later ids
      // are checked.
      AccessibilityCommitmentBinding binding_accessibilityCommitment = AccessibilityCommitmentBinding.bind(accessibilityCommitment);

      id = R.id.accessibilitySpaceAcceo;
      View accessibilitySpaceAcceo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceAcceo == null) {
        break missingId;
      }
      AcceoAccessibilitySpaceBinding binding_accessibilitySpaceAcceo = AcceoAccessibilitySpaceBinding.bind(accessibilitySpaceAcceo);

      id = R.id.accessibilitySpaceContact;
      View accessibilitySpaceContact = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceContact == null) {
        break missingId;
      }
      AccessibilitySpaceBinding binding_accessibilitySpaceContact = AccessibilitySpaceBinding.bind(accessibilitySpaceContact);

      // Example: if this include is absent, id equals R.id.accessibilitySpaceIncludeToolbar at the
      // break, and the message names that id even though the field is called toolbar.
      id = R.id.accessibilitySpaceIncludeToolbar;
      View accessibilitySpaceIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceIncludeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(accessibilitySpaceIncludeToolbar);

      id = R.id.accessibilitySpaceNavigation;
      View accessibilitySpaceNavigation = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySpaceNavigation == null) {
        break missingId;
      }
      CommunicationModeAccessibilityBinding binding_accessibilitySpaceNavigation = CommunicationModeAccessibilityBinding.bind(accessibilitySpaceNavigation);

      id = R.id.accessibilitySpaceScrollView;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException on this assignment, not with the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.shadowButton;
      View shadowButton = ViewBindings.findChildViewById(rootView, id);
      if (shadowButton == null) {
        break missingId;
      }

      id = R.id.subTitleSpace;
      View subTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSpace == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after every id has resolved. A root that is not a LinearLayout
      // therefore surfaces as ClassCastException, never as a missing-view error.
      return new AccessibilitySpaceHelpPageBinding((LinearLayout) rootView,
          binding_accessibilityCommitment, binding_accessibilitySpaceAcceo,
          binding_accessibilitySpaceContact, binding_toolbar, binding_accessibilitySpaceNavigation,
          scrollView, arcLayout, shadowButton, subTitleSpace, subTitleTextView, titleTextView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing subtitle view yields a message ending in id/subTitleSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
