/*
 * Sends URL-encoded form POSTs and returns the first line of a 200 response, mapping failures to
 * fixed Chinese message strings. Both post methods first check connectivity through
 * isNetworkAvailable, then encode the pairs as UTF-8 and execute on a new DefaultHttpClient with a
 * 20-second connection timeout. postFormWithDialog also ties a loading dialog to the request. It
 * installs a DismissAbortListener so that closing the dialog aborts the POST, and it dismisses the
 * dialog before each return. Instances hold no state and are obtained through create().
 */
package com.meldarex.meijia.util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;

/**
 * Post请求的封装
 * 
 *
 */
public class NetworkClient {

	/**
	 * The constructor is private, so instances come only from create().
	 */
	private NetworkClient() {
	}

	/**
	 * @return 实例化一个{@link NetworkClient}
	 */
	public static NetworkClient create() {
		return new NetworkClient();
	}

	/**
	 * @param act
	 *            当前Activity
	 * @return 如果网络可用则返回true, 否则返回false
	 */
	public boolean isNetworkAvailable(Context act) {
		// A null context counts as offline. No active network also returns false.
		if (act == null)
			return false;
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return (info != null ? info.isAvailable() : false);
	}

	/**
	 * Dismisses only a non-null dialog that is still showing. Repeated calls therefore do nothing,
	 * including the one DismissAbortListener makes after a dismissal.
	 */
	void dismissDialog(Dialog d) {
		if (d != null && d.isShowing())
			d.dismiss();
	}

	/**
	 * @param params
	 * @return 发送post请求, 结束时关闭加载窗体
	 */
	public String postFormWithDialog(final String url, final List<NameValuePair> params, final Context context,
			final Dialog d) {
		Log.w("--paras:", "" + params);
		Log.w("--url:", "" + url);
		String result = null;
		// When offline, the method returns the network-unavailable message before any request is
		// built. d may be null on this path.
		if (!isNetworkAvailable(context)) {
			dismissDialog(d);
			result = "当前网络不可用，请检查自己的网络设置";
		} else {
			UrlEncodedFormEntity entity = null;
			try {
				// If the encoding were unsupported, the entity would stay null and the POST would
				// be sent without a body.
				entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				Log.e("1", "" + e.getMessage());
			}
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			HttpClient client = new DefaultHttpClient();

			// d must not be null from here on. Any later dismissal, whether by the user or by the
			// dismissDialog calls below, aborts the POST through this listener.
			d.setOnDismissListener(new DismissAbortListener(this, post, d));
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			HttpResponse response = null;
			try {
				response = client.execute(post);
			} catch (ClientProtocolException e) {
				// Unexpected
				// ClientProtocolException
				dismissDialog(d);
				// A ClientProtocolException returns result, which is still null at this point.
				return result;
			} catch (IOException e) {
				// String.valueOf turns a null message into "null", so contains() cannot throw. A
				// message matching neither word falls through with response still null and ends as
				// "请求异常".
				String msg = String.valueOf(e.getMessage());
				if (msg.contains("refused")) {
					dismissDialog(d);
					return "服务器异常";
				}
				if (msg.contains("timed")) {
					dismissDialog(d);
					return "请求超时";
				}
			}
			if (response != null) {
				int satus = response.getStatusLine().getStatusCode();
				if (satus == HttpStatus.SC_OK) {
					try {
						HttpEntity he = response.getEntity();
						InputStream is = he.getContent();
						BufferedReader br = new BufferedReader(
								new InputStreamReader(is, HTTP.UTF_8));
						String str = null;
						// Only the first line of the body is returned. A 200 reply with an empty
						// body, or a read error, leaves result null.
						while ((str = br.readLine()) != null) {
							if (str == null)
								continue;
							result = str;
							Log.w("resultjson", result.toString());
							dismissDialog(d);
							return result;

						}
					} catch (IllegalStateException e) {
					} catch (IOException e) {
					}
					dismissDialog(d);
				} else {
					// A non-200 status only logs and returns null.
					Log.e("statusCode != 200", "参数异常或url错误");
					dismissDialog(d);
				}
			} else {
				result = "请求异常";
				dismissDialog(d);
			}

		}

		return result;
	}

	/**
	 * @param url
	 *            链接
	 * @param paras
	 *            参数
	 * @param act
	 *            当前 Activity
	 * @return 发送Post请求, 不显示加载框.
	 */
	public String postForm(final String url, final List<NameValuePair> paras, final Context act) {
		String result = null;
		if (!isNetworkAvailable(act)) {
			result = "当前网络不可用，请检查自己的网络设置";
		} else {
			Log.w("--paras:", "" + paras);
			Log.w("--url:", "" + url);
			UrlEncodedFormEntity p_entity = null;
			try {
				// If encoding fails, the entity stays null and the request is sent with no body.
				p_entity = new UrlEncodedFormEntity(paras, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				Log.e("1", "" + e.getMessage());
			}
			HttpPost post = new HttpPost(url);
			post.setEntity(p_entity);
			HttpClient client = new DefaultHttpClient();

			// 20秒无连接则自动断开
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			HttpResponse response = null;
			try {
				response = client.execute(post);
			} catch (ClientProtocolException e1) {
				// Unexpected
				// ClientProtocolException
				return result;
			} catch (IOException e) {
				// A message matching neither "refused" nor "timed" falls through with response
				// null and yields "请求异常".
				String msg = String.valueOf(e.getMessage());
				if (msg.contains("refused")) {
					return "服务器异常";
				}
				if (msg.contains("timed")) {
					return "请求超时";
				}
			}
			if (response != null) {
				int satus = response.getStatusLine().getStatusCode();
				if (satus == HttpStatus.SC_OK) {
					try {
						HttpEntity he = response.getEntity();
						InputStream is = he.getContent();
						BufferedReader br = new BufferedReader(
								new InputStreamReader(is, HTTP.UTF_8));
						String str = null;
						// Returns the first line. The finally block still runs on this return and
						// shuts down the connection manager.
						while ((str = br.readLine()) != null) {
							if (str == null)
								continue;
							result = str;
							Log.w("resultjson", result.toString());
							return result;

						}
					} catch (IllegalStateException e) {
						// A read failure gives "请求异常", but a 200 reply with no lines leaves result
						// null.
						result = "请求异常";
					} catch (IOException e) {
						result = "请求异常";
					} finally {
						client.getConnectionManager().shutdown();
					}
				} else {
					Log.e("statusCode != 200", "参数异常或url错误");
					// Here a non-200 status returns the fixed message "参数异常", whereas
					// postFormWithDialog returns null in that case.
					result="参数异常";
				}
			} else {
				result = "请求异常";
			}

		}

		return result;
	}


}
