/*
 * Binds a list of ImageEntry paths to grid cells: addAll swaps the list in and asks the grid to
 * redraw, and getView inflates gallery_item only when no recycled view is given, then decodes that
 * cell's file into its imgQueue image.
 */
package com.mirilor.apps.choclatephotoframes.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirilor.apps.choclatephotoframes.bean.ImageEntry;
import com.pt.valentinephotoframes.R;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<ImageEntry> data = new ArrayList<ImageEntry>();

	public GalleryAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public void addAll(ArrayList<ImageEntry> files) {
		// The caller's list itself is kept, not copied, so changes the caller makes later show on
		// the next redraw.
		data = files;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public ImageEntry getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gallery_item, parent, false);
		}
		ImageView imgQueue = convertView.findViewById(R.id.imgQueue);
		// Decodes the whole file on every bind; a file BitmapFactory cannot read gives a null
		// bitmap and an empty cell.
		imgQueue.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getSdcardPath()));
		return convertView;
	}
}
