/*
 * Binds a ConstraintLayout-rooted layout with one TextView and one ImageView, and can inflate that
 * layout itself. inflate and bind share one path: inflate builds the view detached, optionally
 * adds it to parent, then calls bind. bind finds the two children by id and fails on the first one
 * missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LyfPayDownloadStep1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView lyfPayContent;

  public final ImageView lyfPayDoublePhoneImageView;

  public LyfPayDownloadStep1Binding(ConstraintLayout rootView, TextView lyfPayContent,
      ImageView lyfPayDoublePhoneImageView) {
    this.rootView = rootView;
    this.lyfPayContent = lyfPayContent;
    this.lyfPayDoublePhoneImageView = lyfPayDoublePhoneImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If lyfPayContent is absent, the ImageView id is never looked up, because break skips the rest
   * of the block.
   */
  public static LyfPayDownloadStep1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lyfPayContent;
      TextView lyfPayContent = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayContent == null) {
        break missingId;
      }

      id = R.id.lyfPayDoublePhoneImageView;
      ImageView lyfPayDoublePhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayDoublePhoneImageView == null) {
        break missingId;
      }

      return new LyfPayDownloadStep1Binding((ConstraintLayout) rootView, lyfPayContent,
          lyfPayDoublePhoneImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LyfPayDownloadStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here, then adding the root by hand, keeps inflate returning the inflated root;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_lyf_pay_download_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
