/*
 * Shows a private message conversation with one other user and lets the current user send replies.
 * onCreate reads the peer's id, type and nickname from the intent. It registers this activity, its
 * handler and a peer info object with the application, builds the list and loads the first page.
 * Loading and sending go through dataService with callbacks that receive this activity, and
 * onDestroy clears all three registrations. Refresh restarts at page 1, while load-more advances
 * the page only when the message count is a multiple of ten.
 */
package com.meldarex.meijia.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.JSONBeanUMengInfo;
import com.meldarex.meijia.bean.XBeanMessage;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信列表
 */
public class PrivateLetterActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
	
	/**
	 * Passed to the application in onCreate so it can receive messages while this conversation is
	 * open; PrivateLetterHandler is built with this activity.
	 */
	private Handler messageHandler = new PrivateLetterHandler(this);
	
	private int toId;//被聊天的用户id
	
	private String toType;//被聊天的用户类型
	
	private String toNickname;//被聊天的用户昵称
	
	XListView2 chatList;
	
	EditText inputEdit;
	
	Button sendButton;
	
	MessageAdapter adapter;
	
	/**
	 * MessageAdapter reads this list directly, so any change to it needs notifyDataSetChanged
	 * before the list redraws.
	 */
	List<XBeanMessage> messages = new ArrayList<XBeanMessage>();
	
	/**
	 * Page number sent to getPrivateLetterList, starting at 1, with a fixed page size of 10.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privateletter);
		// 获取上个界面传递过来的数据
		getIntentInfo();
		
		// Each of these application-level settings is reset to null in onDestroy.
		app.setPrivateLetterActivity(this);
		app.setPrivateLetterHandler(messageHandler);
		
		// 通过前面获取的信息去初始化UMengInfo
		JSONBeanUMengInfo umeng = new JSONBeanUMengInfo();
		// The id becomes a string by concatenation, so a missing extra is sent as "0".
		umeng.setTo_id(toId + "");
		umeng.setTo_type(toType);
		app.setUMengInfo(umeng);
		
		// 初始化控件
		initViews();
		loadMessages();
	}
	
	/**
	 * 获取上个界面传递过来的数据
	 */
	private void getIntentInfo(){
		Intent intent = getIntent();
		// A missing to_id extra leaves the peer id at 0, which is still used in every request.
		toId = intent.getIntExtra("to_id", 0);
		toType  = intent.getStringExtra("to_type");
		toNickname = intent.getStringExtra("nickname");
	}
	

	/**
	 * 初始化界面
	 */
	private void initViews() {
		CustomHeadLayout custom = (CustomHeadLayout) findViewById(R.id.view_head);//添加customHead布局
		custom.setMidLeftText(toNickname, false);//设置中间靠左的文字
		custom.setClickListeners(true, false, false, false, false);//设置每个view的点击属性
		custom.setOnHeadClickListener(this);//设置点击事件的监听
		
		inputEdit = (EditText) findViewById(R.id.et_review);
		CircleImageView head = (CircleImageView) findViewById(R.id.img_mine);
		// getCurrentUser is read without a null check, so this screen expects a logged-in user.
		ImageLoader2.getInstance().displayImage(userManager.getCurrentUser().getUserUrl(), head, false);
		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(this);
		
		
		chatList = (XListView2) findViewById(R.id.xlv_chat);
		chatList.setPullRefreshEnable(true);
		chatList.setPullLoadEnable(false);
		chatList.setOnLoadListener(this);
		adapter = new MessageAdapter();
		chatList.setAdapter(adapter);
	}

	/**
	 * 界面销毁
	 */
	@Override
	protected void onDestroy() {
		// Clearing the registrations stops the application from keeping this finished activity and
		// its handler.
		app.setPrivateLetterActivity((PrivateLetterActivity)null);
		
		app.setUMengInfo((JSONBeanUMengInfo)null);
		
		app.setPrivateLetterHandler((Handler)null);
		
		super.onDestroy();
	}
	
	/**
	 * 获取私信列表
	 */
	public void loadMessages(){
		// Requests the current page with 10 messages per page; ChatListCallback is given this
		// activity to apply the result.
		LoadingDialog.show(this);
		dataService.getPrivateLetterList(toId, toType, page, 10, new ChatListCallback(this));
	}
	
	
	/**
	 * 发送个人信息
	 * @param content
	 */
	private void sendMessage(String content) {
		// 收起软键盘
		ViewUtils.hideSoftInput(this, inputEdit);
		LoadingDialog.show(this);
		dataService.sendPrivateLetter(toId, toType, content, new SendMessageCallback(this));
	}
	

	/**
	 * 点击事件的监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send:// 发送信息
			String content = inputEdit.getText().toString();//获取消息内容
			// Blank content is rejected with a toast and nothing is sent.
			if(TextDateUtil.isBlank(content)){//如果消息内容为空
				ToastUtils.showToast("内容不能为空");
			} else {
				// Disabling the send button prevents a second tap from sending the same text while
				// the request is in flight.
				sendButton.setClickable(false);
				
				sendMessage(content);
				// The keyboard is hidden twice: once inside sendMessage through ViewUtils, and
				// again here through the decor view's window token when the view exists.
				View view = getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			
			break;
		}
	}
	
	/**
	 * customHead控件的点击事件
	 */
	@Override
	public void onHeadItemClick(int index) {
		// Index 0 is the header's left item, the only one made clickable in initViews.
		switch (index) {
		case 0:// 点击退出
			finish();
			break;
		}
	}

	class MessageAdapter extends BaseAdapter{
		
		/**
		 * Returning false here and in isEnabled makes every row non-clickable, so the list is
		 * display only.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}
		
		@Override
		public boolean isEnabled(int position) {
			return false;
		}
		
		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			XBeanMessage message = messages.get(position);
			View v = null;
			Log.e("chat--fromID", "fromID-->"+message.getF_id()+"      "+userManager.getCurrentUser().getId());
			Log.e("chat--toID", "toID-->"+message.getT_id()+"      "+userManager.getCurrentUser().getId());
			// Rows whose sender id equals the current user's id use the right-hand layout; all
			// others use the left-hand one.
			if(message.getF_id() == userManager.getCurrentUser().getId()){
				v = createRightItemView(message, convertView, position);
			} else {
				v = createLeftItemView(message, convertView, position);
			}
			return v;
		}
		
		protected View createRightItemView(XBeanMessage message, View convertView, int position) {
			// A new row view is inflated on every call, and convertView is not reused.
			View view = getLayoutInflater().inflate(R.layout.item_privateletter_right, null);
			
			CircleImageView v_head = (CircleImageView)view.findViewById(R.id.img_head);
			View v_time = view.findViewById(R.id.view_time);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			// 内容
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			tv_content.setText(message.getContent());
			
			// head
			ImageLoader2.getInstance().displayImage(message.getF_avatar_url(), v_head, false);
			
			String time = "";
			// A created_at shaped like yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm:ss: the date part
			// is split on dashes and the year dropped. A value with no space or fewer than three
			// date parts throws ArrayIndexOutOfBoundsException.
			if(!TextDateUtil.isBlank(message.getCreated_at())){
				String[] split = message.getCreated_at().split(" ");
				String date = split[0];
				String[] dates = date.split("-");
				time += dates[1] + "-" + dates[2];
				time += " " + split[1];
			}
			tv_time.setText(time);
			
			View bottom = view.findViewById(R.id.view_bottom);
			// Only the row at the last position shows view_bottom; every other row hides it.
			if(position == messages.size()-1){
				bottom.setVisibility(View.VISIBLE);
			}else{
				bottom.setVisibility(View.GONE);
			}
			
			return view;
		}
		
		protected View createLeftItemView(XBeanMessage message, View convertView, int position) {
			View view = getLayoutInflater().inflate(R.layout.item_privateletter_left, null);
			
			CircleImageView v_head = (CircleImageView)view.findViewById(R.id.img_head);
			View v_time = view.findViewById(R.id.view_time);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			
			// 内容
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			tv_content.setText(message.getContent());
			ImageLoader2.getInstance().displayImage(message.getF_avatar_url(), v_head, false);
			
			String time = "";
			// Same date trimming as the right-hand row.
			if(!TextDateUtil.isBlank(message.getCreated_at())){
				String[] split = message.getCreated_at().split(" ");
				String date = split[0];
				String[] dates = date.split("-");
				time += dates[1] + "-" + dates[2];
				time += " " + split[1];
			}
			tv_time.setText(time);
			
			
			View bottom = view.findViewById(R.id.view_bottom);
			if(position == messages.size()-1){
				bottom.setVisibility(View.VISIBLE);
			}else{
				bottom.setVisibility(View.GONE);
			}
			
			return view;
		}
	}

	
	/**
	 * 加载更多的监听
	 */
	@Override
	public void onLoadMore() {
		// Example: if 20 messages are loaded and page is 2, page moves to 3. If 23 are loaded, 23
		// % 10 is 3, so the same page is fetched again.
		if(messages.size() % 10 == 0){
			page ++;
		}
		loadMessages();
	}

	/**
	 * 刷新的监听
	 */
	@Override
	public void onRefresh() {
		page = 1;
		loadMessages();
	}

}
