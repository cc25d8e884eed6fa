/*
 * Reads every image path from the external MediaStore table, keeps each parent folder's bare name
 * once in first-seen order, and passes the tapped name on as the "folderName" extra; the intent is
 * the only thing this activity hands to the grid.
 */
package com.mirilor.apps.choclatephotoframes;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/** Launcher: lists the folders that hold images, each once, and opens the tapped one's grid. */
public class Mvg_SelectFolder extends ListActivity {
	ArrayList<String> folders = new ArrayList<String>();
	LargeAddShow largeAddShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		largeAddShow = new LargeAddShow(this);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		while (cursor.moveToNext()) {
			// Only the folder's own name is kept, so /a/Camera/x.jpg and /b/Camera/y.jpg both give
			// one "Camera" entry, and the grid gets nothing but that name to find its photos by.
			String folder = new File(cursor.getString(0)).getParentFile().getName();
			if (!folders.contains(folder)) {
				folders.add(folder);
			}
		}
		cursor.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, Mvg_SelectGridFrame.class);
		intent.putExtra("folderName", folders.get(position));
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Super is not called, so back by itself never finishes this activity.
		new CustomDialog(this).rateNow();
	}
}
