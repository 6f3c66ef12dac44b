/*
 * Starts PlatformServer once as a proxy and queries it with plain HttpURLConnection, checking news
 * paging and word filtering, login and the userKey that personalInfo needs, and HTTPS through
 * CONNECT. request asserts that every answer is 200 with a Date header and returns its body, and
 * json parses that body as an object.
 */
package platform;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PlatformServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every request below, whatever host it names, is expected to be answered by this server.
        PlatformServer.startAsProxy();
    }

    private static String request(String url, String jsonBody) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Requesting output makes HttpURLConnection send a POST; without a body the request stays
        // a GET.
        if (jsonBody != null) {
            c.setDoOutput(true);
            // The body is written and its stream closed before getResponseCode sends the request.
            try (OutputStream out = c.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        assertNotNull(c.getHeaderField("Date"));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes the whole stream one token; an empty body gives "".
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** The JSON answer to a request of url, with a JSON body when body isn't null. */
    public static JsonObject json(String url, String body) throws Exception {
        return JsonParser.parseString(request(url, body)).getAsJsonObject();
    }

    @Test
    public void newsArePagedAndFilteredByWord() throws Exception {
        // Offset 2 at 5 per page is the third and last page; three pages with two items on the
        // last means 12 news items.
        JsonObject last = json("http://www.patient-portal.example/app/PatiApp/getInfoList?word=&maxResult=5&resultOffset=2", null);
        assertEquals("1", last.get("status").getAsString());
        assertEquals(3, last.get("totalPage").getAsInt());
        assertEquals(2, last.getAsJsonArray("newsList").size());

        // With a search word, the two matches fit on one page of ten.
        JsonObject found = json("http://www.patient-portal.example/app/PatiApp/getInfoList?word=%E5%8C%BB%E9%99%A2&maxResult=10&resultOffset=0", null);
        assertEquals(1, found.get("totalPage").getAsInt());
        assertEquals(2, found.getAsJsonArray("newsList").size());
    }

    @Test
    public void loginNeedsTheRightPasswordAndItsKeyOpensUserInfo() throws Exception {
        String login = "http://api.example/app/PatiApp/login";
        JsonObject wrong = json(login, "{\"phoneNum\":\"13800138000\",\"pwd\":\"654321\"}");
        assertEquals("-1", wrong.get("status").getAsString());

        JsonObject right = json(login, "{\"phoneNum\":\"13800138000\",\"pwd\":\"123456\"}");
        // The key from a successful login is what personalInfo checks.
        String key = right.get("userKey").getAsString();
        JsonObject info = json("http://192.168.250.14/app/PatiApp/personalInfo?userKey=" + key + "&checkParams=aaa&userID=1001", null);
        assertEquals("张伟", info.getAsJsonObject("userInfo").get("userName").getAsString());
        // The stored password is left out of the answer.
        assertTrue(!info.getAsJsonObject("userInfo").has("pwd"));
        JsonObject stale = json("http://192.168.250.14/app/PatiApp/personalInfo?userKey=old&checkParams=aaa&userID=1001", null);
        // A key that doesn't match the last login gets the KEY_MISMATCH message instead of the
        // user's data.
        assertEquals(PlatformServer.KEY_MISMATCH, stale.get("msg").getAsString());
    }

    @Test
    public void httpsIsAnsweredThroughConnect() throws Exception {
        // An https URL makes the client tunnel with CONNECT, and the server must answer through
        // that tunnel.
        assertTrue(request("https://mobile-service.example:443", null).contains("html"));
    }
}
