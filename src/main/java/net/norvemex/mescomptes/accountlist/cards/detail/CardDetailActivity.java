/*
 * Screen that shows one card's details in tabs. createIntent packs the card view model and the
 * starting tab index into the intent. onCreate reads them back, rejects a card without id, name or
 * crypt, and hands the values to a pager adapter that builds the tabs. The toolbar's up action
 * closes the screen.
 */
package net.norvemex.mescomptes.accountlist.cards.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.ui.core.BaseActivity;
import app.ui.core.accounts.cards.detail.CardDetailPagerAdapter;

import lib.banking.features.ui.cards.model.CardViewModel;

import net.norvemex.mescomptes.R;

/**
 * Screen to display cards details.
 */
public class CardDetailActivity extends BaseActivity {

  /**
   * Extra keys shared by createIntent and onCreate; both must use the same strings.
   */
  private static final String EXTRA_CARD_TAB = "extra_card_tab";
  private static final String EXTRA_CARD_VIEW_MODEL = "extra_card_view_model";

  public Toolbar toolbar;

  public TabLayout tabLayout;

  public ViewPager viewPager;

  /**
   * Identifier of the card given to this activity.
   */
  public String cardId;

  /**
   * @see CardViewModel#name
   */
  public String cardName;

  /**
   * Taken from the card view model; onCreate throws when it is null.
   */
  public String cardCrypt;

  /**
   * Copied from the view model without a check, as it is a primitive.
   */
  public int cardType;

  /**
   * Inital tab to display.
   */
  public int initialTab;

  public boolean isRenewable;

  public boolean isEditable;

  /**
   * Create the intent to @{@link CardDetailActivity}
   * @param context context
   * @param initialTab inital tab to display
   * @param cardViewModel cardViewModel to display
   * @return intent to @{@link CardDetailActivity}
   */
  public static Intent createIntent(Context context, int initialTab, CardViewModel cardViewModel) {
    Bundle extras = new Bundle();
    extras.putInt(EXTRA_CARD_TAB, initialTab);
    // The view model travels as a Serializable, so CardViewModel and its fields must be
    // serializable.
    extras.putSerializable(EXTRA_CARD_VIEW_MODEL, cardViewModel);

    Intent intent = new Intent(context, CardDetailActivity.class);
    intent.putExtras(extras);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tabbed);
    // Binding must follow setContentView, as it looks up toolbar, tabLayout and viewPager in the
    // inflated layout.
    ButterKnife.bind(this);

    // Retrieves card given to activity.
    final CardViewModel cardViewModel = (CardViewModel) getIntent().getExtras().getSerializable(EXTRA_CARD_VIEW_MODEL);
    if (cardViewModel == null) {
      throw new IllegalArgumentException("A card viewCjMecontent model must be given to this activity");
    }

    cardId = cardViewModel.id;
    if (cardId == null) {
      throw new IllegalArgumentException("A card id must be given to this activity");
    }

    cardName = cardViewModel.name;
    if (cardName == null) {
      throw new IllegalArgumentException("A card name must be given to this activity");
    }

    cardCrypt = cardViewModel.crypt;
    if (cardCrypt == null) {
      throw new IllegalArgumentException("A card crypt must be given to this activity");
    }
    cardType = cardViewModel.type;

    // Defaults to the first tab when the extra is absent.
    initialTab = getIntent().getIntExtra(EXTRA_CARD_TAB, 0);
    isRenewable = cardViewModel.isRenewable();
    isEditable = cardViewModel.isEditable();

    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeActionContentDescription(R.string.accessibility_return_button);
    }

    // The pager adapter receives the individual card fields rather than the view model itself.
    final CardDetailPagerAdapter adapter = new CardDetailPagerAdapter(getResources(),
        getSupportFragmentManager(),
        cardId, cardName, cardCrypt, cardType,
        isRenewable,
        isEditable);
    viewPager.setAdapter(adapter);
    // The current page is set before the tabs are linked, so the tab layout opens on initialTab.
    viewPager.setCurrentItem(initialTab);
    // Linking after setAdapter lets the tab layout build one tab per adapter page.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();

    if (id == android.R.id.home) {
      // Up closes this activity and returns to whatever screen is beneath it, rather than starting
      // a parent activity.
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
