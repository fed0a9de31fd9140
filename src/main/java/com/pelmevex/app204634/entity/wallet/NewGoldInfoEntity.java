/*
 * Holds gold_name and price as strings, and is_open and max as ints, with plain getters and
 * setters. The strings read null and the ints read 0 until set.
 */
package com.pelmevex.app204634.entity.wallet;

public class NewGoldInfoEntity {
	private String gold_name;
	private int is_open;
	private int max;
	private String price;


	public void setGold_name(String gold_name){
		this.gold_name = gold_name;
	}

	public int getIs_open() {
		return is_open;
	}

	public void setIs_open(int is_open) {
		this.is_open = is_open;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public String getGold_name(){
		return this.gold_name;
	}
	public void setPrice(String price){
		this.price = price;
	}
	public String getPrice(){
		return this.price;
	}
}
