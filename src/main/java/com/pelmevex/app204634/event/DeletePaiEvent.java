/*
 * Immutable event with one int id; post builds an instance and hands it to MyApplication.getBus()
 * in a single call.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.MyApplication;

/**
 * 删除了一条动态；id 为被删动态的 id
 */
public class DeletePaiEvent {
    private final int id;

    public DeletePaiEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static void post(int id) {
        MyApplication.getBus().post(new DeletePaiEvent(id));
    }
}
