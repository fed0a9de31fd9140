/*
 * Groups the locally held messages for one uid while no user is logged in, and derives
 * conversation facts from that list. The last list element is taken as the latest message. The
 * unread count tallies entries whose read flag is 0. Clearing unread marks each entry read in
 * memory and passes its timestamp to DBService.modifyUMessage. Every method treats a null or empty
 * list as having no messages.
 */
package com.pelmevex.app204634.entity.chat;

import com.pelmevex.app204634.service.DBService;
import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.List;

public class NoLoginConversation {
    private List<UMengInfoEntity> uMengInfoEntities;
    private String uid;


    public NoLoginConversation() {

    }

    public NoLoginConversation(String uid) {
        this.uid = uid;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    /**
     * Takes the final list element as the latest message, so the list must be ordered oldest
     * first; returns null for a null or empty list.
     */
    public UMengInfoEntity getLastMessage() {
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            return uMengInfoEntities.get(uMengInfoEntities.size() - 1);
        }
        return null;
    }


    /**
     * Counts only entries whose read flag is exactly 0; for flags [0, 1, 0] this returns 2, and a
     * null list gives 0.
     */
    public int getUnReadCount() {
        int size = 0;
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            for (UMengInfoEntity uInfo : uMengInfoEntities) {
                if (uInfo.getIsRead() == 0)
                    size = size + 1;
            }
        }
        return size;
    }

    /**
     * Changes each entry in place and calls DBService once per entry, so the in-memory flag is set
     * before the call to DBService.
     */
    public void clearUnRead() {
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            for (UMengInfoEntity uInfo : uMengInfoEntities) {
                uInfo.setIsRead(1);
                // Passes the entry's timestamp with true, so the call runs for every entry even if
                // it was already read.
                DBService.modifyUMessage(uInfo.getTimestamp(), true);
            }
        }
    }
}
