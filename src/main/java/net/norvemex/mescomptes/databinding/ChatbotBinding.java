/*
 * Inflates the chatbot screen, whose FrameLayout root contains a message RecyclerView, an error
 * container and a TextKeyboardView, and binds them to typed fields. Both inflate forms funnel into
 * bind, which checks the three child IDs in order and throws on the first one absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.common.infrastructure.TextKeyboardView;

import net.norvemex.mescomptes.R;

public final class ChatbotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatbotRecyclerView;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Not a separate child: it is the root FrameLayout itself, so container and rootView refer to
   * the same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextKeyboardView textKeyboardView;

  public ChatbotBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatbotRecyclerView, @NonNull FrameLayout errorContainer,
      @NonNull FrameLayout container, @NonNull TextKeyboardView textKeyboardView) {
    this.rootView = rootView;
    this.chatbotRecyclerView = chatbotRecyclerView;
    this.errorContainer = errorContainer;
    this.container = container;
    this.textKeyboardView = textKeyboardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatbotRecyclerView;
      RecyclerView chatbotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatbotRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorContainerLayout;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID lookup, so it can never trigger the missing-view
      // path and id is not updated for it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.textKeyboardView;
      TextKeyboardView textKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (textKeyboardView == null) {
        break missingId;
      }

      return new ChatbotBinding((FrameLayout) rootView, chatbotRecyclerView, errorContainer,
          container, textKeyboardView);
    }
    // id holds the last ID assigned before the break. For example, it is textKeyboardView when the
    // first two views were found but the keyboard view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
