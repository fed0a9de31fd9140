/*
 * Robolectric tests of the greenDAO helpers in DbUtil against the database that DbCore.init opens
 * before each test. One parses a login answer with fastjson, saves its user data, clears the
 * cached user in UserDataUtils and checks that uid, name, gender and bearer header are read back
 * from the store. One saves a draft, saves it again with a new state, and finds it by uid and
 * draft id. One saves a login password, clears the session cache and reads the password back
 * decoded.
 */
package com.miterix.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyrofen.base.entity.BaseEntity;
import com.greendao.NewDraftEntityDao;
import com.greendao.UserLoginEntityDao;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilTest {

    @Before
    public void setUp() {
        DbCore.init(RuntimeEnvironment.getApplication());
        // Drops any cached user so that isLogin has to look at the store, which still holds no
        // user at this point.
        UserDataUtils.getInstance().setUserDataEntity(null);
    }

    @Test
    public void loginAnswerIsStoredAndReadBackAsTheLoggedInUser() {
        String json = "{\"ret\":0,\"text\":\"\",\"data\":{\"user_id\":42,\"username\":\"alice\","
                + "\"avatar\":\"http://127.0.0.1/a.png\",\"bearerToken\":\"tok\",\"gender\":2}}";
        BaseEntity<UserDataEntity> entity = JSON.parseObject(json, new TypeReference<BaseEntity<UserDataEntity>>() {
        });
        assertEquals(0, entity.getRet());
        assertFalse(UserDataUtils.getInstance().isLogin());

        DbUtil.getUserDataEntityHelper().saveOrUpdate(entity.getData());
        // Dropping the cache makes the next reads come from the saved row, so the asserts below
        // test the store, not the parsed object.
        UserDataUtils.getInstance().setUserDataEntity(null);

        assertTrue(UserDataUtils.getInstance().isLogin());
        assertEquals(42, UserDataUtils.getInstance().getUid());
        assertEquals("alice", UserDataUtils.getInstance().getUserName());
        assertEquals(2, UserDataUtils.getInstance().getGender());
        // The header is "Bearer " followed by the stored token, so "tok" gives "Bearer tok".
        assertEquals("Bearer tok", UserDataUtils.getInstance().getHeader_bearerToken());
        // Removes the row and the cache so no logged-in user is left for other tests.
        DbUtil.getUserDataEntityHelper().deleteAll();
        UserDataUtils.getInstance().setUserDataEntity(null);
    }

    @Test
    public void draftIsSavedAndFoundAgainByUidAndDraftId() {
        NewDraftEntity draft = new NewDraftEntity();
        draft.setUid(7);
        draft.setPublishEnter(1);
        draft.setPublishJson("{\"title\":\"t\"}");
        draft.setTime(new Date(1000L));
        DbUtil.getNewDraftEntityHelper().saveOrUpdate(draft);
        // Read after the first save, which fills the draft id in, so the second save below goes to
        // the same row.
        long draftId = draft.getDraftId();

        draft.setState(3);
        DbUtil.getNewDraftEntityHelper().saveOrUpdate(draft);

        NewDraftEntity read = DbUtil.getNewDraftEntityHelper().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq(7), NewDraftEntityDao.Properties.DraftId.eq(draftId))
                .unique();
        assertEquals("{\"title\":\"t\"}", read.getPublishJson());
        assertEquals(3, read.getState());
        // The Date round-trips to the same 1000 ms.
        assertEquals(1000L, read.getTime().getTime());
    }

    @Test
    public void savedLoginPasswordReadsBackOnceTheSessionIsCleared() {
        UserLoginEntity login = new UserLoginEntity();
        login.setUid(42);
        login.setLoginType(1);
        login.setUserPassword("secret1");
        DbUtil.getUserLoginEntityHelper().saveOrUpdate(login);
        // Clearing the session's identity scope forces the query to build a new entity from the
        // row through readEntity, instead of handing back the object just saved.
        DbCore.getDaoSession().clear();

        UserLoginEntity read = DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(42))
                .unique();
        // The decoded getter is what must give back the original "secret1".
        assertEquals("secret1", read.getDecodeUserPassword());
        DbUtil.getUserLoginEntityHelper().deleteAll();
    }
}
