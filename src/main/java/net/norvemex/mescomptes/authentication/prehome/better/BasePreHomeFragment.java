/*
 * Abstract prehome screen fragment that inflates fragment_prehome, has its views bound by
 * ButterKnife, and relays scroll progress, service intents and the discover-app menu action to the
 * host activity when the host implements PreHomeHost. onCreate builds the menu controller and view
 * binder, onViewCreated attaches them to the bound views, and onStart puts them into the two
 * controller slots before starting menuHandler and lifecycleHandler. onStop empties the slots.
 * Subclasses supply toolbar setup and the login and paylib click handling.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import base.app.ui.AppBaseFragment;
import base.app.ui.prehome.services.menu.MenuActionListener;
import base.app.ui.prehome.services.menu.PreHomeRegistry;
import base.app.ui.prehome.services.menu.SessionLifecycle;
import base.app.ui.prehome.services.menu.StartupCoordinator;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import common.feature.authentication.prehome.better.host.PreHomeHost;
import common.feature.authentication.prehome.better.host.menu.MenuHandler;
import common.feature.authentication.prehome.better.host.menu.PreHomeLauncher;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.HelpServicesMenuView;

import support.presenter.slot.ControllerSlot;

public abstract class BasePreHomeFragment
    extends AppBaseFragment
    implements HelpServicesMenuView.MenuListener, Toolbar.OnMenuItemClickListener {
    /**
     * Both handlers are dereferenced in onStart, so they must be non-null before the fragment
     * starts.
     */
    public MenuHandler menuHandler;
    public SessionLifecycle lifecycleHandler;
    /**
     * Set in onAttach only when the activity implements PreHomeHost and cleared in onDetach, so
     * each use below null-checks it.
     */
    public PreHomeHost listener;
    public View rootView;
    public PreHomeRegistry viewBinder;
    public HelpServicesMenuViewController helpServicesMenuController;

    /**
     * Holds the controller only between onStart and onStop; onStop sets both slots back to null.
     */
    public ControllerSlot<StartupCoordinator> presenterRegistry;

    public ControllerSlot<PreHomeLauncher> menuRegistry;

    public Toolbar toolbar;

    public View prehomeView;

    public View anonymousView;

    public View enrolledView;

    public ViewPager offlineInfoViewPager;

    public CirclePageIndicator circlePageIndicatorView;

    public View loginButton;

    public View paylibButton;

    public View becomeCustomerButton;

    public View dimView;

    public HelpServicesMenuView helpServicesMenuView;

    public abstract void onLoginClicked();

    public abstract void onPaylibClick();

    /**
     * Progress is dropped silently while no host is attached.
     */
    public final void onScrollProgress(float progress) {
        PreHomeHost listener = this.listener;
        if (listener != null) {
            listener.onScrollProgress(progress);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        // Any other activity leaves listener null, so every host callback becomes a no-op.
        if (activity instanceof PreHomeHost) {
            listener = (PreHomeHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists; services and configuration
        // come from AppBaseFragment.
        helpServicesMenuController = new HelpServicesMenuViewController(services, configuration);
        viewBinder = new PreHomeRegistry(services);
    }

    @Override
    public View onCreateView(
        final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_prehome, viewGroup, false);
        // Fills toolbar, dimView, helpServicesMenuView and the other view fields that
        // onViewCreated uses right after.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Tracked for every item click, including ids not handled below.
        trackEvent("Prehome/quick access");
        // Throws IllegalStateException when the fragment is not attached; the returned context is
        // unused.
        requireContext();
        // This lambda null-checks listener, like the other host callbacks. It
        // runs only for action_discover_app.
        MenuActionListener actionListener = () -> {
            PreHomeHost host = this.listener;
            if (host != null) {
                host.openDiscoverApp();
            }
        };
        if (menuItem.getItemId() == R.id.action_discover_app) {
            actionListener.onAction();
        }
        // Every item is reported as consumed, even ids other than action_discover_app.
        return true;
    }

    public abstract void setupToolbar(Toolbar toolbarview);

    @Override
    public void onStart() {
        super.onStart();

        // The slots are filled before menuHandler and lifecycleHandler are started.
        menuRegistry.set(helpServicesMenuController);
        presenterRegistry.set(viewBinder);
        menuHandler.start();
        lifecycleHandler.start();
    }

    @Override
    public void onStop() {
        // Slots are cleared before super.onStop; the two handlers are not stopped here.
        presenterRegistry.set(null);

        menuRegistry.set(null);

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(toolbar);

        // The dim overlay starts fully transparent while the host is told progress is 1f, the same
        // call onScrollProgress(1f) would make.
        dimView.setAlpha(0f);
        PreHomeHost listener = this.listener;
        if (listener != null) {
            listener.onScrollProgress(1f);
        }

        // Passes this fragment as the MenuListener, so intents from the menu come back through
        // onServiceIntent.
        helpServicesMenuController.attach(helpServicesMenuView, this);

        viewBinder.attach(view);
    }

    @Override
    public void onServiceIntent(final Intent intent) {
        PreHomeHost listener = this.listener;
        if (listener != null) {
            listener.launchIntent(intent);
        }
    }
}
