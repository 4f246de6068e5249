/*
 * Holds the SharedPreferences instance it is given, exposed as a public property.
 */
package fr.lorveto.android.common.profile.info

import android.content.SharedPreferences

class ProfileInfoRepository(val sharedPreferences: SharedPreferences) {
    companion object {}
}
