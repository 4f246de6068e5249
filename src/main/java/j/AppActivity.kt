package j

import androidx.fragment.app.FragmentActivity

/**
 * The watch app's base activity (declared nowhere in the first commit; written from its screens,
 * which use its fragment manager for their pagers).
 */
open class AppActivity : FragmentActivity()
