/*
 * Starts UpLoadService with upload type 18 and a CommitResultEntity for classify item 7, whose
 * only image field already holds a remote photo, and checks that the service answers at once with
 * a single "classify_qiniu_key" event carrying that entity. The test saves the field and photo
 * rows through DraftDbHelper first, because the service reads them from there. The test class
 * registers itself on the app bus, so onEvent collects every UploadEvent posted while the service
 * handles the start; it is unregistered in finally so it doesn't hear later tests.
 */
package com.pelmevex.app204634.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyrofen.base.util.DraftDbHelper;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.event.UploadEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The classify publish screen starts the upload service with type 18 and the draft's
 * CommitResultEntity; once nothing of the draft is left to upload, the screen must hear
 * "classify_qiniu_key" with that same entity so it can commit.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadServiceClassifyTest {

    /**
     * Collects the UploadEvents the bus hands to onEvent; the service runs on the test thread
     * here, so it is read only after startCommand returns.
     */
    public final List<UploadEvent> events = new ArrayList<>();

    public void onEvent(UploadEvent event) {
        events.add(event);
    }

    @Test
    public void draftWithoutLocalPhotosIsHandedBackForCommit() {
        // An image field of item 7 with id f1; the photo below names the same cid and field, which
        // is how the two are linked.
        FieldsInfoEntity field = new FieldsInfoEntity();
        field.setCid(7L);
        field.setField_id("f1");
        field.setType("image");
        DraftDbHelper.saveFieldsInfo(Collections.singletonList(field));
        ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
        photo.setCid(7L);
        photo.setTypeId("f1");
        // An http URL marks the photo as already uploaded, so no local photo of the draft is left
        // to upload.
        photo.setUrl("http://127.0.0.1/already-uploaded.jpg");
        DraftDbHelper.savePhotos(Collections.singletonList(photo));
        CommitResultEntity commit = new CommitResultEntity();
        commit.setCid(7L);
        MyApplication.getBus().register(this);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadService.class);
            intent.putExtra("type", 18);
            // The entity goes in under field_value; the event must carry back an entity with the
            // same cid.
            intent.putExtra("field_value", commit);
            // create and startCommand run on the test thread, so any event posted during them is
            // already collected before unregistering.
            Robolectric.buildService(UpLoadService.class, intent).create().startCommand(0, 1);
        } finally {
            MyApplication.getBus().unregister(this);
        }
        // Exactly one event: nothing was uploaded, and the hand-back came once.
        assertEquals(1, events.size());
        assertEquals("classify_qiniu_key", events.get(0).getTag());
        assertEquals(commit.getCid(), ((CommitResultEntity) events.get(0).getCommitResultEntity()).getCid());
    }
}
