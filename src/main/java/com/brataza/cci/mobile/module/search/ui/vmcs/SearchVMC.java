/*
 * Hosts the search popup layout and places the all-search widget in it once the activity exists.
 * The widget goes into the child fragment manager under the SEARCH_WIDGET tag. SEARCH_STRING and
 * SEARCH_INSTANT are the argument keys that CCCategorySearchFragment writes into that widget's
 * bundle when it returns to it.
 */
package com.brataza.cci.mobile.module.search.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;

import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SearchVMC extends BaseVmc {

    /**
     * can be used on arguments object for all search widget. to know whether
     * instant search was triggered. has type boolean.
     */
    public static final String SEARCH_INSTANT = "SEARCH_INSTANT";

    /**
     * can be used on arguments object for all search widget. has type string.
     */
    public static final String SEARCH_STRING = "SEARCH_KEY";

    /**
     * Tag of the all search widget fragment.
     */
    public static final String SEARCH_WIDGET = "TAG_ALL_SEARCH_FRAGMENT";

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        final int layoutId = R.layout.cci_search_popup_activity;
        final View view = inflater.inflate(layoutId, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showAllSearchFragment();
    }

    private void showAllSearchFragment() {
        final FragmentManager fm = getChildFragmentManager();
        // The tag check stops a second widget from being added when the child manager already
        // holds one, such as one restored after recreation. The host's own arguments are passed
        // on, or a new bundle if there are none, with the search string reset to empty and instant
        // set false.
        if (null == fm.findFragmentByTag(SEARCH_WIDGET)) {
            final Fragment search = CCAllSearchFragment.newInstance(null);
            Bundle bnd = getArguments();
            if (bnd == null) {
                bnd = new Bundle();
            }
            bnd.putString(SEARCH_STRING, "");
            bnd.putBoolean(SEARCH_INSTANT, false);
            search.setArguments(bnd);
            final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.popup_container_framelayout1, search, SearchVMC.SEARCH_WIDGET);
            ft.commit();
        }
    }

    @Override
    @Subscribe
    public void onEvent(final CCIEvent event) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
