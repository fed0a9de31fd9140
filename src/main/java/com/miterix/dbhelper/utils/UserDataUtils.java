/*
 * Keeps the signed-in user's record as a lazily loaded, process-wide cache over a greenDAO user
 * table, with null-safe getters and a few update methods that write through to the database. The
 * first read queries for the single row with user_id >= 0, and a loaded row whose user_id is not
 * positive counts as no user. Every accessor goes through getUserDataEntity(), so after
 * clearUserData() or setUserDataEntity(null) the next call reloads from the database. With no user
 * loaded, getters return 0, 0L or an empty string.
 */
package com.miterix.dbhelper.utils;

import android.text.TextUtils;

import com.greendao.UserDataEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;

/**
 * 当前登录用户
 */
public class UserDataUtils {
    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static UserDataUtils instance;

    /**
     * Static, so every caller shares one cached user; null means the next read goes back to the
     * database.
     */
    private static UserDataEntity userDataEntity;

    private String header_bearerToken;

    /**
     * The class-level lock makes the null check and the creation one step, so concurrent first
     * calls still end up with a single instance.
     */
    public static synchronized UserDataUtils getInstance() {
        if (instance == null) {
            instance = new UserDataUtils();
        }
        return instance;
    }

    /**
     * uid 大于0且token不为空时，认为已登录
     *
     * @return
     */
    public synchronized boolean isLogin() {
        // True only when a row is loaded, its user_id is positive and its bearer token is
        // non-empty; for example, user_id 42 with an empty token gives false.
        if (getUserDataEntity() == null || getUserDataEntity().getUser_id() <= 0
                || TextUtils.isEmpty(getUserDataEntity().getBearerToken())) {
            return false;
        } else {
            return true;
        }
    }

    private UserDataUtils() {
    }

    public synchronized UserDataEntity getUserDataEntity() {
        try {
            if (userDataEntity == null) {
                // The query also matches user_id 0. Any exception it throws, for instance from
                // unique() when several rows match, is caught below and reported as null.
                userDataEntity =
                        DbUtil.getUserDataEntityHelper().queryBuilder().where(UserDataEntityDao.Properties.User_id.ge(0)).unique();
                // Rejects a row with user_id 0, leaves the cache empty and returns null, so the
                // next call queries again.
                if (userDataEntity != null && userDataEntity.getUser_id() <= 0) {
                    userDataEntity = null;
                    return null;
                }
            }
            return userDataEntity;
        } catch (Exception e) {
            // A failure is logged and treated as no user, and the cache keeps its previous value.
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void setUserDataEntity(UserDataEntity userDataEntity) {
        // Assigns the static cache; passing null forces the next read to reload from the database.
        this.userDataEntity = userDataEntity;
    }

    public synchronized int getUid() {
        return getUserDataEntity() == null ? 0 : getUserDataEntity().getUser_id();
    }

    public synchronized String getUserName() {
        // Appending "" turns a null username into the text "null" rather than returning null; most
        // string getters below do the same.
        return getUserDataEntity() == null ? "" : getUserDataEntity().getUsername() + "";
    }

    public synchronized String getFaceurl() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getAvatar() + "";
    }

    public synchronized String getUserLevel() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getLevel() + "";
    }

