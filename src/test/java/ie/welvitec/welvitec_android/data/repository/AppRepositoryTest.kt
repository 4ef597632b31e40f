/*
 * Fetches the app config through the AppRepository that Koin provides after
 * pointAppAtReplacementServer, so the request runs the app's real Retrofit stack against the stub
 * server. One test saves the fetched config and reads it back from AppSettings. The other sets a
 * cookie the server has no session for and expects the failure as a Retrofit HttpException with
 * status 401.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.model.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.WelvitecServer

/** The app config comes from the replacement server through the app's own Koin, Retrofit stack and AppRepository. */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {

    /**
     * Set in setUp, after the app points at the stub server.
     */
    private lateinit var settings: AppSettings

    @Before
    fun pointTheAppAtTheReplacementServer() {
        pointAppAtReplacementServer()
        settings = AppSettings.getInstance()
    }

    @After
    fun stopServer() = WelvitecServer.stop()

    @Test
    fun appConfigIsFetchedAndKeptInAppSettings() {
        val repository = GlobalContext.get().get<AppRepository>()

        // blockingGet waits for the call; data is the config inside the response.
        val config = repository.getAppConfig().blockingGet().data
        repository.saveAppConfig(config)

        assertEquals("Welvitec Eats", settings.appConfig?.brandName)
        assertEquals(config.addressEntryType, settings.appConfig?.addressEntryType)
    }

    @Test
    fun deadSessionIsRefusedAsAnUnauthorizedHttpError() {
        // The server holds no session of this name, so the request is refused.
        settings.setCookie(".ASPXAUTH=not-a-session")
        val repository = GlobalContext.get().get<AppRepository>()

        // test().await() collects the failure instead of throwing it, so the single error can be
        // inspected.
        val error = repository.getAppConfig().test().await().errors().single()

        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
    }
}
