/*
 * Robolectric integration test of IMHelper.sendMessage against one MockWebServer that plays both
 * the HTTP API and the chat WebSocket. It first resets the local message tables and MessageStore,
 * signs in user 7 and points ImConfig and RetrofitUtils at the server. It then connects the
 * socket, waits for state 3, sends a greeting for uid 12 and waits for the success callback. The
 * last frame the server received must address the peer's IM account from chat-init and carry the
 * text both as content and inside ext. tearDown resets the shared singletons so later tests start
 * clean.
 */
package com.cyrofen.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;
import com.quadalio.qfim.config.ImConfig;
import com.quadalio.qfim.core.IMCore;
import com.quadalio.qfim.core.ImWebSocketConnector;
import com.quadalio.qfim.core.MessageStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMHelperTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh server.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Frames are added on the server's WebSocket thread and read on the test thread, hence the
     * copy-on-write list.
     */
    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    /**
     * Holds the server end of the socket once it opens so tearDown can close it; it stays null if
     * no socket was opened.
     */
    private final AtomicReference<WebSocket> serverSocket = new AtomicReference<>();

    @After
    public void tearDown() throws Exception {
        ImWebSocketConnector.INSTANCE.disConnectWebSocket();
        if (serverSocket.get() != null) {
            // 1000 is the normal-closure code defined by the WebSocket standard.
            serverSocket.get().close(1000, null);
        }
        server.shutdown();
        // Clears the signed-in user so other tests do not inherit uid 7.
        UserDataUtils.getInstance().setUserDataEntity(null);
    }

    /**
     * Polls every 50 ms up to 100 times, about 5 seconds, then asserts once more so that a timeout
     * fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void greetingAfterSayHiGoesToThePeersImAccountWithItsCard() throws Exception {
        DbCore.init(RuntimeEnvironment.getApplication());
        // Both DB helpers and the in-memory MessageStore are reset so messages from earlier tests
        // cannot affect this send.
        DbUtil.resetQfMessageHelper();
        DbUtil.resetQfConversationHelper();
        MessageStore.INSTANCE.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setEaseaccount("me_im");
        UserDataUtils.getInstance().setUserDataEntity(user);
        // 服务器：chat-init 给出对方的 im 账号，WebSocket 上按 request_id 应答
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The Upgrade header is checked first, so a WebSocket handshake is upgraded
                // whatever its path.
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                            serverSocket.set(webSocket);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            JSONObject frame = JSON.parseObject(text);
                            frames.add(frame);
                            // Every frame gets a reply with code 0 and an id, matched to it by
                            // request_id.
                            webSocket.send("{\"request_id\":\"" + frame.getString("request_id") + "\",\"code\":0,\"data\":{\"id\":\"900\"}}");
                        }
                    });
                }
                // The account given here is the value later expected as receiver_username.
                if (request.getPath().startsWith("/message/chat-init")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"account\":\"peer_im\"}}");
                }
                // Any other HTTP path gets ret 1.
                return new MockResponse().setBody("{\"ret\":1}");
            }
        });
        server.start();
        // The IM host and the Retrofit base both point at the same server root, so the socket and
        // chat-init both reach this dispatcher.
        ImConfig.INSTANCE.setHOST(server.url("/").toString());
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        ImWebSocketConnector.INSTANCE.connectWebSocket("token-1");
        // Sending starts only after getConnectionState reaches 3.
        waitFor(() -> ImWebSocketConnector.INSTANCE.getConnectionState() == 3);

        PaiChatEntity.PaiChatData data = new PaiChatEntity.PaiChatData();
        data.setUid(12);
        data.setMessage("hi there");
        data.setImage("http://img/1.jpg");
        AtomicReference<QfMessage> sent = new AtomicReference<>();
        IMHelper.INSTANCE.sendMessage(data, new IMCore.IMCallback() {
            @Override
            public void onSuccess(QfMessage message) {
                sent.set(message);
            }

            @Override
            public void onError(QfMessage message, int code, String reason) {
            }
        });
        waitFor(() -> sent.get() != null);
        // The newest frame is taken as the chat message; its data object holds the fields checked
        // below.
        JSONObject chat = frames.get(frames.size() - 1).getJSONObject("data");
        assertEquals("peer_im", chat.getString("receiver_username"));
        assertEquals("hi there", chat.getString("content"));
        // ext is a JSON string nested inside data, so it is parsed a second time to reach
        // sayHi.msg.
        assertEquals("hi there", JSON.parseObject(chat.getString("ext")).getJSONObject("sayHi").getString("msg"));
    }
}
