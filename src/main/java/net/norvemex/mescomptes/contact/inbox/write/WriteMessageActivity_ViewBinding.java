/*
 * Binds the views of a WriteMessageActivity layout to the activity's fields and routes clicks on
 * the send button to its onSendClick method; unbind undoes both. The constructor looks up each
 * required view by id in the given source view and casts it to the field's type, using Butter
 * Knife's Utils, which throws if a view is missing or has the wrong type. The send button's raw
 * view is kept in this object so its click listener can be detached later. After unbind the
 * binding holds no target, and a second unbind throws.
 */
package net.norvemex.mescomptes.contact.inbox.write;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.android.common.cci.R;

import net.norvemex.mescomptes.ui.view.LoadingButton;

public class WriteMessageActivity_ViewBinding implements Unbinder {
  public WriteMessageActivity target;

  /**
   * Kept here because unbind clears target.sendButton before it detaches the click listener, so
   * that field is no longer available then.
   */
  public View sendButtonView;

  public WriteMessageActivity_ViewBinding(final WriteMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.tipsection.R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
    target.recipientSelectorTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.recipientSelectorTextView, "field 'recipientSelectorTextView'", TextView.class);
    target.themeSelectorTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.themeSelectorTextView, "field 'themeSelectorTextView'", TextView.class);
    target.subjectTextView = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.subjectTextView, "field 'subjectTextView'", TextView.class);
    target.messageContentTextInputLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.messageContentTextInputLayout, "field 'messageContentTextInputLayout'", TextInputLayout.class);
    target.messageContentTextInputEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.messageContentTextInputEditText, "field 'messageContentTextInputEditText'", TextInputEditText.class);
    // The lookup and the cast are two steps so the uncast view can be stored and given the
    // listener. The description names both the field and the method so a failed lookup reports
    // both uses of this id.
    View view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.sendButton, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, net.norvemex.mescomptes.R.id.sendButton, "field 'sendButton'", LoadingButton.class);
    sendButtonView = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive before the first one
    // has been handled, so one burst of taps sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to LoadingButton. If the cast fails, its error names
        // doClick and onSendClick as the methods involved.
        target.onSendClick(Utils.castParam(v, "doClick", 0, "onSendClick", 0, LoadingButton.class));
      }
    });
    // The attachments container comes from a layout id whose name differs from the field name, so
    // the description string names the field.
    target.attachmentsLinearLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.writeMessageAttachments, "field 'attachmentsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WriteMessageActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time fails here instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootViewFlipper = null;
    target.errorContainerLayout = null;
    target.recipientSelectorTextView = null;
    target.themeSelectorTextView = null;
    target.subjectTextView = null;
    target.messageContentTextInputLayout = null;
    target.messageContentTextInputEditText = null;
    target.sendButton = null;
    target.attachmentsLinearLayout = null;

    // The stored view is used because target.sendButton was nulled just above. Removing the
    // listener stops it from keeping the activity reachable through the captured target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
