/*
 * Sends requests through HttpRequests to the test server from TestSupport and sees how
 * ResponseHandlers dispatchers hand the answer on. Interceptors registered on JSON paths receive
 * those parts of the response. One that returns true stops the ones registered after it. A failed
 * status is toasted with the server's message, and a failed request goes to the listener without
 * reaching any interceptor. Replies arrive asynchronously, so each test waits with idleUntil until
 * its callback has set a value.
 */
package net;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.model.NewsElement;

import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import net.sydalor.ResultDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

    private static final String BASE = "http://www.patient-portal.example/app";

    private MyApplication app;

    @Before
    public void setUp() {
        // Called before every test so the server is in place before any request is made.
        server();
        app = MyApplication.getInstance();
    }

    @Test
    public void getHandsTheListAtItsPathAndTheTotalPageToTheirInterceptors() {
        final List<NewsElement> news = new ArrayList<>();
        final String[] totalPage = new String[1];
        // resultOffset counts pages, so offset 2 at 5 per page starts at item 10 and returns the
        // rest of the list.
        HttpRequests.get(app.getString(R.string.news_list_api_url, BASE, "", 5, 2),
                ResponseHandlers.createDefault(null)
                        .addInterceptor(ResponseKey.pathOf("newsList"), (source, navigator) -> {
                            news.addAll(source.getList(NewsElement.class));
                            // Returning false lets the total-page interceptor run as well.
                            return false;
                        })
                        .addInterceptor(ResponseKey.TOTAL_PAGE.path, (source, navigator) -> {
                            // getJson gives the raw JSON text of the value, so the number 3
                            // arrives as "3".
                            totalPage[0] = source.getJson();
                            return false;
                        }));
        idleUntil(() -> totalPage[0] != null);

        JsonArray all = server().data.getAsJsonArray("news");
        assertEquals("3", totalPage[0]);
        // Offset 2 × 5 items skips the first ten news items.
        assertEquals(all.size() - 10, news.size());
        assertEquals(all.get(10).getAsJsonObject().get("title").getAsString(), news.get(0).getTitle());
        assertEquals(all.get(11).getAsJsonObject().get("newsURL").getAsString(), news.get(1).getNewsURL());
    }

    @Test
    public void aFailedStatusIsToastedWithItsMessageAndAnInterceptorReturningTrueStopsTheLaterOnes() {
        final String[] status = new String[1];
        final boolean[] laterRan = new boolean[1];
        HttpRequests.postJson(app.getString(R.string.PatiApp_login, BASE), "{\"phoneNum\":\"13800138000\",\"pwd\":\"wrong\"}",
                ResponseHandlers.createDefault(null)
                        .addInterceptor(ResponseKey.STATUS.path, (source, navigator) -> {
                            status[0] = source.getJson();
                            // true ends the dispatch, so the message interceptor below must never
                            // run.
                            return true;
                        })
                        .addInterceptor(ResponseKey.MSG.path, (source, navigator) -> laterRan[0] = true));
        idleUntil(() -> status[0] != null);

        assertEquals("-1", status[0]);
        // The default handler toasts the server's msg for the failed status.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(laterRan[0]);
    }

    @Test
    public void aFailedRequestReachesTheListenerAndNoInterceptor() {
        final Exception[] error = new Exception[1];
        final String[] reached = new String[1];
        ResultDispatcher dispatcher = ResponseHandlers.createDefault(null)
                .addInterceptor(ResponseKey.STATUS.path, (source, navigator) -> {
                    reached[0] = source.getJson();
                    return false;
                })
                .setListener(new ResultListener() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(Exception e) {
                        error[0] = e;
                    }
                });
        // An unknown path makes the request fail instead of returning a status.
        HttpRequests.get(BASE + "/PatiApp/noSuchPath", dispatcher);
        idleUntil(() -> error[0] != null);

        // On failure no interceptor sees any part of the response.
        assertNull(reached[0]);
        // The failure toast is the app's generic request_failed text, not a server message.
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }
}
