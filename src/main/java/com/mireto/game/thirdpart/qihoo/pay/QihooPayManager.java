/*
 * Creates an order over HTTP and, once the signed reply checks out, opens CallbackActivity to
 * finish paying. init must run first to set the static activity, merchant code and secret key, and
 * addProductInfo must register each product id passed to doPay. doPay stores the listener and
 * product id in static fields, then builds, MD5-signs and posts a sorted parameter string. The
 * shared HttpLoaderCallback later reads those fields, verifies the reply's signature the same way
 * and hands the listener and product id on to CallbackActivity. A second doPay before a reply
 * arrives replaces the listener and product id that reply will use.
 */
package com.mireto.game.thirdpart.qihoo.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentero.framework.HttpCreater;
import com.zentero.framework.HttpLoaderCallback;
import com.zentero.framework.HttpRequestMode;
import com.zentero.framework.LogUtil;
import com.zentero.framework.MD5;
import com.mireto.game.thirdpart.qihoo.pay.activitys.CallbackActivity;
import com.mireto.game.thirdpart.qihoo.pay.model.KeyValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class QihooPayManager {
	
	static String TAG = QihooPayManager.class.getName();

	/**
	 * Maps a product id to a pair whose key is sent as product_name and whose value is sent as
	 * rec_amount.
	 */
	private static HashMap<Integer, KeyValuePair> products = new HashMap<Integer, KeyValuePair>();
	
	private static String merchantCode;
	
	static Activity activity;
	
	static String secretKey;
	
	static QihooPayListener payListener;
	
	static int productId;
	
	/**
	 * Built on the first doPay and reused after that; it reads only static fields, so it reflects
	 * the latest doPay and init.
	 */
	private static HttpLoaderCallback callback = null;
	
	/**
	 * Sorts the keys and joins key=value pairs with &, with no trailing &. For {b=2, a=1} the
	 * result is a=1&b=2, and an empty map gives an empty string.
	 */
	private static String buildQueryString(Map<String, String> map) {
        ArrayList<String> keys = new ArrayList<String>(map.keySet());
        Collections.sort(keys);
        String params = "";
        for (int i = 0; i < keys.size(); i++) {
            String k = keys.get(i);
            String v = map.get(k);
            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                params = params + k + "=" + v;
            } else {
                params = params + k + "=" + v + "&";
            }
        }
        return params;
    }
	
	public static void addProductInfo(int productId, KeyValuePair pair) {
		products.put(productId, pair);
	}
	
	public static void doPay(final QihooPayListener listener, Activity activity, int type, final int productId) {
		if(callback == null) {
			callback = new HttpLoaderCallback() {
                @Override
                public void callback(int code, JSONObject response) {
                    // Codes 2, 3, 4, 5 and -1 only show a long toast on the init activity; only
                    // code 1 goes on to read the reply.
                    if (code == 2) {
                    	Toast.makeText(QihooPayManager.activity, "网络异常，下订单失败", Toast.LENGTH_LONG).show();
                    } else if (code == 3) {
                    	Toast.makeText(QihooPayManager.activity, "超时连接，下订单失败", Toast.LENGTH_LONG).show();
                    } else if (code == 5) {
                    	Toast.makeText(QihooPayManager.activity, "网络异常，下订单失败", Toast.LENGTH_LONG).show();
                    } else if (code == 4) {
                    	Toast.makeText(QihooPayManager.activity, "网络异常，下订单失败", Toast.LENGTH_LONG).show();
                    } else if (code == -1) {
                    	Toast.makeText(QihooPayManager.activity, "订单已经取消", Toast.LENGTH_LONG).show();
                    } else if (code == 1) {
                        String resultCode = null;
                        HashMap<String, String> map = new HashMap<String, String>();
                        String token = null;
                        String seckey = null;
                        if(response != null) {
                        	try {
                    			//最外层的标示，非0000字段表示下订单失败
                    			resultCode = response.getString("result_code");
                    		} catch (JSONException e) {
                    			LogUtil.e(TAG, "JSONException", e);
                    		}
                        	// A missing or unreadable result_code leaves resultCode null, and that
                        	// ends in the failure toast like any value other than 0000.
                        	if(resultCode != null && "0000".equals(resultCode)) {
                        		try {
                        			JSONObject record = response.getJSONObject("record");
                        			// Copies every record field into map as a string for the
                        			// signature check, picking out token and seckey. A
                        			// JSONException partway through keeps whatever was read so
                        			// far.
                        			Iterator<String> iterator = record.keys();
                        			while(iterator.hasNext()) {
                        				String key = iterator.next();
                        				String value = record.getString(key);
                        				map.put(key, value);
                        				if(key.equals("seckey")) {
                        					seckey = value;
                        				}
                        				if(key.equals("token")) {
                        					token = value;
                        				}
                        			}
                        		} catch (JSONException e) {
                        			LogUtil.e(TAG, "JSONException", e);
                        		}
                        	} else {
                        		Toast.makeText(QihooPayManager.activity, "下订单失败", Toast.LENGTH_LONG).show();
                                return;
                        	}
                        } else {
                        	Toast.makeText(QihooPayManager.activity, "下订单失败", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Requiring both values also guarantees at least two non-sign entries
                        // below, so the trailing & deleted later always exists.
                        if(TextUtils.isEmpty(token) || TextUtils.isEmpty(seckey)) {
                        	Toast.makeText(QihooPayManager.activity, "下订单失败", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 验签
                        List<Map.Entry<String, String>> entities = new ArrayList<Map.Entry<String, String>>(
                                map.entrySet());
                        // Sorting by key gives the same key order that buildQueryString uses for
                        // requests.
                        Collections.sort(entities, new Comparator<Map.Entry<String, String>>() {
                            public int compare(Map.Entry<String, String> o1,
                                    Map.Entry<String, String> o2) {
                                return o1.getKey().toString().compareTo(o2.getKey());
                            }
                        });
                        StringBuilder sb = new StringBuilder();
                        String sign = "";
                        Iterator<Map.Entry<String, String>> iterator = entities.iterator();

                        // The sign field is set aside and left out of the string it is checked
                        // against.
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> e = iterator.next();
                            String key = e.getKey();
                            String value = e.getValue();
                            if ("sign".equals(key)) {
                                sign = value;
                            } else {
                                sb.append(key + "=" + value + "&");
                            }
                        }

                        sb.deleteCharAt(sb.length() - 1);
                        // As with the request sign, the digest covers the sorted pairs followed
                        // directly by secretKey, for example a=1&b=2 with the key appended.
                        sb.append(secretKey);

                        String resultSign = MD5.getMD5(sb.toString());
                        LogUtil.d(TAG, "sign=" + resultSign + "order.sign=" + sign);
                        if (!resultSign.equals(sign)) {
                            Toast.makeText(QihooPayManager.activity, "验签失败", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                        	// CallbackActivity gets token, seckey and function_code 2 as extras.
                        	// The listener and product id go through its static fields, which are
                        	// set before startActivity.
                        	Intent intent = new Intent(QihooPayManager.activity, CallbackActivity.class);
                            intent.putExtra("token", token);
                            intent.putExtra("seckey", seckey);
                            intent.putExtra("function_code", 2);
                            CallbackActivity.payListener = QihooPayManager.payListener;
                            CallbackActivity.payType = QihooPayManager.productId;
                            QihooPayManager.activity.startActivity(intent);
                        }
                    }
                }
            };
		}
		// Saved in statics because the shared callback reads them when the reply arrives.
		QihooPayManager.payListener = listener;
		QihooPayManager.productId = productId;
		// If productId was not registered with addProductInfo, product is null and the product.key
		// read below throws NullPointerException.
		KeyValuePair product = products.get(productId);
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("mer_code", merchantCode);
        // The current time in milliseconds serves as the merchant trade code.
        map.put("mer_trade_code", String.valueOf(System.currentTimeMillis()));
        map.put("notify_url", "http://mpay.360.cn/noReturn/notify");
        map.put("product_name", product.key);
        map.put("rec_amount", product.value);
        map.put("sign_type", "MD5");
        String params = buildQueryString(map);
        // sign is added after params is built, so it is not part of the string it signs.
        map.put("sign", MD5.getMD5(params + secretKey));
        // The request uses the activity argument, while the toasts and the CallbackActivity launch
        // use the static activity set by init.
        new HttpCreater().create(activity, HttpRequestMode.POST,
				"https://api.360pay.cn/securePay/createOrder", map, null,
				callback).start();
	}
	
	/**
	 * Must run before doPay; secretKey is used both to sign requests and to verify replies.
	 */
	public static void init(Activity context, String merCode, String secretKey) {
		activity = context;
		merchantCode = merCode;
		QihooPayManager.secretKey = secretKey;
	}

}
