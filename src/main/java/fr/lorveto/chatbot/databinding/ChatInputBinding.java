/*
 * Binds the content_chat_input layout to typed fields. inflate creates the view tree, and bind
 * finds the message input, send icon and content view by id under the root, then wraps them with
 * the root in one holder of final fields. bind either returns a complete binding or throws, so
 * every field is non-null once the object exists. The root serves as both rootLayout and
 * innerLayout.
 */
package fr.lorveto.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.chatbot.R;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final View contentView;

  @NonNull
  public final ConstraintLayout innerLayout;

  public ChatInputBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText messageInput,
      @NonNull ImageView sendIcon, @NonNull View contentView,
      @NonNull ConstraintLayout innerLayout) {
    this.rootLayout = rootLayout;
    this.messageInput = messageInput;
    this.sendIcon = sendIcon;
    this.contentView = contentView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root's
    // layout attributes, while attaching is left to the explicit addView below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // innerLayout is the root itself, cast to ConstraintLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      return new ChatInputBinding((ConstraintLayout) rootView, messageInput, sendIcon, contentView,
          innerLayout);
    }
    // id still holds the last lookup tried, which is the first missing one. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
