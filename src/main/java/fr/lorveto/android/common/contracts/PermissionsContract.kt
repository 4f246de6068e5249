/*
 * Asks Android for a fixed set of runtime permissions and returns those left denied, with an empty
 * list when all are granted. getSynchronousResult checks current grants first and skips the system
 * dialog entirely if nothing is missing. Otherwise createIntent requests the whole array, and
 * parseResult pairs each returned name with its grant code.
 */
package fr.lorveto.android.common.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * This contract ask the required list of [permissions] and returns the denied permissions list
 */
open class PermissionsContract(private val permissions: Array<String>) : ActivityResultContract<Unit, List<String>>() {
    companion object {}

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<List<String>>? {
        // Despite the name, each element is true when that permission is already granted.
        val notGrantedPermissions = permissions.map { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Returning null makes the launcher show the system request.
        return when {
            // Shortcut if the permissions list is empty
            notGrantedPermissions.isEmpty() -> SynchronousResult(emptyList())

            // Return an empty list if all permissions are granted
            notGrantedPermissions.all { it } -> SynchronousResult(emptyList())
            else -> null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<String> {
        if (resultCode != Activity.RESULT_OK) return listOf()
        if (intent == null) return listOf()
        val grantedPermissions = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
        val permissionsArray = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
        val result = hashMapOf<String, Boolean>()
        // Names and codes are matched by index. For example, [CAMERA, FINE_LOCATION] with codes
        // [0, -1] maps CAMERA to true and FINE_LOCATION to false, and a missing code array counts
        // as denied.
        permissionsArray?.forEachIndexed { index, s ->
            result[s] = (grantedPermissions?.get(index) ?: -1) == PackageManager.PERMISSION_GRANTED
        }
        // The result comes from HashMap keys, so duplicate names collapse and the order need not
        // match the request.
        return result.filterNot { it.value }.keys.toList()
    }
}
