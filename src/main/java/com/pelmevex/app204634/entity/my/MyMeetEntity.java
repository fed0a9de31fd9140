/*
 * Only a holder for the nested MyMeetList type, which adds nothing to its inherited members.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.MeetRecordListUserEntity;

public class MyMeetEntity {
    /**
     * One row of the meet records (meet/my-meet): the same shape as a meet record user.
     */
    public static class MyMeetList extends MeetRecordListUserEntity {

    }
}
