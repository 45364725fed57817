/*
 * Builds the owner-interaction screen: three shortcut entries and a latest-system-message card in
 * a header above a refreshable list of owner messages. reload sends two independent requests, one
 * for the newest system message and one for a page of ten owner messages. Their callbacks fill
 * systemMessage and the message list and update the views. Pull-to-refresh resets page to 1 before
 * reloading, and load-more advances the page only when the loaded messages fill whole pages. The
 * list loader's retry listener also calls reload.
 */
package com.meldarex.meijia.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.adapter.MessageAdapter;
import com.meldarex.meijia.activity.user.PotentialCustomers;
import com.meldarex.meijia.bean.XBeanMessage;
import com.meldarex.meijia.bean.XBeanMessageGeneral;
import com.meldarex.meijia.util.CityManager;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主交互
 *
 */
public class OwnerInteractionFragment extends BaseFragment implements View.OnClickListener, XListView2.OnLoadListener , CustomHeadLayout.OnHeadClickListener {

	XListView2 listView;

    private View rootView;

	MessageAdapter adapter;

    private ListLoader httpHelper;

	List<XBeanMessage> messages = new ArrayList<XBeanMessage>();

    private View systemMessageView;
    private TextView systemTitleView;
    private TextView systemContentView;
    private TextView systemTimeView;
    /**
     * Latest system message. It is cleared before each fetch and set by SystemMessageCallback;
     * null hides the card.
     */
    XBeanMessageGeneral systemMessage;


    private View.OnClickListener clickListener = new OwnerClickListener(this);

    /**
     * Owner message page, 1-based. It is requested with a page size of 10.
     */
    Integer page = 1;
    private int tabCount = 0;
    private int hasSystemMessage = 0;

    private int pendingCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ownerinteraction, null);
		initViews();

        // The views must exist before reload, because the callbacks bind data into them.
        reload();
		return rootView;
	}

    final void reload() {

        loadSystemMessage();
        loadMessages();
    }

    private void loadSystemMessage() {
        // Cleared first, so a failed or empty response hides the card instead of leaving an old
        // message.
        systemMessage = null;
        // Requests the "System" type with page 1 and size 1, so only the newest message comes
        // back.
        CityManager.getMessages("System", null, null, 1, 1, new SystemMessageCallback(this));
    }

    final void bindSystemMessage() {
        if(systemMessage != null) {
            hasSystemMessage = 1;
            systemMessageView.setVisibility(View.VISIBLE);

            systemTitleView.setText(systemMessage.getTitle());
            systemContentView.setText(systemMessage.getContent());
            systemTimeView.setText(systemMessage.getCreated_at());
        } else {
            hasSystemMessage = 0;
            systemMessageView.setVisibility(View.GONE);
        }
    }

    private void loadMessages() {
	    // The page size of 10 matches the whole-page check in onLoadMore.
	    CityManager.getOwnerMessages(10, page, new MessageListCallback(this));
    }

	private void initViews() {
		CustomHeadLayout head = (CustomHeadLayout) rootView.findViewById(R.id.foundLayout);
        head.hideLeftLayout();
		head.setMidLeftText("业主互动", false);
		head.setOnHeadClickListener(this);

		LayoutInflater inflater = getActivity().getLayoutInflater();

		listView = (XListView2) rootView.findViewById(R.id.xListView);

		View headView = inflater.inflate(R.layout.view_head_ownerinteraction, null);
        systemMessageView = headView.findViewById(R.id.view_sysMsg);
        systemTitleView = (TextView) headView.findViewById(R.id.tv_sysTitle);
        systemContentView = (TextView) headView.findViewById(R.id.tv_sysContent);
        systemTimeView = (TextView) headView.findViewById(R.id.tv_sysTime);

		headView.findViewById(R.id.oneLayout).setOnClickListener(this);
		headView.findViewById(R.id.twoLayout).setOnClickListener(this);
		headView.findViewById(R.id.threeLayout).setOnClickListener(this);
        systemMessageView.setOnClickListener(this);
		adapter = new MessageAdapter(getActivity(), messages);

		listView.addHeaderView(headView);

        listView.setAdapter(adapter);
        // Load-more starts disabled and pull-to-refresh enabled.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setOnLoadListener(this);

        httpHelper = new ListLoader(activity, listView);
        httpHelper.setRetryListener(clickListener);
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		// Each header entry opens its own screen, and the system card opens SystemMsgActivity. Any
		// other id does nothing.
		switch (v.getId()) {
		case R.id.oneLayout:
            intent.setClass(activity, InspirationActivity.class);
			startActivity(intent);
			break;
		case R.id.twoLayout:
            intent.setClass(activity, QuestionActivity.class);
			startActivity(intent);
			break;
		case R.id.threeLayout:
            intent.setClass(activity, PotentialCustomers.class);
			startActivity(intent);
			break;
        case R.id.view_sysMsg:
            intent.setClass(activity, SystemMsgActivity.class);
            startActivity(intent);
            break;
		default:
			break;
		}
	}

	@Override
	public void onHeadItemClick(int position) {
	}

    @Override
    public void onRefresh() {
        page = 1;
        reload();
    }

    @Override
    public void onLoadMore() {
        // The page advances only when the message count is a whole multiple of ten. With 20
        // messages it goes up by one; with 15 the same page is fetched again. Both requests are
        // sent again either way.
        if(messages != null && messages.size() > 0 && messages.size() % 10 == 0) {
            page ++;
        }
        reload();
    }
}
