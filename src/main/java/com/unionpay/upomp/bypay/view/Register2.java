/*
 * Registration dialog that slides up over a background. It greets the user, lets them pick a
 * security question from AppState.questionList through a context menu or type a custom one, and
 * takes an answer. setUserInfo must run before show, hide or the slide methods, because the
 * constructors inflate nothing and widgets are bound only in initView. The confirm button checks
 * each input with Utils, and only when all pass does it slide the dialog out and start a
 * RegisterTask. The static accessors let the separate listener classes built with this instance
 * read and change its private widgets and fields.
 */
package com.unionpay.upomp.bypay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.RegisterAnimationEndListener;
import com.unionpay.upomp.bypay.other.RegisterContextMenuListener;
import com.unionpay.upomp.bypay.other.RegisterFocusListener;
import com.unionpay.upomp.bypay.other.RegisterMenuItemListener;
import com.unionpay.upomp.bypay.other.RegisterTask;
import com.unionpay.upomp.bypay.util.Utils;

public class Register2 extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener {

	// 注册对话框
	private RelativeLayout dialogLayout; // 填写注册信息布局
	private RelativeLayout bgLayout; // 背景布局
	private EditText welcomeEdit;
	private EditText customQuestionEdit;

	private Button confirmButton; // 注册信息完成按钮
	private Button questionButton;
	private TextView questionText;
	private EditText resultEdit;

	private RelativeLayout welcomeLayout;
	private RelativeLayout questionLayout;
	private RelativeLayout customQuestionLayout;
	private RelativeLayout resultLayout;

	private Animation animation;

	private Context context; // 显示在当前界面的上下文

	/**
	 * Becomes true when slideIn starts and false as soon as slideOut starts, before its animation
	 * ends; isDialogShown returns it.
	 */
	private boolean shown = false; // 布局是否显示

	/**
	 * Built during field initialization with this, so the listener holds the instance before any
	 * widget exists.
	 */
	View.OnCreateContextMenuListener contextMenuListener = new RegisterContextMenuListener(this);

	public Register2(Context context) {
		super(context);
		this.context = context;

	}

	public Register2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private String userName;
	private String inputText;
	private String question;
	private String answer;
	/**
	 * Filled by onClick before RegisterTask runs: inputText from the greeting field, answer from
	 * the chosen or custom question text, and result from the answer field.
	 */
	private String result;

	public static Button getQuestionButton(Register2 register) {
		return register.questionButton;
	}

	public static EditText getWelcomeEdit(Register2 register) {
		return register.welcomeEdit;
	}

	public static RelativeLayout getCustomQuestionLayout(Register2 register) {
		return register.customQuestionLayout;
	}

	public static TextView getQuestionText(Register2 register) {
		return register.questionText;
	}

	public static String getQuestion(Register2 register) {
		return register.question;
	}

