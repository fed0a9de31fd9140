/*
 * Holds an int ret, a text message and a list of MyShippingAddressData entries. Each entry is
 * Serializable and carries an int aid, an int is_default and six strings: name, mobile, province,
 * city, area and detail. All six string getters return "" in place of null.
 */
package com.pelmevex.app204634.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class MyShippingAddressEntity {
	private int ret;
	private String text;
	private List<MyShippingAddressData> data;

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

	public List<MyShippingAddressData> getData() {
		return data;
	}

	public void setData(List<MyShippingAddressData> data) {
		this.data = data;
	}

	/**
	 * Implements Serializable with a fixed serialVersionUID, so an entry can be passed on by
	 * itself. The outer class does not implement Serializable.
	 */
	public static class MyShippingAddressData implements Serializable {
		private static final long serialVersionUID = -5875016486121197907L;
		private int aid;
		/**
		 * Stored as an int that reads 0 until set. No check here restricts its value or keeps just
		 * one entry in the list marked.
		 */
		private int is_default;
		private String name;
		private String mobile;
		private String province;
		private String city;
		private String area;
		private String detail;

		public int getAid() {
			return aid;
		}

		public void setAid(int aid) {
			this.aid = aid;
		}
		public int getIs_default() {
			return is_default;
		}

		public void setIs_default(int is_default) {
			this.is_default = is_default;
		}
		public String getName() {
			return name != null ? name : "";
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMobile() {
			return mobile != null ? mobile : "";
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getProvince() {
			return province != null ? province : "";
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCity() {
			return city != null ? city : "";
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getArea() {
			return area != null ? area : "";
		}

		public void setArea(String area) {
			this.area = area;
		}

		public String getDetail() {
			return detail != null ? detail : "";
		}

		public void setDetail(String detail) {
			this.detail = detail;
		}
	}
}
