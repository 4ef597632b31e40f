/*
 * startServer starts one WelvitecServer for the whole class and keeps the base URL it returns, and
 * stopServer stops it once after the last test. Each test builds its request through call, which
 * sets the headers, and reads the JSON envelope through body.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ie.welvitec.welvitec_android.util.PoligonsWkUtilsKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The replacement server answers the app's config call as MainInterceptor sends it, and refuses a dead session. */
public class WelvitecServerTest {

    private static String baseUrl;

    @BeforeClass
    public static void startServer() {
        baseUrl = WelvitecServer.start();
    }

    @AfterClass
    public static void stopServer() {
        WelvitecServer.stop();
    }

    private static HttpURLConnection call(String pathAndQuery, String cookie) throws IOException {
        // openConnection sends nothing; the request goes out when the caller first asks for the
        // response code.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + pathAndQuery).openConnection();
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("User-Agent", "welvitec-android/ie.welvitec.welvitec_android/1.12.2 (Android 15)");
        c.setRequestProperty("Cookie", cookie);
        c.setRequestProperty("Welvitec-Language", "en");
        return c;
    }

    private static JsonObject body(HttpURLConnection c) throws IOException {
        // HttpURLConnection throws from getInputStream on a status of 400 or more, so error bodies
        // such as the 401 envelope are read from getErrorStream instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void appConfigIsTheWhiteLabelsWithItsDeliveryZoneFromTheRestaurants() throws IOException {
        HttpURLConnection c = call("Sharing/AppConfig?DeviceId=device-1&wlid=13159", "");
        assertEquals(200, c.getResponseCode());
        JsonObject envelope = body(c);
        assertTrue(envelope.get("Success").getAsBoolean());
        JsonObject config = envelope.getAsJsonObject("Data");
        assertEquals("Welvitec Eats", config.get("BrandName").getAsString());
        assertEquals("IE", config.get("CountryCode").getAsString());
        // two of the three seeded restaurants deliver: their zones make the brand's delivery zone, as the app splits it
        List<String> zones = PoligonsWkUtilsKt.extractPolygonsPointsInParentheses(config.get("DeliveryZoneWkt").getAsString());
        assertEquals(2, zones.size());
        // The first zone's start is checked, so the order in which the server joins the
        // restaurants' zones matters to this test.
        assertTrue(zones.get(0).startsWith("(-6.295 53.305"));
        assertEquals(baseUrl + "pages/privacy?wlid=13159", config.get("PrivacyPolicyUrl").getAsString());
    }

    @Test
    public void unknownSessionCookieIsUnauthorized() throws IOException {
        HttpURLConnection c = call("Sharing/AppConfig?DeviceId=device-1&wlid=13159", State.SESSION_COOKIE + "=not-a-session");
        assertEquals(401, c.getResponseCode());
        assertFalse(body(c).get("Success").getAsBoolean());
    }
}
