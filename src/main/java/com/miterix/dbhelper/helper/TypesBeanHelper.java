package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.TypesBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to TypesBean with a Long key; every operation goes to the given DAO.
 */
public class TypesBeanHelper extends BaseDbHelper<TypesBean, Long> {
    public TypesBeanHelper(AbstractDao<TypesBean, Long> dao) {
        super(dao);
    }
}
