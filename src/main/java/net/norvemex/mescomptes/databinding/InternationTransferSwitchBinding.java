/*
 * Binds a ConstraintLayout-rooted row made of a picture, a SwitchCompat toggle, a subtitle and a
 * title. bind resolves the four children by id in that fixed order and returns the binding only
 * when all of them are present. Otherwise it throws a NullPointerException whose message names the
 * first missing id. There is no inflate method, so the view tree must come from elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InternationTransferSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pictoView;

  @NonNull
  public final SwitchCompat internationTransferEnableSwitch;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public InternationTransferSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pictoView, @NonNull SwitchCompat internationTransferEnableSwitch,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.pictoView = pictoView;
    this.internationTransferEnableSwitch = internationTransferEnableSwitch;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationTransferSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. If both the picture and the switch are
      // missing, only imageViewPicto appears in the message.
      id = R.id.imageViewPicto;
      ImageView pictoView = ViewBindings.findChildViewById(rootView, id);
      if (pictoView == null) {
        break missingId;
      }

      id = R.id.internationTransferEnableSwitch;
      SwitchCompat internationTransferEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (internationTransferEnableSwitch == null) {
        break missingId;
      }

      id = R.id.subtitleInternationTransfer;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleInternationTransfer;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout raises a ClassCastException here.
      return new InternationTransferSwitchBinding((ConstraintLayout) rootView, pictoView,
          internationTransferEnableSwitch, subtitleView, titleView);
    }
    // id still holds the id of the lookup that failed, so getResourceName gives that view's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
