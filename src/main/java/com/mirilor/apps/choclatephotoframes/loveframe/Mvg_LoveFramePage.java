/*
 * Decodes the first path in the shared pick list into the frame's photo view, then opens the hint
 * dialog; an empty list makes get(0) throw, so at least one photo must be picked before this
 * activity starts.
 */
package com.mirilor.apps.choclatephotoframes.loveframe;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.mirilor.apps.choclatephotoframes.CustomDialog;
import com.mirilor.apps.choclatephotoframes.bean.MapSingleton;
import com.pt.valentinephotoframes.R;

/** Shows the first picked photo inside a frame, with the hint on top. */
public class Mvg_LoveFramePage extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loveframe);
		ImageView imgPhoto = findViewById(R.id.imgPhoto);
		imgPhoto.setImageBitmap(BitmapFactory.decodeFile(MapSingleton.getInstance().getPoslist().get(0)));
		new CustomDialog(this).hintBox();
	}
}