    public synchronized String getPhone() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getPhone() + "";
    }

    /**
     * 1.男 2.女 0.保密
     *
     * @return
     */
    public synchronized int getGender() {
        return getUserDataEntity() == null ? 0 : getUserDataEntity().getGender();
    }

    public synchronized Long getId() {
        // Returns the entity's id field, which is separate from the user_id that getUid() returns.
        return getUserDataEntity() == null ? 0L : getUserDataEntity().getId();
    }

    public synchronized String getIntelCode() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getIntelcode() + "";
    }

    public synchronized String getEaseAccount() {
        // No "" is appended here, so a null account field is returned as null.
        return getUserDataEntity() == null ? "" : getUserDataEntity().getEaseaccount();
    }

    /**
     * 登录时候的环信密码
     *
     * @return
     */
    public synchronized String getEasemob() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getEasemob() + "";
    }

    public synchronized String getBbscookiename() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getBbsCookieName() + "";
    }

    public synchronized String getBbscookievalue() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getBbsCookieValue() + "";
    }

    /**
     * 登录返回的token，未登录为空串
     */
    public synchronized String getToken() {
        // The token itself is also checked for null, so callers get "" both when no user is loaded
        // and when the token is unset.
        return getUserDataEntity() == null || getUserDataEntity().getBearerToken() == null ? "" : getUserDataEntity().getBearerToken();
    }

    /**
     * 接口请求头设置@Header("Authorization") String Authorization 加入Bearer
     *
     * @return
     */
    public synchronized String getHeader_bearerToken() {
        // Builds the Authorization value, e.g. token abc gives "Bearer abc"; an empty or missing
        // token gives "" instead of a bare prefix.
        return getUserDataEntity() == null ? "" :
                (TextUtils.isEmpty(getUserDataEntity().getBearerToken()) ? "" : "Bearer " + getUserDataEntity()
                        .getBearerToken());
    }

    /**
     * 设置1.男 2.女 0.保密
     */
    public synchronized void setGender(int sex) {
        // Changes only the cached object and saves nothing to the database, so the value is lost
        // once the cache is cleared and reloaded.
        if (getUserDataEntity() != null) {
            getUserDataEntity().setGender(sex);
        }
    }

    public synchronized void setBirthday(String birthday) {
        if (getUserDataEntity() != null) {
            getUserDataEntity().setBirthday(birthday);
        }
    }

    public synchronized String getBirthday() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getBirthday();
    }

    /**
     * 清除userDataEntity的内存，但是不清除数据库 用在切换服务器的时候，或者注销退出之前
     */
    public synchronized void clearUserData() {
        setUserDataEntity(null);
    }

    /**
     * 清空数据库，和把本地存储的userDataEntity赋值为空
     */
    public synchronized void deleterUserData() {
        // Deletes every row before dropping the cache, so the reload finds nothing and isLogin()
        // becomes false.
        DbUtil.getUserDataEntityHelper().deleteAll();
        setUserDataEntity(null);
    }

    public void updateUserEasemobAccount(String easemobAccount) {
        // A non-zero uid means a user is loaded, so getUserDataEntity() below is non-null. A null
        // value returns without changes.
        if (getUid() == 0 || easemobAccount == null) {
            return;
        }
        getUserDataEntity().setEaseaccount(easemobAccount);
        DbUtil.getUserDataEntityHelper().saveOrUpdate(getUserDataEntity());
        if (userDataEntity != null) {
            userDataEntity.setEaseaccount(easemobAccount);
        }
    }

    public void updateUserEasemobPassword(String easemobPassword) {
        if (getUid() == 0 || easemobPassword == null) {
            return;
        }
        getUserDataEntity().setEasemob(easemobPassword);
        DbUtil.getUserDataEntityHelper().saveOrUpdate(getUserDataEntity());
        if (userDataEntity != null) {
            userDataEntity.setEasemob(easemobPassword);
        }
    }

    public void updatePHone(String phone) {
        // Unlike the two methods above, a null phone is accepted and stored.
        if (getUid() == 0) {
            return;
        }
        getUserDataEntity().setPhone(phone);
        DbUtil.getUserDataEntityHelper().saveOrUpdate(getUserDataEntity());
        if (userDataEntity != null) {
            userDataEntity.setPhone(phone);
        }
    }
    public void updateInfo(UserDataEntity userData) {
        if (getUid() == 0) {
            return;
        }
        // Copies only username, phone, sign, avatar and gender from userData, which must be
        // non-null; other cached fields, such as the token, stay as they are.
        getUserDataEntity().setUsername(userData.getUsername());
        getUserDataEntity().setPhone(userData.getPhone());
        getUserDataEntity().setSign(userData.getSign());
        getUserDataEntity().setAvatar(userData.getAvatar());
        getUserDataEntity().setGender(userData.getGender());
        DbUtil.getUserDataEntityHelper().saveOrUpdate(getUserDataEntity());
        if (userDataEntity != null) {
            userDataEntity.setUsername(userData.getUsername());
            userDataEntity.setPhone(userData.getPhone());
            userDataEntity.setSign(userData.getSign());
            userDataEntity.setAvatar(userData.getAvatar());
            userDataEntity.setGender(userData.getGender());
        }
    }
}
