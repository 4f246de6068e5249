/*
 * Binds the views of R.layout.activity_pfm_category_donut, whose root is a ConstraintLayout, to
 * sixteen final fields. The fields are typed as CoordinatorLayout, ImageView, TextView,
 * LinearLayout, TabLayout, Toolbar, AppBarLayout, ViewFlipper and plain View, plus two included
 * layouts held as nested bindings. inflate creates the tree, and bind resolves the children one by
 * one in a fixed order, stopping with an exception at the first id it cannot find. The root
 * appears twice, as rootView and as rootLayout, both pointing to the same object.
 */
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fr.lorveto.android.common.databinding.AttachmentItemBinding;

import net.norvemex.mescomptes.R;

public final class ActivityPfmCategoryDonutBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CoordinatorLayout bottomSheetContainer;

  @NonNull public final ImageView customPeriodCloseView;

  @NonNull public final TextView customPeriodFromTextView;

  @NonNull public final LinearLayout customPeriodLayoutView;

  @NonNull public final ImageView customPeriodOpenView;

  @NonNull public final TextView customPeriodToTextView;

  @NonNull public final View overlayView;

  /**
   * Holds the result of CategoryDonutBinding.bind on the view with id R.id.pfmDonut, not the View
   * itself.
   */
  @NonNull public final CategoryDonutBinding pfmDonut;

  /**
   * This binding type comes from a different package than the other nested bindings. It is built
   * from the view under R.id.pfmDonutBottomSheet.
   */
  @NonNull public final AttachmentItemBinding pfmDonutBottomSheet;

  /**
   * Same object as rootView. bind assigns it by casting the root, with no id lookup, so it cannot
   * be reported missing.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TabLayout tabs;

  @NonNull public final LinearLayout tabsContainerLayout;

  @NonNull public final Toolbar toolbar;

  @NonNull public final AppBarLayout toolbarLayout;

  @NonNull public final ViewFlipper viewFlipper;

  /**
   * Stores the arguments as given. Parameter order matches the field order and the argument order
   * in bind, so adding a view means changing all three together.
   */
  public ActivityPfmCategoryDonutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull ImageView customPeriodCloseView, @NonNull TextView customPeriodFromTextView,
      @NonNull LinearLayout customPeriodLayoutView, @NonNull ImageView customPeriodOpenView,
      @NonNull TextView customPeriodToTextView, @NonNull View overlayView,
      @NonNull CategoryDonutBinding pfmDonut, @NonNull AttachmentItemBinding pfmDonutBottomSheet,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabs, @NonNull LinearLayout tabsContainerLayout, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.customPeriodCloseView = customPeriodCloseView;
    this.customPeriodFromTextView = customPeriodFromTextView;
    this.customPeriodLayoutView = customPeriodLayoutView;
    this.customPeriodOpenView = customPeriodOpenView;
    this.customPeriodToTextView = customPeriodToTextView;
    this.overlayView = overlayView;
    this.pfmDonut = pfmDonut;
    this.pfmDonutBottomSheet = pfmDonutBottomSheet;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.tabsContainerLayout = tabsContainerLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPfmCategoryDonutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPfmCategoryDonutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
    // needs for its cast. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pfm_category_donut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPfmCategoryDonutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: bottomSheetContainer
      // is checked first and viewFlipper last.
      id = R.id.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.customPeriodCloseView;
      ImageView customPeriodCloseView = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodCloseView == null) {
        break missingId;
      }

      id = R.id.customPeriodFromTextView;
      TextView customPeriodFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodFromTextView == null) {
        break missingId;
      }

      id = R.id.customPeriodLayoutView;
      LinearLayout customPeriodLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodLayoutView == null) {
        break missingId;
      }

      id = R.id.customPeriodOpenView;
      ImageView customPeriodOpenView = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodOpenView == null) {
        break missingId;
      }

      id = R.id.customPeriodToTextView;
      TextView customPeriodToTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPeriodToTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pfmDonut;
      View pfmDonut = ViewBindings.findChildViewById(rootView, id);
      if (pfmDonut == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found. The raw View stays a local, and
      // only the binding is kept.
      CategoryDonutBinding binding_pfmDonut = CategoryDonutBinding.bind(pfmDonut);

      id = R.id.pfmDonutBottomSheet;
      View pfmDonutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pfmDonutBottomSheet == null) {
        break missingId;
      }
      AttachmentItemBinding binding_pfmDonutBottomSheet = AttachmentItemBinding.bind(pfmDonutBottomSheet);

      // There is no lookup and no change to id here. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsContainerLayout;
      LinearLayout tabsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat type. A view of another type under this id would
      // fail the cast on assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView and rootLayout are passed as the
      // same object.
      return new ActivityPfmCategoryDonutBinding((ConstraintLayout) rootView, bottomSheetContainer,
          customPeriodCloseView, customPeriodFromTextView, customPeriodLayoutView,
          customPeriodOpenView, customPeriodToTextView, overlayView, binding_pfmDonut,
          binding_pfmDonutBottomSheet, rootLayout, tabs, tabsContainerLayout, toolbar, toolbarLayout,
          viewFlipper);
    }
    // Example: with the tab strip removed from the layout, id holds R.id.tabs at the break, so the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
