/*
 * Exercises the app's HttpApi end to end against a local MockWebServer, with Retrofit built from
 * CustomConverterFactory and the RxJava 2 call adapter exactly as setUp does. Each test queues one
 * canned JSON envelope and calls one endpoint. One test checks the unwrapped bean fields and the
 * request that went out. The other checks that a non-200 envelope arrives at a ResponseCallback,
 * through BaseSubScriber, as onError with the server's code and message. The server starts before
 * each test and shuts down after it, so queued replies never carry over.
 */
package com.lanneno.xulin.livevideo.http.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.http.HttpApi;
import com.lanneno.xulin.livevideo.http.HttpResult;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's HttpApi over Retrofit with CustomConverterFactory: a reply in the envelope reaches the
 * caller as its bean, and a non-200 code reaches the caller through ExceptionHandle as the server's
 * code and message.
 */
public class EnvelopeConverterTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server and its own
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private HttpApi api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL ends in a slash so Retrofit resolves the endpoints' relative paths under
        // /video/; the recorded path /video/user/page/anchor in the first test depends on this.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/video/"))
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void envelopeDataReachesCallerAsBean() throws Exception {
        // data.records holds one record with a nested img object, a charges list and a millisecond
        // number too large for an int, so the asserts below cover nested objects, lists and long
        // values in one reply.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"records\":["
                + "{\"id\":7,\"uname\":\"Mia\",\"ubirthday\":946684800000,\"loginStatus\":2,"
                + "\"img\":{\"imgUrl\":\"http://127.0.0.1/a.png\"},\"charges\":[{\"chargeType\":1,\"money\":30}]}]}}"));
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "1");

        // blockingFirst waits for the single emission, so the test needs no callbacks or waits.
        HttpResult<AnchorInfoDetailsBean> result = api.getAnchorList(body).blockingFirst();

        AnchorInfoDetailsBean.RecordsBean anchor = result.getData().getRecords().get(0);
        assertEquals(7, anchor.getId());
        assertEquals("Mia", anchor.getUname());
        // The L suffix makes assertEquals use its long overload instead of boxing two different
        // types.
        assertEquals(946684800000L, anchor.getUbirthday());
        assertEquals("http://127.0.0.1/a.png", anchor.getImg().getImgUrl());
        assertEquals(30, anchor.getCharges().get(0).getMoney());
        // takeRequest returns the request the call above sent: the endpoint path and the HashMap
        // body serialised as a one-key JSON object.
        RecordedRequest request = server.takeRequest();
        assertEquals("/video/user/page/anchor", request.getPath());
        assertEquals("{\"page\":\"1\"}", request.getBody().readUtf8());
    }

    @Test
    public void non200CodeReachesCallerWithServerCodeAndMessage() {
        // Code 5001 with null data must surface as onError, never as onSuccess.
        server.enqueue(new MockResponse().setBody("{\"code\":5001,\"msg\":\"anchor is busy\",\"data\":null}"));
        // The anonymous callback cannot assign locals, so it writes into this array: slot 0 takes
        // the code and slot 1 the message.
        final Object[] error = new Object[2];

        api.getAnchorStatus(7).subscribe(new BaseSubScriber(new ResponseCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                fail("a non-200 envelope must not succeed");
            }

            @Override
            public void onError(int errCode, String msg) {
                error[0] = errCode;
                error[1] = msg;
            }

            @Override
            public void onFinish() {
            }
        }));

        // RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so onError
        // has run before subscribe returns and no wait is needed; 5001 is boxed to an Integer to
        // match the stored value.
        assertEquals(5001, error[0]);
        assertEquals("anchor is busy", error[1]);
    }
}
