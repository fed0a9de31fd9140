/*
 * Checks two helpers of the live barrage: StartLiveUtil.getBarrage builds a barrage entry from its
 * fields, and WebSocketUtil.isCheckExist looks for an id among the newest entries of a list.
 */
package com.pelmevex.app204634.util.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app204634.entity.live.LiveBarrageEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A barrage keeps only "LV" level tags and its sender; duplicate ids are looked for among the newest 11 only. */
public class LiveBarrageTest {

    @Test
    public void levelTagKeptOnlyWithLvAndSenderCarried() {
        // The entry built from these values keeps the level LV3, the sender 42 and the room "12";
        // the first element of the returned list is read.
        LiveBarrageEntity kept = StartLiveUtil.INSTANCE.getBarrage(7, "12", "ann", "LV3", "hi", null, null, 42).get(0);
        assertEquals("LV3", kept.getLevel());
        assertEquals(Integer.valueOf(42), kept.getUid());
        assertEquals("12", kept.getRoom_id());
        // The match is case-sensitive: Lv3 doesn't count as an LV tag, so the level is dropped to
        // null.
        assertNull(StartLiveUtil.INSTANCE.getBarrage(7, "12", "ann", "Lv3", "hi", null, null, 42).get(0).getLevel());
    }

    @Test
    public void duplicateCheckLooksAtNewestElevenOnly() {
        List<LiveBarrageEntity> list = new ArrayList<>();
        // Ids 0 to 19 in order, so the newest entries are at the end of the list.
        for (int i = 0; i < 20; i++) {
            list.add(new LiveBarrageEntity(i, null, "1", null, "u", "c", null, null, null));
        }
        // The newest 11 are ids 9 to 19: 19 and 9 are found, 8 is one past that window and isn't,
        // though it is in the list.
        assertTrue(WebSocketUtil.INSTANCE.isCheckExist(19, list));
        assertTrue(WebSocketUtil.INSTANCE.isCheckExist(9, list));
        assertFalse(WebSocketUtil.INSTANCE.isCheckExist(8, list));
        // A null list gives false rather than an exception.
        assertFalse(WebSocketUtil.INSTANCE.isCheckExist(3, null));
    }
}
