/*
 * Loads and shows a sector and country profile for one security, using a fragment-style lifecycle.
 * In onCreate the security comes from a one-shot cache hook entry or, failing that, from the
 * arguments, and initSecteurPayTask builds a callback and a task through the snapshot service
 * provider. The task is started on resume or when the page becomes visible, and stopped on pause,
 * on losing visibility or when the view is destroyed. A query-started event swaps in a new
 * security and rebuilds the task. When data arrives, the callback either writes name and branch
 * directly or sorts typed items into calendar, holdings, contact and base-data lists, each shown
 * through the inner adapter.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotSecteurPayBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SecteurpayListModel;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnapshotSectorCountryProfileVmc extends BaseVmc {

    /**
     * Log tag used by both the callback's error path and filterData.
     */
    public final static String TAG = "SnapshotSecteurpayVmc";
    public View view;
    /**
     * Widget references filled by initView from the inflated layout; they stay null until
     * onCreateView has run.
     */
    public CCITextView name, header, branch, contacts_header, holdings_header, calender_header, error_text;
    public ListView calender_list, holdings_list, contacts_list, listView;
    public CCSecurity security;
    public RequestCallback<List<SnapshotSecteurPayBM>> requestCallback;
    /**
     * These lists are rebuilt by filterData only for typed responses and stay null otherwise,
     * which is why every bind method checks for null before using them.
     */
    public ArrayList<SecteurpayListModel> calenderList;
    public ArrayList<SecteurpayListModel> holdingsList;
    public ArrayList<SecteurpayListModel> contactsList;
    public ArrayList<SecteurpayListModel> baseDataList;
    /**
     * Type markers compared case-insensitively against each item's type, both in filterData and in
     * the adapter's getView.
     */
    public static final String CALENDAR = "calendar";
    public static final String OWNERINFO = "holdings";
    public static final String CONTACT = "contact";
    public static final String BASEDATA = "baseData";
    public static final String TYPE = "type";
    public LinearLayout contactsView;
    public LinearLayout holdingsView;
    public LinearLayout calenderView;
    public ProgressBar progressBar;
    public SnapshotServiceProvider serviceProvider;
    /**
     * Null whenever the current security has no idNotation, so startSecteurPayTask and
     * stopSecteurPayTask both check for null.
     */
    public Task secteurPayTask;

    /**
     * Factory method to provide instance of the class with initialized arguments.
     *
     * @param args the arguments.
     * @return instance of this class.
     */
    public static SnapshotSectorCountryProfileVmc newInstance(final Bundle args) {
        // Arguments are attached before the instance is returned, because onCreate falls back to
        // reading "SECURITY" from them.
        final SnapshotSectorCountryProfileVmc secteurpayVmc = new SnapshotSectorCountryProfileVmc();
        secteurpayVmc.setArguments(args);
        return secteurpayVmc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; initView must follow because it looks up
        // child widgets in this view.
        view = inflater.inflate(R.layout.cci_snapshot_secteurpay_view, container, false);
        initView();

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cached bundle takes precedence over the arguments and is cleared after it is read, so
        // the same cached security is picked up at most once.
        CCICacheHook cciCacheHook = CCIEventBus.getCacheHook();
        if (cciCacheHook.query("module.snapshot.secteurpaySnapshot") != null) {
            Bundle data = cciCacheHook.query("module.snapshot.secteurpaySnapshot");
            security = (CCSecurity) data.getSerializable("SECURITY");
            cciCacheHook.clearStorage("module.snapshot.secteurpaySnapshot");
        } else {
            // Requires the arguments to hold a "SECURITY" entry when no cached bundle exists.
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        // The task is only created here; onResume or setUserVisibleHint starts it.
        initSecteurPayTask();
    }

    private void initSecteurPayTask() {
        serviceProvider = ServiceFactory.getInstance().getSnapshotServiceProvider();
        // onError hides the progress bar and shows the no-data message. onDataChanged binds a
        // non-empty list, or treats null and an empty list alike, hiding progress and showing the
        // no-data message.
        requestCallback = new RequestCallback<List<SnapshotSecteurPayBM>>() {
            @Override
            public void onError(MarketDataServiceException pE) {
                progressBar.setVisibility(View.GONE);
                SnapshotUtils.showNoDataError(error_text);
                LogProvider.logger.e(TAG, "error in getSecteurPayDetails", pE);
            }

            @Override
            public void onDataChanged(List<SnapshotSecteurPayBM> pConnectionBMs) {
                if (pConnectionBMs != null && pConnectionBMs.size() > 0) {
                    bindData(pConnectionBMs);
                    showProgress(false);
                    error_text.setVisibility(View.GONE);
                } else {
                    showProgress(false);
                    SnapshotUtils.showNoDataError(error_text);
                }
            }
        };
        // security must be non-null by this point; it comes from onCreate or from the
        // query-started event.
        String idNotation = security.getIdNotation();
        // Cleared first so that a security without idNotation leaves no earlier task behind to be
        // restarted.
        secteurPayTask = null;
        if (idNotation != null) {
            secteurPayTask = serviceProvider.getSecteurPayDetails(idNotation, requestCallback);

        }
    }

    private void bindData(List<SnapshotSecteurPayBM> pConnectionBMs) {
        // Responses that arrive after the controller is detached are dropped, because getResources
        // would throw when it is not attached.
        if (!isAdded()) {
            return;
        }

        //If fenrero returns type field then its from fortis
        if (pConnectionBMs.get(0).getType() != null) {
            header.setText(getResources().getString(R.string.cci_snapshot_specteurdata_header_fortis));
            // filterData must run before the bind calls, since they read the lists it fills.
            filterData(pConnectionBMs);
            bindFortisBaseData();
            bindCalenderData();
            bindHoldingsData();
            bindContactsData();
        } else {
            // Untyped path: only the first item's country and branch are shown, and the section
            // lists keep the hidden state set in initView.
            bindBaseData(pConnectionBMs);
        }
    }

    private void bindBaseData(List<SnapshotSecteurPayBM> pConnectionBMs) {
        // Index 0 exists because the callback only calls bindData with a non-empty list.
        SnapshotSecteurPayBM bean = pConnectionBMs.get(0);
        name.setText(bean.getCountryName());
        branch.setText(bean.getBranchName());
    }

    private void bindFortisBaseData() {
        // filterData puts only BASEDATA entries in this list, so the first pass of the loop
        // matches and the first entry's name and branch are shown.
        if (baseDataList != null && baseDataList.size() > 0) {
            for (SecteurpayListModel model : baseDataList
                    ) {
                if (model.getType().equalsIgnoreCase(BASEDATA)) {
                    name.setText(baseDataList.get(0).getName());
                    branch.setText(baseDataList.get(0).getBranch());
                    break;
                }

            }
        }
    }

    private void bindCalenderData() {
        if (calenderList != null && calenderList.size() > 0) {
            // Each section follows the same rule: with a non-empty list its container is shown and
            // given a fresh adapter, otherwise the container is hidden.
            calenderView.setVisibility(View.VISIBLE);
            SecteurPayAdapter calenderAdapter = new SecteurPayAdapter(getActivity(), calenderList);
            calender_list.setAdapter(calenderAdapter);
        } else {
            calenderView.setVisibility(View.GONE);
        }
    }

    private void bindHoldingsData() {
        if (holdingsList != null && holdingsList.size() > 0) {
            holdingsView.setVisibility(View.VISIBLE);
            SecteurPayAdapter adapter = new SecteurPayAdapter(getActivity(), holdingsList);
            holdings_list.setAdapter(adapter);
        } else {
            holdingsView.setVisibility(View.GONE);
        }

    }

    private void bindContactsData() {
        if (contactsList != null && contactsList.size() > 0) {
            contactsView.setVisibility(View.VISIBLE);
            SecteurPayAdapter adapter = new SecteurPayAdapter(getActivity(), contactsList);
            contacts_list.setAdapter(adapter);
        } else {
            contactsView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles all six section headers and lists at once. initView calls it with false, and the
     * bind methods change only the outer containers.
     */
    private void showFortisView(boolean status) {
        calender_header.setVisibility(status ? View.VISIBLE : View.GONE);
        holdings_header.setVisibility(status ? View.VISIBLE : View.GONE);
        contacts_header.setVisibility(status ? View.VISIBLE : View.GONE);
        calender_list.setVisibility(status ? View.VISIBLE : View.GONE);
        holdings_list.setVisibility(status ? View.VISIBLE : View.GONE);
        contacts_list.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void filterData(List<SnapshotSecteurPayBM> pConnectionBMs) {
        // New lists are made on each call so that a later response replaces the earlier entries
        // instead of adding to them.
        calenderList = new ArrayList<>();
        holdingsList = new ArrayList<>();
        contactsList = new ArrayList<>();
        baseDataList = new ArrayList<>();
        // An item with a null type throws on equalsIgnoreCase. The catch ends the loop, and items
        // sorted before it stay in their lists.
        try {
            for (int i = 0, size = pConnectionBMs.size(); i < size; i++) {
                SnapshotSecteurPayBM bean = pConnectionBMs.get(i);
                String name = bean.getCountryName();
                String branch = bean.getBranchName();
                String type = bean.getType();
                if (type.equalsIgnoreCase(CALENDAR)) {
                    // Contacts pass name and branch in the opposite order from the other three
                    // types.
                    calenderList.add(new SecteurpayListModel(branch, name, CALENDAR));
                } else if (type.equalsIgnoreCase(OWNERINFO)) {
                    holdingsList.add(new SecteurpayListModel(branch, name, OWNERINFO));
                } else if (type.equalsIgnoreCase(CONTACT)) {
                    contactsList.add(new SecteurpayListModel(name, branch, CONTACT));
                } else if (type.equalsIgnoreCase(BASEDATA)) {
                    baseDataList.add(new SecteurpayListModel(branch, name, BASEDATA));
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "No field from fenrero");
        }

    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CCIEvent pEvent) {
        // Order matters: the old task is stopped before initSecteurPayTask replaces the field,
        // otherwise the old task could no longer be reached to stop it.
        if (pEvent.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
            error_text.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            stopSecteurPayTask();
            initSecurityFromBundle(pEvent.getBundle());
            initSecteurPayTask();
            showProgress(true);
            startSecteurPayTask();
        }
    }

    private void initSecurityFromBundle(final Bundle bundle) {
        // A null bundle keeps the current security, so the task is rebuilt for the same
        // instrument.
        if (bundle != null) {
            security = (CCSecurity) bundle.getSerializable("SECURITY");
        }
    }


    private void initView() {
        name = (CCITextView) view.findViewById(R.id.country_name);
        header = (CCITextView) view.findViewById(R.id.header_text);
        branch = (CCITextView) view.findViewById(R.id.country_branch);
        calender_header = (CCITextView) view.findViewById(R.id.calender_header);
        holdings_header = (CCITextView) view.findViewById(R.id.holdings_header);
        contacts_header = (CCITextView) view.findViewById(R.id.contacts_header);
        error_text = (CCITextView) view.findViewById(R.id.error_text);
        calender_list = (ListView) view.findViewById(R.id.calender_list);
        holdings_list = (ListView) view.findViewById(R.id.holdings_list);
        contacts_list = (ListView) view.findViewById(R.id.contacts_list);
        progressBar = (ProgressBar) view.findViewById(R.id.cci_secteurpay_progress);
        contactsView = (LinearLayout) view.findViewById(R.id.contactsView);
        holdingsView = (LinearLayout) view.findViewById(R.id.holdingsView);
        calenderView = (LinearLayout) view.findViewById(R.id.calenderView);

        // line separators
        View calSep = view.findViewById(R.id.secteur_list_header_divider);
        View calListSep = view.findViewById(R.id.secteur_calender_list_header_divider);
        View holdingListSep = view.findViewById(R.id.secteur_holdings_list_header_divider);
        View contactListSep = view.findViewById(R.id.secteur_contacts_list_header_divider);
        // Separators are only ever made visible here; if the config flag is off they keep whatever
        // visibility the layout gives them.
        if (Config.getInstance().isSnapshotLineSeparatorVisible()) {
            calSep.setVisibility(View.VISIBLE);
            calListSep.setVisibility(View.VISIBLE);
            holdingListSep.setVisibility(View.VISIBLE);
            contactListSep.setVisibility(View.VISIBLE);
        }


        // Section headers and lists start hidden until a typed response arrives.
        showFortisView(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean visible = getUserVisibleHint();
        // The task is restarted only when the page is both resumed and visible; in every other
        // case it is stopped so a hidden page does not keep running it.
        if (isResumed() && visible) {
            stopSecteurPayTask();
            showProgress(true);
            startSecteurPayTask();
        } else {
            stopSecteurPayTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSecteurPayTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts whenever resumed; a later setUserVisibleHint(false) stops it again.
        startSecteurPayTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopSecteurPayTask();
    }

    private void startSecteurPayTask() {
        if (secteurPayTask != null) {
            secteurPayTask.start();
        }
    }

    private void stopSecteurPayTask() {
        if (secteurPayTask != null) {
            secteurPayTask.stop();
        }
    }

    private void showProgress(boolean status) {
        progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks network connectivity.
     *
     * @return true if there is network connectivity, otherwise false.
     */
    private boolean validateNetworkConnectivity() {
        // When there is no connection, the error text shows a server-unavailable message and false
        // is returned.
        final boolean isAvailable = CCUtils.isNetworkAvailable();
        if (!isAvailable) {
            error_text.setVisibility(View.VISIBLE);
            error_text.setText(R.string.cci_md_sever_n_a);
        }
        return isAvailable;
    }

    /**
     * Holds its own list, because the ArrayAdapter superclass is built without items.
     */
    public class SecteurPayAdapter extends ArrayAdapter<SecteurpayListModel> {

        public final Context context;
        public ArrayList<SecteurpayListModel> secteurpayListModels;

        public SecteurPayAdapter(Context ctx, ArrayList<SecteurpayListModel> secteurpayListModels) {
            // The superclass gets no items, so getCount and getView must read secteurpayListModels
            // directly.
            super(ctx, R.layout.cci_snapshot_secteurpay_list_items);
            this.context = ctx;
            this.secteurpayListModels = secteurpayListModels;
        }

        @Override
        public int getCount() {
            return secteurpayListModels.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is passed in; its holder is kept in the
            // tag so recycled rows skip the findViewById lookups.
            if (view == null) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.cci_snapshot_secteurpay_list_items, parent, false);
                holder = new ViewHolder();
                holder.name = (CCITextView) view.findViewById(R.id.list_country_name);
                holder.branch = (CCITextView) view.findViewById(R.id.list_country_branch);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            holder.name.setText(secteurpayListModels.get(position).getName());
            holder.branch.setText(secteurpayListModels.get(position).getBranch());

            // Contact rows show only the name, so the branch field is hidden.
            if (secteurpayListModels.get(position).getType().equalsIgnoreCase(CONTACT)) {
                holder.branch.setVisibility(View.GONE);
            }
            return view;
        }

        public class ViewHolder {
            public CCITextView name;
            public CCITextView branch;

            /**
             * Private, yet the enclosing adapter can still create instances, since Java lets an
             * outer class use an inner class's private constructor.
             */
            private ViewHolder() {}
        }
    }
}
