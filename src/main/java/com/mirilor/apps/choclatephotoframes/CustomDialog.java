/*
 * Builds two alert dialogs on a host Activity: a rating prompt and a hint box. The Activity passed
 * to the constructor is the context for both dialogs, and the rating prompt also uses it to start
 * the store listing or to finish itself.
 */
package com.mirilor.apps.choclatephotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import com.pt.valentinephotoframes.R;

public class CustomDialog {
	Activity mContext;

	public CustomDialog(Activity mContext) {
		this.mContext = mContext;
	}

	public void rateNow() {
		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
		alert.setIcon(R.drawable.logo_small);
		alert.setTitle(R.string.app_name);
		alert.setMessage("Like using our app?please help us improve by rating us!");
		alert.setPositiveButton("Yes RateNow", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent rate = new Intent(Intent.ACTION_VIEW);
					// The market: URI holds the running package name, so it points at this app's
					// store listing. If no installed app can open it, startActivity throws and the
					// catch shows a toast instead.
					rate.setData(Uri.parse("market://details?id="
							+ mContext.getPackageName()));
					mContext.startActivity(rate);
				} catch (Exception e) {
					Toast.makeText(mContext,
							"Need to install Google Play..", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		alert.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Declining closes the host activity, so the prompt also works as an exit step.
				// The transition override comes after finish so that exit is animated.
				mContext.finish();
				mContext.overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

			}
		});
		alert.show();

	}

	public void hintBox() {
		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
		alert.setIcon(R.drawable.logo_small);
		alert.setTitle("UK Flag Frames");
		// Html.fromHtml turns markup in the hint string resource into styled text.
		alert.setMessage(Html.fromHtml(mContext.getString(R.string.hint)));
		// The listener is empty, so the button only dismisses the dialog.
		alert.setPositiveButton("Continue.", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alert.show();

	}
}
