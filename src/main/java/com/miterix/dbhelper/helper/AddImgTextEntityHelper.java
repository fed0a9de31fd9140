package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.AddImgTextEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Gives AddImgTextEntity rows, keyed by Long, all of BaseDbHelper's insert, save, update, delete
 * and query calls.
 */
public class AddImgTextEntityHelper extends BaseDbHelper<AddImgTextEntity, Long> {
    public AddImgTextEntityHelper(AbstractDao<AddImgTextEntity, Long> dao) {
        super(dao);
    }
}
