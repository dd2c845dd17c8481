/*
 * Fetches ranked stats over HTTP: getRanked requests /ranked/ plus the id under the base URL and
 * lets Gson map the JSON body onto RankedData, whose data map is keyed by ladder name.
 */
package net.renralor.pvphqtiertagger.data;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import com.google.gson.Gson;

public class PVPHQApi {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private final String baseUrl;

    public PVPHQApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public RankedData getRanked(String uuid) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + "/ranked/" + uuid)).build();
        HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
        // Any non-200 status, e.g. 404, becomes an IOException, so a body is parsed only from a
        // successful answer.
        if (response.statusCode() != 200) throw new IOException("Tier API answered " + response.statusCode());
        return new Gson().fromJson(response.body(), RankedData.class);
    }

    public static class RankedData {
        public Map<String, LadderStats> data;
    }

    public static class LadderStats {
        public String grantedTier;
        public String tierColor;
        public int rating;
    }
}
