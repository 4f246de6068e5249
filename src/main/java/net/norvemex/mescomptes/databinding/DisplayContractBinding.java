/*
 * Binds the activity_display_contract layout to typed fields: a PdfView, a ProgressBar, a plain
 * overlay view, a CoordinatorLayout, and two included layouts wrapped in their own bindings, a
 * sign-with-OTP bottom sheet and a toolbar. inflate creates the tree and calls bind, which
 * resolves each ID in order and throws at the first one absent. content is not looked up by ID: it
 * is the root LinearLayout itself, so rootView and content hold the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.PdfView;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of display contract screen. */
public final class DisplayContractBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull public final View alphaView;

  /**
   * Binding of the included bottom sheet layout; SignWithOtpBottomSheetBinding.bind resolves its
   * inner views.
   */
  @NonNull public final SignWithOtpBottomSheetBinding contractBottomSheetInclude;

  @NonNull public final CoordinatorLayout contractDataContainer;

  /**
   * Same object as rootView, taken from the layout root rather than found by ID.
   */
  @NonNull public final LinearLayout content;

  @NonNull public final PdfView pdfView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ToolbarBinding toolbarInclude;

  /**
   * The parameter order differs from the field order, with pdfView, progressBar and content ahead
   * of toolbarInclude; positional callers must follow this signature.
   */
  public DisplayContractBinding(
          @NonNull LinearLayout rootView,
          @NonNull View alphaView,
          @NonNull SignWithOtpBottomSheetBinding contractBottomSheetInclude,
          @NonNull CoordinatorLayout contractDataContainer,
          @NonNull PdfView pdfView,
          @NonNull ProgressBar progressBar,
          @NonNull LinearLayout content,
          @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.contractBottomSheetInclude = contractBottomSheetInclude;
    this.contractDataContainer = contractDataContainer;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.content = content;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayContractBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so the inflater returns the layout root, and a non-null
    // parent only lends LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayContractBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.contractBottomSheetInclude;
      // Found as a plain View because it is an included layout's root; the nested bind below may
      // throw if that layout lacks its own required children.
      View contractBottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (contractBottomSheetInclude == null) {
        break missingId;
      }
      SignWithOtpBottomSheetBinding binding_contractBottomSheetInclude =
              SignWithOtpBottomSheetBinding.bind(contractBottomSheetInclude);

      id = R.id.contractDataContainer;
      CoordinatorLayout contractDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractDataContainer == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no null check: the root serves as content, and the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.toolbarInclude;
      // The toolbar is resolved after content, so a wrong root type fails at the cast above before
      // this lookup runs.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new DisplayContractBinding(
              (LinearLayout) rootView,
              alphaView,
              binding_contractBottomSheetInclude,
              contractDataContainer,
              pdfView,
              progressBar,
              content,
              binding_toolbarInclude);
    }
    // id still holds the ID that failed; for example, a layout with no pdfView reports that name
    // after alphaView, the bottom sheet and contractDataContainer have resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
