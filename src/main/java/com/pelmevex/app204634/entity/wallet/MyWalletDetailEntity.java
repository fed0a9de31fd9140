/*
 * Holds an int ret, a text message and one MyWalletDetailData payload made of strings and ints
 * with getters and setters. Only getText, getGold_name, getRecord and getGold_store_name map null
 * to "". Every other getter returns the field exactly as stored, so ints read 0 and strings read
 * null until set.
 */
package com.pelmevex.app204634.entity.wallet;

public class MyWalletDetailEntity {
	private int ret;
	private String text;
	/**
	 * Null until setData runs; getData substitutes no default.
	 */
	private MyWalletDetailData data;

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

	public MyWalletDetailData getData() {
		return data;
	}

	public void setData(MyWalletDetailData data) {
		this.data = data;
	}

	public static class MyWalletDetailData {
		/**
		 * Backs two accessor pairs, getRecords/setRecords and getRecord/setRecord, which read and
		 * write this same field. They differ only on read: with records unset, getRecords returns
		 * null while getRecord returns "".
		 */
		private String records;
		private String gold_name;
		private String gold;
		private String balance;
		/**
		 * cash, buy_gold, charge, tips_type, show_store_entry, has_virtual, virtual_charge and
		 * open_tbk are ints and read 0 until a setter is called.
		 */
		private int cash;
		private int buy_gold;
		private int charge;
		private int tips_type;
		private String tips;
		private String gold_store_name;
		private int show_store_entry;
		private String gold_url;
		private String virtual_coin;
		private String virtual_name;
		private String store_url;
		private int has_virtual;
		private int virtual_charge;
		private String tbk_url;
		private String tbk_today_profit;
		private String tbk_name;
		private int open_tbk;
		private String encourage_desc;
		private String encourage_transfer_url;
		private String encourage_coin;

		/**
		 * The encourage_, tbk_, virtual_, store_url and gold_url accessors below have no null
		 * fallback, so callers need their own null check.
		 */
		public String getEncourage_coin() {
			return encourage_coin;
		}

		public void setEncourage_coin(String encourage_coin) {
			this.encourage_coin = encourage_coin;
		}

		public String getEncourage_transfer_url() {
			return encourage_transfer_url;
		}

		public void setEncourage_transfer_url(String encourage_transfer_url) {
			this.encourage_transfer_url = encourage_transfer_url;
		}

		public String getEncourage_desc() {
			return encourage_desc;
		}

		public void setEncourage_desc(String encourage_desc) {
			this.encourage_desc = encourage_desc;
		}

		public void setOpen_tbk(int open_tbk) {
			this.open_tbk = open_tbk;
		}

		public int getOpen_tbk() {
			return open_tbk;
		}

		public void setTbk_name(String tbk_name) {
			this.tbk_name = tbk_name;
		}

		public String getTbk_name() {
			return tbk_name;
		}

		public void setTbk_today_profit(String tbk_today_profit) {
			this.tbk_today_profit = tbk_today_profit;
		}

		public String getTbk_today_profit() {
			return tbk_today_profit;
		}

		public void setTbk_url(String tbk_url) {
			this.tbk_url = tbk_url;
		}

		public String getTbk_url() {
			return tbk_url;
		}

		public void setGold_url(String gold_url) {
			this.gold_url = gold_url;
		}

		public int getHas_virtual() {
			return has_virtual;
		}

		public void setHas_virtual(int has_virtual) {
			this.has_virtual = has_virtual;
		}

		public int getVirtual_charge() {
			return virtual_charge;
		}

		public void setVirtual_charge(int virtual_charge) {
			this.virtual_charge = virtual_charge;
		}

		public String getGold_url() {
			return gold_url;
		}

		public void setStore_url(String store_url) {
			this.store_url = store_url;
		}

		public String getStore_url() {
			return store_url;
		}

		public void setVirtual_coin(String virtual_coin) {
			this.virtual_coin = virtual_coin;
		}

		public String getVirtual_coin() {
			return virtual_coin;
		}

		public void setVirtual_name(String virtual_name) {
			this.virtual_name = virtual_name;
		}

		public String getVirtual_name() {
			return virtual_name;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getGold() {
			return gold;
		}

		public void setGold(String gold) {
			this.gold = gold;
		}

		/**
		 * Returns the raw field, so the result can be null; getRecord below is the null-safe read
		 * of the same field.
		 */
		public String getRecords() {
			return records;
		}

		public void setRecords(String records) {
			this.records = records;
		}

		public int getCash() {
			return cash;
		}

		public void setCash(int cash) {
			this.cash = cash;
		}

		public int getBuy_gold() {
			return buy_gold;
		}

		public void setBuy_gold(int buy_gold) {
			this.buy_gold = buy_gold;
		}

		public int getCharge() {
			return charge;
		}

		public void setCharge(int charge) {
			this.charge = charge;
		}

		public int getTips_type() {
			return tips_type;
		}

		public void setTips_type(int tips_type) {
			this.tips_type = tips_type;
		}

		public String getTips() {
			return tips;
		}

		public void setTips(String tips) {
			this.tips = tips;
		}

		/**
		 * Unlike getGold above, an unset gold_name reads as "". For example, a payload with gold
		 * set and gold_name unset yields the gold value and an empty name.
		 */
		public String getGold_name() {
			return gold_name != null ? gold_name : "";
		}

		public void setGold_name(String gold_name) {
			this.gold_name = gold_name;
		}

		/**
		 * For example, after setRecords(null), getRecord() returns "" while getRecords() returns
		 * null.
		 */
		public String getRecord() {
			return records != null ? records : "";
		}

		public void setRecord(String records) {
			this.records = records;
		}

		/**
		 * An unset gold_store_name reads as "".
		 */
		public String getGold_store_name() {
			return gold_store_name != null ? gold_store_name : "";
		}

		public void setGold_store_name(String gold_store_name) {
			this.gold_store_name = gold_store_name;
		}

		public int getShow_store_entry() {
			return show_store_entry;
		}

		public void setShow_store_entry(int show_store_entry) {
			this.show_store_entry = show_store_entry;
		}
	}
}
