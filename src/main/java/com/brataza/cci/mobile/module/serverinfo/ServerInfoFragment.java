/*
 * Shows server information as a list. On view creation it shows a progress bar and wires a
 * presenter to this fragment as its view. It requests the data and sets up an empty adapter. The
 * presenter answers through onResponseSuccess, which maps business models to view models and fills
 * the list, or through onNoDataAvailable. Pausing stops the presenter's task, and resuming
 * restarts it and shows the progress bar again.
 */
package com.brataza.cci.mobile.module.serverinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.core.widgets.CCIRecyclerView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.ServerInfoBM;
import com.brataza.cci.mobile.module.serverinfo.adapter.ServerInfoRecyclerViewAdapter;
import com.brataza.cci.mobile.module.serverinfo.mapper.ServerInfoVmMapper;
import com.brataza.cci.mobile.module.serverinfo.model.ServerInfoVm;
import com.brataza.cci.mobile.module.serverinfo.presenter.ServerInfoPresenter;
import com.brataza.cci.mobile.module.serverinfo.view.ServerInfoView;

import java.util.ArrayList;
import java.util.List;

public class ServerInfoFragment extends AbstractMVPBase implements ServerInfoView {

    /**
     * Used as the log tag when mapping or updating the list fails in onResponseSuccess.
     */
    public static final String TAG = ServerInfoFragment.class.getName();

    public CCIRecyclerView recyclerView;

    /**
     * Starts as the empty list handed to the adapter in initAdapter, then is replaced by each
     * successfully mapped list.
     */
    public List<ServerInfoVm> serverInfoVmList;

    public ProgressBar progressBar;

    public ServerInfoRecyclerViewAdapter serverInfoRecyclerViewAdapter;

    /**
     * Created anew on every onCreateView, so getPresenter returns null until the first view is
     * created.
     */
    public ServerInfoPresenter ServerInfoPresenter;

    public TextView txtNoData;


    @Override
    public Presenter getPresenter() {
        return ServerInfoPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.serverinfodetails, container, false);
        recyclerView = (CCIRecyclerView) view.findViewById(R.id.recyclerview);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        txtNoData = (TextView) view.findViewById(R.id.txt_no_data);

         /*
        Displaying Progress bar until the api gives the server info List.
        */
        showProgressBar();

        ServerInfoPresenter = new ServerInfoPresenter();
        // The view is attached before getServerInfo is called so that the presenter has a target
        // for its callbacks.
        ServerInfoPresenter.onTakeView(this);
        ServerInfoPresenter.getServerInfo();
        initAdapter();

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches this fragment from the presenter once the view is gone.
        ServerInfoPresenter.onViewDestroyed();

    }

    @Override
    public void onNoDataAvailable() {
        /*
        api could not load the server info List.
        */
        showNoData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts the presenter's task while paused; onResume starts it again.
        ServerInfoPresenter.stopServerInfoTask();
    }

    @Override
    public void onResponseSuccess(List<ServerInfoBM> serverInfoBmList) {
        ServerInfoVmMapper mapper = new ServerInfoVmMapper();

        // Mapping, hiding the progress bar and updating the adapter share one try, so any
        // exception from these steps is logged and the screen falls back to the no-data message.
        try {
            serverInfoVmList = mapper.transform(serverInfoBmList);
            progressBar.setVisibility(View.GONE);
            serverInfoRecyclerViewAdapter.updateList(serverInfoVmList);

        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Exception in onResponseSuccess : " + e.getMessage(), e);
            /*
            api could not load the server info properly.
             */
            showNoData();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // After a pause the presenter's task is started again and the progress bar is shown until
        // the presenter calls back.
        ServerInfoPresenter.startServerInfoTask();
        /*
        Api stopped in onPause() , So again api calling and indeterminate progressbar has been started.
         */
        showProgressBar();
    }

    /**
     * Uses a vertical LinearLayoutManager, and the adapter starts with the empty serverInfoVmList
     * until updateList supplies data.
     */
    private void initAdapter() {
        serverInfoVmList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        serverInfoRecyclerViewAdapter = new ServerInfoRecyclerViewAdapter(getActivity(),
                serverInfoVmList);
        recyclerView.setAdapter(serverInfoRecyclerViewAdapter);

    }

    /**
     * Hides the progress bar and shows the no-data text, the inverse of showProgressBar.
     */
    private void showNoData() {
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }


    private void showProgressBar() {
        /*
        initially started indeterminate progressbar until the api call
        */
        progressBar.setVisibility(View.VISIBLE);
        // Hiding the no-data text here clears a no-data state left from an earlier load before the
        // new load is shown.
        txtNoData.setVisibility(View.GONE);
    }


}
