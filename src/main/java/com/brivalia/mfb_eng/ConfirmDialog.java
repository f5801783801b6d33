/*
 * A two-button dialog that asks before leaving. It builds its own untitled layout on a transparent
 * window background and sends both button clicks through one listener. Either button dismisses the
 * dialog first and then tells the caller's callback. Yes then also finishes the activity passed to
 * the constructor, after onPositive has run.
 */
package com.brivalia.mfb_eng;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Asks whether to leave. Yes closes the activity that opened it; no only closes the dialog.
 */
public class ConfirmDialog extends Dialog implements
		android.view.View.OnClickListener {

	Button btn_yes, btn_no;
	private ConfirmCallBack callBack;
	Activity activity;

	public ConfirmDialog(Activity context, ConfirmCallBack callback) {
		super(context);
		this.callBack = callback;
		activity = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must run before setContentView, because Android rejects a window feature request
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.confirm);

		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_no = (Button) findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(this);
		btn_no.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yes:
			dismiss();
			callBack.onPositive();
			// Finishing after the callback means onPositive runs before finish is called.
			activity.finish();
			break;
		case R.id.btn_no:
			dismiss();
			callBack.onNegative();
			break;
		default:
			break;
		}
	}

	public interface ConfirmCallBack {
		public void onPositive();

		public void onNegative();
	}

}
