/*
 * Gives typed access to a toolbar include, a contact button and two text views in
 * R.layout.activity_beneficiary_clause, under a LinearLayout root. Both inflate overloads end in
 * bind, which requires every one of these ids and throws a NullPointerException naming the first
 * one absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryClauseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The toolbar is the second parameter although it is declared last among the fields; callers
   * building an instance directly must follow this parameter order.
   */
  public BeneficiaryClauseBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull Button contactButton, @NonNull TextView contactTextView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contactButton = contactButton;
    this.contactTextView = contactTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation; attaching is a separate
   * addView, so bind gets the layout root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BeneficiaryClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beneficiary_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryClauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      // The include is found under beneficiaryClauseToolbar rather than under an id named after
      // the field; renaming the include in the layout means changing this line.
      id = R.id.beneficiaryClauseToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in ToolbarBinding before the other lookups, so anything
      // ToolbarBinding.bind throws surfaces before contactButton, contactTextView or
      // contentTextView are checked.
      ToolbarBinding toolbar1 = ToolbarBinding.bind(toolbar);

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contactTextView;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, the type getRoot returns.
      return new BeneficiaryClauseBinding((LinearLayout) rootView, toolbar1, contactButton,
          contactTextView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
