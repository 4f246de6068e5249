/*
 * Hosts the Paylib screens inside a locked activity and hands most lifecycle events to a
 * PaylibActivityDelegate, which is created lazily. As the delegate's navigator, it maps each flow
 * request to an activity started for a result with the given request code. The delegate's result
 * goes back to the delegate first. onCreate injects, inflates the layout, sets the container and
 * reads the intent. Start and stop register and unregister the delegate, and resume saves a
 * timestamp.
 */
package net.norvemex.mescomptes.paylib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import fr.lorveto.android.common.paylib.PaylibActivityDelegate;
import fr.lorveto.batch.BatchScreen;

import net.norvemex.mescomptes.GreenLockedActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity;
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity;

import org.jetbrains.annotations.NotNull;

public class PaylibFragmentActivity extends GreenLockedActivity
    implements PaylibActivityDelegate.PaylibNavigator {

  /**
   * Key for the int tag that createIntent writes.
   */
  private static final String EXTRA_TAG = "EXTRA_TAG";

  public PaylibActivityDelegate paylibDelegate;

  @NotNull
  public final PaylibActivityDelegate getPaylibDelegate() {
    // The delegate is made on first use and then reused. It is passed this activity twice, once as
    // the activity and once as the navigator.
    if (paylibDelegate == null) {
      paylibDelegate = PaylibActivityDelegate.create(this, this);
    }
    return paylibDelegate;
  }

  @Override
  public void navigateHome() {
    startActivity(PhoneNumberRouterActivity.Companion.createIntent(this));
  }

  @Override
  public void startNewFlow(int requestCode) {
    startActivityForResult(KeypassRewriteNotEnrolledActivity.newIntent(this, false),
        requestCode);
  }

  @Override
  public void startNewFlowWithBundle(Bundle extras, int requestCode) {
    startActivityForResult(KeypassRewriteValidateTransactionActivity.createIntentFromBundle(this, extras),
        requestCode);
  }

  @Override
  public void startLegacyFlow(int requestCode) {
    startActivityForResult(
        KeyPassFragmentActivity.newIntentForFragment(this,
            KeypassManager.Screen.FRAGMENT_PROFILE_FULL_FRAME), requestCode);
  }

  @Override
  public void startLegacyFlowWithBundle(Bundle extras, int requestCode) {
    startActivityForResult(KeyPassFragmentActivity.newValidationIntent(this, extras),
        requestCode);
  }

  public static Intent newIntent(Context context) {
    // Tag 0 with an empty bundle, so the intent carries only EXTRA_TAG.
    return createIntent(context, 0, new Bundle());
  }

  public static Intent newFullFrameIntent(Context context) {
    return createIntent(context, 12, new Bundle());
  }

  /**
   * The tag is written before the bundle's extras are merged in. If the bundle holds its own
   * EXTRA_TAG, putExtras replaces the tag: createIntent(ctx, 12, bundle with EXTRA_TAG=3) yields
   * an intent whose EXTRA_TAG is 3.
   */
  public static Intent createIntent(Context context, int tag, Bundle bundle) {
    Intent intent = new Intent(context, PaylibFragmentActivity.class);
    intent.putExtra(EXTRA_TAG, tag);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public int getTabletOrientation() {
    return 1;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The delegate sees every result first. The parent implementation runs only when
    // handleActivityResult returns true.
    if (getPaylibDelegate().handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Back is ignored while the delegate reports its fragment as busy. It goes to the parent only
    // when isFragmentIdle() is true.
    if (getPaylibDelegate().isFragmentIdle()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs before the layout is inflated and before the delegate is first used in this
    // method.
    AppComponentHolder.INSTANCE.getComponent().injectGreenLockedActivity(this);
    setContentView(R.layout.activity_paylib);
    ButterKnife.bind(this);
    // The container id is set before initFromIntent, which reads the launching intent.
    getPaylibDelegate().setContainerId(R.id.containerLayout);
    getPaylibDelegate().initFromIntent();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar home button goes through onBackPressed, so it is subject to the same idle
      // check.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    getPaylibDelegate().saveTimestamp();
  }

  @Override
  public void onStart() {
    super.onStart();
    // register() pairs with unregister() in onStop, which runs before super.onStop.
    getPaylibDelegate().register();
    batch.trackScreen(BatchScreen.PAYLIB);
  }

  @Override
  public void onStop() {
    getPaylibDelegate().unregister();
    super.onStop();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // The field is read directly instead of through getPaylibDelegate(), so a touch never creates
    // the delegate. verifySession only runs once the delegate already exists.
    if (paylibDelegate != null) {
      paylibDelegate.verifySession();
    }
  }
}
