/*
 * Gives typed access to the views of a layout rooted at a CardView. The views are grouped by name
 * prefix into sections such as demat, home, transfer and notification, and most sections have a
 * ConstraintLayout, an ImageView and title and description TextViews. The static bind method looks
 * up each of 45 child views by id in a fixed order and casts each one to its expected type. Only
 * when every view is found does it pass them all to the constructor. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so a constructed
 * binding never holds a null view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.android.common.ui.view.ClearableEditText;

import net.norvemex.mescomptes.R;

public final class ProfileAndParametersIncludeBinding implements ViewBinding {
  /**
   * The CardView handed to bind; getRoot returns it, and every other view was looked up by id
   * starting from it.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Assigned from the lookup of R.id.aggregationLayout, the seventh id bind resolves; like every
   * field here it is final and set once by the constructor.
   */
  @NonNull
  public final ConstraintLayout aggregationLayout;

  /**
   * Part of the only section whose picture is a LottieAnimationView instead of an ImageView; bind
   * resolves it after dematAnimationView and dematDescriptionTextView.
   */
  @NonNull
  public final ConstraintLayout dematLayout;

  /**
   * Looked up through R.id.cDematLayoutContainer and cast to ConstraintLayout, so the view with
   * that id must be a ConstraintLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cDematLayoutContainer;

  /**
   * The extraBankingServices section is the only one with a fifth view,
   * extraBankingServicesPillTextView, beside its layout, image, title and description.
   */
  @NonNull
  public final ConstraintLayout extraBankingServicesLayout;

  /**
   * Resolved 28th in bind, between multiProfileImageView and multiProfileTextView, so if this view
   * and a later one are both absent, the error names this one.
   */
  @NonNull
  public final ConstraintLayout multiProfileLayout;

  /**
   * Cast to ImageView in bind; a view of another class with this id throws ClassCastException
   * there instead of leaving a null field.
   */
  @NonNull
  public final ImageView multiProfileImageView;

  @NonNull
  public final TextView multiProfileTextView;

  @NonNull
  public final TextView multiProfileDescriptionTextView;

  /**
   * Part of the home group, whose four views bind resolves one after another, from
   * R.id.homeDescriptionTextView through R.id.homeTextView.
   */
  @NonNull
  public final ConstraintLayout homeLayout;

  /**
   * Found in the lookup run just before securityCodeEditText; a null result here stops bind before
   * any later id is tried.
   */
  @NonNull
  public final ConstraintLayout pfmAutoCategoryLayout;

  /**
   * The accountSituation views are resolved first, so when several ids are absent and one of these
   * four is among them, the error names one of these.
   */
  @NonNull
  public final ConstraintLayout accountSituationLayout;

  @NonNull
  public final ConstraintLayout notificationLayout;

  /**
   * The transfer group is looked up last; passing its final check means all 45 views exist and the
   * constructor is called.
   */
  @NonNull
  public final ConstraintLayout transferLayout;

    /**
     * Stores the root and each child view as given, without checks. Parameters come in
     * alphabetical order of the view names, which differs from the order of the field
     * declarations, so arguments must be matched by name and not by field position.
     */
    public ProfileAndParametersIncludeBinding(@NonNull CardView rootView,
                                              @NonNull TextView accountSituationDescriptionTextView,
                                              @NonNull ImageView accountSituationImageView,
                                              @NonNull ConstraintLayout accountSituationLayout,
                                              @NonNull TextView accountSituationTextView,
                                              @NonNull TextView aggregationDescriptionTextView,
                                              @NonNull ImageView aggregationImageView,
                                              @NonNull ConstraintLayout aggregationLayout,
                                              @NonNull TextView aggregationTextView,
                                              @NonNull TextView cDematDescriptionTextView,
                                              @NonNull ImageView cDematImageView,
                                              @NonNull ConstraintLayout cDematLayoutContainer,
                                              @NonNull TextView cDematTextView,
                                              @NonNull LottieAnimationView dematAnimationView,
                                              @NonNull TextView dematDescriptionTextView,
                                              @NonNull ConstraintLayout dematLayout,
                                              @NonNull TextView dematTextView,
                                              @NonNull TextView extraBankingServicesDescriptionTextView,
                                              @NonNull ImageView extraBankingServicesImageView,
                                              @NonNull ConstraintLayout extraBankingServicesLayout,
                                              @NonNull TextView extraBankingServicesPillTextView,
                                              @NonNull TextView extraBankingServicesTextView,
                                              @NonNull TextView homeDescriptionTextView,
                                              @NonNull ImageView homeImageView,
                                              @NonNull ConstraintLayout homeLayout,
                                              @NonNull TextView homeTextView,
                                              @NonNull TextView multiProfileDescriptionTextView,
                                              @NonNull ImageView multiProfileImageView,
                                              @NonNull ConstraintLayout multiProfileLayout,
                                              @NonNull TextView multiProfileTextView,
                                              @NonNull TextView notificationDescriptionTextView,
                                              @NonNull ImageView notificationImageView,
                                              @NonNull ConstraintLayout notificationLayout,
                                              @NonNull TextView notificationTextView,
                                              @NonNull TextView pfmAutoCategoryDescriptionTextView,
                                              @NonNull ImageView pfmAutoCategoryImageView,
                                              @NonNull ConstraintLayout pfmAutoCategoryLayout,
                                              @NonNull TextView pfmAutoCategoryTextView,
                                              @NonNull ClearableEditText securityCodeEditText,
                                              @NonNull ImageView transacBourseImageView,
                                              @NonNull ConstraintLayout transacBourseLayout,
                                              @NonNull TextView transacBourseTextView,
                                              @NonNull TextView transferDescriptionTextView,
                                              @NonNull ImageView transferImageView,
                                              @NonNull ConstraintLayout transferLayout,
                                              @NonNull TextView transferTextView) {
    this.rootView = rootView;
      this.accountSituationDescriptionTextView = accountSituationDescriptionTextView;
      this.accountSituationImageView = accountSituationImageView;
      this.accountSituationLayout = accountSituationLayout;
      this.accountSituationTextView = accountSituationTextView;
      this.aggregationDescriptionTextView = aggregationDescriptionTextView;
      this.aggregationImageView = aggregationImageView;
    this.aggregationLayout = aggregationLayout;
      this.aggregationTextView = aggregationTextView;
      this.cDematDescriptionTextView = cDematDescriptionTextView;
      this.cDematImageView = cDematImageView;
      this.cDematLayoutContainer = cDematLayoutContainer;
      this.cDematTextView = cDematTextView;
      this.dematAnimationView = dematAnimationView;
      this.dematDescriptionTextView = dematDescriptionTextView;
    this.dematLayout = dematLayout;
      this.dematTextView = dematTextView;
      this.extraBankingServicesDescriptionTextView = extraBankingServicesDescriptionTextView;
      this.extraBankingServicesImageView = extraBankingServicesImageView;
      this.extraBankingServicesLayout = extraBankingServicesLayout;
      this.extraBankingServicesPillTextView = extraBankingServicesPillTextView;
      this.extraBankingServicesTextView = extraBankingServicesTextView;
      this.homeDescriptionTextView = homeDescriptionTextView;
      this.homeImageView = homeImageView;
      this.homeLayout = homeLayout;
      this.homeTextView = homeTextView;
      this.multiProfileDescriptionTextView = multiProfileDescriptionTextView;
      this.multiProfileImageView = multiProfileImageView;
      this.multiProfileLayout = multiProfileLayout;
      this.multiProfileTextView = multiProfileTextView;
      this.notificationDescriptionTextView = notificationDescriptionTextView;
      this.notificationImageView = notificationImageView;
      this.notificationLayout = notificationLayout;
      this.notificationTextView = notificationTextView;
      this.pfmAutoCategoryDescriptionTextView = pfmAutoCategoryDescriptionTextView;
      this.pfmAutoCategoryImageView = pfmAutoCategoryImageView;
      this.pfmAutoCategoryLayout = pfmAutoCategoryLayout;
      this.pfmAutoCategoryTextView = pfmAutoCategoryTextView;
      this.securityCodeEditText = securityCodeEditText;
      this.transacBourseImageView = transacBourseImageView;
      this.transacBourseLayout = transacBourseLayout;
      this.transacBourseTextView = transacBourseTextView;
      this.transferDescriptionTextView = transferDescriptionTextView;
      this.transferImageView = transferImageView;
      this.transferLayout = transferLayout;
      this.transferTextView = transferTextView;
  }

  /**
   * Returns the CardView from bind, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Declared below the constructor yet still definitely assigned in it, as Java allows for final
   * fields anywhere in the class body. bind casts the found view to LottieAnimationView, so the
   * layout must use that class or a subclass for this id.
   */
  @NonNull
  public final LottieAnimationView dematAnimationView;

  @NonNull
  public final TextView dematTextView;

  @NonNull
  public final TextView dematDescriptionTextView;

  @NonNull
  public final TextView cDematTextView;

  @NonNull
  public final TextView cDematDescriptionTextView;

  @NonNull
  public final ImageView cDematImageView;

  @NonNull
  public final ImageView extraBankingServicesImageView;

  @NonNull
  public final TextView extraBankingServicesTextView;

  @NonNull
  public final TextView extraBankingServicesDescriptionTextView;

  /**
   * Resolved 20th, between its group's layout and title, because bind orders ids alphabetically
   * rather than by role.
   */
  @NonNull
  public final TextView extraBankingServicesPillTextView;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final TextView homeDescriptionTextView;

  @NonNull
  public final ImageView pfmAutoCategoryImageView;

  @NonNull
  public final TextView pfmAutoCategoryTextView;

  @NonNull
  public final TextView pfmAutoCategoryDescriptionTextView;

  /**
   * Second of the 45 lookups, checked right after accountSituationDescriptionTextView.
   */
  @NonNull
  public final ImageView accountSituationImageView;

  @NonNull
  public final TextView accountSituationTextView;

  @NonNull
  public final TextView accountSituationDescriptionTextView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final TextView notificationDescriptionTextView;

  @NonNull
  public final ImageView transferImageView;

  @NonNull
  public final TextView transferTextView;

  @NonNull
  public final TextView transferDescriptionTextView;

  /**
   * The only lookup outside a named group. It is cast to ClearableEditText, so a view of any other
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText securityCodeEditText;

  /**
   * The transacBourse group has only three views and no description TextView, so its constructor
   * arguments run image, layout, text.
   */
  @NonNull
  public final ConstraintLayout transacBourseLayout;

  @NonNull
  public final TextView transacBourseTextView;

  @NonNull
  public final TextView aggregationTextView;

  @NonNull
  public final TextView aggregationDescriptionTextView;

  @NonNull
  public final ImageView aggregationImageView;

  @NonNull
  public final ImageView transacBourseImageView;

  /**
   * Needs rootView to be a CardView that contains every listed id. On success it returns a binding
   * holding all the views; otherwise it throws before constructing anything.
   */
  @NonNull
  public static ProfileAndParametersIncludeBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that, after a break, the code following the block
      // can still read which id failed.
      int id;
      // The labeled block replaces a separate throw for each view: each null check breaks out to
      // the shared error path, and the block's only normal exit is the return at its end.
      missingId: {
          // Lookups run in alphabetical order of id name and stop at the first null, so each call
          // reports exactly one missing view even when several are absent.
          id = R.id.accountSituationDescriptionTextView;
          TextView accountSituationDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (accountSituationDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.accountSituationImageView;
          ImageView accountSituationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (accountSituationImageView == null) {
              break missingId;
          }

          id = R.id.accountSituationLayout;
          ConstraintLayout accountSituationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (accountSituationLayout == null) {
              break missingId;
          }

          id = R.id.accountSituationTextView;
          TextView accountSituationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (accountSituationTextView == null) {
              break missingId;
          }

          id = R.id.aggregationDescriptionTextView;
          TextView aggregationDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (aggregationDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.aggregationImageView;
          ImageView aggregationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (aggregationImageView == null) {
              break missingId;
          }

          id = R.id.aggregationLayout;
          ConstraintLayout aggregationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (aggregationLayout == null) {
              break missingId;
          }

          id = R.id.aggregationTextView;
          TextView aggregationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (aggregationTextView == null) {
              break missingId;
          }

          id = R.id.cDematDescriptionTextView;
          TextView cDematDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (cDematDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.cDematImageView;
          ImageView cDematImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (cDematImageView == null) {
              break missingId;
          }

          id = R.id.cDematLayoutContainer;
          ConstraintLayout cDematLayoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (cDematLayoutContainer == null) {
              break missingId;
          }

          id = R.id.cDematTextView;
          TextView cDematTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (cDematTextView == null) {
              break missingId;
          }

          id = R.id.dematAnimationView;
          // findChildViewById returns a plain View, so this cast, like the one on each lookup
          // line, is what enforces the declared type.
          LottieAnimationView dematAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
          if (dematAnimationView == null) {
              break missingId;
          }

          id = R.id.dematDescriptionTextView;
          TextView dematDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (dematDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.dematLayout;
          ConstraintLayout dematLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (dematLayout == null) {
              break missingId;
          }

          id = R.id.dematTextView;
          TextView dematTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (dematTextView == null) {
              break missingId;
          }

          id = R.id.extraBankingServicesDescriptionTextView;
          TextView extraBankingServicesDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (extraBankingServicesDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.extraBankingServicesImageView;
          ImageView extraBankingServicesImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (extraBankingServicesImageView == null) {
              break missingId;
          }

          id = R.id.extraBankingServicesLayout;
          ConstraintLayout extraBankingServicesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (extraBankingServicesLayout == null) {
              break missingId;
          }

          id = R.id.extraBankingServicesPillTextView;
          TextView extraBankingServicesPillTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (extraBankingServicesPillTextView == null) {
              break missingId;
          }

          id = R.id.extraBankingServicesTextView;
          TextView extraBankingServicesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (extraBankingServicesTextView == null) {
              break missingId;
          }

          id = R.id.homeDescriptionTextView;
          TextView homeDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (homeDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.homeImageView;
          ImageView homeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (homeImageView == null) {
              break missingId;
          }

          id = R.id.homeLayout;
          ConstraintLayout homeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (homeLayout == null) {
              break missingId;
          }

          id = R.id.homeTextView;
          TextView homeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (homeTextView == null) {
              break missingId;
          }

          id = R.id.multiProfileDescriptionTextView;
          TextView multiProfileDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (multiProfileDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.multiProfileImageView;
          ImageView multiProfileImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (multiProfileImageView == null) {
              break missingId;
          }

          id = R.id.multiProfileLayout;
          ConstraintLayout multiProfileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (multiProfileLayout == null) {
              break missingId;
          }

          id = R.id.multiProfileTextView;
          TextView multiProfileTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (multiProfileTextView == null) {
              break missingId;
          }

          id = R.id.notificationDescriptionTextView;
          TextView notificationDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (notificationDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.notificationImageView;
          ImageView notificationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (notificationImageView == null) {
              break missingId;
          }

          id = R.id.notificationLayout;
          ConstraintLayout notificationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (notificationLayout == null) {
              break missingId;
          }

          id = R.id.notificationTextView;
          TextView notificationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (notificationTextView == null) {
              break missingId;
          }

          id = R.id.pfmAutoCategoryDescriptionTextView;
          TextView pfmAutoCategoryDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (pfmAutoCategoryDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.pfmAutoCategoryImageView;
          ImageView pfmAutoCategoryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (pfmAutoCategoryImageView == null) {
              break missingId;
          }

          id = R.id.pfmAutoCategoryLayout;
          ConstraintLayout pfmAutoCategoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (pfmAutoCategoryLayout == null) {
              break missingId;
          }

          id = R.id.pfmAutoCategoryTextView;
          TextView pfmAutoCategoryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (pfmAutoCategoryTextView == null) {
              break missingId;
          }

          // Sits between the pfmAutoCategory and transacBourse groups in the lookup order only
          // because of where its name falls alphabetically.
          id = R.id.securityCodeEditText;
          ClearableEditText securityCodeEditText = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
          if (securityCodeEditText == null) {
              break missingId;
          }

          id = R.id.transacBourseImageView;
          ImageView transacBourseImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (transacBourseImageView == null) {
              break missingId;
          }

          id = R.id.transacBourseLayout;
          ConstraintLayout transacBourseLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (transacBourseLayout == null) {
              break missingId;
          }

          id = R.id.transacBourseTextView;
          TextView transacBourseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (transacBourseTextView == null) {
              break missingId;
          }

          id = R.id.transferDescriptionTextView;
          TextView transferDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (transferDescriptionTextView == null) {
              break missingId;
          }

          id = R.id.transferImageView;
          ImageView transferImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (transferImageView == null) {
              break missingId;
          }

          id = R.id.transferLayout;
          ConstraintLayout transferLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (transferLayout == null) {
              break missingId;
          }

          id = R.id.transferTextView;
          TextView transferTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (transferTextView == null) {
              break missingId;
          }

          // Reached only when all 45 lookups succeeded; the root cast to CardView is the last
          // check and throws ClassCastException for a root of any other class.
          return new ProfileAndParametersIncludeBinding((CardView) rootView, accountSituationDescriptionTextView,
                accountSituationImageView, accountSituationLayout, accountSituationTextView,
                aggregationDescriptionTextView, aggregationImageView, aggregationLayout, aggregationTextView,
                cDematDescriptionTextView, cDematImageView, cDematLayoutContainer, cDematTextView,
                dematAnimationView, dematDescriptionTextView, dematLayout, dematTextView,
                extraBankingServicesDescriptionTextView, extraBankingServicesImageView,
                extraBankingServicesLayout, extraBankingServicesPillTextView, extraBankingServicesTextView,
                homeDescriptionTextView, homeImageView, homeLayout, homeTextView,
                multiProfileDescriptionTextView, multiProfileImageView, multiProfileLayout, multiProfileTextView,
                notificationDescriptionTextView, notificationImageView, notificationLayout, notificationTextView,
                pfmAutoCategoryDescriptionTextView, pfmAutoCategoryImageView, pfmAutoCategoryLayout,
                pfmAutoCategoryTextView, securityCodeEditText, transacBourseImageView, transacBourseLayout,
                transacBourseTextView, transferDescriptionTextView, transferImageView, transferLayout,
                transferTextView);
      }
      // Example: if R.id.homeLayout is the first id with no matching view, id still holds it here,
      // and getResourceName yields a name of the form package:id/homeLayout, which goes into the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never receive a partly bound object.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
