/*
 * Binds the views of the security account delegate from a source view on top of the base loader
 * binding, and wires a click on securityAccountLinearLayout to onSecurityAccountLinearLayoutClick.
 * The constructor runs the base binding first, then fills the pager, tabs, toolbar and the account
 * and associated-account views. unbind nulls those fields, detaches the click listener and finally
 * hands over to the base, which clears the loader.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fr.lorveto.android.common.R;

public class CCISecurityAccountDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
  public CCISecurityAccountDelegate securityAccountDelegate;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  public View accountLinearLayout;

  public CCISecurityAccountDelegate_ViewBinding(CCISecurityAccountDelegate securityAccountDelegate,
      View source) {
    super(securityAccountDelegate, source);

    this.securityAccountDelegate = securityAccountDelegate;

    securityAccountDelegate.viewPager = Utils.c(source, R.id.cciViewPager, "field 'viewPager'", ViewPager.class);
    securityAccountDelegate.tabLayout = Utils.c(source, R.id.cciTabLayout, "field 'tabLayout'", TabLayout.class);
    securityAccountDelegate.toolbar = Utils.c(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
    securityAccountDelegate.securityAccountValorisationDataTextView = Utils.c(source, R.id.securityAccountValorisationDataTextView, "field 'securityAccountValorisationDataTextView'", TextView.class);
    securityAccountDelegate.securityAccountValorisationAmountTextView = Utils.c(source, R.id.securityAccountValorisationAmountTextView, "field 'securityAccountValorisationAmountTextView'", TextView.class);
    // These two fields are looked up with findViewById and the result is handed to Utils.a. The
    // fields around them instead pass source and the id to Utils.c.
    securityAccountDelegate.securityAccountNameTextView = Utils.a(source.findViewById(R.id.securityAccountNameTextView), R.id.securityAccountNameTextView, "field 'securityAccountNameTextView'", TextView.class);
    securityAccountDelegate.securityAccountNumberTextView = Utils.a(source.findViewById(R.id.securityAccountNumberTextView), R.id.securityAccountNumberTextView, "field 'securityAccountNumberTextView'", TextView.class);
    securityAccountDelegate.securityAssociatedAccountLinearLayout = Utils.c(source, R.id.securityAssociatedAccountLinearLayout, "field 'securityAssociatedAccountLinearLayout'", LinearLayout.class);
    securityAccountDelegate.securityAssociatedAccountNameTextView = Utils.c(source, R.id.securityAssociatedAccountNameTextView, "field 'securityAssociatedAccountNameTextView'", TextView.class);
    securityAccountDelegate.securityAssociatedAccountNumberTextView = Utils.c(source, R.id.securityAssociatedAccountNumberTextView, "field 'securityAssociatedAccountNumberTextView'", TextView.class);
    securityAccountDelegate.securityAssociatedAccountBalanceTextView = Utils.c(source, R.id.securityAssociatedAccountBalanceTextView, "field 'securityAssociatedAccountBalanceTextView'", TextView.class);
    securityAccountDelegate.securityAssociatedAccountIncomeTextView = Utils.c(source, R.id.securityAssociatedAccountIncomeTextView, "field 'securityAssociatedAccountIncomeTextView'", TextView.class);
    View view;
    // findRequiredView throws when source has no securityAccountLinearLayout; the "method"
    // description names the handler in that message.
    view = Utils.findRequiredView(source, R.id.securityAccountLinearLayout, "method 'onSecurityAccountLinearLayoutClick'");
    accountLinearLayout = view;
    // The debouncing listener ignores repeat clicks until the main thread has looped again, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        securityAccountDelegate.onSecurityAccountLinearLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    CCISecurityAccountDelegate target = this.securityAccountDelegate;
    // A second unbind finds the reference already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.securityAccountDelegate = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.securityAccountValorisationDataTextView = null;
    target.securityAccountValorisationAmountTextView = null;
    target.securityAccountNameTextView = null;
    target.securityAccountNumberTextView = null;
    target.securityAssociatedAccountLinearLayout = null;
    target.securityAssociatedAccountNameTextView = null;
    target.securityAssociatedAccountNumberTextView = null;
    target.securityAssociatedAccountBalanceTextView = null;
    target.securityAssociatedAccountIncomeTextView = null;

    // Detaching the listener stops a later tap from reaching the delegate after its fields have
    // been nulled.
    accountLinearLayout.setOnClickListener(null);
    accountLinearLayout = null;

    // This runs last so the base's guard and loader clearing happen after this level's fields are
    // released. The base holds its own reference to the same delegate.
    super.unbind();
  }
}
