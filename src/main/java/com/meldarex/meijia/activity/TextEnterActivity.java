/*
 * Generic one-field text entry screen. The caller passes title, initial value, hint, input type,
 * maximum length, box height and a counter flag as extras under the ExtraKeys names. It gets the
 * trimmed text back in the value extra with RESULT_OK. onCreate reads the extras before building
 * views because initViews sets up the field from them. A text watcher keeps the character counter
 * and the save button in step with the content, and enables save only for non-blank text.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.DisplayUtil;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 文字输入界面
 */
public class TextEnterActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

	private Button saveButton;
	private ClearEditText editText;
	private String title, value, hint;
	private int inputType, maxLength;
	private int height;//输入框的高度
	private CustomHeadLayout headLayout;
	private TextView numberText;
	private boolean disabled;
	
	/**
	 * Built when the field is initialised, so it holds this activity from construction; it handles
	 * the keyboard's editor action for the input field.
	 */
	private TextView.OnEditorActionListener editorActionListener = new TextEnterEditorListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_enter);
		loadIntentExtras();
		initViews();
	}
	
	private void loadIntentExtras() {
		title = getIntent().getStringExtra(ExtraKeys.titleKey);
		value = getIntent().getStringExtra(ExtraKeys.valueKey);
		hint = getIntent().getStringExtra(ExtraKeys.hintKey);
		// A missing int extra reads as 0, which initViews treats as leaving the default for input
		// type, length limit and height.
		inputType = getIntent().getIntExtra(ExtraKeys.typeKey, 0);
		maxLength = getIntent().getIntExtra(ExtraKeys.lengthKey, 0);
		height = getIntent().getIntExtra(ExtraKeys.heightKey, 0);
		disabled = getIntent().getBooleanExtra(ExtraKeys.disabledKey, false);
	}
	
	private void initViews() {
		headLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		headLayout.setMidLeftText(title,false);
		headLayout.setClickListeners(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);
		headLayout.setLeftText("");
		numberText = (TextView)findViewById(R.id.tv_number);
		saveButton = (Button)findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		// Save starts disabled. The watcher is added before the initial text is set, so setting a
		// non-blank value below fires it and enables save at once.
		saveButton.setEnabled(false);
		
		editText = (ClearEditText)findViewById(R.id.et_value);
		editText.setOnEditorActionListener(editorActionListener);
		editText.addTextChangedListener(new InputTextWatcher());
		editText.setHint(hint);
		if(!TextUtils.isEmpty(value)) {
			editText.setText(value);
		}
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);//ime确定
		if (inputType != 0) {
			editText.setInputType(inputType);
		}
		if(maxLength != 0) {
			// Replaces any filters from the layout with a single length limit.
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//最大输入字符
		}
		if(height != 0) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editText.getLayoutParams();
			// The height extra is treated as dp and converted to pixels with DisplayUtil.dpToPx. A
			// custom height also makes the field multi-line, with text anchored at the top.
			params.height = DisplayUtil.dpToPx(this, height);
			editText.setLineSpacing(5, 1);
			editText.setGravity(Gravity.TOP);//gravity属性设置为top
			editText.setPadding(5, 5, 5, 5);
			editText.setSingleLine(false);
		}
		
		Editable editable = editText.getText();
		if (editable instanceof Spannable) {
			// Places the cursor after any preset text so typing adds to the end.
			Selection.setSelection((Spannable) editable, editable.length());
		}
		// The counter is visible only when the dis extra is true; once shown, the watcher keeps
		// its text current.
		if(disabled) {
			updateCount(editText.length());
			numberText.setVisibility(View.VISIBLE);
		} else {
			numberText.setVisibility(View.GONE);
		}
		ViewUtils.showSoftInput(this, editText);
	}
	
	private void updateCount(long number) {
		// For example, 12 characters with a limit of 50 show "(12 /50)"; with no length extra the
		// limit shows as 0.
		numberText.setText("("+number+" /"+maxLength+")");
	}
	
	final void submit() {
		Intent data = new Intent();
		// Trimmed, so leading and trailing spaces never reach the caller.
		data.putExtra(ExtraKeys.valueKey, editText.getText().toString().trim());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		ViewUtils.hideSoftInput(this, editText);
	}

	@Override
	public void onHeadItemClick(int viewId) {
		// Only id 0 is handled. It finishes without setting a result, so the caller receives
		// RESULT_CANCELED.
		switch (viewId) {
		case 0:
			finish();
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_save:
			submit();
			break;
		}
	}

	class InputTextWatcher implements TextWatcher {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Reads editText rather than s; they hold the same text because this watcher is
			// attached only to editText.
			String text = editText.getText().toString();
			updateCount(text.length());
			// Blank text disables save and switches to the disabled style; any other text enables
			// it with the login button style.
			if(TextDateUtil.isBlank(text)) {
				saveButton.setTextColor(getResources().getColor(R.color.btnColor));
				saveButton.setBackgroundResource(R.drawable.button_disabled);
				saveButton.setEnabled(false);
			} else {
				saveButton.setTextColor(getResources().getColor(R.color.White));
				saveButton.setBackgroundResource(R.drawable.selector_btn_login);
				saveButton.setEnabled(true);
			}
		}
	}
	
	/**
	 * Extra names shared by callers and this screen. In this screen disabledKey only controls
	 * whether the counter is shown.
	 */
	public class ExtraKeys {
		public static final String titleKey = "title";
		public static final String valueKey = "value";
		public static final String typeKey = "type";
		public static final String lengthKey = "length";
		public static final String hintKey = "hint";
		public static final String heightKey = "height";
		public static final String disabledKey = "dis";
	}
	
}
