/*
 * Forwards each call to the one AbstractDao it is given, so a subclass only has to supply the DAO
 * for its entity and key types. save and saveOrUpdate both call insertOrReplace, and deleteAll and
 * clear both call deleteAll, so either name of a pair gives the same result.
 */
package com.miterix.dbhelper.helper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 单表的增删改查，T 为实体，K 为主键
 */
public class BaseDbHelper<T, K> {
    private final AbstractDao<T, K> mDao;

    public BaseDbHelper(AbstractDao<T, K> dao) {
        mDao = dao;
    }

    /**
     * A plain insert: a row whose key already exists makes it fail, unlike save.
     */
    public void insert(T entity) {
        mDao.insert(entity);
    }

    public void save(T entity) {
        mDao.insertOrReplace(entity);
    }

    /**
     * The InTx form writes the whole list in one transaction.
     */
    public void saveAll(List<T> entities) {
        mDao.insertOrReplaceInTx(entities);
    }

    /**
     * 主键为空时插入新行，否则替换主键相同的行
     */
    public void saveOrUpdate(T entity) {
        mDao.insertOrReplace(entity);
    }

    public void saveOrUpdate(List<T> entities) {
        mDao.insertOrReplaceInTx(entities);
    }

    public void update(T entity) {
        mDao.update(entity);
    }

    public void update(List<T> entities) {
        mDao.updateInTx(entities);
    }

    public void delete(T entity) {
        mDao.delete(entity);
    }

    public void delete(List<T> entities) {
        mDao.deleteInTx(entities);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void clear() {
        mDao.deleteAll();
    }

    public List<T> queryAll() {
        return mDao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
