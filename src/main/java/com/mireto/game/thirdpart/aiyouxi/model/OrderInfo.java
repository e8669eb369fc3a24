/*
 * Holds the order fields that AiyouxiManager.doPay passes to SMS.a.
 */
package com.mireto.game.thirdpart.aiyouxi.model;

public final class OrderInfo {

	public String orderId;
	public String productName;
	public String price;
	public String description;
}
