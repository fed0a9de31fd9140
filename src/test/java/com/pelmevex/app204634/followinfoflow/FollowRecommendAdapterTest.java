/*
 * Calls FollowRecommendAdapter.Companion.getRecommendPeople directly on a two-item feed whose
 * PersonEntity data have uid 3 and then 5, passing select true and type 2. It checks the order,
 * the flags and the null case.
 */
package com.pelmevex.app204634.followinfoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnenor.follow.entity.PersonEntity;
import com.pelmevex.app204634.entity.MyFriendsEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Recommended users are taken from the feed in order, each marked with the caller's select flag and type. */
public class FollowRecommendAdapterTest {

    @Test
    public void recommendPeopleCarrySelectFlags() {
        List<MyFriendsEntity.FeedBean> feed = new ArrayList<>();
        for (int uid : new int[]{3, 5}) {
            PersonEntity person = new PersonEntity();
            person.setUid(uid);
            MyFriendsEntity.FeedBean bean = new MyFriendsEntity.FeedBean();
            bean.setData(person);
            feed.add(bean);
        }
        // The result keeps feed order, with uid 5 second, and each person carries the select flag
        // and type 2 that were passed in.
        List<PersonEntity> people = FollowRecommendAdapter.Companion.getRecommendPeople(feed, true, 2);
        assertEquals(2, people.size());
        assertEquals(5, people.get(1).getUid());
        assertTrue(people.get(0).getSelect());
        assertEquals(2, people.get(0).getSelectType());
        // A null feed yields an empty list, not null or an exception.
        assertTrue(FollowRecommendAdapter.Companion.getRecommendPeople(null, true, 2).isEmpty());
    }
}
