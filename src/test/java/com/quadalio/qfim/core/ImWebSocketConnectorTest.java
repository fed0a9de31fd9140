/*
 * Runs the IM WebSocket client against a MockWebServer that answers every frame with the same
 * request_id and code 0, and also returns id 900 for "post /chat". setUp resets the database
 * helpers and MessageStore, signs in user me_im, points ImConfig and Retrofit at the server, and
 * connects before any test runs. The tests then inspect the frames the server recorded and what
 * MessageStore holds, both for a sent message and for one pushed by the server.
 */
package com.quadalio.qfim.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfim.config.ImConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import im.message.MessageFactory;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImWebSocketConnectorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The server's socket thread writes this list while the test thread reads it, so a
     * copy-on-write list is used.
     */
    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    /**
     * Set in the server's onOpen on another thread; it is how tests push frames to the client and
     * how tearDown closes the socket.
     */
    private final AtomicReference<WebSocket> serverSocket = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Resets the message and conversation helpers and the store, so messages and unread counts
        // from other tests are not carried over.
        DbCore.init(RuntimeEnvironment.getApplication());
        DbUtil.resetQfMessageHelper();
        DbUtil.resetQfConversationHelper();
        MessageStore.INSTANCE.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("me");
        // me_im is the account the pushed message is addressed to.
        user.setEaseaccount("me_im");
        user.setBearerToken("bearer");
        UserDataUtils.getInstance().setUserDataEntity(user);
        // 服务器：WebSocket 上按 request_id 应答，其余 http 请求答空
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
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
                            JSONObject ack = new JSONObject();
                            // Echoes the request_id so the client can match each reply to the
                            // frame it sent.
                            ack.put("request_id", frame.getString("request_id"));
                            ack.put("code", 0);
                            if ("post /chat".equals(frame.getString("route"))) {
                                JSONObject data = new JSONObject();
                                data.put("id", "900");
                                ack.put("data", data);
                            }
                            webSocket.send(ack.toJSONString());
                        }
                    });
                }
                return new MockResponse().setBody("{\"ret\":1}");
            }
        });
        server.start();
        // The IM host and the Retrofit base URL both point at the mock server.
        ImConfig.INSTANCE.setHOST(server.url("/").toString());
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        ImWebSocketConnector.INSTANCE.connectWebSocket("token-1");
        // Polls until the connector reports state 3, or fails after waitFor's limit.
        waitFor(() -> ImWebSocketConnector.INSTANCE.getConnectionState() == 3);
    }

    @After
    public void tearDown() throws Exception {
        // The client disconnects first, then the server side closes with 1000, the normal
        // WebSocket close code, and only then is the server shut down.
        ImWebSocketConnector.INSTANCE.disConnectWebSocket();
        if (serverSocket.get() != null) {
            serverSocket.get().close(1000, null);
        }
        server.shutdown();
        UserDataUtils.getInstance().setUserDataEntity(null);
    }

    /**
     * Checks up to 100 times, 50 ms apart (about 5 s), and fails through the assertion if the
     * condition never holds.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void sentTextIsStoredUnderTheIdTheServerAcks() throws Exception {
        // The first frame the server receives after connecting is "post /token".
        assertEquals("post /token", frames.get(0).getString("route"));
        QfMessage message = MessageFactory.INSTANCE.buildMessage(1, 1, "hello", "peer_im", "12", "Peer", "");
        AtomicReference<QfMessage> sent = new AtomicReference<>();
        IMCore.INSTANCE.sendTextMessage(1, message, new IMCore.IMCallback() {
            @Override
            public void onSuccess(QfMessage message) {
                sent.set(message);
            }

            @Override
            public void onError(QfMessage message, int code, String reason) {
            }
        });
        waitFor(() -> sent.get() != null);
        // Frame 0 is the token frame, so the chat frame is at index 1.
        JSONObject chat = frames.get(1);
        assertEquals("post /chat", chat.getString("route"));
        assertEquals("peer_im", chat.getJSONObject("data").getString("receiver_username"));
        // The message is stored under 900, the id the server's ack returned.
        QfMessage stored = MessageStore.INSTANCE.getMessage("900");
        assertNotNull(stored);
        assertEquals(2, stored.getSend_status());
        assertEquals("hello", stored.getContent());
    }

    @Test
    public void pushedChatMessageCountsAsUnreadInItsConversation() throws Exception {
        JSONObject data = new JSONObject();
        data.put("id", "901");
        data.put("chat_type", 1);
        data.put("from", "peer_im");
        data.put("to", "me_im");
        data.put("type", 1);
        data.put("content", "hi");
        data.put("ext", "{\"from_nickname\":\"Peer\"}");
        data.put("send_time", 1700000000000L);
        JSONObject push = new JSONObject();
        push.put("route", "chat");
        push.put("data", data);
        // The server sends this frame unprompted, without a request_id.
        serverSocket.get().send(push.toJSONString());
        // The push counts as one unread message.
        waitFor(() -> MessageStore.INSTANCE.getUnreadCount() == 1);
        QfConversation conversation = MessageStore.INSTANCE.getOrCreateConversation("peer_im", 1);
        QfMessage received = conversation.getMessageList().get(conversation.getMessageList().size() - 1);
        assertEquals("901", received.getId());
        assertEquals(0, received.getDirect());
    }
}
