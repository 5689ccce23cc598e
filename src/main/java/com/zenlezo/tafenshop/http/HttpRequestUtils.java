/*
 * Builds Volley requests and adds them to one shared queue. Each send method attaches the common
 * retry policy and a caller tag, and the response or error arrives through the Volley listeners
 * passed in; cancelRequest uses that tag to drop pending requests. The two POST helpers differ in
 * headers: one adds none, the other declares a JSON body and parses the reply into a JSONObject
 * itself.
 */
package com.zenlezo.tafenshop.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

 public class HttpRequestUtils {
    /**
     * One queue from VolleyInstance serves every request, so tags from all callers share it.
     */
    public static RequestQueue requestQueue = VolleyInstance.getInstance();
    /**
     * 10000 ms initial timeout, 2 retries, backoff multiplier 1.0: Volley adds timeout times
     * multiplier after each failure, so up to three attempts run with 10 s, 20 s and 40 s
     * timeouts.
     */
    private static DefaultRetryPolicy myDefaultRetryPolicy = new DefaultRetryPolicy(10000, 2, 1.0f);

    /**
     * 发送请求一个json数据给后台，返回一个JSONObject
     * @param url
     * @param listener
     */
    public static void sendJsonObjectRequest(String url,String TAG, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With a null body this Volley constructor sends a GET, and the reply must be a JSON
        // object or errorListener receives a ParseError.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,listener,errorListener);
        jsonObjectRequest.setRetryPolicy(myDefaultRetryPolicy);
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * 发送请求，返回一个String字符串
     * @param url
     * @param TAG
     * @param listener
     * @param errorListener
     */
    public static void sendStringRequest(String url , String TAG, Response.Listener<String>  listener, Response.ErrorListener errorListener){
        //创建一个Resquest对象,method就是请求方式 GET 还是 POST
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,listener,errorListener);
        stringRequest.setRetryPolicy(myDefaultRetryPolicy);
        stringRequest.setTag(TAG); //Important to define a tag for each request.
        //把请求发送到 RequestQueue中
        requestQueue.add(stringRequest);
    }

    /**
     * 取消请求
     */
    public static void cancelRequest(String TAG) {
        // Volley matches tags by reference, so callers must pass the same String instance given
        // when sending; a null tag throws IllegalArgumentException.
        requestQueue.cancelAll(TAG);
    }



    /**
     * 发送POST请求，不带额外请求头
     * @param url
     * @param TAG
     * @param maps
     * @param listener
     * @param errorListener
     */
    public static void postMyRequest(String url,String TAG,final Map<String, String> maps,Response.Listener<JSONObject>  listener, Response.ErrorListener errorListener){
        VolleyMyPost jsonObjectRequest = new VolleyMyPost(url,listener,errorListener,maps) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Returning an empty map means no extra headers are added to this POST.
                Map<String, String> map = new HashMap<String, String>();
                return map;
            }

        };
        jsonObjectRequest.setRetryPolicy(myDefaultRetryPolicy);
        jsonObjectRequest.setTag(TAG);// /Important to define a tag for each request.
        //把请求发送到 RequestQueue中
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * 发送POST请求，带json请求头
     * @param url
     * @param TAG
     * @param maps
     * @param listener
     * @param errorListener
     */
     public static void postMyCookieRequest(String url,String TAG,final Map<String, String> maps,Response.Listener<JSONObject>  listener, Response.ErrorListener errorListener){
         VolleyMyPost jsonObjectRequest = new VolleyMyPost(url,listener,errorListener,maps) {
             @Override
             public Map<String, String> getHeaders() throws AuthFailureError {

                 Map<String, String> map = new HashMap<String, String>();
                 // Declares the request body to the server as JSON.
                 map.put("charset", "utf-8");
                 map.put("Content-Type", "application/json");
                 return map;
             }

             @Override
             protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                 Response<JSONObject> result;
                 try {
                     Map<String, String> map = response.headers;
                     String str = new String(response.data, "utf-8");
                     Response<String> backdata = Response.success(str,
                             HttpHeaderParser.parseCacheHeaders(response));

                     //获取json数据
                     String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                     // Decodes the body with the charset named in the response headers, which
                     // Volley takes as ISO-8859-1 when none is given; a malformed or non-object
                     // body raises JSONException, mapped to a ParseError for errorListener.
                     result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));


                 } catch (UnsupportedEncodingException e) {
                     // An unknown charset name ends here as a ParseError delivered to
                     // errorListener rather than a thrown exception.
                     result = Response.error(new ParseError(e));
                 } catch (JSONException je) {
                     result = Response.error(new ParseError(je));
                 }

                 return result;
             }

         };
         jsonObjectRequest.setRetryPolicy(myDefaultRetryPolicy);
         jsonObjectRequest.setTag(TAG);// /Important to define a tag for each request.
         //把请求发送到 RequestQueue中
         requestQueue.add(jsonObjectRequest);
     }


}
