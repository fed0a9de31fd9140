/*
 * Holds only a gid, set by the constructor and replaceable through setGid.
 */
package com.pelmevex.app204634.event.chat;

public class GroupDestroyEvent {
	int gid;
	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public GroupDestroyEvent(int gid) {
		this.gid = gid;
	}
}
