/*
 * Plain JUnit tests of RetrofitUtils against an OkHttp MockWebServer, started before and shut down
 * after each test. setUp points the shared client at the server with a v5_0/ path prefix,
 * 30-second timeouts and retry off. The tests check three things: service paths resolve under that
 * prefix with their query parameters and JSON bodies parse into Answer. A client built without
 * timeouts reads with a 10-second limit. DynamicTimeOut's 1-second limit ends a call whose body
 * arrives after 3 seconds.
 */
package com.miterix.retrofitutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelmevex.app204634.base.retrofit.DynamicTimeOut;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RetrofitUtilsTest {

    /**
     * Field names match the JSON keys ret and text that the server answers with.
     */
    public static class Answer {
        public int ret;
        public String text;
    }

    interface InitService {
        @GET("init/index")
        Call<Answer> index(@Query("page") int page);

        @DynamicTimeOut(timeout = 1)
        @GET("init/start")
        Call<Answer> start();
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/")
                .connectTimeout(30).readTimeout(30).writeTimeout(30).callTimeout(30)
                .setIsRetry(false)
                .build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void serviceCallsGoUnderTheApiPathAndAnswersParseAsJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":1007,\"text\":\"no such user\"}"));

        Answer answer = RetrofitUtils.getInstance().create(InitService.class).index(2).execute().body();

        assertEquals(1007, answer.ret);
        assertEquals("no such user", answer.text);
        RecordedRequest request = server.takeRequest();
        assertEquals("/v5_0/init/index?page=2", request.getPath());
    }

    @Test
    public void timeoutsLeftUnsetKeepTheClientDefaults() {
        // Re-initialises with only a base url, so the check sees the defaults rather than setUp's
        // 30 seconds.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());

        assertEquals(10_000, RetrofitUtils.getInstance().getOkHttpClient().readTimeoutMillis());
    }

    @Test
    public void dynamicTimeOutCutsTheAnnotatedCallShort() throws Exception {
        // The body is held back 3 s, longer than the annotation's 1 s but well under setUp's 30 s,
        // so only the annotation can make this call time out.
        server.enqueue(new MockResponse().setBody("{\"ret\":0}").setBodyDelay(3, TimeUnit.SECONDS));
        try {
            RetrofitUtils.getInstance().creatBaseApi(InitService.class).start().execute();
            fail("the 1 s timeout of the annotation did not apply");
        } catch (SocketTimeoutException expected) {
        }
    }
}
