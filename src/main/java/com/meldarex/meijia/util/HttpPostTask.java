/*
 * Runs HttpClientHelper.postMap on an AsyncTask worker thread and passes the body, or "false", to
 * a ResultCallback. The caller's requestCode goes with it, so one callback can tell several
 * requests apart. start builds the task, sets the callback and executes it; the callback has to be
 * in place first because deliverResult calls it without a check.
 */
package com.meldarex.meijia.util;

import android.os.AsyncTask;

import java.util.Map;

public class HttpPostTask extends AsyncTask {

	private String url;
	private Map<String, String> params;
	private int requestCode;
	private HttpPostTask.ResultCallback callback;

	public HttpPostTask(String url, Map<String, String> params,
			int requestCode) {
		this.url = url;
		this.params = params;
		this.requestCode = requestCode;
	}
	
	@Override
	protected Object doInBackground(Object... arg0) {
		// The url and params fields set in the constructor drive the request; the passed arguments
		// are not read.
		return doRequest((String[]) arg0);
	}
	
	@Override
	protected void onPostExecute(Object sResult) {
		// onPostExecute runs on the main thread, so onResult can update views.
		deliverResult((String) sResult);
	}
	
	public static void start(String url,Map<String, String> params,ResultCallback callback,int requestCode){
		HttpPostTask task = new HttpPostTask(url, params, requestCode);
		task.setCallback(callback);
		task.execute(new String[0]);
		
	}

	protected String doRequest(String... sUrls) {
		return HttpClientHelper.getInstance().postMap(url,params);
	}
	
	protected void deliverResult(String sResult){
		super.onPostExecute(sResult);
		callback.onResult(sResult, requestCode);
	}

	public void setCallback(HttpPostTask.ResultCallback callback) {
		this.callback = callback;
	}

	public interface ResultCallback {
		public void onResult(String result, int requestCode);
	}
}
