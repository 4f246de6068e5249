/*
 * Gives typed access to the views of R.layout.activity_sos_card. inflate creates the tree and
 * hands its root to bind. bind checks an error container, the toolbar include, the keyboard view,
 * a scroll view and the bubble container in that order, and either constructs the binding or
 * throws naming the first absent view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.soscard.view.PhoneKeyboardView;
import fr.lorveto.soscard.view.TreeBubbleContainer;

import net.norvemex.mescomptes.R;

/**
 * Binds R.layout.activity_sos_card with a FrameLayout root; its required views include
 * PhoneKeyboardView and TreeBubbleContainer from fr.lorveto.soscard.view.
 */
public final class SosCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final PhoneKeyboardView phoneKeyboardView;

  @NonNull
  public final NestedScrollView sosCardScrollView;

  @NonNull
  public final TreeBubbleContainer treeBubbleContainer;

  /**
   * References are stored without validation. bind is the path that ensures each was found.
   */
  public SosCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorContainerLayout, @NonNull ToolbarBinding includeToolbar,
      @NonNull PhoneKeyboardView phoneKeyboardView, @NonNull NestedScrollView sosCardScrollView,
      @NonNull TreeBubbleContainer treeBubbleContainer) {
    this.rootView = rootView;
    this.errorContainerLayout = errorContainerLayout;
    this.includeToolbar = includeToolbar;
    this.phoneKeyboardView = phoneKeyboardView;
    this.sosCardScrollView = sosCardScrollView;
    this.treeBubbleContainer = treeBubbleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached afterwards only when asked. Passing attachToParent
   * true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static SosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the return and goes to the error path, with id still set to
    // the view that failed.
    missingId: {
      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The toolbar include is found as a View and turned into a ToolbarBinding. That step can
      // throw for a child missing inside the include.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The lookup returns the descendant cast to the declared type, so the view with this id is
      // used as a PhoneKeyboardView.
      id = R.id.phoneKeyboardView;
      PhoneKeyboardView phoneKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneKeyboardView == null) {
        break missingId;
      }

      id = R.id.sosCardScrollView;
      NestedScrollView sosCardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sosCardScrollView == null) {
        break missingId;
      }

      id = R.id.treeBubbleContainer;
      TreeBubbleContainer treeBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (treeBubbleContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SosCardBinding((FrameLayout) rootView, errorContainerLayout,
          binding_includeToolbar, phoneKeyboardView, sosCardScrollView, treeBubbleContainer);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
