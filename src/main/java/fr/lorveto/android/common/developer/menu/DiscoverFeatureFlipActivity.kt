/*
 * Hosts the feature-flip discovery screen in a Compose-backed activity. onCreate sets
 * DiscoverFeatureFlipScreen as its content, and the screen's back action goes to the activity's
 * back dispatcher.
 */
package fr.lorveto.android.common.developer.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class DiscoverFeatureFlipActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DiscoverFeatureFlipScreen(
                onBack = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    companion object {

        /**
         * Builds an explicit Intent for this activity from any Context, so callers don't name the
         * class themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DiscoverFeatureFlipActivity::class.java)
        }
    }
}
