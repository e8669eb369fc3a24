package com.zentero.framework;

import org.json.JSONObject;

/**
 * Receives the outcome of an HttpCreater request on the main thread. code: 1 done (response is
 * the JSON body), 2 network error, 3 timeout, 4 HTTP status other than 200, 5 a body that is not
 * JSON, -1 cancelled.
 */
public interface HttpLoaderCallback {
	void callback(int code, JSONObject response);
}
