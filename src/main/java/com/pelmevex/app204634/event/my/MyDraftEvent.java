/*
 * Carries one boxed database id, which stays null until setDatabaseid runs or the public field is
 * written directly.
 */
package com.pelmevex.app204634.event.my;

public class MyDraftEvent {
    public Long databaseid;
    public Long getDatabaseid() {
        return databaseid;
    }

    public void setDatabaseid(Long databaseid) {
        this.databaseid = databaseid;
    }
}
