/*
 * Same shape as the add event: a gid and a ContactsDetailEntity list. Both stay at 0 and null
 * until set, since only the default constructor exists.
 */
package com.pelmevex.app204634.event.chat;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberDeleteEvent {
	private int gid;
	private List<ContactsDetailEntity> userList;

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public List<ContactsDetailEntity> getUserList() {
		return userList;
	}

	/**
	 * Keeps the given list reference rather than a copy, so changes to the caller's list are
	 * visible here.
	 */
	public void setUserList(List<ContactsDetailEntity> userList) {
		this.userList = userList;
	}

}
