/*
 * Checks that ApiUrlsProvider builds each endpoint from a host, the workspace key read from
 * application meta-data, and a fixed path. It also checks that a respondent base URL in the
 * meta-data replaces only that host and is logged.
 */
package com.talsano.surveys.infrastructure.environment

import androidx.core.os.bundleOf
import com.talsano.surveys.helpers.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApiUrlsProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun provider(vararg metaData: Pair<String, String>): ApiUrlsProvider {
        // Replaces the app's meta-data through the shadow package manager. The workspace key wk1
        // is always set, and any extra pairs follow it, so each provider reads a fresh bundle.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            bundleOf(WorkspaceKeyProvider.WORKSPACE_KEY to "wk1", *metaData)
        return ApiUrlsProvider(app, WorkspaceKeyProvider(app), Logger())
    }

    @Test
    fun givesTheEndpointsOfTheWorkspace() {
        val urls = provider()
        assertEquals("https://survey.talsano.com/workspaces/wk1/mobile_surveys_v4_4.json", urls.configEndpoint.toString())
        assertEquals("https://respondent.talsano.com/workspaces/wk1/installed.json", urls.installedEndpoint.toString())
        assertEquals("https://respondent.talsano.com/workspaces/wk1/surveys/s9/answered_v3.json", urls.getAnswersEndpoint("s9").toString())
        assertEquals("https://respondent.talsano.com/workspaces/wk1/surveys/s9/seen.json", urls.getSeenEndpoint("s9").toString())
    }

    @Test
    fun aHostInTheManifestReplacesTheDefaultAndIsLogged() {
        // Only the respondent host is overridden: the config endpoint keeps its default survey
        // host, and the override is logged once together with the key it came from.
        val urls = provider("com.talsano.surveys.respondentBaseUrl" to "http://localhost:8080/")
        assertEquals("http://localhost:8080/workspaces/wk1/installed.json", urls.installedEndpoint.toString())
        assertEquals("https://survey.talsano.com/workspaces/wk1/mobile_surveys_v4_4.json", urls.configEndpoint.toString())
        assertEquals(
            listOf("Url overridden: http://localhost:8080/ / com.talsano.surveys.respondentBaseUrl"),
            ShadowLog.getLogsForTag(Logger.TAG).map { it.msg }
        )
    }
}
