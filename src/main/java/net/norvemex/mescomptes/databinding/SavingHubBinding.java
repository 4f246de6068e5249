/*
 * Binds the ConstraintLayout root of R.layout.fragment_saving_hub: banners, loading and error
 * containers, a ViewFlipper, a RecyclerView, owner views, two included layouts and optional total
 * and donut views. inflate builds the view tree and hands it to bind, which resolves every child
 * by ID in a fixed order. A missing required view stops the lookup with a NullPointerException
 * naming its ID, while nine optional views are stored as null when absent. The two includes are
 * wrapped by their own binding classes, so their children are reached through nested bindings.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.CategoryDonut;
import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class SavingHubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout DonutLinearLayout;

  /**
   * Typed and looked up as a FrameLayout, so the view with this ID must be a FrameLayout or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout aggregationBarConstraintLayout;

  @NonNull
  public final Button closeAggregationErrorContainerButton;

  @NonNull
  public final Button closeNoAggregationContainerButton;

  @NonNull
  public final Button discoverOffersButton;

  @NonNull
  public final TextView discoverOtherSavingsOffersTextView;

  /**
   * The typed lookup means the view with this ID must be a SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat displayOtherAccountsSwitchCompat;

  @NonNull
  public final RelativeLayout errorAggregationContainer;

  @Nullable
  public final NestedScrollView fragmentSavingHubNestedScrollView;

  @NonNull
  public final ImageView fragmentSavingHubNoAccountsInfoImageView;

  @NonNull
  public final RecyclerView fragmentSavingHubRecyclerView;

  /**
   * This binding only holds the ViewFlipper; which of its children is displayed is left to
   * callers.
   */
  @NonNull
  public final ViewFlipper fragmentSavingHubViewFlipper;

  @NonNull
  public final FrameLayout fullScreenLoader;

  @Nullable
  public final View guideline;

  @NonNull
  public final TextView homeTextMessage;

  @Nullable
  public final CategoryDonut hubSavingsDonut;

  /**
   * This nested binding is built from the include's root view, so its own fields are resolved
   * within that subtree only.
   */
  @NonNull
  public final ClientProfileBinding includeHubSavingClientProfile;

  @NonNull
  public final ProfileBinding includeHubSavingProfile;

  @NonNull
  public final ProgressBar loaderProgressBar;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout noAggregationContainer;

  @NonNull
  public final ImageView ownerImageView;

  /**
   * Typed as a plain View rather than a layout class, so any view type under this ID is accepted.
   */
  @NonNull
  public final View ownerLinearLayout;

  @NonNull
  public final TextView ownerTextView;

  /**
   * A ConstraintLayout Group is found like any other child. As a helper, its visibility setting is
   * applied to the views it references.
   */
  @NonNull
  public final Group ownerViewGroup;

  @NonNull
  public final Button retryButton;

  @Nullable
  public final AmountTextView totalAmountLayoutTextView;

  @Nullable
  public final AmountTextView totalAmountTextView;

  @Nullable
  public final ConstraintLayout totalLayout;

  @Nullable
  public final TextView totalTitleLayoutTextView;

  @Nullable
  public final TextView totalTitleTextView;

  public SavingHubBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout DonutLinearLayout,
      @NonNull FrameLayout aggregationBarConstraintLayout,
      @NonNull Button closeAggregationErrorContainerButton,
      @NonNull Button closeNoAggregationContainerButton, @NonNull Button discoverOffersButton,
      @NonNull TextView discoverOtherSavingsOffersTextView,
      @NonNull SwitchCompat displayOtherAccountsSwitchCompat,
      @NonNull RelativeLayout errorAggregationContainer,
      @Nullable NestedScrollView fragmentSavingHubNestedScrollView,
      @NonNull ImageView fragmentSavingHubNoAccountsInfoImageView,
      @NonNull RecyclerView fragmentSavingHubRecyclerView,
      @NonNull ViewFlipper fragmentSavingHubViewFlipper, @NonNull FrameLayout fullScreenLoader,
      @Nullable View guideline, @NonNull TextView homeTextMessage,
      @Nullable CategoryDonut hubSavingsDonut,
      @NonNull ClientProfileBinding includeHubSavingClientProfile,
      @NonNull ProfileBinding includeHubSavingProfile, @NonNull ProgressBar loaderProgressBar,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout noAggregationContainer,
      @NonNull ImageView ownerImageView, @NonNull View ownerLinearLayout,
      @NonNull TextView ownerTextView, @NonNull Group ownerViewGroup,
      @NonNull Button retryButton, @Nullable AmountTextView totalAmountLayoutTextView,
      @Nullable AmountTextView totalAmountTextView, @Nullable ConstraintLayout totalLayout,
      @Nullable TextView totalTitleLayoutTextView, @Nullable TextView totalTitleTextView) {
    this.rootView = rootView;
    this.DonutLinearLayout = DonutLinearLayout;
    this.aggregationBarConstraintLayout = aggregationBarConstraintLayout;
    this.closeAggregationErrorContainerButton = closeAggregationErrorContainerButton;
    this.closeNoAggregationContainerButton = closeNoAggregationContainerButton;
    this.discoverOffersButton = discoverOffersButton;
    this.discoverOtherSavingsOffersTextView = discoverOtherSavingsOffersTextView;
    this.displayOtherAccountsSwitchCompat = displayOtherAccountsSwitchCompat;
    this.errorAggregationContainer = errorAggregationContainer;
    this.fragmentSavingHubNestedScrollView = fragmentSavingHubNestedScrollView;
    this.fragmentSavingHubNoAccountsInfoImageView = fragmentSavingHubNoAccountsInfoImageView;
    this.fragmentSavingHubRecyclerView = fragmentSavingHubRecyclerView;
    this.fragmentSavingHubViewFlipper = fragmentSavingHubViewFlipper;
    this.fullScreenLoader = fullScreenLoader;
    this.guideline = guideline;
    this.homeTextMessage = homeTextMessage;
    this.hubSavingsDonut = hubSavingsDonut;
    this.includeHubSavingClientProfile = includeHubSavingClientProfile;
    this.includeHubSavingProfile = includeHubSavingProfile;
    this.loaderProgressBar = loaderProgressBar;
    this.loadingContainer = loadingContainer;
    this.noAggregationContainer = noAggregationContainer;
    this.ownerImageView = ownerImageView;
    this.ownerLinearLayout = ownerLinearLayout;
    this.ownerTextView = ownerTextView;
    this.ownerViewGroup = ownerViewGroup;
    this.retryButton = retryButton;
    this.totalAmountLayoutTextView = totalAmountLayoutTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalLayout = totalLayout;
    this.totalTitleLayoutTextView = totalTitleLayoutTextView;
    this.totalTitleTextView = totalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent still supply layout parameters; the root
    // is then added by hand only when requested. parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_saving_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while the root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static SavingHubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so after a break id names the failing
    // view. The optional lookups also overwrite id but never break, so they are never the one
    // reported.
    missingId: {
      // Optional view: may be absent in some layout variants
      id = R.id.DonutLinearLayout;
      FrameLayout DonutLinearLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.aggregationBarConstraintLayout;
      FrameLayout aggregationBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregationBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.closeAggregationErrorContainerButton;
      Button closeAggregationErrorContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAggregationErrorContainerButton == null) {
        break missingId;
      }

      id = R.id.closeNoAggregationContainerButton;
      Button closeNoAggregationContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNoAggregationContainerButton == null) {
        break missingId;
      }

      id = R.id.discoverOffersButton;
      Button discoverOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverOffersButton == null) {
        break missingId;
      }

      id = R.id.discoverOtherSavingsOffersTextView;
      TextView discoverOtherSavingsOffersTextView = ViewBindings.findChildViewById(rootView, id);
      if (discoverOtherSavingsOffersTextView == null) {
        break missingId;
      }

      id = R.id.displayOtherAccountsSwitchCompat;
      SwitchCompat displayOtherAccountsSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (displayOtherAccountsSwitchCompat == null) {
        break missingId;
      }

      id = R.id.errorAggregationContainer;
      RelativeLayout errorAggregationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorAggregationContainer == null) {
        break missingId;
      }

      // This lookup is optional too: a null result goes straight to the constructor, and the
      // required lookups after it still run.
      id = R.id.fragmentSavingHubNestedScrollView;
      NestedScrollView fragmentSavingHubNestedScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragmentSavingHubNoAccountsInfoImageView;
      ImageView fragmentSavingHubNoAccountsInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavingHubNoAccountsInfoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentSavingHubRecyclerView;
      RecyclerView fragmentSavingHubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavingHubRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentSavingHubViewFlipper;
      ViewFlipper fragmentSavingHubViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavingHubViewFlipper == null) {
        break missingId;
      }

      id = R.id.fullScreenLoader;
      FrameLayout fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoader == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);

      // The resource name here is home_text_message while the field is homeTextMessage, so layouts
      // must use the underscored ID.
      id = R.id.home_text_message;
      TextView homeTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeTextMessage == null) {
        break missingId;
      }

      id = R.id.hubSavingsDonut;
      // This view is optional like DonutLinearLayout, but each is looked up on its own, so one can
      // be present while the other is null.
      CategoryDonut hubSavingsDonut = ViewBindings.findChildViewById(rootView, id);

      id = R.id.includeHubSavingClientProfile;
      // The include's root is fetched as a plain View first; a null here breaks out before the
      // nested bind is attempted.
      View includeHubSavingClientProfile = ViewBindings.findChildViewById(rootView, id);
      if (includeHubSavingClientProfile == null) {
        break missingId;
      }
      // The nested bind receives only the include's root, so its lookups are confined to that
      // subtree. Anything it throws propagates from ClientProfileBinding rather than through this
      // method's missingId path.
      ClientProfileBinding binding_includeHubSavingClientProfile = ClientProfileBinding.bind(includeHubSavingClientProfile);

      id = R.id.includeHubSavingProfile;
      View includeHubSavingProfile = ViewBindings.findChildViewById(rootView, id);
      if (includeHubSavingProfile == null) {
        break missingId;
      }
      // The second include follows the same pattern and is wrapped only after the first include
      // has been bound.
      ProfileBinding binding_includeHubSavingProfile = ProfileBinding.bind(includeHubSavingProfile);

      id = R.id.loaderProgressBar;
      ProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.noAggregationContainer;
      RelativeLayout noAggregationContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAggregationContainer == null) {
        break missingId;
      }

      id = R.id.ownerImageView;
      ImageView ownerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ownerImageView == null) {
        break missingId;
      }

      id = R.id.ownerLinearLayout;
      View ownerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLinearLayout == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.ownerViewGroup;
      Group ownerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerViewGroup == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The five total-related views are optional and read without checks, so any mix of them may
      // be null; for example, totalLayout can be found while totalTitleLayoutTextView is absent.
      id = R.id.totalAmountLayoutTextView;
      AmountTextView totalAmountLayoutTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.totalAmountTextView;
      AmountTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.totalTitleLayoutTextView;
      TextView totalTitleLayoutTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.totalTitleTextView;
      TextView totalTitleTextView = ViewBindings.findChildViewById(rootView, id);

      // The root is cast last, after all lookups and both nested binds, so a wrong root type
      // surfaces only once every required child has been found.
      return new SavingHubBinding((ConstraintLayout) rootView, DonutLinearLayout,
          aggregationBarConstraintLayout, closeAggregationErrorContainerButton,
          closeNoAggregationContainerButton, discoverOffersButton, discoverOtherSavingsOffersTextView,
          displayOtherAccountsSwitchCompat, errorAggregationContainer,
          fragmentSavingHubNestedScrollView, fragmentSavingHubNoAccountsInfoImageView,
          fragmentSavingHubRecyclerView, fragmentSavingHubViewFlipper, fullScreenLoader, guideline,
          homeTextMessage, hubSavingsDonut, binding_includeHubSavingClientProfile,
          binding_includeHubSavingProfile, loaderProgressBar, loadingContainer,
          noAggregationContainer, ownerImageView, ownerLinearLayout, ownerTextView, ownerViewGroup,
          retryButton, totalAmountLayoutTextView, totalAmountTextView, totalLayout,
          totalTitleLayoutTextView, totalTitleTextView);
    }
    // This point is reached only via a break. getResourceName yields a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
