/*
 * Binds the activity_chatbot_onboarding layout to typed fields: the inflate overloads build the
 * tree and bind resolves every child by id. All seven children are required, including include3,
 * which is found as a plain view and wrapped in a ToolbarBinding. Lookups run in a fixed order,
 * and bind turns the first absent id into its resource name and throws it in a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ChatbotOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatbotWelcomeTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView7;

  /**
   * Never null in a built instance, because bind throws instead of building one without this
   * included view.
   */
  @NonNull
  public final ToolbarBinding include3;

  @NonNull
  public final LoadingButton startButton;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  public ChatbotOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatbotWelcomeTextView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView7, @NonNull ToolbarBinding include3,
      @NonNull LoadingButton startButton, @NonNull TextView textView69,
      @NonNull TextView textView71) {
    this.rootView = rootView;
    this.chatbotWelcomeTextView = chatbotWelcomeTextView;
    this.container = container;
    this.imageView7 = imageView7;
    this.include3 = include3;
    this.startButton = startButton;
    this.textView69 = textView69;
    this.textView71 = textView71;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chatbot_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the id set just before it, so the message after the block names the first
    // child that was not found.
    missingId: {
      id = R.id.chatbotWelcomeTextView;
      TextView chatbotWelcomeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatbotWelcomeTextView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check and before startButton is looked up; if
      // include3 exists but startButton does not, this binding is built and then dropped when the
      // exception is thrown.
      ToolbarBinding binding_include3 = ToolbarBinding.bind(include3);

      id = R.id.startButton;
      LoadingButton startButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one; container is a separate
      // ConstraintLayout found below the root, not the root itself.
      return new ChatbotOnboardingBinding((LinearLayout) rootView, chatbotWelcomeTextView,
          container, imageView7, binding_include3, startButton, textView69, textView71);
    }
    // Turns the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
