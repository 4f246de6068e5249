/*
 * Binds a message-writing form: subject field, content input with its TextInputLayout wrapper,
 * recipient and theme selectors, and an attachments container. The static bind method finds the
 * six children by ID, throws at the first one missing, and otherwise returns the binding. The root
 * is stored as a plain View with no cast, so any root view class is accepted.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class WriteMessageBinding2 implements ViewBinding {
  /**
   * Typed as View, so getRoot and bind work with any root class.
   */
  public final View rootView;

  public final LinearLayout attachmentsLayout;

  /**
   * The content input and its TextInputLayout wrapper are separate required lookups; each one's
   * absence throws on its own.
   */
  public final TextInputEditText contentEditText;

  public final TextInputLayout contentLayout;

  public final TextView recipientSelectorTextView;

  /**
   * Filled from R.id.writeMessageSubjectTextView but typed EditText; a non-editable view under
   * that ID fails the cast.
   */
  public final EditText subjectEditText;

  public final TextView themeSelectorTextView;

  public WriteMessageBinding2(View rootView, LinearLayout attachmentsLayout,
      TextInputEditText contentEditText, TextInputLayout contentLayout,
      TextView recipientSelectorTextView, EditText subjectEditText, TextView themeSelectorTextView) {
    this.rootView = rootView;
    this.attachmentsLayout = attachmentsLayout;
    this.contentEditText = contentEditText;
    this.contentLayout = contentLayout;
    this.recipientSelectorTextView = recipientSelectorTextView;
    this.subjectEditText = subjectEditText;
    this.themeSelectorTextView = themeSelectorTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WriteMessageBinding2 bind(View rootView) {
    int id;
    // A null lookup breaks out of this block; id then holds the ID to report.
    missingId: {
      id = R.id.writeMessageAttachments;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.writeMessageContentTextInputEditText;
      TextInputEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.writeMessageContentTextInputLayout;
      TextInputLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.writeMessageRecipientSelectorTextView;
      TextView recipientSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientSelectorTextView == null) {
        break missingId;
      }

      id = R.id.writeMessageSubjectTextView;
      EditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.writeMessageThemeSelectorTextView;
      TextView themeSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeSelectorTextView == null) {
        break missingId;
      }

      // Unlike the other bindings, passes rootView without a cast, so this step cannot throw
      // ClassCastException.
      return new WriteMessageBinding2(rootView, attachmentsLayout, contentEditText, contentLayout,
          recipientSelectorTextView, subjectEditText, themeSelectorTextView);
    }
    // Example: a layout missing writeMessageAttachments yields a message ending with a name of the
    // form package:id/writeMessageAttachments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
