/*
 * Shows a small arithmetic question as a gate before opening the in_app screen. onCreate picks two
 * numbers from 0 to 10, shows the larger first, and draws one of +, - or * at random, storing the
 * expected answer in result. Yes dismisses the dialog, calls the opener's onPositive, then
 * compares the typed number to result and starts in_app on a match. No dismisses the dialog and
 * calls onNegative.
 */
package com.brivalia.mfb_eng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Verification extends Dialog implements
		android.view.View.OnClickListener {

	int result;
	int randomA, randomB;
	Random r = new Random();
	public static final int INFO = android.R.drawable.ic_dialog_info;
	public static final int ALERT = android.R.drawable.ic_dialog_alert;
	Button btn_yes, btn_no;
	EditText answer;
	private ConfirmCallBack callBack;
	Activity activity;
	TextView number1, number2, operator;

	public Verification(Activity context, ConfirmCallBack callback) {
		super(context);
		this.callBack = callback;
		activity = context;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.verification);

		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_no = (Button) findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(this);
		btn_no.setOnClickListener(this);

		answer = (EditText) findViewById(R.id.answer);
		answer.setInputType(InputType.TYPE_CLASS_NUMBER);

		number1 = (TextView) findViewById(R.id.number1);
		number2 = (TextView) findViewById(R.id.number2);
		operator = (TextView) findViewById(R.id.operator);

		result = 0;
		// nextInt(11) yields 0 to 10 inclusive.
		randomA = r.nextInt(11);
		randomB = r.nextInt(11);

		// Example: randomA 3 and randomB 7 show 7 then 3; minus gives 4, and times gives 21, shown
		// as x. Equal values take the else branch.
		if (randomA > randomB) {
			number1.setText(String.valueOf(randomA));
			number2.setText(String.valueOf(randomB));
		} else {
			number1.setText(String.valueOf(randomB));
			number2.setText(String.valueOf(randomA));
		}

		String[] operators = { "+", "-", "*" };

		List<String> aList = new ArrayList<String>();
		for (String s : operators) {
			aList.add(s);
		}
		// Shuffling the three operators and taking the first picks each one with equal chance.
		Collections.shuffle(aList);
		if (aList.get(0) == "+") {
			result = randomA + randomB;
			operator.setText("+");
		} else if (aList.get(0) == "-") {
			// Subtracts the smaller from the larger so the answer is never negative and matches
			// the displayed order.
			if (randomA > randomB) {
				result = randomA - randomB;

			} else {

				result = randomB - randomA;
			}
			operator.setText("-");
		} else if (aList.get(0) == "*") {

			result = randomA * randomB;
			operator.setText("x");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yes:
			dismiss();
			// The callback runs before the answer is read, so the opener reacts to Yes whatever
			// was typed.
			callBack.onPositive();
			if (answer.getText().toString().matches("")) {
				Toast.makeText(activity, "Please Enter Answer",
						Toast.LENGTH_SHORT).show();
			} else if (Integer.parseInt(answer.getText().toString()) == result) {
				Intent inapp = new Intent(activity, in_app.class);
				activity.startActivity(inapp);
			} else {
				Toast.makeText(activity, "Wrong Answer", Toast.LENGTH_SHORT)
						.show();
				dismiss();
			}
			break;
		case R.id.btn_no:
			dismiss();
			callBack.onNegative();
			break;
		default:
			break;
		}
	}

	/**
	 * Implemented by each screen that opens this dialog, so it can react to the two buttons.
	 */
	public interface ConfirmCallBack {
		public void onPositive();

		public void onNegative();
	}

}
