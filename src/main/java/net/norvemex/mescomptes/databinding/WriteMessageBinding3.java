/*
 * Binds the write message screen, a LinearLayout root with two included layouts, a FrameLayout and
 * a ViewFlipper, to public fields. bind resolves the children by id in a fixed order. It wraps the
 * included writeMessage layout in a WriteMessageBinding and the toolbar in a ToolbarBinding as
 * each is found, and returns only when all four are present.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WriteMessageBinding3 implements ViewBinding {
  public final LinearLayout rootLayout;

  /**
   * Nested binding of the included layout with id writeMessage; its views come from its own
   * fields.
   */
  public final WriteMessageBinding writeMessage;

  public final FrameLayout writeMessageErrorContainerLayout;

  public final ViewFlipper writeMessageRootViewFlipper;

  public final ToolbarBinding writeMessageToolbar;

  public WriteMessageBinding3(LinearLayout rootLayout, WriteMessageBinding writeMessage,
      FrameLayout writeMessageErrorContainerLayout, ViewFlipper writeMessageRootViewFlipper,
      ToolbarBinding writeMessageToolbar) {
    this.rootLayout = rootLayout;
    this.writeMessage = writeMessage;
    this.writeMessageErrorContainerLayout = writeMessageErrorContainerLayout;
    this.writeMessageRootViewFlipper = writeMessageRootViewFlipper;
    this.writeMessageToolbar = writeMessageToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout
   * parameters.
   */
  public static WriteMessageBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WriteMessageBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_write_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WriteMessageBinding3 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.writeMessage;
      View writeMessage = ViewBindings.findChildViewById(rootView, id);
      if (writeMessage == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so its own checks run even when a later view here is
      // missing.
      WriteMessageBinding binding_writeMessage = WriteMessageBinding.bind(writeMessage);

      id = R.id.writeMessageErrorContainerLayout;
      FrameLayout writeMessageErrorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeMessageErrorContainerLayout == null) {
        break missingId;
      }

      id = R.id.writeMessageRootViewFlipper;
      ViewFlipper writeMessageRootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (writeMessageRootViewFlipper == null) {
        break missingId;
      }

      id = R.id.writeMessageToolbar;
      View writeMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeMessageToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound last, after the flipper check has passed.
      ToolbarBinding binding_writeMessageToolbar = ToolbarBinding.bind(writeMessageToolbar);

      return new WriteMessageBinding3((LinearLayout) rootView, binding_writeMessage,
          writeMessageErrorContainerLayout, writeMessageRootViewFlipper,
          binding_writeMessageToolbar);
    }
    // The reported id is the first absent one in the order writeMessage, error container, flipper,
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
