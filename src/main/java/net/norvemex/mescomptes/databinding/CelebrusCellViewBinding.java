/*
 * Wraps an inflated card layout and exposes its title, description, two image views, inner
 * ConstraintLayout, barrier and four guidelines as typed final fields. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by ID in a fixed order and calls
 * the constructor only after all of them are found. A missing child stops the lookups and raises
 * an exception that names its ID. getRoot returns the CardView that bind cast the root to, so
 * callers place that view on screen and reach its children through the fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the aurore_custom_celebrus_cellview layout.
 */
public final class CelebrusCellViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from the child with ID CelebrusBannerContent, so this field's name does not match the
   * layout ID it comes from.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * The barrier and the four guidelines only position other views, but bind still requires each of
   * them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView celebrusDescriiptionText;

  @NonNull
  public final ImageView celebrusNextImageView;

  @NonNull
  public final ImageView celebrusPictoImageView;

  @NonNull
  public final TextView celebrusTitleText;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  public CelebrusCellViewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
      @NonNull Barrier barrier, @NonNull TextView celebrusDescriiptionText,
      @NonNull ImageView celebrusNextImageView, @NonNull ImageView celebrusPictoImageView,
      @NonNull TextView celebrusTitleText, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.content = content;
    this.barrier = barrier;
    this.celebrusDescriiptionText = celebrusDescriiptionText;
    this.celebrusNextImageView = celebrusNextImageView;
    this.celebrusPictoImageView = celebrusPictoImageView;
    this.celebrusTitleText = celebrusTitleText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent but is always told not to attach, which lets it build layout params
   * suited to parent. When attachToParent is true the view is added explicitly, so parent must
   * then be non-null. There is no single-argument overload here, so callers always choose the
   * parent.
   */
  @NonNull
  public static CelebrusCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aurore_custom_celebrus_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusCellViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at the moment of failure; each step assigns it before
    // searching, so after a break it names exactly the first missing view.
    int id;
    missingId: {
      id = R.id.CelebrusBannerContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.celebrusDescriiptionText;
      TextView celebrusDescriiptionText = ViewBindings.findChildViewById(rootView, id);
      if (celebrusDescriiptionText == null) {
        break missingId;
      }

      id = R.id.celebrusNextImageView;
      ImageView celebrusNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusNextImageView == null) {
        break missingId;
      }

      id = R.id.celebrusPictoImageView;
      ImageView celebrusPictoImageView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPictoImageView == null) {
        break missingId;
      }

      id = R.id.celebrusTitleText;
      TextView celebrusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (celebrusTitleText == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // CardView, otherwise a ClassCastException is thrown here.
      return new CelebrusCellViewBinding((CardView) rootView, content, barrier,
          celebrusDescriiptionText, celebrusNextImageView, celebrusPictoImageView,
          celebrusTitleText, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop);
    }
    // getResourceName gives the full name, of the form package:id/entry, so a layout missing
    // guidelineTop yields a message ending in id/guidelineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
