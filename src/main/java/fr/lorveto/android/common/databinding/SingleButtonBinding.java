/*
 * Binds a layout that consists of a single Button with no children, so bind does no id lookups and
 * both fields refer to the same object.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import fr.lorveto.android.common.LayoutIds;

public final class SingleButtonBinding implements ViewBinding {
  public final Button rootView;

  public final Button button;

  public SingleButtonBinding(Button rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.singleButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleButtonBinding bind(View rootView) {
    if (rootView == null) {
      // A null root is reported by name here; a root that is not a Button throws
      // ClassCastException on the cast below.
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;

    return new SingleButtonBinding((Button) rootView, button);
  }
}
