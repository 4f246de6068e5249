/*
 * A lazily created shared instance records each attached fragment through a weak reference and
 * keeps the current activity. Static helpers replace the contents of a container with a fragment
 * identified by a tag. When no tag is given, the helpers derive one from the fragment class name
 * and container id. An existing fragment found under that tag takes priority over the one passed
 * in. The back-stack variant commits only when the tag is new and otherwise only logs.
 */
package com.melretix.cci.tx.ui.widgets;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brataza.cci.tx.service.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CCScreenHelper {

    public static final String TAG="CCScreenHelper";

    /**
     * Created on the first sharedInstance call and reused afterwards.
     */
    public static CCScreenHelper mSharedInstance = null;

    /**
     * Weak references keep this list from holding fragments in memory. Entries are only ever
     * added, so cleared references stay in the list.
     */
    public List<WeakReference<Fragment>> mFragments = new ArrayList<>();
    public void onAttachFragment(Fragment fragment) {
        Logger.v(TAG,"onAttach :" + fragment);
        mFragments.add(new WeakReference<>(fragment));
    }

    /**
     * Set through setCurrentScreen and held as a strong reference until it is replaced.
     */
    public Activity baseActivity;

    public static CCScreenHelper sharedInstance(){
        if(mSharedInstance == null){
            mSharedInstance = new CCScreenHelper();
        }

        return mSharedInstance;
    }


    /**
     * this public method to activity to keep track of current screen.
     * @param baseActivity
     */
    public void setCurrentScreen(Activity baseActivity){
        this.baseActivity = baseActivity;
    }

    /**
     * this public method should commits the fragment with given tag and and replace it
     * @param fm
     * @param containerViewId
     * @param fragment
     * @param tag
     */
    public static void replaceAndCommitFragment(FragmentManager fm, int containerViewId, Fragment fragment,String tag){
        Fragment fragment1 = null;
        //check weather tag has value
        if(tag == null){
            // Example: class com.x.Foo in container 123 gives the tag "com.x.Foo123".
            tag = fragment.getClass().getName()+containerViewId;
        }

        // If the manager already has a fragment under this tag, that one replaces the container
        // contents and the fragment argument goes unused. No back-stack entry is added in either
        // branch.
        fragment1 = fm.findFragmentByTag(tag);
        if(fragment1 != null){
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(containerViewId, fragment1, tag);
            ft.commit();
            Logger.e(TAG,"Fragment already available with TAG : " + tag);
        }else{
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(containerViewId, fragment, tag);
            ft.commit();
            Logger.e(TAG,"Fragment not available with TAG : " + tag +" , Committing new.");
        }
    }


    public static void replaceAndCommitFragment(FragmentManager fm, int containerViewId, Fragment fragment,String tag , boolean isAddToBackStack){
        Fragment fragment1 = null;
        //check weather tag has value
        if(tag == null){
            tag = fragment.getClass().getName()+containerViewId;
        }

        // With back stack requested, an existing tag means nothing is committed at all. A new tag
        // is replaced in and pushed onto the back stack with a null name.
        if(isAddToBackStack) {
            fragment1 = fm.findFragmentByTag(tag);
            if (fragment1 != null) {

                Logger.e(TAG, "Fragment already available with TAG : " + tag);
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(containerViewId, fragment, tag);
                ft.addToBackStack((String)null);
                ft.commit();
                Logger.e(TAG, "Fragment not available with TAG : " + tag + " , Committing new.");
            }

        }else{
            // Without back stack, this defers to the four-argument overload using the tag already
            // resolved above.
            replaceAndCommitFragment(fm, containerViewId, fragment, tag);
        }
    }
}
