/*
 * Binds the scrolling layout new_market_fragment, exposing its header, section titles, separators
 * and five included sections. For each included section, bind finds the include's view by ID and
 * delegates to that section's own binding class, so the result nests sub-bindings such as
 * NewsBinding. inflate builds the tree without attaching it, optionally adds it to parent, then
 * calls bind. bind fails with a NullPointerException naming the first missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewMarketFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * This sub-binding is built from the view with ID include_menu_account_synthesis. Its own fields
   * reach into that section's children.
   */
  @NonNull
  public final AccountSynthesisBinding accountSynthesisMenu;

  /**
   * This sub-binding is built from the view with ID include_menu_contact.
   */
  @NonNull
  public final ContactBinding contactMenu;

  @NonNull
  public final View headerBackgroundView;

  /**
   * This field holds the MarketIndicatorsBinding made from the view with ID indicatorsLayout, not
   * the raw view.
   */
  @NonNull
  public final MarketIndicatorsBinding indicatorsLayout;

  @NonNull
  public final TextView indicatorsTextView;

  @NonNull
  public final TextView marketSynthesisTextView;

  /**
   * This field holds the NewsBinding built from the view with ID newsLayout.
   */
  @NonNull
  public final NewsBinding newsLayout;

  @NonNull
  public final TextView newsTextView;

  /**
   * This field holds the NewsletterBinding built from the view with ID newsletterLayout.
   */
  @NonNull
  public final NewsletterBinding newsletterLayout;

  /**
   * This field holds the InvestmentCategoriesBinding built from the view with ID palmaresLayout.
   */
  @NonNull
  public final InvestmentCategoriesBinding palmaresLayout;

  @NonNull
  public final TextView palmaresTextView;

  /**
   * This field is filled from the view with ID R.id.personalLisTextView, which is spelled
   * differently from the field name.
   */
  @NonNull
  public final TextView personalListTextView;

  @NonNull
  public final View personalListsAccountSeparator;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final View watchListAccountSeparator;

  @NonNull
  public final TextView watchListTextView;

  /**
   * Parameter order differs from field order, with headerBackgroundView second. Many neighbouring
   * parameters share the type TextView or View, so passing them in the wrong order still compiles
   * but binds the wrong views.
   */
  public NewMarketFragmentBinding(@NonNull ScrollView rootView,
      @NonNull View headerBackgroundView,
      @NonNull AccountSynthesisBinding accountSynthesisMenu, @NonNull ContactBinding contactMenu,
      @NonNull MarketIndicatorsBinding indicatorsLayout,
      @NonNull TextView indicatorsTextView, @NonNull TextView marketSynthesisTextView,
      @NonNull NewsBinding newsLayout, @NonNull TextView newsTextView,
      @NonNull NewsletterBinding newsletterLayout,
      @NonNull InvestmentCategoriesBinding palmaresLayout, @NonNull TextView palmaresTextView,
      @NonNull TextView personalListTextView, @NonNull View personalListsAccountSeparator,
      @NonNull TextView searchTextView, @NonNull View separator,
      @NonNull View watchListAccountSeparator, @NonNull TextView watchListTextView) {
    this.rootView = rootView;
    this.accountSynthesisMenu = accountSynthesisMenu;
    this.contactMenu = contactMenu;
    this.headerBackgroundView = headerBackgroundView;
    this.indicatorsLayout = indicatorsLayout;
    this.indicatorsTextView = indicatorsTextView;
    this.marketSynthesisTextView = marketSynthesisTextView;
    this.newsLayout = newsLayout;
    this.newsTextView = newsTextView;
    this.newsletterLayout = newsletterLayout;
    this.palmaresLayout = palmaresLayout;
    this.palmaresTextView = palmaresTextView;
    this.personalListTextView = personalListTextView;
    this.personalListsAccountSeparator = personalListsAccountSeparator;
    this.searchTextView = searchTextView;
    this.separator = separator;
    this.watchListAccountSeparator = watchListAccountSeparator;
    this.watchListTextView = watchListTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the layout's own root, which bind must cast to ScrollView, while
    // parent still supplies layout params.
    @NonNull View root = inflater.inflate(R.layout.new_market_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the view that was not found, and that
    // name ends up in the exception.
    missingId: {
      id = R.id.headerBackgroundView;
      View headerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundView == null) {
        break missingId;
      }

      id = R.id.include_menu_account_synthesis;
      // The include is found first as a plain View, so a missing include is reported with this ID
      // rather than failing inside the nested bind.
      View include_menu_account_synthesis = ViewBindings.findChildViewById(rootView, id);
      if (include_menu_account_synthesis == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, ahead of the checks on the
      // remaining views below.
      AccountSynthesisBinding accountSynthesisMenu = AccountSynthesisBinding.bind(include_menu_account_synthesis);

      id = R.id.include_menu_contact;
      View include_menu_contact = ViewBindings.findChildViewById(rootView, id);
      if (include_menu_contact == null) {
        break missingId;
      }
      ContactBinding contactMenu = ContactBinding.bind(include_menu_contact);

      id = R.id.indicatorsLayout;
      View indicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLayout == null) {
        break missingId;
      }
      // The local gets a binding_ prefix because indicatorsLayout already names the raw View found
      // just above.
      MarketIndicatorsBinding binding_indicatorsLayout = MarketIndicatorsBinding.bind(indicatorsLayout);

      id = R.id.indicatorsTextView;
      TextView indicatorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsTextView == null) {
        break missingId;
      }

      id = R.id.marketSynthesisTextView;
      TextView marketSynthesisTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketSynthesisTextView == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      View newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }
      NewsBinding binding_newsLayout = NewsBinding.bind(newsLayout);

      id = R.id.newsTextView;
      TextView newsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTextView == null) {
        break missingId;
      }

      id = R.id.newsletterLayout;
      View newsletterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsletterLayout == null) {
        break missingId;
      }
      NewsletterBinding binding_newsletterLayout = NewsletterBinding.bind(newsletterLayout);

      id = R.id.palmaresLayout;
      View palmaresLayout = ViewBindings.findChildViewById(rootView, id);
      if (palmaresLayout == null) {
        break missingId;
      }
      // This is the last of the five nested binds. Every lookup after it is a plain view of this
      // layout.
      InvestmentCategoriesBinding binding_palmaresLayout = InvestmentCategoriesBinding.bind(palmaresLayout);

      id = R.id.palmaresTextView;
      TextView palmaresTextView = ViewBindings.findChildViewById(rootView, id);
      if (palmaresTextView == null) {
        break missingId;
      }

      // The ID read here is personalLisTextView, while the result is stored as
      // personalListTextView.
      id = R.id.personalLisTextView;
      TextView personalListTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalListTextView == null) {
        break missingId;
      }

      id = R.id.personalListsAccountSeparator;
      View personalListsAccountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (personalListsAccountSeparator == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.watchListAccountSeparator;
      View watchListAccountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (watchListAccountSeparator == null) {
        break missingId;
      }

      id = R.id.watchListTextView;
      TextView watchListTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchListTextView == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is of another type. The
      // nested bindings, not the raw include views, are passed to the constructor.
      return new NewMarketFragmentBinding((ScrollView) rootView, headerBackgroundView,
          accountSynthesisMenu, contactMenu, binding_indicatorsLayout, indicatorsTextView,
          marketSynthesisTextView, binding_newsLayout, newsTextView, binding_newsletterLayout,
          binding_palmaresLayout, palmaresTextView, personalListTextView,
          personalListsAccountSeparator, searchTextView, separator, watchListAccountSeparator,
          watchListTextView);
    }
    // The resource name of the last assigned id, the missing one, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
