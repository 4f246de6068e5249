/*
 * Connects a PreHomeEnrolledUserInfoFragment to the views in its inflated layout, then releases
 * them. The constructor finds each view by id in source, stores it in a fragment field, and gives
 * the unread-message view a click handler that logs an analytics event and opens a login screen
 * leading to the inbox. unbind runs once after construction, clearing those fields and the
 * handler.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import data.common.core.home.HomeSection;

import global.analytics.event.api.reporting.AnalyticsTracker;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment;
import net.norvemex.mescomptes.home.HomeActivity;

public class PreHomeEnrolledUserInfoFragment_ViewBinding implements Unbinder {
  public PreHomeEnrolledUserInfoFragment target;

  public View unreadMessageCountView;

  /**
   * Each findRequired lookup fails when source lacks the id, naming the field in its message, so
   * the layout must hold every view bound here.
   */
  public PreHomeEnrolledUserInfoFragment_ViewBinding(
      final PreHomeEnrolledUserInfoFragment target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.rootContainer, "field 'rootContainer'",
        ViewGroup.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'",
        ViewGroup.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.userNameTextView,
        "field 'userNameTextView'", TextView.class);
    target.swipeInfoTextView = Utils.findRequiredView(source, R.id.swipeInfoTextView, "field 'swipeInfoTextView'");
    View view = Utils.findRequiredView(source, R.id.unreadMessageCountView, "field 'unreadMessageCountView' and method 'onUnreadMessageCountClick'");
    target.unreadMessageCountView = view;
    // The binding keeps its own copy so unbind can still detach the listener after the fragment's
    // field is nulled.
    unreadMessageCountView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap opens one login
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's tracker, session and navigator are read when tapped, so they must be set
        // before the view can be clicked.
        PreHomeEnrolledUserInfoFragment fragment = target;
        fragment.tracker.event("Bouton").with(AnalyticsTracker.DEFAULT.label("Acces messagerie")).send();
        // Log in first, then land on the contact section's inbox
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_BUNDLE_SHOULD_REDIRECT_TO_INBOX", true);
        // The login screen carries the home intent to start after sign-in, opening the contact
        // section with the inbox flag, for the session's user.
        Fragment loginFragment = LoginFragment.newInstance(
            HomeActivity.createIntent(fragment.getContext(), HomeSection.CONTACT, bundle),
            fragment.session.getUserId());
        Bundle arguments = loginFragment.getArguments();
        // Fingerprint is turned off by adding a flag to the arguments newInstance built, then
        // storing them back.
        arguments.putBoolean("EXTRA_DISABLE_FINGERPRINT", true);
        loginFragment.setArguments(arguments);
        fragment.navigator.navigate(loginFragment, true);
      }
    });
    target.unreadMessageCountLabelView = Utils.findRequiredView(source, R.id.unreadMessageCountLabelView, "field 'unreadMessageCountLabelView'");
    target.unreadMessageCountLabelTextView = Utils.findRequiredViewAsType(source, R.id.unreadMessageCountLabelTextView, "field 'unreadMessageCountLabelTextView'", TextView.class);
    target.weatherImageView = Utils.findRequiredViewAsType(source, R.id.weatherImageView, "field 'weatherImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreHomeEnrolledUserInfoFragment target = this.target;
    // A second unbind finds target already null and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.userInfoLayout = null;
    target.userNameTextView = null;
    target.swipeInfoTextView = null;
    target.unreadMessageCountView = null;
    target.unreadMessageCountLabelView = null;
    target.unreadMessageCountLabelTextView = null;
    target.weatherImageView = null;

    unreadMessageCountView.setOnClickListener(null);
    unreadMessageCountView = null;
  }
}
