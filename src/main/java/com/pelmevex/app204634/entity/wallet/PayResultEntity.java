/*
 * Holds an int ret, a text message and one PayResultData payload. The payload carries an ali
 * string, an is_pay int, an href string and a nested PayResultWX object of seven strings. getText,
 * getAli and each PayResultWX getter map null to "", while getData, getWx and getHref return null
 * when unset.
 */
package com.pelmevex.app204634.entity.wallet;

public class PayResultEntity {
	private int ret;
	private String text;
	private PayResultData data;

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

	public PayResultData getData() {
		return data;
	}

	public void setData(PayResultData data) {
		this.data = data;
	}

	public static class PayResultData {
		private String ali;
		/**
		 * Null until setWx runs, so a caller must check getWx before reading any of its fields.
		 * Once it is present, each of its getters is null-safe.
		 */
		private PayResultWX wx;
		private int is_pay;
		private String href;

		public void setIs_pay(int is_pay) {
			this.is_pay = is_pay;
		}

		public int getIs_pay() {
			return is_pay;
		}

		public void setHref(String href) {
			this.href = href;
		}

		/**
		 * Unlike getAli, this getter has no null fallback.
		 */
		public String getHref() {
			return href;
		}

		public PayResultWX getWx() {
			return wx;
		}

		public void setWx(PayResultWX wx) {
			this.wx = wx;
		}

		public String getAli() {
			return ali != null ? ali : "";
		}

		public void setAli(String ali) {
			this.ali = ali;
		}

		/**
		 * Each of the seven string fields has a getter that turns null into "". For example, an
		 * object with only appid set still yields "" for partnerid, prepayid, packageValue,
		 * noncestr, timestamp and sign.
		 */
		public static class PayResultWX {
			private String appid;
			private String partnerid;
			private String prepayid;
			private String packageValue;
			private String noncestr;
			private String timestamp;
			private String sign;

			public String getAppid() {
				return appid != null ? appid : "";
			}

			public void setAppid(String appid) {
				this.appid = appid;
			}

			public String getPartnerid() {
				return partnerid != null ? partnerid : "";
			}

			public void setPartnerid(String partnerid) {
				this.partnerid = partnerid;
			}

			public String getPrepayid() {
				return prepayid != null ? prepayid : "";
			}

			public void setPrepayid(String prepayid) {
				this.prepayid = prepayid;
			}

			public String getPackageValue() {
				return packageValue != null ? packageValue : "";
			}

			public void setPackageValue(String packageValue) {
				this.packageValue = packageValue;
			}

			public String getNoncestr() {
				return noncestr != null ? noncestr : "";
			}

			public void setNoncestr(String noncestr) {
				this.noncestr = noncestr;
			}

			public String getTimestamp() {
				return timestamp != null ? timestamp : "";
			}

			public void setTimestamp(String timestamp) {
				this.timestamp = timestamp;
			}

			public String getSign() {
				return sign != null ? sign : "";
			}

			public void setSign(String sign) {
				this.sign = sign;
			}
		}
	}
}
