/*
 * Blocking HTTP POST helpers built on Apache HttpClient, plus a connectivity check. postParams
 * checks the network first, sends form pairs as UTF-8, and returns either the first line of a 200
 * response or a Chinese status message. postMap turns a map into form pairs and returns the whole
 * body, or the text "false" on failure. HttpPostTask calls postMap from a background thread.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpClientHelper {

	private HttpClientHelper() {
		super();
	}
	
	public static HttpClientHelper getInstance()
	{
		return new HttpClientHelper();
	}
	
	/**
	 * 检测网络连接是否可用
	 * 
	 * @param context
	 * @return
	 */
	public boolean isNetworkAvailable(Context context) {
		// A null context, a missing active network or an unavailable one all report false.
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();

			if (info == null) {
				return false;
			} else {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 参数经传递的方式
	 * 
	 * @param httpUrl
	 * @param params
	 * @param context
	 * @return
	 */
	public String postParams(String httpUrl, List<NameValuePair> params,
			Context context) {
		HttpResponse response = null;

		String resultjson = null;
		// When offline, this message text itself is returned in place of a response body.
		if (!isNetworkAvailable(context)) {
			resultjson = "当前网络不可用，请检查自己的网络设置";
		} else {			
			Log.w("--paras:", "" + params);
			Log.w("--url:", "" + httpUrl);

			// 提交的参数
			UrlEncodedFormEntity entity = null;
			try {
				entity = new UrlEncodedFormEntity(params, "utf-8");
			} catch (UnsupportedEncodingException e) {
				Log.e("1", "" + e.getMessage());
			}
			HttpPost post = null;
			// 定义一个post提交方式
			post = new HttpPost(httpUrl);
			// 对提交方式进行封装
			post.setEntity(entity);
			// 准备参提交数据的条件，这很重要
			HttpClient client = new DefaultHttpClient();
			// 定义请求超时的时间
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);

			// 得到提交这 HttpResponse 的信息
			try {
				// Blocks until the server answers. Only a 20-second connection timeout was set
				// above, with no read timeout.
				response = client.execute(post);
			} catch (ClientProtocolException e) {
				// 客户端协议异常
				return resultjson;
			} catch (IOException e) {
				// IOException messages containing "refused" or "timed" map to fixed messages. Any
				// other IOException leaves response null and ends at 请求异常 below. A
				// ClientProtocolException returns resultjson, which is still null at that point.
				String error = "" + e.getMessage();
				if (error.contains("refused")) {

					resultjson = "服务器异常";
					return resultjson;
				} else if (error.contains("timed")) {
					resultjson = "请求超时";
					return resultjson;
				}
			}
			if (response != null) {
				// 判断提交后是是否成功
				if (response.getStatusLine().getStatusCode() != 200) {
					// A non-200 status is only logged, and the method then returns null.
					Log.e("statusCode != 200", "参数异常或url错误");
				} else {
					InputStream in = null;
					try {
						in = response.getEntity().getContent();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "utf-8"));
						String data = "";
						// Only the first line of the body is kept, because the loop breaks after
						// reading one line.
						while ((data = reader.readLine()) != null) {
							if (data != null) {
								Log.w("resultjson", "" + data.toString());
								resultjson = data;
								break;
							}
						}
					} catch (IllegalStateException e) {
					} catch (IOException e) {
					} finally {
						// The finally block closes the stream even when reading failed. Read
						// errors leave resultjson null.
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
							}
						}
					}
				}
			} else {
				resultjson = "请求异常";
			}
		}
		return resultjson;
	}
	
	public String postMap(String url,Map<String, String> params){
		Log.w("url", url);
		Log.w("params", params.toString());
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// An empty map posts an empty form body.
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
		}
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "utf-8");
			
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			
			// Connection and read timeouts are both 15 seconds.
			HttpParams parameter = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(parameter, 15000);
			HttpConnectionParams.setSoTimeout(parameter, 15000);
			HttpClient client = new DefaultHttpClient(parameter);
			
			HttpResponse response = client.execute(post);
			// Any status other than 200, or a response without an entity, falls through to return
			// "false".
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = response.getEntity();
				if (httpEntity != null) {
					// EntityUtils.toString decodes with the charset from the response's
					// Content-Type, falling back to ISO-8859-1 when none is given.
					String result = EntityUtils.toString(httpEntity);
					return result;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "false";
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "false";
		} catch (ParseException e) {
			e.printStackTrace();
			return "false";
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached for non-200 responses, a missing entity and IOException, so all of these give
		// the same "false".
		return "false";
		
	}
}
