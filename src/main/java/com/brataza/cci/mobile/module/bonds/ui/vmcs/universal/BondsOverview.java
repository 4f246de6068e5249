/*
 * Shows a bond overview screen: a horizontal tab scroller whose tabs each host a bond list child
 * fragment. onCreateView builds the tab labels only when the selected OE is BNL, restores the last
 * shown tab, then shows tab 0 through doFragmentTransaction. A tab click swaps the child fragment,
 * sends an analytics tag and moves the selected look from the previous header to the clicked one.
 * lastItemId is the shared state: doFragmentTransaction reads it to detach the old child and then
 * overwrites it, and onSaveInstanceState keeps it across recreation.
 */
package com.brataza.cci.mobile.module.bonds.ui.vmcs.universal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BondsOverview extends BaseVmc implements CCIBlacklistInfo{

    /**
     * Bundle keys: the first two label the arguments given to each BondsListVmc, the third the
     * saved tab position.
     */
    private static final String BONDS_OVERVIEW_VIEW_IDS = "BONDS_OVERVIEW_VIEW_IDS";
    private static final String BONDS_OVERVIEW_BOND_TYPE = "BONDS_OVERVIEW_BOND_TYPE";
    private static final String BONDS_OVERVIEW_LAST_ITEM_ID = "BONDS_OVERVIEW_LAST_ITEM_ID";
    public Analytics analytics;

    /**
     * Starts at 1 so the first doFragmentTransaction(0) looks up the tag for position 1, finds no
     * fragment and detaches nothing.
     */
    public int lastItemId = 1;

    /**
     * Header currently drawn as selected; the click handler resets it to state 2 when another
     * header is clicked.
     */
    public StateAwareLinearLayout prevHeaderView;

    @Override
    public boolean hasUserRights() {
        // Access is granted unless the blacklist contains the key from getBlacklistKey,
        // "bondsoverview".
        return !ConfigProvider.getInstance().getCciUtility().getCCIBlacklist().getBlackListInformation().contains(getBlacklistKey());
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated screen would detach position 1 instead of the restored tab,
        // leaving two children attached in the container.
        outState.putInt(BONDS_OVERVIEW_LAST_ITEM_ID, lastItemId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Get reference to Analytics
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        final View rootView = inflater.inflate(R.layout.instrument_navigation_view, container, false);

        // The view is cast to CCIInstrumentPagingScrollView but stored as
        // CCIHorizontalSelectionScrollView. A layout that holds another scroller type fails here with
        // a ClassCastException.
        final CCIHorizontalSelectionScrollView buttonScroller = (CCIInstrumentPagingScrollView) rootView.findViewById(R.id.instrument_navigation_button_scroller);
        // Tablets show four tab headers per page, phones two.
        if (CCConfig.isTablet()) {
            buttonScroller.setItemsPerPage(4);
        } else {
            buttonScroller.setItemsPerPage(2);
        }
        ArrayList<String> positions = new ArrayList<>();

        // For any other OE the label list stays empty, so no adapter or click listener is set, yet
        // tab 0 is still added with a null bond type.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            Resources res = getResources();
            positions.add(res.getString(R.string.cci_bonds_govmt));
            positions.add(res.getString(R.string.cci_bonds_coperate));
            positions.add(res.getString(R.string.cci_bonds_bnp));
            positions.add(res.getString(R.string.cci_bonds_non_italian_govmt));
            positions.add(res.getString(R.string.cci_other_foreign_bonds));
        }

        // Restored child fragments keep the previously attached tab, so track it for detaching.
        if (savedInstanceState != null) {
            // Example: leaving on tab 3 restores 3, so the following doFragmentTransaction(0)
            // detaches the child tagged for position 3 and attaches tab 0, matching the adapter's
            // default header.
            lastItemId = savedInstanceState.getInt(BONDS_OVERVIEW_LAST_ITEM_ID, lastItemId);
        }

        //initialize first default fragment
        doFragmentTransaction(0);

        // Adapter for Header Selection starts here.
        if (!positions.isEmpty()) {
            // The first label is the default selection, and its view seeds prevHeaderView so the
            // first click on another tab can reset it.
            final InstrumentHeaderAdapter instrumentAdapter = new InstrumentHeaderAdapter(getContext(), positions, positions.get(0));
            buttonScroller.setAdapter(instrumentAdapter);
            prevHeaderView = instrumentAdapter.getDefaultView();
            // Fragment Transaction on Custom Listener
            buttonScroller.setOnItemClickListener((parent, view, position) -> {
                // Switch to the fragment of the selected tab
                doFragmentTransaction(position);
                //initializeAnalytics for current tab fragment
                tagFragment(position);

                // Assumes every header view the adapter produces is a StateAwareLinearLayout.
                StateAwareLinearLayout view1 = (StateAwareLinearLayout) view;
                //changing the index to '1'- selected state.
                view1.changeState(1);
                ((CCITextView)view1.findViewById(R.id.instrument_header_name)).changeState(1);
                //reset the state of the previously selected header to normal
                if(prevHeaderView!=null && prevHeaderView!=view) {
                    // Skipped when the clicked header is already selected, so re-tapping a tab
                    // keeps it in the selected state.
                    prevHeaderView.changeState(2);
                    ((CCITextView)prevHeaderView.findViewById(R.id.instrument_header_name)).changeState(2);
                }

                prevHeaderView = view1;
            });
        }

        return rootView;
    }

    /**
     * Method to change the fragment when tabs are changed.
     *
     * @param position position of the selected tab
     */
    private void doFragmentTransaction(int position) {
        // The child manager ties the tab fragments to this fragment's lifecycle and restores them
        // with it.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //detach last item
        Fragment lastItem =
                fm.findFragmentByTag(makeFragmentTag(R.id.instrument_vmcs_view, lastItemId));
        // Detach keeps the fragment in the manager, so returning to that tab attaches the same
        // instance instead of building a new one.
        if (lastItem != null) {
            ft.detach(lastItem);
        }

        //attach next item
        String tag = makeFragmentTag(R.id.instrument_vmcs_view, position);
        Fragment nextItem = fm.findFragmentByTag(tag);
        // A tab seen before is found by its tag; a first visit builds it via getItem and adds it
        // under that tag.
        if (nextItem != null) {
            ft.attach(nextItem);
        } else {
            nextItem = getItem(position);
            ft.add(R.id.instrument_vmcs_view, nextItem, tag);
        }

        // commit only schedules the transaction, but lastItemId is set right away so the next call
        // detaches this position.
        ft.commit();
        // Clicking the current tab again detaches and attaches the same fragment in one
        // transaction.
        lastItemId = position;
    }


    /**
     * Method to send Fragment Name to create the tags of the Fragment.
     *
     * @param viewId   Id of the container view
     * @param position Position of the Fragment
     * @return the fragment tag
     */
    private String makeFragmentTag(int viewId, int position) {
        // Tag is the container id, a colon and the position, so tab 2 gets "<container id>:2";
        // lookups must use the same container id.
        return "" + viewId + ":" + position;
    }

    private Fragment getItem(int position) {

        String bondType = null;
        // Column header view ids passed to every list, whatever the tab.
        int[] viewIds=new int[]{
                R.id.bonds_head_libelle_header,
                R.id.bonds_head_volume_header,
                R.id.cci_bonds_overview_header_maturity_date

        };
        // bondType stays null when the OE is not BNL; positions outside 0 to 4 fall back to the
        // government bond type.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            switch (position) {
                case 0:
                    bondType = "italianGovBonds";
                    break;
                case 1:
                    bondType = "italianCorpBonds";
                    break;
                case 2:
                    bondType = "bnpBond";
                    break;
                case 3:
                    bondType = "foreignNonItalianGovBond";
                    break;
                case 4:
                    bondType = "otherForeignNonItalianGovBond";
                    break;
                default:
                    bondType = "italianGovBonds";
            }
        }
        final Bundle args = new Bundle();
        args.putIntArray(BONDS_OVERVIEW_VIEW_IDS, viewIds);
        args.putString(BONDS_OVERVIEW_BOND_TYPE, bondType);
        // Always a new BondsListVmc; it reads its bond type and header ids from the arguments
        // under the two keys above.
        Fragment fragment = new BondsListVmc();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method for tagging the Fragments.
     *
     * @param position position of the selected tab
     */
    private void tagFragment(int position) {
        // A Hashtable rejects null values, which is not a problem here because
        // getElementNameByPosition always returns a name.
        Map analyticsData = new Hashtable();
        analyticsData.put("VMC_NAME", "BondsOverview");
        // Element names follow the tab order used for the labels and bond types, with out-of-range
        // positions mapped to the first tab.
        analyticsData.put("ELEMENT_NAME", getElementNameByPosition(position));
        analyticsData.put("ACTION_NAME", "TabTap");
        analytics.trackAction("tag", analyticsData);
    }

    private String getElementNameByPosition(int pos) {
        String elementNme;
        switch (pos) {
            case 0:
                elementNme = "BondsGovemtOverview";
                break;
            case 1:
                elementNme = "BondsCorporateOverview";
                break;
            case 2:
                elementNme = "BondsBnpOverview";
                break;
            case 3:
                elementNme = "BondsForeignOverview";
                break;
            case 4:
                elementNme = "BondsOthersOverview";
                break;
            default:
                elementNme = "BondsGovemtOverview";
        }
        return elementNme;
    }

    @Override
    public String getBlacklistKey() {
        // Looked up in the blacklist by hasUserRights.
        return "bondsoverview";
    }
}
