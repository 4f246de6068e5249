/*
 * Drives the pre-home screen for a user whose profile is already enrolled. It fills its own fields
 * in onCreate, hands itself to the two injected listener holders in onStart and withdraws in
 * onStop, and between those points the PreHomeView and LoginEventListener methods are its entry
 * points. onUserStateReady stores the user state, sends analytics, fills the pager and buttons,
 * and on its first run forwards any redirect intents from the arguments to a LoginFragment.
 * Fingerprint login goes from startFingerprintAuthentication or showFingerprintPrompt into
 * FingerprintAuthCallback, which passes the pending crypto to the controller; onLoginSuccess then
 * stores the session and opens HomeActivity. Many handlers cast userState to EnrolledUserState, so
 * they expect onUserStateReady to have run first.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.main.core.feature.authentication.prehome.enrolled.DeleteProfileListener;
import app.main.core.feature.authentication.prehome.enrolled.FragmentInjectorFactory;
import app.main.core.feature.di.fragment.FragmentInjector;
import app.main.core.injection.AppComponent;
import app.main.core.injection.MainComponent;
import app.main.core.injection.MainDependencies;
import app.main.core.navigation.HomeSection;

import lib.shared.core.analytics.event.model.AnalyticsEvent;
import lib.shared.core.analytics.event.model.AnalyticsEventKind;
import lib.shared.core.analytics.tracking.AnalyticsTracker;
import lib.shared.core.error.ErrorInfo;
import lib.shared.core.model.document.GdprDocument;
import lib.shared.core.model.user.AccountType;
import lib.shared.core.model.user.LoginResult;
import lib.shared.security.crypto.fingerprint.FingerprintCrypto;
import lib.shared.security.session.SessionException;
import lib.shared.ui.common.fingerprint.dialog.FingerprintDialog;
import lib.shared.ui.common.fingerprint.login.FingerprintController;
import lib.shared.ui.common.fingerprint.login.LoginEventListener;
import lib.shared.ui.common.prehome.login.LoginPresenter;
import lib.shared.ui.common.prehome.screen.enrolled.Navigator;
import lib.shared.ui.common.prehome.screen.enrolled.PreHomeView;
import lib.shared.ui.common.prehome.screen.state.EnrolledUserState;
import lib.shared.ui.common.prehome.screen.state.UserState;
import lib.shared.ui.common.session.SessionStore;

import java.util.ArrayList;

import javax.crypto.Cipher;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.BasePreHomeFragment;
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.account.PreHomeEnrolledAccountFragment;
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo.PreHomeEnrolledUserInfoFragment;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment;
import net.norvemex.mescomptes.emergency.screensharing.ScreenSharingAcceptanceActivity;
import net.norvemex.mescomptes.home.HomeActivity;
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity;
import net.norvemex.mescomptes.webview.WebViewActivity;

import org.jetbrains.annotations.NotNull;

import q0.b.a.l;
import q0.m.a.p;

public class EnrolledPreHomeFragment extends BasePreHomeFragment implements PreHomeView, LoginEventListener {

	public Navigator navigator;
	public LoginPresenter presenter;
	public SessionStore sessionManager;
	public FingerprintController fingerprintSettings;
	public UserState userState;
	public ViewGroup loaderFullScreen;
	/**
	 * Makes sure the redirect arguments and onPreHomeDisplayed are handled on the first
	 * onUserStateReady only, even if the state is delivered again.
	 */
	public boolean redirectHandled;
	/**
	 * Set only by enableFingerprintEnrollment and never reset here; onLoginSuccess copies it into
	 * EXTRA_ENABLE_FINGERPRINT_REQUEST for HomeActivity.
	 */
	public boolean fingerprintEnrollmentRequested;
	/**
	 * Pending crypto for the current fingerprint attempt, set by both fingerprint entry points and
	 * cleared by the callback; while it is null, a success callback does nothing.
	 */
	public FingerprintCrypto fingerprintCrypto = null;
	/**
	 * Created anew by each showFingerprintPrompt call, and consumed and cleared in onStop.
	 */
	public q0.h.f.a cancellationSignal = null;
	public FingerprintDialog fingerprintDialog;
	/**
	 * Built by showAskAssistanceDialog; showWrongPinError and restartApp use it directly, so that
	 * dialog must have been created first.
	 */
	public l assistanceDialog;
	/**
	 * The fragment passes itself to both holders in onStart and null in onStop, so the two calls
	 * must stay paired.
	 */
	public s0.r.a.a<PreHomeView> viewListener;
	public s0.r.a.a<LoginEventListener> fingerprintListener;

	/**
	 * Stores a single redirect intent under EXTRA_REDIRECT_INTENT, which onUserStateReady reads
	 * back once the user state is known.
	 */
	public static EnrolledPreHomeFragment newInstance(final Intent redirectIntent) {
		final Bundle args = new Bundle();
		args.putParcelable("EXTRA_REDIRECT_INTENT", redirectIntent);

		final EnrolledPreHomeFragment fragment = new EnrolledPreHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * List variant stored under EXTRA_REDIRECT_INTENTS; if both keys were ever present,
	 * onUserStateReady gives the single intent priority.
	 */
	public static EnrolledPreHomeFragment newInstanceWithIntents(final ArrayList<Intent> intents) {
		final Bundle args = new Bundle();
		args.putParcelableArrayList("EXTRA_REDIRECT_INTENTS", intents);

		final EnrolledPreHomeFragment fragment = new EnrolledPreHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Injection runs before super.onCreate so the injected fields exist before the base class
		// starts; an IllegalArgumentException restarts the flow in a fresh PreHomeActivity and
		// finishes this one, and super.onCreate still runs afterwards.
		try {
			final AppComponent component = MainDependencies.INSTANCE.component;
			final FragmentInjectorFactory factory = ((MainComponent) component).injectors().get(FragmentInjectorFactory.class);
			final FragmentInjector injector = (FragmentInjector) factory;

			injector.inject(this);
		} catch (IllegalArgumentException exception) {
			startActivity(PreHomeActivity.createIntent(getContext()));
			requireActivity().finish();
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

		viewListener.a(this);
		fingerprintListener.a(this);

		// Listening starts only after the fragment is registered as view and login listener, so
		// early callbacks find a receiver.
		navigator.observe();
		fingerprintSettings.startListening();
	}

	@Override
	public void onPause() {
		super.onPause();

		// The dialog is dismissed on pause so it is not left shown while the screen is in the
		// background.
		final FingerprintDialog dialog = fingerprintDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onStop() {
		viewListener.a(null);
		fingerprintListener.a(null);
		// The pending signal is passed through a() and the field cleared, so the next
		// showFingerprintPrompt starts with a fresh signal.
		final q0.h.f.a signal = cancellationSignal;
		if (signal != null) {
			signal.a();
			cancellationSignal = null;
		}

		super.onStop();
	}

	@Override
	public void setupToolbar(final Toolbar toolbar) {
		toolbar.inflateMenu(R.menu.menu_prehome);
		toolbar.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClick(final MenuItem item) {
		// Every item is reported as handled, because the method returns true whatever the id.
		switch (item.getItemId()) {
			case R.id.action_delete_profile:
				// The confirmation message needs the user's display name, so nothing happens
				// before the user state arrives; choosing yes hands control to
				// DeleteProfileListener with this fragment.
				if (userState != null) {
					final AnalyticsTracker.Scope scope = analyticsTracker.scope("Prehome");
					final String contentType = scope.contentType;
					final AnalyticsTracker.PageInfo pageInfo = analyticsTracker.new PageInfo(contentType);
					pageInfo.name = "Prehome/popin de suppression de profil";
					pageInfo.title = "Prehome/popin de suppression de profil";
					analyticsTracker.new PageEvent(contentType, pageInfo).send();

					final Context context = getContext();
					final l.a builder = new l.a(context);
					builder.b(R.string.delete_profile_popup_title);
					builder.a.h = getResources().getString(R.string.delete_profile_popup_message, userState.getDisplayName());
					builder.b(R.string.common_yes, new DeleteProfileListener(this));
					builder.a(R.string.common_no, null);
					builder.b();
				}

				break;

			case R.id.action_switch_account:
				if (listener != null) {
					final AnalyticsTracker.Scope scope = analyticsTracker.scope("Bouton");
					// Tracks the guest mode button click
					s0.f.a.a.a.a(AnalyticsTracker.Companion, "Mode invite prehome", scope);

					// The guest mode login is opened without replacing this screen, since
					// openScreen gets false here.
					final Fragment fragment = new LoginFragment();
					final Bundle args = new Bundle();
					args.putBoolean("extra_guest_mode", true);
					fragment.setArguments(args);

					listener.openScreen(fragment, false);
				}

				break;

			default:
				super.onMenuItemClick(item);
				break;
		}

		return true;
	}

	@Override
	public void enableFingerprintEnrollment() {
		fingerprintEnrollmentRequested = true;
		openFingerprintEnrollmentLogin();
	}

	@Override
	public void startFingerprintAuthentication(@NotNull final FingerprintCrypto fingerprintCrypto) {
		this.fingerprintCrypto = fingerprintCrypto;
		// The controller's prompt-shown flag limits this to one dialog at a time; the flag is
		// reset in onLoginSuccess, including its session failure path.
		if (!fingerprintSettings.isPromptShown()) {
			final q0.m.a.i fragmentManager = requireActivity().getSupportFragmentManager();

			fingerprintDialog = new FingerprintDialog(
					new q0.h.d.a.b.c(fingerprintCrypto.cipher),
					new FingerprintAuthCallback(),
					null,
					new ContextThemeWrapper(getActivity(), R.style.MesComptes_Theme_PreHome_AlertDialog));

			trackPage("Connexion", "Connexion/identification/empreinte/prompt identification par empreinte digitale");
			fingerprintDialog.show(fragmentManager, "FINGERPRINT_ENROLLED_PREHOME_TAG");
			fingerprintSettings.setPromptShown(true);
		}
	}

	@Override
	public void showFingerprintPrompt(@NotNull final FingerprintCrypto fingerprintCrypto) {
		// Unlike the dialog variant, this path checks no prompt-shown flag and shows no dialog; it
		// only starts listening for a fingerprint.
		this.fingerprintCrypto = fingerprintCrypto;

		cancellationSignal = new q0.h.f.a();
		final Context context = requireContext();
		final Cipher cipher = fingerprintCrypto.cipher;
		final q0.h.f.a signal = cancellationSignal;
		final FingerprintAuthCallback callback = new FingerprintAuthCallback();

		// Fingerprint authentication through the platform API, available from API 23
		if (Build.VERSION.SDK_INT >= 23) {
			final FingerprintManager fingerprintManager = q0.h.d.a.b.a(context);
			if (fingerprintManager != null) {
				final CancellationSignal platformSignal = signal != null ? (CancellationSignal) signal.b() : null;
				fingerprintManager.authenticate(cipher != null ? new FingerprintManager.CryptoObject(cipher) : null,
						platformSignal, 0, new q0.h.d.a.a(callback), null);
			}
		}
	}

	@Override
	public void showWrongPinError() {
		((TextView) assistanceDialog.findViewById(R.id.wrongPinTextView)).setVisibility(View.VISIBLE);
		assistanceDialog.show();
	}

	@Override
	public void showAskAssistanceDialog() {
		final android.view.View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_ask_assistance, null, false);

		final l.a builder = new l.a(requireContext());
		builder.a.f = requireContext().getResources().getString(R.string.ask_for_assistance);
		builder.a.h = requireContext().getResources().getString(R.string.enter_your_pin_code);
		// Replaced below so that validating does not close the dialog
		builder.b(R.string.validate, (dialog, which) -> {
		});
		builder.a(R.string.cancel, (dialog, which) -> dialog.dismiss());
		builder.b(dialogView);

		assistanceDialog = builder.a();
		assistanceDialog.show();
		// The button can only be looked up after show(), which is why the listener is attached
		// last.
		assistanceDialog.b(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
			final String text = ((TextView) assistanceDialog.findViewById(R.id.dialogAskAssistanceText)).getText().toString();
			navigator.sendAssistanceRequest(text);
		});
	}

	@Override
	public void onPreHomeError(@NotNull final ErrorInfo errorInfo) {
		// Logs the error, lets the base class handle it, then hides the loader that fingerprint
		// login may have shown.
		analyticsTracker.logError(errorInfo);
		super.onPreHomeError(errorInfo);
		loaderFullScreen.setVisibility(android.view.View.GONE);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
			// The activity is finished only when the result code is 1998; any other result leaves
			// it open.
			case 1789:
				if (resultCode == 1998) {
					requireActivity().finish();
				}

				break;

			case 3019:
				presenter.onCredentialsUpdated();
				break;

			// Result of the WebViewActivity opened by the GDPR popup; any result code counts as
			// accepted.
			case 3221:
				fingerprintSettings.onGdprAccepted();
				break;

			case 342:
				// Any result other than RESULT_CANCELED counts as accepted sharing.
				if (resultCode != Activity.RESULT_CANCELED) {
					navigator.onScreenSharingAccepted();
				}

				break;

			case 3890:
				// Back from the overlay permission settings
				if (Build.VERSION.SDK_INT >= 23) {
					// If the permission was granted in settings, the acceptance screen is launched
					// with request 342, so the result comes back through the case above.
					if (Settings.canDrawOverlays(requireContext())) {
						final Context context = requireContext();
						startActivityForResult(ScreenSharingAcceptanceActivity.Companion.createIntent(context), 342);
					}
				}

				break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onUserStateReady(final UserState userState) {
		this.userState = userState;

		analyticsTracker.track("User.connect", "Non");

		// Example: hasBalance true and hasWeather false sends "solde"; if both are false, no
		// Apercu.nom value is tracked.
		if ((((EnrolledUserState) this.userState).hasBalance) && (((EnrolledUserState) this.userState).hasWeather)) {
			analyticsTracker.track("Apercu.nom", "meteo+solde");
		} else if (((EnrolledUserState) this.userState).hasWeather) {
			analyticsTracker.track("Apercu.nom", "meteo");
		} else if (((EnrolledUserState) this.userState).hasBalance) {
			analyticsTracker.track("Apercu.nom", "solde");
		}

		analyticsTracker.track("User.enrole", "Oui");
		final AnalyticsTracker.Scope scope = analyticsTracker.scope("Prehome");
		final String contentType = scope.contentType;
		final AnalyticsTracker.PageInfo pageInfo = analyticsTracker.new PageInfo(contentType);
		pageInfo.name = "Prehome/accueil";
		pageInfo.title = "Prehome/accueil";
		analyticsTracker.new ScreenEvent("Prehome/accueil", pageInfo).send();

		final p adapter = new PreHomePagerAdapter(getChildFragmentManager(), ((EnrolledUserState) userState).showUserInfoPage);
		final boolean paylibEnabled = ((EnrolledUserState) userState).paylibEnabled;

		anonymousView.setVisibility(android.view.View.GONE);
		enrolledView.setVisibility(android.view.View.VISIBLE);

		offlineInfoViewPager.setAdapter(adapter);

		// The indicator is linked only when the adapter has two pages, that is when
		// showUserInfoPage is true; with one page it is hidden.
		if (adapter.getCount() > 1) {
			circlePageIndicatorView.setViewPager(offlineInfoViewPager);
		} else {
			circlePageIndicatorView.setVisibility(android.view.View.GONE);
		}

		// Paylib stays visible only when the user state enables it and the feature settings do not
		// hide it.
		paylibButton.setVisibility((!paylibEnabled || featureSettings.isPaylibHidden()) ? android.view.View.GONE : android.view.View.VISIBLE);
		becomeCustomerButton.setVisibility(android.view.View.GONE);

		if (!redirectHandled) {
			redirectHandled = true;

			final Bundle args = getArguments();
			if (args != null) {
				final Intent redirectIntent = args.getParcelable("EXTRA_REDIRECT_INTENT");
				final ArrayList<Intent> redirectIntents = args.getParcelableArrayList("EXTRA_REDIRECT_INTENTS");

				// A single redirect intent wins over a list; each case opens a LoginFragment so
				// that the user logs in before reaching the target.
				if (redirectIntent != null && listener != null) {
					final Fragment fragment = LoginFragment.newInstanceWithIntent(redirectIntent, ((EnrolledUserState) userState).telematicsId);
					listener.openScreen(fragment, true);
				} else if (redirectIntents != null && listener != null) {
					final Fragment fragment = LoginFragment.newInstance(((EnrolledUserState) userState).telematicsId);
					// The list is added to the arguments LoginFragment already built, so its own
					// arguments such as the telematics id are kept.
					Bundle bundle = fragment.getArguments();
					if (bundle == null) {
						bundle = new Bundle();
					}
					bundle.putParcelableArrayList("REDIRECT_INTENTS_BUNDLE_KEY", redirectIntents);
					fragment.setArguments(bundle);

					listener.openScreen(fragment, true);
				}
			}

			// Runs once, alongside redirect handling, even when the fragment has no arguments.
			fingerprintSettings.onPreHomeDisplayed();
		}
	}

	@Override
	public void onLoginSuccess(@NotNull final LoginResult loginResult) {
		// If storing the session fails, the loader is hidden and the prompt flag reset so
		// fingerprint login can be tried again, and nothing else runs.
		try {
			sessionManager.storeLogin(loginResult, requireActivity().getApplication());
		} catch (SessionException exception) {
			loaderFullScreen.setVisibility(android.view.View.GONE);
			fingerprintSettings.setPromptShown(false);
			return;
		}

		presenter.onLoginCompleted();
		final AnalyticsEvent event = eventFactory.newEvent();
		event.setKind(AnalyticsEventKind.DATE_RELOG);
		event.send();

		// Reset after a successful login so a later return to this screen can show the fingerprint
		// prompt again.
		fingerprintSettings.setPromptShown(false);

		final Context context = getContext();
		final boolean fingerprintRequest = fingerprintEnrollmentRequested;
		final Intent intent = HomeActivity.createIntent(context);
		intent.putExtra("EXTRA_ENABLE_FINGERPRINT_REQUEST", fingerprintRequest);

		startActivity(intent);
	}

	@Override
	public void restartApp() {
		// Dismisses the assistance dialog and starts the current activity again with its own
		// intent; the current activity is not finished here.
		assistanceDialog.dismiss();
		requireActivity().startActivity(requireActivity().getIntent());
	}

	@Override
	public void showFingerprintRemovedDialog() {
		// Hides the loader from the fingerprint attempt before explaining that the fingerprint was
		// removed.
		loaderFullScreen.setVisibility(android.view.View.GONE);
		final l.a builder = new l.a(requireContext());
		builder.b(R.string.fingerprint_removed_title);
		builder.a(R.string.fingerprint_removed_content);
		builder.a().show();
	}

	@Override
	public void showGdprPopup(@NotNull final GdprDocument gdprDocument) {
		final l.a builder = new l.a(requireContext());
		builder.a(R.string.popup_gdpr_message);
		builder.b(R.string.popup_gdpr_title);
		builder.a.r = false;
		// Confirming opens the GDPR document with request 3221, so onActivityResult can report the
		// acceptance to the fingerprint controller.
		builder.b(R.string.ok, (dialogInterface, i)
				-> startActivityForResult(WebViewActivity.createIntent(getContext(), gdprDocument), 3221));
		builder.b();
	}

	/**
	 * Used by enableFingerprintEnrollment and by the lockout branch of the callback; the extra
	 * EXTRA_FINGERPRINT_AUTOMATIC_ENROLLMENT tells LoginFragment to enroll the fingerprint
	 * automatically.
	 */
	public final void openFingerprintEnrollmentLogin() {
		if (listener != null) {
			final Fragment fragment = LoginFragment.newInstance(((EnrolledUserState) userState).telematicsId);
			Bundle bundle = fragment.getArguments();
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putBoolean("EXTRA_FINGERPRINT_AUTOMATIC_ENROLLMENT", true);
			fragment.setArguments(bundle);

			listener.openScreen(fragment, true);
		}
	}

	@Override
	public void onLoginClicked() {
		if (listener != null) {
			final AnalyticsTracker.Scope scope = analyticsTracker.scope("Bouton");
			// Tracks the login button click
			s0.f.a.a.a.a(AnalyticsTracker.Companion, "Acceder a mes comptes", scope);

			// Unlike the other handlers this one tolerates a missing user state and passes a null
			// telematics id.
			final String telematicsId = userState != null ? ((EnrolledUserState) userState).telematicsId : null;
			listener.openScreen(LoginFragment.newInstance(telematicsId), true);
		}
	}

	@Override
	public void onPaylibClick() {
		navigator.openPaylib();
	}

	@Override
	public void showAccounts() {
		if (listener != null) {
			listener.showAccountsScreen(((EnrolledUserState) userState).telematicsId);
		}
	}

	@Override
	public void onMenuExpanded() {
		// Screen sharing needs the permission to draw over other apps
		if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(requireContext())) {
			final l.a builder = new l.a(requireActivity());
			builder.a.h = getResources().getString(R.string.request_overlay_permission_message);
			builder.a.f = getResources().getString(R.string.request_overlay_permission_title);
			builder.b(R.string.settings, ((dialogInterface, i) ->
					startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + requireActivity().getPackageName())), 3890)));
			builder.a(android.R.string.cancel, ((dialogInterface, i) -> dialogInterface.dismiss()));
			builder.b();
		} else {
			startActivityForResult(ScreenSharingAcceptanceActivity.createIntent(requireContext()), 342);
		}
	}

	@Override
	public void onMenuCollapsed() {
		if (listener != null) {
			// Opens the login screen with the opposed debit flow as its redirect target.
			listener.openScreen(LoginFragment.newInstanceWithIntent(OpposedDebitStep1Activity.createIntent(getContext()),
					((EnrolledUserState) userState).telematicsId), true);
		}
	}

	@Override
	public void onDragStarted() {
		if (listener != null) {
			// PRO accounts go straight to the cards section; other accounts open accounts and
			// cards with a flag asking it to move on to cards.
			if (((EnrolledUserState) userState).accountType == AccountType.PRO) {
				redirectTo(HomeSection.CARDS, null);
			} else {
				final Bundle bundle = new Bundle();
				bundle.putBoolean("EXTRA_BUNDLE_SHOULD_REDIRECT_TO_CARDS", true);
				redirectTo(HomeSection.ACCOUNTS_AND_CARDS, bundle);
			}
		}
	}

	@Override
	public void onDragEnded() {
		if (listener != null) {
			listener.openSupport();
		}
	}

	@Override
	public void onProfileDeleted() {
		analyticsTracker.track("User.supp", "1");

		if (listener != null) {
			listener.onProfileDeleted();
		}
	}

	/**
	 * Wraps a HomeActivity intent for the section in a LoginFragment so the user logs in first; it
	 * does not check listener itself, so callers do that.
	 */
	public final void redirectTo(final HomeSection section, final Bundle bundle) {
		final Fragment fragment = LoginFragment.newInstanceWithIntent(HomeActivity.createIntent(getContext(), section, bundle),
				((EnrolledUserState) userState).telematicsId);
		listener.openScreen(fragment, true);
	}

	/**
	 * Inner class, so its callbacks read and clear the fragment's fingerprint fields directly.
	 */
	public class FingerprintAuthCallback extends q0.h.d.a.b.a {

		@Override
		public void a(final q0.h.d.a.b.b_2 result) {
			trackPage("Connexion", "Connexion/identification/empreinte/empreinte reconnue");

			// Only a pending crypto is passed on, and it is cleared right away so a repeated
			// success callback cannot start a second authentication.
			if (fingerprintCrypto != null) {
				loaderFullScreen.setVisibility(android.view.View.VISIBLE);
				fingerprintSettings.authenticate(fingerprintCrypto);
				fingerprintCrypto = null;
			}
		}

		@Override
		public void a(final int errorCode, final CharSequence errorString) {
			trackPage("Connexion", "Connexion/identification/empreinte/empreinte non reconnue");

			loaderFullScreen.setVisibility(android.view.View.GONE);
			fingerprintCrypto = null;

			// Too many attempts: fall back to the login screen
			if ((errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) || (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT)) {
				if (fingerprintDialog != null) {
					fingerprintDialog.dismiss();
				}

				fingerprintSettings.clearEnrollment();
				openFingerprintEnrollmentLogin();
			}
		}

		@Override
		public void b(final int helpCode, final CharSequence helpString) {
			trackPage("Connexion", "Connexion/identification/empreinte/empreinte non reconnue");
		}
	}

	/**
	 * Shows two pages when showUserInfoPage is true and one otherwise; with one page only position
	 * 0 is asked for, so the user info fragment is built with false and the account page is never
	 * created.
	 */
	public static class PreHomePagerAdapter extends p {

		public final boolean showUserInfoPage;

		public PreHomePagerAdapter(final q0.m.a.i fm, final boolean showUserInfoPage) {
			super(fm);
			this.showUserInfoPage = showUserInfoPage;
		}

		@Override
		public int getCount() {
			return showUserInfoPage ? 2 : 1;
		}

		@Override
		public Fragment getItem(final int position) {
			switch (position) {
				case 0:
					return PreHomeEnrolledUserInfoFragment.newInstance(showUserInfoPage);

				default:
					return new PreHomeEnrolledAccountFragment();
			}
		}
	}
}
