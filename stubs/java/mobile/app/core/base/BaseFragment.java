package mobile.app.core.base;

import androidx.fragment.app.Fragment;

import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import platform.core.services.app.AppConfiguration;
import platform.core.services.app.screen.ScreenTracker;
import platform.core.services.app.security.auth.AuthManager;

/**
 * Stand-in for mobile.app.core.base.BaseFragment (outside library, not served); only what
 * DashboardFragment and its view controllers (invalidateMenu) call. The fragment fills these fields in onCreate.
 */
public class BaseFragment extends Fragment {
    protected DeviceInfoManager deviceHelper;
    protected AnalyticsTracker2 analyticsTracker;
    protected ScreenTracker screenTrackerHelper;
    protected AppConfiguration appConfiguration;
    protected AuthManager authManager;
    protected ConsentManager consentManager;

    protected void trackAction(String label) {
        if (analyticsTracker != null) {
            analyticsTracker.trackButton(label, null, "Bouton");
        }
    }

    public void invalidateMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
