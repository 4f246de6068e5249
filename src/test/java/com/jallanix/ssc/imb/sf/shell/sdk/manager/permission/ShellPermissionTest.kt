/*
 * Drives the permission manager through a listener that records each forwarded answer and each
 * rationale request. The requests run against a Robolectric activity registered as the shell's
 * current activity. The tests expect true when every permission is already granted, and false
 * otherwise. In the false cases the manager requests only the missing permissions with the
 * caller's request code, asks the listener for a rationale instead of requesting, or does nothing
 * when no activity is current. An answer handed back through onPermissionResult reaches the
 * listener once for a request.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: a shell module asks for Android permissions (location, storage) and hears the user's answer. */
@RunWith(RobolectricTestRunner::class)
class ShellPermissionTest {

    private val permissions get() = ManagerFactory.getInstance().permissionManager
    private lateinit var activity: Activity
    /**
     * Each forwarded answer is kept as its request code with its grant results, so the tests can
     * compare them with what the manager was given.
     */
    private val answers = mutableListOf<Pair<Int, IntArray>>()
    private val rationales = mutableListOf<Int>()
    private val listener = object : IPermissionResultListener {
        override fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            answers += requestCode to grantResults
        }
        override fun showRationalExplanation(requestCode: Int) { rationales += requestCode }
    }
    /**
     * Two permissions, so a test can grant one of them and check that only the other is requested.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the shell's activities do when they come to the front.
        Utils.getInstance().setCurrentActivity(activity)
    }

    @After
    fun tearDown() {
        // Clears the shared current activity so that it does not carry into later tests.
        Utils.getInstance().setCurrentActivity(null)
    }

    @Test
    fun grantedPermissionsNeedNoRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)

        assertTrue(permissions.checkAndRequestForPermission(listener, location, 7))
        // No system request was made, since nothing was missing.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun onlyTheMissingPermissionsAreAskedAndTheAnswerReachesTheAsker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        assertFalse(permissions.checkAndRequestForPermission(listener, location, 7))

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(7, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)
        // The shell's activity hands the system's answer to the permission manager.
        permissions.onPermissionResult(7, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A second answer for the same request code must not reach the listener: only the first,
        // granted one is recorded.
        permissions.onPermissionResult(7, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, answers.size)
        assertEquals(7, answers[0].first)
        assertArrayEquals(intArrayOf(PackageManager.PERMISSION_GRANTED), answers[0].second)
    }

    @Test
    fun aPermissionRefusedBeforeIsFirstExplained() {
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)

        // Returns false, calls the listener's showRationalExplanation with code 8 and makes no
        // system request, leaving the next step to the listener.
        assertFalse(permissions.checkForPermissionWithRationalExplanation(listener, location, 8))

        assertEquals(listOf(8), rationales)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun withoutAnActivityNothingIsAsked() {
        Utils.getInstance().setCurrentActivity(null)

        assertFalse(permissions.checkAndRequestForPermission(listener, location, 7))
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
