package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.quadalio.qfim.config.ImConfig;
import com.quadalio.qfim.core.ImWebSocketConnector;
import com.quadalio.qfim.core.MessageStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A 1:1 chat opened as its callers open it shows the peer and sends typed text over the IM socket.
 * Its own sandbox (retrofit2 instrumented) loads Retrofit afresh under an Android VM name, so Retrofit
 * posts its callbacks to the main looper as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class ChatActivityTest {

    private static String vmName;

    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    private final AtomicReference<WebSocket> serverSocket = new AtomicReference<>();

    @BeforeClass
    public static void androidVm() {
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void jvm() {
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void openedChatSendsTypedTextToThePeersImAccount() throws Exception {
        MockWebServer server = new MockWebServer();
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
                            ack.put("request_id", frame.getString("request_id"));
                            ack.put("code", 0);
                            webSocket.send(ack.toJSONString());
                        }
                    });
                }
                if (request.getPath().contains("chat-init")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"account\":\"peer_im\"}}");
                }
                return new MockResponse().setBody("{\"ret\":1}");
            }
        });
        server.start();
        try {
            DbUtil.resetQfMessageHelper();
            DbUtil.resetQfConversationHelper();
            MessageStore.INSTANCE.clear();
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(7);
            user.setUsername("me");
            user.setEaseaccount("me_im");
            user.setBearerToken("bearer");
            UserDataUtils.getInstance().setUserDataEntity(user);
            ImConfig.INSTANCE.setHOST(server.url("/").toString());
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            ImWebSocketConnector.INSTANCE.connectWebSocket("token-1");
            waitFor(() -> ImWebSocketConnector.INSTANCE.getConnectionState() == 3);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
            intent.putExtra("uid", "12");
            intent.putExtra("nickname", "Peer");
            intent.putExtra("headimagename", "");
            ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            waitFor(() -> activity.adapter != null);
            assertEquals("Peer", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
            assertEquals("peer_im", activity.conversation.getId());

            activity.etContent.setText("hello");
            activity.btnSend.performClick();
            waitFor(() -> frames.stream().anyMatch(f -> "post /chat".equals(f.getString("route"))));
            JSONObject data = frames.stream().filter(f -> "post /chat".equals(f.getString("route"))).findFirst().get().getJSONObject("data");
            assertEquals("peer_im", data.getString("receiver_username"));
            assertEquals("hello", data.getString("content"));
            assertEquals("", activity.etContent.getText().toString());
            assertEquals("hello", activity.conversation.getMessageList().get(activity.conversation.getMessageList().size() - 1).getContent());
            activity.finish();
        } finally {
            ImWebSocketConnector.INSTANCE.disConnectWebSocket();
            if (serverSocket.get() != null) {
                serverSocket.get().close(1000, null);
            }
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