	/**
	 * Highlights at most one of the three input layouts: 0 the greeting, 1 the question, 2 the
	 * answer. Any other value, such as -1, resets all three to the plain background. Example: 1
	 * lights the question row and clears the other two.
	 */
	private void highlightField(int i) {
		if (i == 0) {
			welcomeLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg_on"));
		} else {
			welcomeLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg"));
		}

		if (i == 1) {
			questionLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg_on"));
		} else {
			questionLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg"));
		}

		if (i == 2) {
			resultLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg_on"));
		} else {
			resultLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,
					"drawable", "upomp_bypay_input_bg"));
		}
	}

	/**
	 * Static entry point so the listener classes can move the highlight.
	 */
	public static void highlight(Register2 register, int i) {
		register.highlightField(i);
	}

	public static void setQuestion(Register2 register, String question) {
		register.question = question;
	}

	public static EditText getResultEdit(Register2 register) {
		return register.resultEdit;
	}

	public static String getUserName(Register2 register) {
		return register.userName;
	}

	public static String getInputText(Register2 register) {
		return register.inputText;
	}

	public static String getAnswer(Register2 register) {
		return register.answer;
	}

	public static String getResult(Register2 register) {
		return register.result;
	}

	public final MenuItem.OnMenuItemClickListener menuItemListener = new RegisterMenuItemListener(this);

	private void initView() {
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		View view = layoutInflater.inflate(Utils.getResourceId(Utils.appContext,
				"layout", "upomp_bypay_register2"), null);
		// 注册对话框
		if (dialogLayout == null) {
			dialogLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_register_dialog"));
		}
		if (bgLayout == null) {
			bgLayout = (RelativeLayout) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "rl_bg_register2"));
		}
		if (welcomeLayout == null) {
			welcomeLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_welcome_register"));
		}
		if (welcomeEdit == null) {
			welcomeEdit = (EditText) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "et_welcome_register"));
			// Takes the name from AppState.userName, not from the userName passed to setUserInfo,
			// and only on first lookup.
			welcomeEdit.setText("Hi " + AppState.userName);
		}

		if (questionLayout == null) {
			questionLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_question_register"));
		}
		
		if (customQuestionLayout == null) {
			customQuestionLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_question_Custem_register"));
		}
		
		if (customQuestionEdit == null) {
			customQuestionEdit = (EditText) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "etquestion_Custem_register"));
		}
		
		if (questionButton == null) {
			questionButton = (Button) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "spnr_question_register"));
			// Preselects the second list entry on first lookup, replacing the -1 that UPOMP.init
			// leaves.
			AppState.questionIndex = 1;
		}
		if (questionText == null) {
			questionText = (TextView) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "tv_question_regiser"));
			// Needs AppState.questionList to be non-null with at least two entries, since index 1
			// is read here.
			questionText.setText((AppState.questionList.get(AppState.questionIndex)).toString());
		}

		if (resultLayout == null) {
			resultLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_result_register"));
		}
		if (resultEdit == null) {
			resultEdit = (EditText) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "et_result_register"));
			// Cleared only on first lookup, so text typed before a later setUserInfo call stays.
			resultEdit.setText("");
		}

		if (confirmButton == null) {
			confirmButton = (Button) view.findViewById(Utils.getResourceId(
					Utils.appContext, "id", "btn_button_register"));
		}

		bindListeners();

		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		// Only the first view holds the widgets looked up above.
		if (getChildCount() == 0)
			addView(view);

	}

	private void bindListeners() {
		// Setting a click listener makes the background clickable, so taps on it are consumed here
		// instead of reaching views beneath. onClick ignores them.
		bgLayout.setOnClickListener(this);
		bgLayout.setOnTouchListener(this);

		dialogLayout.setOnClickListener(this);
		dialogLayout.setOnTouchListener(this);

		welcomeEdit.setFocusable(true);
		welcomeEdit.setFocusableInTouchMode(true);
		// One focus listener serves both text fields.
		welcomeEdit.setOnFocusChangeListener(focusListener);

		questionButton.setOnClickListener(this);
		// Clicking the button opens a context menu whose items are built by contextMenuListener.
		questionButton.setOnCreateContextMenuListener(contextMenuListener);

		resultEdit.setFocusable(true);
		resultEdit.setFocusableInTouchMode(true);
		resultEdit.setOnFocusChangeListener(focusListener);

		confirmButton.setOnClickListener(this);

	}

	public final void show() {
		dialogLayout.setVisibility(View.VISIBLE);
		bgLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Calls initView every time, but the fields are looked up only once, so a repeat call reuses
	 * the first widgets and their view. The dialog starts hidden.
	 */
	public void setUserInfo(String userName, String question) {
		this.userName = userName;
		this.question = question;
		initView();
		hide();
	}

	public boolean isDialogShown() {
		return shown;
	}

	public final void hide() {
		dialogLayout.setVisibility(View.GONE);
		bgLayout.setVisibility(View.GONE);
	}

	/**
	 * The dialog starts 280 pixels below its resting place and moves up over 400 ms, becoming
	 * visible as the animation starts.
	 */
	public void slideIn() {
		shown = true;
		animation = new TranslateAnimation(0, 0, 280, 0);
		animation.setRepeatCount(0);
		animation.setDuration(400);
		dialogLayout.startAnimation(animation); // 执行动画
		show();

	}

	/**
	 * Reverses slideIn, moving 280 pixels down. It does not hide the layouts itself and leaves the
	 * end of the animation to RegisterAnimationEndListener.
	 */
	public void slideOut() {
		shown = false;

		animation = new TranslateAnimation(0, 0, 0, 280);
		animation.setRepeatCount(0);
		animation.setDuration(400);
		dialogLayout.startAnimation(animation); // 执行动画

		Animation.AnimationListener listener = new RegisterAnimationEndListener(this);
		animation.setAnimationListener(listener);

	}

	/**
	 * Field initializers run before the constructor body, and bindListeners runs only later from
	 * setUserInfo, so this is set by the time it is used.
	 */
	private View.OnFocusChangeListener focusListener = new RegisterFocusListener(this);

	@Override
	public void onClick(View v) {
		if(Utils.isFastClick()){
			return;
		}
		
		if (v == questionButton) {
			 // Opens the question menu and marks the question row as active.
			 v.showContextMenu();
				highlightField(1);
			
		} else if (v == confirmButton) {
			// Checks run in order: greeting, question, answer. The first failing check returns and
			// leaves the dialog open with its input intact.
			inputText = welcomeEdit.getText().toString();
			if (!Utils.checkWelcomeText(inputText)) {
				return;
			}
			
			// 最后一项为自定义问题
			if (AppState.questionIndex == (AppState.questionList.size() - 1)) {	
				// Example: with five entries, index 4 reads customQuestionEdit and indexes 0 to 3
				// use the list text. -1 skips the question check and keeps answer's earlier value.
				answer = customQuestionEdit.getText().toString();	
				if (!Utils.checkCustomQuestion(answer)) {
					return;
				}
			}else if (AppState.questionIndex != -1) {				
				answer = (AppState.questionList.get(AppState.questionIndex)).toString();				
				if (!Utils.checkQuestion(answer)) {					
					return;
				}
			}
			result = resultEdit.getText().toString();
			if (!Utils.checkAnswer(result)) {	
				return;
			}

			// The dialog starts sliding out before the task starts, and the task gets no Integer
			// parameters.
			slideOut();
			new RegisterTask(this).execute(new Integer[0]);
		} 
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;

		case MotionEvent.ACTION_DOWN:
			break;

		}
		// Returning false lets the layouts' click handling run, so taps still reach onClick.
		return false;
	}

}
