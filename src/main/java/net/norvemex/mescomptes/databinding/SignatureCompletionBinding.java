/*
 * Binds signature_completion, exposing a co-signatories text view, a PDF download text view and a
 * finish button. bind rejects a null root, then passes the three lookup results straight to the
 * constructor. inflate creates the layout detached and attaches it itself when asked.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout signature_completion: the confirmation screen's buttons.
 */
public final class SignatureCompletionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView showCosignatoriesTextView;

  @NonNull
  public final TextView downloadPdfTextView;

  @NonNull
  public final Button finishButton;

  private SignatureCompletionBinding(@NonNull View rootView, @NonNull TextView showCosignatoriesTextView,
      @NonNull TextView downloadPdfTextView, @NonNull Button finishButton) {
    this.rootView = rootView;
    this.showCosignatoriesTextView = showCosignatoriesTextView;
    this.downloadPdfTextView = downloadPdfTextView;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.signature_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureCompletionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Java evaluates the arguments left to right, so the lookups run in the constructor's
    // parameter order, and each result is stored as it is returned.
    return new SignatureCompletionBinding(rootView,
        ViewBindings.findChildViewById(rootView, R.id.showCosignatoriesTextView),
        ViewBindings.findChildViewById(rootView, R.id.downloadPdfTextView),
        ViewBindings.findChildViewById(rootView, R.id.finishButton));
  }
}
