/*
 * Runs one local server that acts as both the HTTP API and the IM socket server: it answers
 * chat-init, upload-token and uploads by path, and records and acks every socket frame. Before
 * each test it resets message storage, logs in a user, points Retrofit, the IM host and the upload
 * host at the server, and waits for the socket to connect. After each test it disconnects and
 * clears them again. Each test opens the chat from its link, triggers one input and reads the sent
 * frame through sentData, while waitFor idles the main looper as it polls.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.pai.SendShareRedPacketEvent;
import com.quadalio.qfim.config.ImConfig;
import com.quadalio.qfim.core.ImWebSocketConnector;
import com.quadalio.qfim.core.MessageStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A 1:1 chat opened from its link shows the peer and sends over the IM socket what its inputs make:
 * typed text, a picked picture and a recorded voice (uploaded first, sent with the uploaded address), a place
 * chosen on the map, a paid red packet. Its own sandbox (retrofit2 instrumented) loads Retrofit afresh under an
 * Android VM name, so Retrofit posts its callbacks to the main looper as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class ChatActivityTest {

    /**
     * Holds the JVM's own name so jvm() can put it back after the class.
     */
    private static String vmName;

    /**
     * Written by the server's socket thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    /**
     * The server end of the socket, kept so teardown can close it.
     */
    private final AtomicReference<WebSocket> serverSocket = new AtomicReference<>();
    /**
     * Counts uploads so successive ones are named up1, up2 and so on, which the expected URLs
     * depend on.
     */
    private final AtomicInteger uploads = new AtomicInteger();
    private MockWebServer server;

    @BeforeClass
    public static void androidVm() {
        vmName = System.getProperty("java.vm.name");
        // Retrofit chooses its Android platform, with main-thread callbacks, when this property
        // reads Dalvik. It is set in BeforeClass so it holds before the instrumented Retrofit
        // classes load.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void jvm() {
        System.setProperty("java.vm.name", vmName);
    }

    @Before
    public void imServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The IM connector's upgrade request gets a socket; every other request falls
                // through to the path checks.
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                            serverSocket.set(webSocket);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            // Records each frame and answers with an ack that carries its
                            // request_id and code 0.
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
                    // peer_im is the account later asserted as the conversation id and as the
                    // receiver of every chat frame.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"account\":\"peer_im\"}}");
                }
                if (request.getPath().contains("tool/upload-token")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"img\":\"img-token\",\"video\":\"video-token\",\"rename\":1,"
                            + "\"host\":\"http://cdn.test\",\"deadline\":4102444800}}");
                }
                // Upload requests arrive under /qiniu because of the host property set below.
                if (request.getPath().startsWith("/qiniu")) {
                    return new MockResponse().setBody("{\"name\":\"up" + uploads.incrementAndGet() + "\"}");
                }
                return new MockResponse().setBody("{\"ret\":1}");
            }
        });
        server.start();
        // Points uploads at this server; teardown clears it so other classes see no override.
        System.setProperty("qiniu.upload.host", server.url("/qiniu").toString());
        // Clears stored messages and conversations so each test's last-message checks see only its
        // own sends.
        DbUtil.resetQfMessageHelper();
        DbUtil.resetQfConversationHelper();
        MessageStore.INSTANCE.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("me");
        user.setEaseaccount("me_im");
        user.setBearerToken("bearer");
        // Logs in user 7 with IM account me_im before the socket connects.
        UserDataUtils.getInstance().setUserDataEntity(user);
        ImConfig.INSTANCE.setHOST(server.url("/").toString());
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        ImWebSocketConnector.INSTANCE.connectWebSocket("token-1");
        // No test sends until the connector reports state 3.
        waitFor(() -> ImWebSocketConnector.INSTANCE.getConnectionState() == 3);
    }

    @After
    public void closeServer() throws Exception {
        ImWebSocketConnector.INSTANCE.disConnectWebSocket();
        if (serverSocket.get() != null) {
            // 1000 is the WebSocket normal-closure code.
            serverSocket.get().close(1000, null);
        }
        UserDataUtils.getInstance().setUserDataEntity(null);
        System.clearProperty("qiniu.upload.host");
        server.shutdown();
    }

    private ChatActivity openChat() throws Exception {
        // The link carries the peer's uid 12 and nickname Peer, which the chat reads from the
        // intent data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://chat?uid=12&nickname=Peer"),
                RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("headimagename", "");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The adapter is assigned only after asynchronous setup, so the test polls until it
        // exists.
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /** The content of the n-th frame sent to the peer, once it has reached the socket server. */
    private JSONObject sentData(int n) throws Exception {
        // Counts only frames routed "post /chat", ignoring any other route. It waits until more
        // than n exist and then takes the n-th, counting from 0.
        waitFor(() -> frames.stream().filter(f -> "post /chat".equals(f.getString("route"))).count() > n);
        JSONObject data = frames.stream().filter(f -> "post /chat".equals(f.getString("route"))).skip(n).findFirst().get().getJSONObject("data");
        // Every chat frame must address the peer's IM account from chat-init.
        assertEquals("peer_im", data.getString("receiver_username"));
        return data;
    }

    @Test
    public void openedChatSendsTypedTextToThePeersImAccount() throws Exception {
        ChatActivity activity = openChat();
        assertEquals("Peer", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("peer_im", activity.conversation.getId());

        activity.etContent.setText("hello");
        activity.btnSend.performClick();
        assertEquals("hello", sentData(0).getString("content"));
        // Sending empties the input and appends the message to the conversation's list.
        assertEquals("", activity.etContent.getText().toString());
        assertEquals("hello", activity.conversation.getMessageList().get(activity.conversation.getMessageList().size() - 1).getContent());
        activity.finish();
    }

    @Test
    public void tappedExpressionGoesIntoTheFieldAsItsImage() throws Exception {
        ChatActivity activity = openChat();
        activity.findViewById(R.id.btn_expression).performClick();
        GridView grid = activity.findViewById(R.id.gv_expression);
        // The grid holds 21 entries, and position 1 inserts the code [s:2], so each position maps
        // to a code one higher.
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Editable text = activity.etContent.getText();
        assertEquals("[s:2]", text.toString());
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        // The span's drawable must come from the matching expression_2 image.
        assertEquals(R.mipmap.expression_2, shadowOf(spans[0].getDrawable()).getCreatedFromResId());
        activity.finish();
    }

    @Test
    public void pickedPictureAndRecordedVoiceAreSentWithTheirUploadedAddress() throws Exception {
        ChatActivity activity = openChat();
        File picture = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40 x 30 PNG so the upload has a readable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Thread.sleep(900); // FastClickUtils drops a tap within 800 ms (wall clock) of another test's tap
        activity.findViewById(R.id.btn_picture).performClick();
        // The picture button opens NewPhotoActivity. The pick is then simulated by adding a file
        // to the selector and committing, which calls back into the chat.
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        FileEntity file = new FileEntity();
        file.setPath(picture.getPath());
        file.setType(0);
        PictureSelector.getInstance().selectFiles.add(file);
        PictureSelector.getInstance().commitAndCallBack();
        JSONObject image = sentData(0);
        // Picture frames carry type 2 and JSON content whose url is the first upload, up1.
        assertEquals(2, image.getIntValue("type"));
        assertEquals("http://cdn.test/up1", JSON.parseObject(image.getString("content")).getString("url"));

        // Grants RECORD_AUDIO before the press that starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Pressing the voice button sets voicePath, which the next lines read.
        activity.findViewById(R.id.btn_voice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File voice = new File(activity.voicePath);
        voice.getParentFile().mkdirs();
        // Writes 64 bytes at voicePath so there is a file to upload.
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[64]);
        }
        // Holding for over a second gives a recorded length of at least 1, which is checked below.
        Thread.sleep(1100);
        activity.findViewById(R.id.btn_voice).dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 0, 0, 0));
        // The second chat frame comes after the picture's; its url is the second upload, up2, and
        // type 3 marks voice.
        JSONObject data = sentData(1);
        assertEquals(3, data.getIntValue("type"));
        JSONObject content = JSON.parseObject(data.getString("content"));
        assertEquals("http://cdn.test/up2", content.getString("url"));
        assertTrue(content.getIntValue("length") >= 1);
        activity.finish();
    }

    @Test
    public void placeChosenOnTheMapIsSentAsLocation() throws Exception {
        ChatActivity activity = openChat();
        activity.findViewById(R.id.btn_location).performClick();
        // The map screen is opened, and its static dataListener then delivers the chosen place
        // straight to the chat.
        assertEquals(BaiduMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MapAddressResultData place = new MapAddressResultData();
        place.poi_name = "集市";
        place.address = "人民路1号";
        place.latitude = "30.5";
        place.lontitude = "114.3";
        BaiduMapActivity.dataListener.getData(place);
        JSONObject data = sentData(0);
        // Location frames carry type 5, with latitude and longitude sent as numbers parsed from
        // the strings.
        assertEquals(5, data.getIntValue("type"));
        JSONObject content = JSON.parseObject(data.getString("content"));
        assertEquals("人民路1号", content.getString("address"));
        assertEquals(30.5, content.getDoubleValue("lat"), 0);
        assertEquals(114.3, content.getDoubleValue("lng"), 0);
        activity.finish();
    }

    @Test
    public void paidRedPacketIsSentWithItsIdAndWish() throws Exception {
        ChatActivity activity = openChat();
        activity.findViewById(R.id.btn_red_packet).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Builds the red packet screen from the intent the chat started; its target is the chat's
        // uid 12.
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, started).setup().get();
        assertEquals(12, send.packetEntity.getTargetId());
        send.packetEntity.setPacketMsg("恭喜发财");
        SendShareRedPacketEntity.DataEntity order = new SendShareRedPacketEntity.DataEntity();
        PaiRedPackageEntity pkg = new PaiRedPackageEntity();
        pkg.setId(77);
        order.setPkg(pkg);
        // The order event with package id 77 comes first, then a pay result with code 9000; after
        // that the screen has set RESULT_OK.
        MyApplication.getBus().post(new SendShareRedPacketEvent(12, order));
        PayResultEvent paid = new PayResultEvent();
        paid.setResultCode(9000);
        MyApplication.getBus().post(paid);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // Hands that result back to the chat, which then sends the packet frame.
        shadowOf(activity).receiveResult(started, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());

        JSONObject data = sentData(0);
        // The content is the wish prefixed with [红包]; the packet id and wish also travel in the
        // ext JSON.
        assertEquals("[红包]恭喜发财", data.getString("content"));
        JSONObject redPacket = JSON.parseObject(data.getString("ext")).getJSONObject("red_packet");
        assertEquals(77, redPacket.getIntValue("red_packet_id"));
        assertEquals("恭喜发财", redPacket.getString("red_packet_msg"));
        // Polls until the last list item has view type 26.
        waitFor(() -> activity.adapter.getItemCount() > 0 && activity.adapter.getItemViewType(activity.adapter.getItemCount() - 1) == 26);
        activity.finish();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all, and idles the main looper each
     * round so posted callbacks run. It then asserts the condition, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
