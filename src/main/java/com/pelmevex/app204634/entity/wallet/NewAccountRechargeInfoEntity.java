/*
 * Holds max and min as strings, and is_open and order_id as ints, with plain getters and setters.
 * The strings read null and the ints read 0 until set.
 */
package com.pelmevex.app204634.entity.wallet;

public class NewAccountRechargeInfoEntity {
	private String max;
	private String min;
	private int is_open;
	private int order_id;


	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setMax(String max){
		this.max = max;
	}

	public int getIs_open() {
		return is_open;
	}

	public void setIs_open(int is_open) {
		this.is_open = is_open;
	}

	public String getMax(){
		return this.max;
	}
	public void setMin(String min){
		this.min = min;
	}
	public String getMin(){
		return this.min;
	}
}
