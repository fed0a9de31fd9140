/*
 * Serializable wrapper that holds a generic list of items.
 */
package com.pelmevex.app204634.base.retrofit;

import java.io.Serializable;
import java.util.List;

public class BaseListEntity<T>  implements Serializable {

    public List<T> list;
}
