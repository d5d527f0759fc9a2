/*
 * Pairs an integer price with an integer direction, fixed by the constructor and exposed through
 * getters.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.entity;

public class PriceWithDirection {

	private int direction;
	private int price;

	/**
	 * Note the argument order: price comes first, then direction.
	 */
	public PriceWithDirection(int price, int directionPrice) {
		this.price = price;
		this.direction = directionPrice;
	}

	public int getDirection() {
		return direction;
	}

	public int getPrice() {
		return price;
	}

}
