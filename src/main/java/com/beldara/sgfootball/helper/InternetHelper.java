/*
 * Checks whether the device has an active network and, separately, shows a fixed "No Connection"
 * alert. The two calls are independent, so the caller decides when the alert appears.
 */
package com.beldara.sgfootball.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetHelper {
	public static final String NO_CONNECTION = "No Connection";
	public static final String NO_CONNECTION_MSG = "The Internet connection appears to be offline.";
	
	public static void showNoConnectionDialog(Context ctx) {
		AlertDialog.Builder noConnectionAlert = new AlertDialog.Builder(ctx);
		noConnectionAlert.setTitle(InternetHelper.NO_CONNECTION);
		noConnectionAlert.setMessage(InternetHelper.NO_CONNECTION_MSG);
		// The listener is empty: tapping Ok only closes the dialog.
		noConnectionAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		noConnectionAlert.show();
	}
	
	public static boolean checkInternetConnection(Context ctx) {
		ConnectivityManager cm =
				(ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// With no active network the result is false. A network that is still connecting counts as
		// available.
		return (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
	}
}
