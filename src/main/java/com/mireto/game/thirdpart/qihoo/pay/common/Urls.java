/*
 * Builds the payment server's order-creation and order-query endpoint addresses by appending paths
 * to one base address.
 */
package com.mireto.game.thirdpart.qihoo.pay.common;

public class Urls {
	/**正式测试环境*/     public static final String BASE_URL = "https://api.360pay.cn";

	public static final String CREATE_ORDER = BASE_URL + "/securePay/createOrder";// 下订单
	public static final String QUERY_ORDER = BASE_URL + "/trans/get";// 查询订单
}
