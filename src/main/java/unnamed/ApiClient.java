/*
 * Builds a new Retrofit instance on every call and caches nothing. A caller that keeps the
 * returned client reuses it; others rebuild it each time.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client (Gson converter) for a REST base URL. Every REST call of the app goes
 * through here. When the system property superstore.api.url is set, its value replaces the base
 * URL the caller passes, so the calls reach a local replacement server instead of the real hosts.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "superstore.api.url";

    public static Retrofit getClient(String baseUrl) {
        // Read on every call, so setting the property affects only clients built after it is set.
        String overrideUrl = System.getProperty(BASE_URL_PROPERTY);
        if (overrideUrl != null && !overrideUrl.isEmpty()) {
            // A slash is appended when missing, because Retrofit rejects a base URL whose path
            // does not end in one. The caller's own URL is used as given and must already end in a
            // slash.
            baseUrl = overrideUrl.endsWith("/") ? overrideUrl : overrideUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
