/*
 * Binds a layout with a ScrollView root. It exposes a details section with its title, subtitle and
 * image, plus need-help, phone-number, subtitle and title text views. Only bind is offered: it
 * looks up eight children in a fixed order and returns a binding only when all are present,
 * otherwise throwing with the resource name of the first missing one. detailsLayout is typed as a
 * plain View, so any view class with that id is accepted.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OtpAf90SmsBinding implements ViewBinding {

  @NonNull
  public final ScrollView root;

  /**
   * This is the one field not narrowed to a widget type; the matching lookup also assigns to View,
   * so it cannot fail a cast.
   */
  @NonNull
  public final View detailsLayout;

  @NonNull
  public final TextView detailsSubtitleTextView;

  @NonNull
  public final TextView detailsTitleTextView;

  @NonNull
  public final ImageView smsImageView;

  @NonNull
  public final TextView needHelpTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public OtpAf90SmsBinding(@NonNull ScrollView rootView, @NonNull View detailsLayout,
      @NonNull TextView detailsSubtitleTextView, @NonNull TextView detailsTitleTextView,
      @NonNull ImageView smsImageView, @NonNull TextView needHelpTextView,
      @NonNull TextView phoneNumberTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.root = rootView;
    this.detailsLayout = detailsLayout;
    this.detailsSubtitleTextView = detailsSubtitleTextView;
    this.detailsTitleTextView = detailsTitleTextView;
    this.smsImageView = smsImageView;
    this.needHelpTextView = needHelpTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static OtpAf90SmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so after a break id names exactly the view that
    // failed and none of the later lookups run.
    missingId: {
      id = R.id.otpAf90SmsDetailsLayout;
      View otpAf90SmsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsDetailsSubtitleTextView;
      TextView otpAf90SmsDetailsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsDetailsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsDetailsTitleTextView;
      TextView otpAf90SmsDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsImageView;
      // The lookup order decides which id is reported when several views are missing at once: the
      // earliest one in this sequence wins.
      ImageView otpAf90SmsImageView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsImageView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsNeedHelpTextView;
      TextView otpAf90SmsNeedHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsNeedHelpTextView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsPhoneNumberTextView;
      TextView otpAf90SmsPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsSubtitleTextView;
      TextView otpAf90SmsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsTitleTextView;
      TextView otpAf90SmsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsTitleTextView == null) {
        break missingId;
      }

      // Example: a LinearLayout root that contains all eight views passes every lookup and then
      // fails here with ClassCastException rather than the missing-view error.
      return new OtpAf90SmsBinding((ScrollView) rootView, otpAf90SmsDetailsLayout,
          otpAf90SmsDetailsSubtitleTextView, otpAf90SmsDetailsTitleTextView, otpAf90SmsImageView,
          otpAf90SmsNeedHelpTextView, otpAf90SmsPhoneNumberTextView, otpAf90SmsSubtitleTextView,
          otpAf90SmsTitleTextView);
    }
    // For a missing view with id otpAf90SmsPhoneNumberTextView, the message is "Missing required
    // view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
