/*
 * Popup fragment that inflates the search popup layout, places an all-search fragment in its
 * container and adjusts the host window: a white background on phones and the soft keyboard shown.
 * On tablets, a touch outside the window clears the fragment back stack and finishes the host
 * activity. Other touches go to the activity.
 */
package com.brataza.cci.mobile.module.search.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.search.ui.vmcs.CCAllSearchFragment;

import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentTransaction;

public class CCPopupScreen extends BaseVmc{
	public static final String CONTENT_TYPE = "POPUP_ACTIVITY_CONTENT";
	public static final String SEARCH_WIDGET = "SEARCH";
	public View searchView;
	public FragmentTransaction fragmentTransaction;
	
	public String getUniqueModuleId() {
		return null;
	}
	
	@Override
	@Subscribe
	public void onEvent(CCIEvent event) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		searchView = inflater.inflate(R.layout.cci_search_popup_activity, container, false);

		this.getActivity().getIntent().getExtras();

		// Adds the fragment only when the container is empty, so a fragment the manager restores
		// after recreation is not added a second time.
		if (getFragmentManager().findFragmentById(R.id.popup_container_framelayout1) == null) {
			loadContent(CCAllSearchFragment.newInstance(null));
		}

		if(!CCConfig.isTablet()){
			this.getActivity().getWindow().setBackgroundDrawableResource(R.color.white);
		}
			
		this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		return searchView;
	}

	/**
	 * commit is asynchronous, so the fragment is attached after this method returns, not during
	 * it.
	 */
	private void loadContent(Fragment contentFragment) {
		// Begin a fragment transaction
        fragmentTransaction = getFragmentManager().beginTransaction();
        
        // Put the fragment into the container
        fragmentTransaction.add(R.id.popup_container_framelayout1, contentFragment, null);
        // Complete the changes added above
        fragmentTransaction.commit();
	}

    public boolean onTouchEvent(MotionEvent event) {
       
        //Trigger the touch event only for tablet
        if(CCConfig.isTablet() && MotionEvent.ACTION_OUTSIDE == event.getAction())
        {
        	if(getFragmentManager().getBackStackEntryCount() > 0 )
        		getFragmentManager().popBackStack(null, 1);
            getActivity().finish();
        
            return true;
                        
        }
        else
        {
            // Other events, and every touch on phones, go to the activity's own handler, and its
            // result is returned.
            return getActivity().onTouchEvent(event); 
        }
        
    } 

}
