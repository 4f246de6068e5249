package com.melretix.cci.mobile.module.core

import android.app.Activity
import androidx.fragment.app.Fragment
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.ref.WeakReference

class CCScreenHelper {

    /**
     * Activity of the current screen.
     */
    private lateinit var baseActivity: Activity


    /**
     * Weak references so tracked fragments can still be garbage collected; entries are added on
     * attach and never removed here.
     */
    private val mFragments = ArrayList<WeakReference<Fragment>>()



    /**
     * Called once per attach, so a fragment attached twice is recorded twice.
     */
    fun onAttachFragment(fragment: Fragment) {
        LogProvider.logger.v(TAG, "onAttach :$fragment")
        mFragments.add(WeakReference(fragment))
    }

    fun setCurrentScreen(baseActivity: Activity) {
        this.baseActivity = baseActivity
    }

    companion object {

        private const val TAG = "CCScreenHelper"

        /**
         * Holds the one shared helper created by sharedInstance().
         */
        private lateinit var mSharedInstance: CCScreenHelper

        /**
         * Shared instance of the CCScreenHelper.
         */
        @JvmStatic
        fun sharedInstance(): CCScreenHelper {
            // Lazily created on first call; there is no locking, so two threads racing here could
            // each build an instance.
            if (!::mSharedInstance.isInitialized) {
                mSharedInstance = CCScreenHelper()
            }

            return mSharedInstance
        }

        /**
         * Replace the existing Fragment with new provided.
         *
         * @param resId          - The resource id where your new fragment need to display.
         * @param fragment       - New Fragment
         * @param fragmentTag    - tag to identify the current fragment.
         */
        @JvmStatic
        private fun replaceAndCommitFragment(fragmentManager: FragmentManager, resId: Int, fragment: Fragment, fragmentTag: String?) {
            // Generate the fragment tag, If fragment tag is null.
            val tag = fragmentTag ?: (fragment.javaClass.name + resId)

            // Find the fragment based provide tag.
            val existingFragment = fragmentManager.findFragmentByTag(tag)

            // When a fragment with this tag exists, that existing instance is put back in the
            // container and the new fragment argument is dropped.
            if (existingFragment != null) {
                // Both branches build their own transaction from the same manager and commit it
                // straight away, without adding to the back stack.
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.replace(resId, existingFragment, tag)
                transaction.commit()
                LogProvider.logger.e(TAG, "Fragment already available with TAG : "
                        + tag)
            } else {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.replace(resId, fragment, tag)
                transaction.commit()
                LogProvider.logger.e(TAG, "Fragment not available with TAG : "
                        + tag + " , Committing new.")
            }

        }

        /**
         * Replace the existing Fragment with new provided.
         *
         * @param resId          - The resource id where your new fragment need to display.
         * @param fragment       - New Fragment
         * @param fragmentTag    - tag to identify the current fragment.
         * @param addToBackstack - Add current replace to backstack.
         */
        @JvmStatic
        fun replaceAndCommitFragment(fragmentManager: FragmentManager,
                                     resId: Int, fragment: Fragment,
                                     fragmentTag: String?, addToBackstack: Boolean) {
            // Generate the fragment tag, If fragment tag is null.
            val tag = fragmentTag ?: (fragment.javaClass.name + resId)
            // With back stack on, an existing tag means nothing is committed at all, so repeating
            // the call does not stack duplicate entries.
            if (addToBackstack) {
                // Find the fragment based provide tag.
                val existingFragment = fragmentManager.findFragmentByTag(tag)

                if (existingFragment != null) {
                    LogProvider.logger.e(TAG, "Fragment already available with TAG : "
                            + tag)
                } else {
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    transaction.replace(resId, fragment, tag)
                    // Adds the replace to the back stack with no name, so back navigation undoes
                    // it.
                    transaction.addToBackStack(null)
                    transaction.commit()

                    LogProvider.logger.e(TAG, "Fragment not available with TAG : "
                            + tag + " , Committing new.")
                }
            } else {
                // The tag is already resolved here, so the private overload never falls back to
                // building its own.
                replaceAndCommitFragment(fragmentManager, resId, fragment, tag)
            }
        }
    }
}
