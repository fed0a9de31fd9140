/*
 * Holds a gid and a list of ContactsDetailEntity. There is no declared constructor, so gid starts
 * at 0 and userList starts null until the setters run.
 */
package com.pelmevex.app204634.event.chat;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberAddEvent {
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
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getUserList.
	 */
	public void setUserList(List<ContactsDetailEntity> userList) {
		this.userList = userList;
	}

}
