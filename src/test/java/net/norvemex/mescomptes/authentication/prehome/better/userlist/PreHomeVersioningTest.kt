/*
 * Robolectric test that the component built by UserListComponentHolder on top of the main
 * component returns a VersionRepository as its splash-screen repository when "mock_versioning" is
 * set in the user preferences.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist

import fr.lorveto.bellaren.network.repository.bnp.VersionRepository
import fr.lorveto.shared.entity.versioning.ApplicationName
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pre-home's component builds its versioning repository on the settings that the splash screen's reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PreHomeVersioningTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = (app as ScreenHostApplication).start()

    @Test
    fun `the developer menu's mock versioning switch gives the pre-home the mock versioning file`() {
        val main = AppComponentHolder.component
        // The data source factory is turned off before the component is built, and the preference
        // is written after that.
        main.getDataSourceFactory().enabled = false
        // commit() writes synchronously, so the setting is stored before the component reads it.
        main.getUserPreferences().edit().putBoolean("mock_versioning", true).commit()
        // The built component is cast to UserListComponentImpl to reach splashScreenRepository();
        // the cast throws if the builder returns another type.
        val component = UserListComponentHolder.builder()
            .setActivityModule(UserListModule(true, ApplicationName.MESCOMPTES))
            .setMainComponent(main)
            .build() as UserListComponentHolder.UserListComponentImpl

        assertTrue(component.splashScreenRepository() is VersionRepository)
    }
}
