/*
 * Checks ClassifyPhotosAdapter.onItemMoved on a list whose last entry, with url "add", is the add
 * cell. The adapter is built over the very list the test keeps, so the test reads the resulting
 * order straight from that list after two moves.
 */
package com.pelmevex.app204634.classify.adapter;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app204634.R;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Reordering the publish photos by drag: photos trade places, the "add" cell stays last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassifyPhotosAdapterTest {

    private static ClassifyPhotoEntity photo(String url) {
        ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
        photo.setUrl(url);
        return photo;
    }

    @Test
    public void dragMovesPhotosButNeverTheAddCell() {
        List<ClassifyPhotoEntity> photos = new ArrayList<>();
        photos.add(photo("a"));
        photos.add(photo("b"));
        photos.add(photo("c"));
        photos.add(photo("add"));
        ClassifyPhotosAdapter adapter = new ClassifyPhotosAdapter(R.layout.item_classify_photo, 400, photos);

        // Moving 0 to 2 turns a, b, c, add into b, c, a, add. Moving 1 to 3 targets the add cell,
        // and the expected b, c, a, add shows that this second move changed nothing.
        adapter.onItemMoved(null, 0, 2);
        adapter.onItemMoved(null, 1, 3);

        assertEquals("b", photos.get(0).getUrl());
        assertEquals("c", photos.get(1).getUrl());
        assertEquals("a", photos.get(2).getUrl());
        assertEquals("add", photos.get(3).getUrl());
    }
}
