/*
 * One generic callback carrying the query result.
 */
package com.cyrofen.base.wedgit.listener;

/** Result of a novel-SDK query (reading records, bookshelf ...). */
public interface NovelCallback<T> {
    void onResult(T data);
}
