/*
 * Builds the absolute URLs for the survey backend's config, installed, seen and answers endpoints.
 * Both base hosts are resolved once in the constructor from manifest meta-data, falling back to
 * built-in defaults. The workspace key is fetched from WorkspaceKeyProvider on every call, so a
 * changed key shows up in URLs built later. The config URL uses the survey host; the other three
 * use the respondent host, and seen and answers also substitute the survey id.
 */
package com.talsano.surveys.infrastructure.environment;

import android.content.Context;

import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.helpers.ManifestMetaData;

import java.net.MalformedURLException;
import java.net.URL;

public class ApiUrlsProvider {
    private static final String CONFIG_ENDPOINT = "workspaces/{workspaceKey}/mobile_surveys_v4_4.json";
    private static final String INSTALLED_ENDPOINT = "workspaces/{workspaceKey}/installed.json";
    private static final String SEEN_ENDPOINT = "workspaces/{workspaceKey}/surveys/{surveyId}/seen.json";
    private static final String ANSWERS_ENDPOINT = "workspaces/{workspaceKey}/surveys/{surveyId}/answered_v3.json";

    /**
     * Placeholder tokens are swapped with String.replace, which substitutes every literal
     * occurrence.
     */
    private static final String API_KEY = "{workspaceKey}";
    private static final String SURVEY_ID_KEY = "{surveyId}";

    private final Logger logger;
    private final WorkspaceKeyProvider workspaceKeyProvider;
    private final String surveyBaseUrl;
    private final String respondentBaseUrl;

    /**
     * The logger must be assigned before the hosts are obtained, because obtainHost logs overrides
     * and would otherwise call a null logger.
     */
    public ApiUrlsProvider(Context context, WorkspaceKeyProvider workspaceKeyProvider, Logger logger) {
        this.logger = logger;
        this.workspaceKeyProvider = workspaceKeyProvider;
        this.surveyBaseUrl = obtainSurveyHost(context);
        this.respondentBaseUrl = obtainRespondentHost(context);
    }

    public URL getConfigEndpoint() throws MalformedURLException {
        return new URL(getEndpointStringUrl(surveyBaseUrl, CONFIG_ENDPOINT));
    }

    public URL getInstalledEndpoint() throws MalformedURLException {
        return new URL(getEndpointStringUrl(respondentBaseUrl, INSTALLED_ENDPOINT));
    }

    public URL getAnswersEndpoint(String surveyId) throws MalformedURLException {
        return getRespondentUrl(ANSWERS_ENDPOINT, surveyId);
    }

    public URL getSeenEndpoint(String surveyId) throws MalformedURLException {
        return getRespondentUrl(SEEN_ENDPOINT, surveyId);
    }

    private String obtainSurveyHost(Context context) {
        return obtainHost("com.talsano.surveys.surveyBaseUrl", "https://survey.talsano.com/", context);
    }

    private String obtainRespondentHost(Context context) {
        return obtainHost("com.talsano.surveys.respondentBaseUrl", "https://respondent.talsano.com/", context);
    }

    /**
     * A manifest value for the key wins over the default and is logged together with its key.
     * Endpoints are appended directly, so any base URL must end with "/".
     */
    private String obtainHost(String key, String defaultUrl, Context context) {
        String overrideUrl = ManifestMetaData.obtainOrNull(key, context);
        if (overrideUrl == null) {
            return defaultUrl;
        } else {
            logger.log("Url overridden: " + overrideUrl + " / " + key);
            return overrideUrl;
        }
    }

    private String getEndpointStringUrl(String baseUrl, String endpoint) {
        return (baseUrl + endpoint).replace(API_KEY, workspaceKeyProvider.getWorkspaceKey());
    }

    /**
     * The workspace key is replaced first, then the survey id is inserted as given. A null
     * surveyId makes String.replace throw NullPointerException.
     */
    private URL getRespondentUrl(String endpoint, String surveyId) throws MalformedURLException {
        return new URL(getEndpointStringUrl(respondentBaseUrl, endpoint).replace(SURVEY_ID_KEY, surveyId));
    }
}
