/*
 * Holds typed references to the eleven child views of the forgotten password layout, under a
 * ScrollView root, built by bind from a view that is already inflated. bind looks each child up by
 * id in a fixed order and stops at the first one missing. It then throws a NullPointerException
 * that carries that view's resource name. Only when all eleven are found does it cast the root and
 * call the constructor, which just stores them.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ForgottenPasswordBinding2 implements ViewBinding {

  public final ScrollView rootView;

  public final ImageView fastestOptionBackground;

  /**
   * Typed as TextView: the lookup in bind assigns to this type, so a view of any other class under
   * this id would fail there with ClassCastException.
   */
  public final TextView fastestOptionImage;

  public final LinearLayout findAgencyContainerLayout;

  public final Button forgottenPasswordCallButton;

  public final Button forgottenPasswordFindAgencyButton;

  public final Button forgottenPasswordOnlineDemandButton;

  public final ConstraintLayout forgottenPasswordOnlineDemandLayout;

  public final ImageView hotlineBannerImageView;

  public final TextView textView92;

  public final TextView textView93;

  /**
   * Typed only as View, so any view class under this id passes the lookup; only its absence makes
   * bind fail.
   */
  public final View view9;

  public ForgottenPasswordBinding2(@NonNull ScrollView rootView,
      @NonNull ImageView fastestOptionBackground, @NonNull TextView fastestOptionImage,
      @NonNull LinearLayout findAgencyContainerLayout, @NonNull Button forgottenPasswordCallButton,
      @NonNull Button forgottenPasswordFindAgencyButton,
      @NonNull Button forgottenPasswordOnlineDemandButton,
      @NonNull ConstraintLayout forgottenPasswordOnlineDemandLayout,
      @NonNull ImageView hotlineBannerImageView, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull View view9) {
    this.rootView = rootView;
    this.fastestOptionBackground = fastestOptionBackground;
    this.fastestOptionImage = fastestOptionImage;
    this.findAgencyContainerLayout = findAgencyContainerLayout;
    this.forgottenPasswordCallButton = forgottenPasswordCallButton;
    this.forgottenPasswordFindAgencyButton = forgottenPasswordFindAgencyButton;
    this.forgottenPasswordOnlineDemandButton = forgottenPasswordOnlineDemandButton;
    this.forgottenPasswordOnlineDemandLayout = forgottenPasswordOnlineDemandLayout;
    this.hotlineBannerImageView = hotlineBannerImageView;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView passed to bind, after the cast made in its return statement.
    return rootView;
  }

  @NonNull
  public static ForgottenPasswordBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from inside skips straight past the constructor call, so no binding is ever built
    // with a missing view.
    missingId: {
      // Checked first, so when several views are missing the message names this one and not a
      // later one.
      id = R.id.fastestOptionBackground;
      ImageView fastestOptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (fastestOptionBackground == null) {
        break missingId;
      }

      id = R.id.fastestOptionImage;
      TextView fastestOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (fastestOptionImage == null) {
        break missingId;
      }

      id = R.id.findAgencyContainerLayout;
      LinearLayout findAgencyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (findAgencyContainerLayout == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordCallButton;
      Button forgottenPasswordCallButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordCallButton == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordFindAgencyButton;
      Button forgottenPasswordFindAgencyButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFindAgencyButton == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordOnlineDemandButton;
      Button forgottenPasswordOnlineDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordOnlineDemandButton == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordOnlineDemandLayout;
      ConstraintLayout forgottenPasswordOnlineDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordOnlineDemandLayout == null) {
        break missingId;
      }

      id = R.id.hotlineBannerImageView;
      ImageView hotlineBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotlineBannerImageView == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every field the constructor needs is non-null.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ScrollView throws ClassCastException rather than the missing-view error.
      return new ForgottenPasswordBinding2((ScrollView) rootView, fastestOptionBackground,
          fastestOptionImage, findAgencyContainerLayout, forgottenPasswordCallButton,
          forgottenPasswordFindAgencyButton, forgottenPasswordOnlineDemandButton,
          forgottenPasswordOnlineDemandLayout, hotlineBannerImageView, textView92, textView93,
          view9);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into its full resource name for the message, and would itself throw
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
