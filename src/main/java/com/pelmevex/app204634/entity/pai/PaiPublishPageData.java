/*
 * Collects what a publish screen passes along: text, attached files, location, device and network
 * details, tags, and the users mentioned with @. Mentions are stored as two parallel comma-joined
 * strings, atUserIds and atUserNames, and the helpers convert them into int arrays, Integer lists
 * and RObject lists, pairing ids with names by position. setAtUsersArray writes both strings
 * together, which keeps the pairing; code that sets either string directly has to keep their
 * counts equal.
 */
package com.pelmevex.app204634.entity.pai;

import android.text.TextUtils;

import com.pelmevex.app204634.entity.photo.FileEntity;
import com.miterix.dbhelper.wedgit.RObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排框架需要传输的数据
 *
 */
public class PaiPublishPageData implements Serializable {

    private static final long serialVersionUID = 7281029686707186107L;
    public String content;// 内容
    /**
     * Starts as an empty list rather than null.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>();
    public String atUserIds;
    public String atContent;
    public String atUserNames;
    public String latitude;
    public String longitude;
    public String module_from;
    public String type;
    /**
     * lat and lng default to "", while latitude and longitude stay null until assigned.
     */
    public String lat = "";// 纬度
    public String lng = "";// 经度
    public String mac;
    public String device;
    public String net;
    public String product_code;
    public String typeString;
    public String address;
    public String created_at;
    public List<Integer> at_uid;
    /**
     * Package-private with no accessor here, so only code in this package can reach it directly.
     */
    FileEntity videoCover;//视频封面
    public List<String> tag_names;
    public boolean joinMeet;//是否参与跟他
    public int isFromEdit;
    public boolean isLongClickPublish;


    /**
     * An empty token leaves 0 in its slot, so "12,,34" gives [12, 0, 34]. String.split drops
     * trailing empty tokens, so "12,34," gives [12, 34]. A non-numeric token throws
     * NumberFormatException, and null or "" gives an empty array.
     */
    public int[] getAtUserIdsArray() {
        if (!TextUtils.isEmpty(atUserIds)) {
            String[] temp = atUserIds.split(",");
            int[] uids = new int[temp.length];
            for (int i = 0; i < temp.length; i++) {
                if(!TextUtils.isEmpty(temp[i])){
                    uids[i] = Integer.parseInt(temp[i]);
                }
            }

            return uids;
        }
        return new int[]{};
    }

    /**
     * Only null is guarded. An empty string splits into one empty name, while the id array for ""
     * is empty, so the two lengths can differ.
     */
    public String[] getAtUserNamesArray() {
        if (atUserNames != null) {
            return atUserNames.split(",");
        }
        return new String[]{};
    }

    /**
     * A null list leaves both strings untouched, and an empty list sets both to "". Otherwise ids
     * and names are joined with commas and no trailing separator; users (5, "a") and (7, "b") give
     * "5,7" and "a,b".
     */
    public void setAtUsersArray(List<RObject> rObjects) {
        if (rObjects == null) {
            return;
        }
        atUserIds = "";
        atUserNames = "";
        StringBuilder atUserIdBuilder = new StringBuilder("");
        // Seeded from atUserNames just after it was reset to "", so this builder starts empty.
        StringBuilder atUserNameStringBuilder = new StringBuilder(atUserNames);
        for (int i = 0; i < rObjects.size(); i++) {
            if (i != rObjects.size() - 1) {
                atUserIdBuilder.append(rObjects.get(i).getUid());
                atUserIdBuilder.append(',');
                atUserNameStringBuilder.append(rObjects.get(i).getObjectText());
                atUserNameStringBuilder.append(',');
            } else {
                atUserIdBuilder.append(rObjects.get(i).getUid());
                atUserNameStringBuilder.append(rObjects.get(i).getObjectText());
            }
        }

        atUserIds = atUserIdBuilder.toString();
        atUserNames = atUserNameStringBuilder.toString();
    }

    /**
     * Pairs uids[i] with names[i] and tags each object with the "@" rule. The names array has to
     * be at least as long as the ids array, otherwise names[i] throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<RObject> getAtUsersList() {
        List<RObject> rObjects = new ArrayList<>();
        int[] uids = getAtUserIdsArray();
        String[] names = getAtUserNamesArray();
        for (int i = 0; i < uids.length; i++) {
            RObject rObject = new RObject();
            rObject.setUid(uids[i]);
            rObject.setObjectText(names[i]);
            rObject.setObjectRule("@");
            rObjects.add(rObject);
        }
        return rObjects;
    }

    /**
     * Unlike getAtUserIdsArray, empty tokens are skipped instead of stored as 0, so "12,,34" gives
     * [12, 34]; a null field gives an empty list.
     */
    public List<Integer> getAtUserIdsList() {
        List<Integer> uids = new ArrayList<>();
        if (atUserIds == null) {
            return uids;
        }
        String[] temp = atUserIds.split(",");
        for (int i = 0; i < temp.length; i++) {
            if(!TextUtils.isEmpty(temp[i])){
                uids.add(Integer.valueOf(temp[i]));
            }
        }
        return uids;
    }
}
