/*
 * Cashier screen for the order whose id arrives in the "orderID" intent extra. Tapping one of
 * three pay-type rows calls selectPayType, which checks that row's checkbox, unchecks the other
 * two and clears selectedIndex so the bank list redraws with no row checked. BankAdapter draws a
 * fixed three-row bank list, checks the row equal to selectedIndex and gives each row a
 * CashierCheckListener carrying its position. PayResult splits a payment result string into its
 * resultStatus, result and memo fields.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ListViewForScrollView;

public class CashierActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadItemClickListener {

	private static final int PAY_BY_ALI = 0x0;
	private static final int PAY_BY_VISA = 0x01;
	private static final int PAY_BY_UNICON = 0x02;
	CheckBox aliCheckBox, visaCheckBox, unionCheckBox;
	private ListViewForScrollView bankList;
	BankAdapter bankAdapter;
	private String orderId;
	/**
	 * -1 means no bank row is checked; any value outside 0..2 leaves all three rows unchecked.
	 */
	int selectedIndex = -1;
	private static final int RESULT_OK = 1;
	private static final int RESULT_CANCEL = 2;
    private Handler handler = new PayResultHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashier);
		// getStringExtra returns null when the extra is absent, so orderId may be null.
		orderId = getIntent().getStringExtra("orderID");
		initViews();
	}

	private void initViews() {
		CustomHeadLayout customHeadlayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		customHeadlayout.setMidLeftText("收银台", false);
		customHeadlayout.setClickListeners(true, false, false, false, false);
		customHeadlayout.setOnHeadClickListener(this);

		aliCheckBox = (CheckBox) findViewById(R.id.cb_byAli);
		visaCheckBox = (CheckBox) findViewById(R.id.cb_byVisa);
		unionCheckBox = (CheckBox) findViewById(R.id.cb_byUnicon);

		bankList = (ListViewForScrollView) findViewById(R.id.listViewSV);
		bankAdapter = new BankAdapter();
		bankList.setAdapter(bankAdapter);

		// click listeners
		findViewById(R.id.btn_sure).setOnClickListener(this);
		findViewById(R.id.view_byAli).setOnClickListener(this);
		findViewById(R.id.view_byVisa).setOnClickListener(this);
		findViewById(R.id.view_byUnicon).setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		switch (arg0.getId()) {
		case R.id.view_byAli:
			selectPayType(PAY_BY_ALI);
			break;
		case R.id.view_byVisa:
			selectPayType(PAY_BY_VISA);
			break;
		case R.id.view_byUnicon:
			selectPayType(PAY_BY_UNICON);
			break;
		case R.id.btn_sure:
			ToastUtils.showToast("todo");
			break;
		default:
			break;
		}
	}

	class BankAdapter extends BaseAdapter {

		final CashierActivity activity = CashierActivity.this;

		@Override
		public int getCount() {
			// Fixed row count: the list always shows three rows, and getItem and getItemId only
			// return placeholders.
			return 3;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			BankViewHolder viewHolder;
			// A recycled row already carries its BankViewHolder as tag, so the child views are
			// looked up once per inflated row.
			if (convertView == null) {
				viewHolder = new BankViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.item_cashier, null);

				viewHolder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
				viewHolder.bankName = (TextView) convertView.findViewById(R.id.tv_bankName);
				viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
				viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_checked);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (BankViewHolder) convertView.getTag();
			}

			if (position == selectedIndex) {
				viewHolder.checkBox.setChecked(true);
			} else {
				viewHolder.checkBox.setChecked(false);
			}

			// A fresh listener is attached on every bind so a recycled row reports its current
			// position, not the one it was first inflated for.
			convertView.setOnClickListener(new CashierCheckListener(this, position));

			return convertView;
		}

	}

	class BankViewHolder {
		ImageView icon;
		TextView bankName;
		TextView content;
		CheckBox checkBox;
	}

	/**
	 * Each case leaves exactly one pay-type checkbox checked and resets the bank selection; any
	 * other type value changes nothing.
	 */
	public void selectPayType(int type) {
		switch (type) {
		case PAY_BY_ALI:
			aliCheckBox.setChecked(true);
			visaCheckBox.setChecked(false);
			unionCheckBox.setChecked(false);
			selectedIndex = -1;
			bankAdapter.notifyDataSetChanged();
			bankAdapter.notifyDataSetChanged();
			break;
		case PAY_BY_VISA:
			aliCheckBox.setChecked(false);
			visaCheckBox.setChecked(true);
			unionCheckBox.setChecked(false);
			selectedIndex = -1;
			bankAdapter.notifyDataSetChanged();
			bankAdapter.notifyDataSetChanged();
			break;
		case PAY_BY_UNICON:
			aliCheckBox.setChecked(false);
			visaCheckBox.setChecked(false);
			unionCheckBox.setChecked(true);
			selectedIndex = -1;
			bankAdapter.notifyDataSetChanged();
			bankAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

	}

	public void doNothing() {
		return;
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 支付宝支付业务返回码
	 */
	public static class PayResult {

		public PayResult(String rawResult) {

			try {
				// The raw string is split on ';' into key={value} parts; each part is matched by
				// prefix and its value cut out by parseField. Any exception, such as one from a
				// null rawResult, is printed and leaves the fields not yet set as null.
				String[] resultParams = rawResult.split(";");
				for (String resultParam : resultParams) {
					if (resultParam.startsWith("resultStatus")) {
						resultStatus = parseField(resultParam, "resultStatus");
					}
					if (resultParam.startsWith("result")) {
						result = parseField(resultParam, "result");
					}
					if (resultParam.startsWith("memo")) {
						memo = parseField(resultParam, "memo");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		String resultStatus;
		String result;
		String memo;

		@Override
		public String toString() {
			return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
		}

		private String parseField(String content, String key) {
			String prefix = key + "={";
			// Takes the text between the first "key={" and the last "}", e.g. "memo={done}" gives
			// "done".
			return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
		}

	}

}
