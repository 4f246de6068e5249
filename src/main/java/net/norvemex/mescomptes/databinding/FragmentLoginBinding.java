/*
 * Binds the login screen's layout into one immutable holder. inflate builds the tree from
 * R.layout.fragment_login and hands the root to bind, which collects the views. Twelve children
 * are required, and a missing one makes bind throw a NullPointerException naming its id. The
 * bottom ScrollView and the user-name TextView are optional and stay null when absent. The root
 * must be a FrameLayout and also serves as contentFrame, while the grid child is wrapped in its
 * own LoginRatingBinding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group authenticationFormTop;

  @NonNull
  public final Button buttonAuthenticationForgottenCode;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View edittextAuthenticationDivider;

  @NonNull
  public final EditText edittextAuthenticationLogin;

  /**
   * This field holds the included layout's binding, not the raw view; the grid's children are
   * reached through its fields.
   */
  @NonNull
  public final LoginRatingBinding grid;

  @NonNull
  public final TextView guestTextView;

  @NonNull
  public final ImageButton imagebuttonAuthenticationIdIcon;

  @NonNull
  public final TextView labelAuthenticationLogin;

  @NonNull
  public final TextView labelMemorizeId;

  /**
   * bind stores whatever the lookup returns, so this field is null when the view is absent and
   * callers must check before use.
   */
  @Nullable
  public final ScrollView layoutAuthenticationFormBottom;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final SwitchCompat switchMemorizeId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is null when the layout has no userNameTextView, because bind does not require it.
   */
  @Nullable
  public final TextView userNameTextView;

  public FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Group authenticationFormTop, @NonNull Button buttonAuthenticationForgottenCode,
      @NonNull FrameLayout contentFrame, @NonNull View edittextAuthenticationDivider,
      @NonNull EditText edittextAuthenticationLogin, @NonNull LoginRatingBinding grid,
      @NonNull TextView guestTextView, @NonNull ImageButton imagebuttonAuthenticationIdIcon,
      @NonNull TextView labelAuthenticationLogin, @NonNull TextView labelMemorizeId,
      @Nullable ScrollView layoutAuthenticationFormBottom, @NonNull ConstraintLayout loginLayout,
      @NonNull SwitchCompat switchMemorizeId, @NonNull Toolbar toolbar,
      @Nullable TextView userNameTextView) {
    this.rootView = rootView;
    this.authenticationFormTop = authenticationFormTop;
    this.buttonAuthenticationForgottenCode = buttonAuthenticationForgottenCode;
    this.contentFrame = contentFrame;
    this.edittextAuthenticationDivider = edittextAuthenticationDivider;
    this.edittextAuthenticationLogin = edittextAuthenticationLogin;
    this.grid = grid;
    this.guestTextView = guestTextView;
    this.imagebuttonAuthenticationIdIcon = imagebuttonAuthenticationIdIcon;
    this.labelAuthenticationLogin = labelAuthenticationLogin;
    this.labelMemorizeId = labelMemorizeId;
    this.layoutAuthenticationFormBottom = layoutAuthenticationFormBottom;
    this.loginLayout = loginLayout;
    this.switchMemorizeId = switchMemorizeId;
    this.toolbar = toolbar;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, on the inflated root rather than on parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.authenticationFormTop;
      Group authenticationFormTop = ViewBindings.findChildViewById(rootView, id);
      if (authenticationFormTop == null) {
        break missingId;
      }

      id = R.id.buttonAuthenticationForgottenCode;
      Button buttonAuthenticationForgottenCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthenticationForgottenCode == null) {
        break missingId;
      }

      // The root itself serves as contentFrame. A root that is not a FrameLayout throws
      // ClassCastException here, after only the first two lookups have run.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.edittextAuthenticationDivider;
      View edittextAuthenticationDivider = ViewBindings.findChildViewById(rootView, id);
      if (edittextAuthenticationDivider == null) {
        break missingId;
      }

      id = R.id.edittextAuthenticationLogin;
      EditText edittextAuthenticationLogin = ViewBindings.findChildViewById(rootView, id);
      if (edittextAuthenticationLogin == null) {
        break missingId;
      }

      id = R.id.grid;
      View grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }
      // LoginRatingBinding.bind checks the included layout's own children and throws from there if
      // any is missing.
      LoginRatingBinding bindingGrid = LoginRatingBinding.bind(grid);

      id = R.id.guestTextView;
      TextView guestTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestTextView == null) {
        break missingId;
      }

      id = R.id.imagebuttonAuthenticationIdIcon;
      ImageButton imagebuttonAuthenticationIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonAuthenticationIdIcon == null) {
        break missingId;
      }

      id = R.id.labelAuthenticationLogin;
      TextView labelAuthenticationLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthenticationLogin == null) {
        break missingId;
      }

      id = R.id.labelMemorizeId;
      TextView labelMemorizeId = ViewBindings.findChildViewById(rootView, id);
      if (labelMemorizeId == null) {
        break missingId;
      }

      // This lookup is optional: it neither assigns id nor checks for null. Its absence therefore
      // neither breaks out nor changes which id a later failure reports.
      ScrollView layoutAuthenticationFormBottom = ViewBindings.findChildViewById(rootView, R.id.layoutAuthenticationFormBottom);

      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.switchMemorizeId;
      SwitchCompat switchMemorizeId = ViewBindings.findChildViewById(rootView, id);
      if (switchMemorizeId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Like the ScrollView, this is optional; a null result goes straight into the holder.
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, R.id.userNameTextView);

      return new FragmentLoginBinding((FrameLayout) rootView, authenticationFormTop,
          buttonAuthenticationForgottenCode, contentFrame, edittextAuthenticationDivider,
          edittextAuthenticationLogin, bindingGrid, guestTextView, imagebuttonAuthenticationIdIcon,
          labelAuthenticationLogin, labelMemorizeId, layoutAuthenticationFormBottom, loginLayout,
          switchMemorizeId, toolbar, userNameTextView);
    }
    // The message names the first missing required view in lookup order. For example, with toolbar
    // absent and every earlier view present, it names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
