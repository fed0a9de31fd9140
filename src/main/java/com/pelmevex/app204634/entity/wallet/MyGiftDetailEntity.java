/*
 * Holds an int ret, a text message and a list of MyGiftDeatilData entries, each with cover, title,
 * url, from and date strings. Every string getter here maps null to "", while getData returns the
 * list as stored, null included.
 */
package com.pelmevex.app204634.entity.wallet;

import java.util.List;

public class MyGiftDetailEntity {
	private int ret;
	private String text;
	private List<MyGiftDeatilData> data;

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text != null ? text : "";
	}

	public List<MyGiftDeatilData> getData() {
		return data;
	}

	public void setData(List<MyGiftDeatilData> data) {
		this.data = data;
	}

	/**
	 * Each getter below falls back to "" for an unset field. For example, an entry built with only
	 * a title still yields "" for cover, url, from and date.
	 */
	public static class MyGiftDeatilData {
		private String cover;
		private String title;
		private String url;
		private String from;
		private String date;

		public String getCover() {
			return cover != null ? cover : "";
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public String getTitle() {
			return title != null ? title : "";
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url != null ? url : "";
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getFrom() {
			return from != null ? from : "";
		}

		public void setFrom(String from) {
			this.from = from;
		}

		public String getDate() {
			return date != null ? date : "";
		}

		public void setDate(String date) {
			this.date = date;
		}
	}
}
