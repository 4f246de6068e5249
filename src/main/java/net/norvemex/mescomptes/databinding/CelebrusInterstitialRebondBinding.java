/*
 * Binds the activity_celebrus_interstitial_rebond layout, whose root is a ScrollView. inflate
 * produces the detached tree, and bind looks up ten children by id in a fixed order, failing on
 * the first absent one with a NullPointerException that names its resource. The content scroll
 * view field is not looked up at all: bind reuses the root for it, so rootView and
 * celebrusInterstitialRebondContentScrollView are the same object. Every field is final and set
 * once by the constructor, so a binding describes one inflated tree for its whole life.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CelebrusInterstitialRebondBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The capital first letter matches the layout id R.id.CelebrusRebondButton letter for letter.
   */
  @NonNull
  public final Button CelebrusRebondButton;

  @NonNull
  public final TextView celebrusButtonSeeLater;

  @NonNull
  public final TextView celebrusInterstitialBodyText;

  @NonNull
  public final TextView celebrusInterstitialHeaderText;

  @NonNull
  public final ImageView celebrusInterstitialImageContent;

  @NonNull
  public final TextView celebrusInterstitialPillTextView;

  @NonNull
  public final ProgressBar celebrusInterstitialProgressBar;

  /**
   * This holds the same ScrollView instance as rootView, as assigned in bind.
   */
  @NonNull
  public final ScrollView celebrusInterstitialRebondContentScrollView;

  @NonNull
  public final ViewFlipper celebrusInterstitialViewFlipper;

  @NonNull
  public final ImageView closeCelebrusWidgetButton;

  /**
   * A ConstraintLayout Guideline draws nothing, yet it is required like the other children:
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineImage;

  /**
   * Stores the given views without checking them. Only bind verifies that each one exists, so
   * direct callers must pass views from one consistent tree themselves.
   */
  public CelebrusInterstitialRebondBinding(@NonNull ScrollView rootView,
      @NonNull Button CelebrusRebondButton, @NonNull TextView celebrusButtonSeeLater,
      @NonNull TextView celebrusInterstitialBodyText,
      @NonNull TextView celebrusInterstitialHeaderText,
      @NonNull ImageView celebrusInterstitialImageContent,
      @NonNull TextView celebrusInterstitialPillTextView,
      @NonNull ProgressBar celebrusInterstitialProgressBar,
      @NonNull ScrollView celebrusInterstitialRebondContentScrollView,
      @NonNull ViewFlipper celebrusInterstitialViewFlipper,
      @NonNull ImageView closeCelebrusWidgetButton, @NonNull Guideline guidelineImage) {
    this.rootView = rootView;
    this.CelebrusRebondButton = CelebrusRebondButton;
    this.celebrusButtonSeeLater = celebrusButtonSeeLater;
    this.celebrusInterstitialBodyText = celebrusInterstitialBodyText;
    this.celebrusInterstitialHeaderText = celebrusInterstitialHeaderText;
    this.celebrusInterstitialImageContent = celebrusInterstitialImageContent;
    this.celebrusInterstitialPillTextView = celebrusInterstitialPillTextView;
    this.celebrusInterstitialProgressBar = celebrusInterstitialProgressBar;
    this.celebrusInterstitialRebondContentScrollView = celebrusInterstitialRebondContentScrollView;
    this.celebrusInterstitialViewFlipper = celebrusInterstitialViewFlipper;
    this.closeCelebrusWidgetButton = closeCelebrusWidgetButton;
    this.guidelineImage = guidelineImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrusInterstitialRebondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebrusInterstitialRebondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies LayoutParams; attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_celebrus_interstitial_rebond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusInterstitialRebondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both this
      // button and the guideline absent, only CelebrusRebondButton appears in the message.
      id = R.id.CelebrusRebondButton;
      Button CelebrusRebondButton = ViewBindings.findChildViewById(rootView, id);
      if (CelebrusRebondButton == null) {
        break missingId;
      }

      id = R.id.celebrusButtonSeeLater;
      TextView celebrusButtonSeeLater = ViewBindings.findChildViewById(rootView, id);
      if (celebrusButtonSeeLater == null) {
        break missingId;
      }

      id = R.id.celebrusInterstitialBodyText;
      TextView celebrusInterstitialBodyText = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialBodyText == null) {
        break missingId;
      }

      id = R.id.celebrusInterstitialHeaderText;
      TextView celebrusInterstitialHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialHeaderText == null) {
        break missingId;
      }

      id = R.id.celebrusInterstitialImageContent;
      ImageView celebrusInterstitialImageContent = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialImageContent == null) {
        break missingId;
      }

      id = R.id.celebrusInterstitialPillTextView;
      TextView celebrusInterstitialPillTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialPillTextView == null) {
        break missingId;
      }

      id = R.id.celebrusInterstitialProgressBar;
      ProgressBar celebrusInterstitialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialProgressBar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used as the content scroll view, so this step
      // cannot reach the throw and leaves id unchanged. The cast fails with ClassCastException if
      // the layout root is not a ScrollView.
      ScrollView celebrusInterstitialRebondContentScrollView = (ScrollView) rootView;

      id = R.id.celebrusInterstitialViewFlipper;
      ViewFlipper celebrusInterstitialViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (celebrusInterstitialViewFlipper == null) {
        break missingId;
      }

      id = R.id.closeCelebrusWidgetButton;
      ImageView closeCelebrusWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCelebrusWidgetButton == null) {
        break missingId;
      }

      id = R.id.guidelineImage;
      // findChildViewById is generic, so its result is cast to Guideline at this assignment. A
      // view of another class under this id would raise ClassCastException rather than the
      // missing-view error.
      Guideline guidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      return new CelebrusInterstitialRebondBinding((ScrollView) rootView, CelebrusRebondButton,
          celebrusButtonSeeLater, celebrusInterstitialBodyText, celebrusInterstitialHeaderText,
          celebrusInterstitialImageContent, celebrusInterstitialPillTextView,
          celebrusInterstitialProgressBar, celebrusInterstitialRebondContentScrollView,
          celebrusInterstitialViewFlipper, closeCelebrusWidgetButton, guidelineImage);
    }
    // id holds the lookup that failed. For example, if only the close button is absent, id is
    // R.id.closeCelebrusWidgetButton, and getResourceName turns it into the full package:id/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
