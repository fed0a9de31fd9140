/*
 * Holds an int ret, a text message, a note, and the same MyAssetBalanceDetailData type twice: once
 * as a list and once as a single data entry. Reads of text, and of most string fields in the
 * nested class, turn null into "". Note, list, data, key and val come back exactly as stored.
 */
package com.pelmevex.app204634.entity.wallet;

import java.util.List;

public class MyAssetBalanceDetailEntity {
	private int ret;
	private String text;
	private String note;// 说明
	/**
	 * List and data may both be set, or both left null, and nothing ties them together. Code
	 * reading one must not assume the other is filled.
	 */
	private List<MyAssetBalanceDetailData> list;
	private MyAssetBalanceDetailData data;

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setList(List<MyAssetBalanceDetailData> list) {
		this.list = list;
	}

	public List<MyAssetBalanceDetailData> getList() {
		return list;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getRet() {
		return ret;
	}

	/**
	 * An unset text reads as "", so callers can show or compare it without a null check, even
	 * though setText still stores null as given.
	 */
	public String getText() {
		return text != null ? text : "";
	}

	public MyAssetBalanceDetailData getData() {
		return data;
	}

	public void setData(MyAssetBalanceDetailData data) {
		this.data = data;
	}

	public static class MyAssetBalanceDetailData {
		private String type;
		private String amount;
		private String date;
		private String trade_no;
		private String pay_type;
		private String out_trade_no;
		private String account_balance;
		private String note;
		private String type2;
		private String val;
		private String key;

		/**
		 * Unlike the other string fields here, key and val have no null fallback, so getKey and
		 * getVal return null when unset.
		 */
		public void setKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}

		public void setVal(String val) {
			this.val = val;
		}

		public String getVal() {
			return val;
		}

		/**
		 * From type down to note, a null field reads back as "": for example, after
		 * setAmount(null), getAmount returns "".
		 */
		public String getType() {
			return type != null ? type : "";
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType2() {
			return type2 != null ? type2 : "";
		}

		public void setType2(String type2) {
			this.type2 = type2;
		}

		public String getAmount() {
			return amount != null ? amount : "";
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getDate() {
			return date != null ? date : "";
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getTrade_no() {
			return trade_no != null ? trade_no : "";
		}

		public void setTrade_no(String trade_no) {
			this.trade_no = trade_no;
		}

		public String getPay_type() {
			return pay_type != null ? pay_type : "";
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		public String getOut_trade_no() {
			return out_trade_no != null ? out_trade_no : "";
		}

		public void setOut_trade_no(String out_trade_no) {
			this.out_trade_no = out_trade_no;
		}

		public String getAccount_balance() {
			return account_balance != null ? account_balance : "";
		}

		public void setAccount_balance(String account_balance) {
			this.account_balance = account_balance;
		}

		public String getNote() {
			return note != null ? note : "";
		}

		public void setNote(String note) {
			this.note = note;
		}
	}
}
