/*
 * Binds legal_notice, a LinearLayout holding an included toolbar and a FrameLayout that hosts a
 * fragment. bind looks the views up in order and wraps the include in its own ToolbarBinding, so
 * the nested binding is built before the outer one. The one-argument inflate gives a tree with no
 * parent and no attaching.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for legal_notice (declared nowhere in the first commit; written from its reader,
 * InformationLegalNoticeActivity): the included toolbar and the fragment container.
 */
public final class LegalNoticeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding legalInfoIncludeToolbar;

  @NonNull
  public final FrameLayout mentionLegalFragmentContainer;

  public LegalNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding legalInfoIncludeToolbar,
      @NonNull FrameLayout mentionLegalFragmentContainer) {
    this.rootView = rootView;
    this.legalInfoIncludeToolbar = legalInfoIncludeToolbar;
    this.mentionLegalFragmentContainer = mentionLegalFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. Because id is set
    // just before each lookup, it holds the ID of the view that was not found when the break
    // happens.
    missingId: {
      id = R.id.legalInfoIncludeToolbar;
      View legalInfoIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoIncludeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own checks on the included view, so a fault inside the
      // toolbar throws from there, before the fragment container is looked up.
      ToolbarBinding binding_legalInfoIncludeToolbar = ToolbarBinding.bind(legalInfoIncludeToolbar);

      id = R.id.mentionLegalFragmentContainer;
      FrameLayout mentionLegalFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mentionLegalFragmentContainer == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires legal_notice's top view to be a
      // LinearLayout.
      return new LegalNoticeBinding((LinearLayout) rootView, binding_legalInfoIncludeToolbar,
          mentionLegalFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
