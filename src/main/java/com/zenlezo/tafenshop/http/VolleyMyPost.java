/*
 * A Volley POST request that sends the map given to the constructor as its form parameters and
 * turns the reply body into a JSONObject. Volley calls parseNetworkResponse off the main thread,
 * which yields either a success carrying the cache headers or a ParseError. A success is then
 * handed to deliverResponse, which forwards it to the stored success listener, while errors go to
 * the listener kept by the superclass.
 */
package com.zenlezo.tafenshop.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyMyPost extends Request<JSONObject> {
	private Response.Listener<JSONObject> mListener;
	private Map<String, String> mMap;

	public VolleyMyPost(String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener listener1, Map<String, String> map) {
		super(Method.POST, url, listener1);
		this.mListener = listener;
		this.mMap = map;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// 重载getParams()方法，加入自己定义的参数
		return mMap;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		Response<JSONObject> response2;
		try {
			String jsonString = new String(response.data, "utf-8");
			response2 = Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			response2 = Response.error(new ParseError(e));
		} catch (JSONException je) {
			response2 = Response.error(new ParseError(je));
		}
		return response2;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		// 回调正确的数据
		mListener.onResponse(response);
	}
}
