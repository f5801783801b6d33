/*
 * Replacement for the AppUpdater library, which no registry here serves; it covers only the chain
 * that the app calls. It counts checks in preferences and on every showEvery-th start compares the
 * installed version with the store's latest. The store is not rebuilt: it knows no newer version
 * unless a test's own call to setStoreVersionCode gives one.
 */
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {
	private static final String PREFS = "AppUpdater";
	private static final String KEY_CHECKS = "checks";
	private static final String KEY_DO_NOT_SHOW_AGAIN = "doNotShowAgain";

	private static int storeVersionCode;

	private final Context context;
	private final SharedPreferences prefs;
	private String content, dismiss = "Dismiss", doNotShowAgain = "Don't show again";
	private int showEvery = 1;

	public AppUpdater(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void setStoreVersionCode(int versionCode) {
		storeVersionCode = versionCode;
	}

	/** Only the dialog exists here. */
	public AppUpdater setDisplay(Display display) {
		return this;
	}

	public AppUpdater setContentOnUpdateAvailable(String content) {
		this.content = content;
		return this;
	}

	public AppUpdater setButtonDismiss(String text) {
		dismiss = text;
		return this;
	}

	public AppUpdater setButtonDoNotShowAgain(String text) {
		doNotShowAgain = text;
		return this;
	}

	public AppUpdater showEvery(int times) {
		showEvery = times;
		return this;
	}

	public void start() {
		if (prefs.getBoolean(KEY_DO_NOT_SHOW_AGAIN, false)) {
			return;
		}
		int checks = prefs.getInt(KEY_CHECKS, 0) + 1;
		prefs.edit().putInt(KEY_CHECKS, checks).apply();
		if (checks % showEvery == 0 && storeVersionCode > installedVersionCode()) {
			showDialog();
		}
	}

	private int installedVersionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("Update available")
				.setMessage(content)
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
								"https://play.google.com/store/apps/details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton(dismiss, null);
		if (doNotShowAgain != null) {
			builder.setNeutralButton(doNotShowAgain, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(KEY_DO_NOT_SHOW_AGAIN, true).apply();
				}
			});
		}
		builder.show();
	}
}
