/*
 * ButterKnife binding that looks up each required view by id under the given root and writes it
 * into the fragment's public fields. It wires loginButton and paylibButton to onLoginClicked and
 * onPaylibClick through debouncing listeners. unbind reverses this by nulling the fields and
 * removing both listeners. Because target is cleared first, a second unbind throws.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import fr.lorveto.android.common.cci.R;

import net.norvemex.mescomptes.ui.view.HelpServicesMenuView;

public class BasePreHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the bindings as already
     * cleared.
     */
    public BasePreHomeFragment target;

    /**
     * Kept apart from the target's fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    public View loginButtonView;
    public View paylibButtonView;

    public BasePreHomeFragment_ViewBinding(final BasePreHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent, quoting the field description; the AsType
        // variant also checks the view's class. The toolbar id comes from a different R class than
        // the other ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.prehomeView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.prehomeView, "field 'prehomeView'");
        target.anonymousView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.anonymousLayout, "field 'anonymousView'");
        target.enrolledView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.enrolledLayout, "field 'enrolledView'");
        target.offlineInfoViewPager =
            Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.offlineInfoViewPager, "field 'offlineInfoViewPager'", ViewPager.class);
        target.circlePageIndicatorView =
            Utils.findRequiredViewAsType(
                source, net.norvemex.mescomptes.R.id.prehomeCirclePageIndicatorView, "field 'circlePageIndicatorView'", CirclePageIndicator.class);
        // One local is reused for the two views that receive click listeners.
        View view;
        view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.loginButton, "field 'loginButton' and method 'onLoginClicked'");
        target.loginButton = view;
        loginButtonView = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.paylibButton, "field 'paylibButton' and method 'onPaylibClick'");
        target.paylibButton = view;
        paylibButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPaylibClick();
            }
        });
        target.becomeCustomerButton = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.becomeCustomerButton, "field 'becomeCustomerButton'");
        target.dimView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.dimView, "field 'dimView'");
        target.helpServicesMenuView =
            Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.servicesMenuView, "field 'helpServicesMenuView'", HelpServicesMenuView.class);
    }

    @Override
    public void unbind() {
        BasePreHomeFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.prehomeView = null;
        target.anonymousView = null;
        target.enrolledView = null;
        target.offlineInfoViewPager = null;
        target.circlePageIndicatorView = null;
        target.loginButton = null;
        target.paylibButton = null;
        target.becomeCustomerButton = null;
        target.dimView = null;
        target.helpServicesMenuView = null;

        // Uses the kept references because target.loginButton and target.paylibButton were nulled
        // just above.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        paylibButtonView.setOnClickListener(null);
        paylibButtonView = null;
    }
}
