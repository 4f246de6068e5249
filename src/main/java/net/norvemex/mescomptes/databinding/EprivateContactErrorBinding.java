/*
 * Wraps the root of the eprivate_contact_error layout together with its title and description text
 * views, found once so callers read them through fields instead of repeating lookups. inflate
 * builds the view tree detached and hands its root to bind. bind does both lookups and builds the
 * object through the private constructor. bind can also be called directly on a root inflated
 * elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout eprivate_contact_error: the error panel's title and description.
 */
public final class EprivateContactErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private EprivateContactErrorBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EprivateContactErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, the view
    // bind must search, rather than parent; attaching is done by hand below, and passing true with
    // a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.eprivate_contact_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EprivateContactErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView title = rootView.findViewById(R.id.eprivateContactErrorTitle);
    TextView description = rootView.findViewById(R.id.eprivateContactErrorDescription);
    // Both lookups run before this check, so the message does not say which of the two ids is
    // absent.
    if (title == null || description == null) {
      throw new NullPointerException("Missing required view in eprivate_contact_error");
    }
    return new EprivateContactErrorBinding(rootView, title, description);
  }
}
