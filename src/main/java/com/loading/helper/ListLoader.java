package com.loading.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

/**
 * Shows a loading, empty or error state over a list view. The states are laid over the list in
 * its own place: beside it in a FrameLayout or RelativeLayout parent, otherwise in a FrameLayout
 * that takes the list's place and holds both. Clicks on the empty and error states go to the
 * retry listener.
 */
public class ListLoader {

	private final Context context;
	private final View listView;
	private View stateLayout;
	private View loadingView;
	private TextView emptyView;
	private TextView errorView;

	public ListLoader(Context context, View listView) {
		this.context = context;
		this.listView = listView;
		stateLayout = LayoutInflater.from(context).inflate(R.layout.view_list_loader, null);
		loadingView = stateLayout.findViewById(R.id.list_loader_loading);
		emptyView = (TextView) stateLayout.findViewById(R.id.list_loader_empty);
		errorView = (TextView) stateLayout.findViewById(R.id.list_loader_error);
		// Taps on the loading state are consumed so they do not reach the list below.
		loadingView.setClickable(true);
		attach();
	}

	private void attach() {
		ViewGroup parent = (ViewGroup) listView.getParent();
		if (parent == null) {
			return;
		}
		ViewGroup.LayoutParams lp = listView.getLayoutParams();
		if (parent instanceof RelativeLayout) {
			parent.addView(stateLayout, new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp));
		} else if (parent instanceof FrameLayout) {
			parent.addView(stateLayout, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp));
		} else {
			int index = parent.indexOfChild(listView);
			parent.removeViewAt(index);
			FrameLayout frame = new FrameLayout(context);
			frame.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			frame.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			parent.addView(frame, index, lp);
		}
	}

	private void show(View state) {
		loadingView.setVisibility(state == loadingView ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(state == emptyView ? View.VISIBLE : View.GONE);
		errorView.setVisibility(state == errorView ? View.VISIBLE : View.GONE);
	}

	public void showLoading() {
		show(loadingView);
	}

	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	public void stopLoading() {
		hideLoading();
	}

	public void showEmpty() {
		show(emptyView);
	}

	public void showEmptyView() {
		showEmpty();
	}

	public void showError() {
		show(errorView);
	}

	public void showErrorView() {
		showError();
	}

	public void showNetworkError() {
		errorView.setText("网络不给力，点击重试");
		show(errorView);
	}

	/**
	 * Shows the empty state with this text.
	 */
	public void showMessage(String message) {
		setEmptyText(message);
		showEmpty();
	}

	public void setEmptyText(String text) {
		emptyView.setText(text);
	}

	public void setEmptyMessage(String text) {
		setEmptyText(text);
	}

	public void setMessage(String text) {
		setEmptyText(text);
	}

	public void setOnRetryClickListener(View.OnClickListener listener) {
		emptyView.setOnClickListener(listener);
		errorView.setOnClickListener(listener);
	}

	public void setRetryListener(View.OnClickListener listener) {
		setOnRetryClickListener(listener);
	}

	public void setOnReloadClickListener(View.OnClickListener listener) {
		setOnRetryClickListener(listener);
	}

	public void setClickListener(View.OnClickListener listener) {
		setOnRetryClickListener(listener);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		setOnRetryClickListener(listener);
	}

}
