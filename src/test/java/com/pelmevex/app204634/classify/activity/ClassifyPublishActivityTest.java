package com.pelmevex.app204634.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrofen.base.util.DraftDbHelper;
import com.miterix.dbhelper.model.ClassifyPublishTableEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.event.UploadEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A post opened from its draft is committed with the draft's fields once the upload service
 * reports the photos uploaded ("classify_qiniu_key").
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyPublishActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void uploadedDraftIsCommittedWithItsFields() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"\"}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString())
                .connectTimeout(5).readTimeout(5).writeTimeout(5).callTimeout(5).setIsRetry(false).build());
        ClassifyPublishTableEntity table = new ClassifyPublishTableEntity();
        table.setCid(3L);
        table.setCategoryId(12);
        DraftDbHelper.savePublishTable(table);
        FieldsInfoEntity field = new FieldsInfoEntity();
        field.setCid(3L);
        field.setField_id("title");
        field.setType("text");
        field.setValue("bike for sale");
        DraftDbHelper.saveFieldsInfo(Collections.singletonList(field));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyPublishActivity.class);
        intent.putExtra("forum_draft", true);
        intent.putExtra("edit_draft_database_id", 3L);
        Robolectric.buildActivity(ClassifyPublishActivity.class, intent).setup();

        CommitResultEntity uploaded = new CommitResultEntity();
        uploaded.setCid(3L);
        UploadEvent event = new UploadEvent("classify_qiniu_key", null);
        event.setCommitResultEntity(uploaded);
        MyApplication.getBus().post(event);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && !"/classify/commit".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals("/classify/commit", request.getRequestUrl().encodedPath());
        String body = java.net.URLDecoder.decode(request.getRequestUrl().encodedQuery() + "&" + request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("category_id=12"));
        assertTrue(body, body.contains("\"value\":\"bike for sale\""));
    }
}
