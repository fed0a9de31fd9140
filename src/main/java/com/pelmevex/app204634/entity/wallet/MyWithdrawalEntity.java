/*
 * Holds an int ret, a text message and one MyWithdrawalData payload that mixes strings, ints and
 * doubles. The getters for max, balance, ali_nickname and account turn null into "". Nickname and
 * tips come back as stored, and the numeric fields read 0 until set.
 */
package com.pelmevex.app204634.entity.wallet;

public class MyWithdrawalEntity {
	private int ret;
	private String text;
	private MyWithdrawalData data;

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

	public MyWithdrawalData getData() {
		return data;
	}

	public void setData(MyWithdrawalData data) {
		this.data = data;
	}

	public static class MyWithdrawalData {
		/**
		 * Max is a String while min below is an int, so a caller comparing them must convert one
		 * first; for example, max "100" against min 10.
		 */
		private String max;
		private String balance;
		private int is_ali;
		private int is_wx;
		/**
		 * Phone and pwd are ints, not strings, and read 0 until set.
		 */
		private int phone;
		private int pwd;
		private String account;
		private String ali_nickname;
		private int min;
		private String tips;
		private String nickname;
		/**
		 * Fee, fee_min and fee_max are doubles and read 0.0 until set. Nothing here computes a fee
		 * from them or keeps fee_min at or below fee_max.
		 */
		private double fee;
		private double fee_min;
		private double fee_max;

		public double getFee() {
			return fee;
		}

		public void setFee(double fee) {
			this.fee = fee;
		}

		public double getFee_min() {
			return fee_min;
		}

		public void setFee_min(double fee_min) {
			this.fee_min = fee_min;
		}

		public double getFee_max() {
			return fee_max;
		}

		public void setFee_max(double fee_max) {
			this.fee_max = fee_max;
		}

		/**
		 * Unlike ali_nickname and account below, nickname and tips have no null fallback, so their
		 * getters can return null.
		 */
		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getTips() {
			return tips;
		}

		public void setTips(String tips) {
			this.tips = tips;
		}

		public int getMin() {
			return min;
		}

		public void setMin(int min) {
			this.min = min;
		}

		public void setMax(String max) {
			this.max = max;
		}

		public String getMax() {
			return max != null ? max : "";
		}

		public int getPhone() {
			return phone;
		}

		public void setPhone(int phone) {
			this.phone = phone;
		}

		public int getPwd() {
			return pwd;
		}

		public void setPwd(int pwd) {
			this.pwd = pwd;
		}

		public String getBalance() {
			return balance != null ? balance : "";
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public int getIs_wx() {
			return is_wx;
		}

		public void setIs_wx(int is_wx) {
			this.is_wx = is_wx;
		}

		public int getIs_ali() {
			return is_ali;
		}

		public void setIs_ali(int is_ali) {
			this.is_ali = is_ali;
		}

		public String getAli_nickname() {
			return ali_nickname != null ? ali_nickname : "";
		}

		public void setAli_nickname(String ali_nickname) {
			this.ali_nickname = ali_nickname;
		}

		public String getAccount() {
			return account != null ? account : "";
		}

		public void setAccount(String account) {
			this.account = account;
		}
	}
}
