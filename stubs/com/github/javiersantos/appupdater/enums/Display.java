/*
 * Replacement for the AppUpdater library's display kinds; only the dialog is used.
 */
package com.github.javiersantos.appupdater.enums;

public enum Display {
	DIALOG
}
