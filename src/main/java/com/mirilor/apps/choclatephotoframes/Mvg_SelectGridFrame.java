/*
 * Shows a grid of device images whose paths contain the folder named by the "folderName" extra,
 * and lets a tap add an image to a selection before opening Mvg_LoveFramePage. The selection is a
 * path-to-EntrySinglton map plus an ordered path list, both read from and written back to
 * MapSingleton so the next screen sees them. Each selected image also appears as a thumbnail in a
 * bottom strip, and tapping a thumbnail removes it from the map, the list and the strip. The
 * gallery query is posted from a background thread to a Handler, and the adapter and the
 * empty-state image are updated afterwards.
 */
package com.mirilor.apps.choclatephotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mirilor.apps.choclatephotoframes.adapter.GalleryAdapter;
import com.mirilor.apps.choclatephotoframes.bean.EntrySinglton;
import com.mirilor.apps.choclatephotoframes.bean.ImageEntry;
import com.mirilor.apps.choclatephotoframes.bean.MapSingleton;
import com.mirilor.apps.choclatephotoframes.loveframe.Mvg_LoveFramePage;
import com.pt.valentinephotoframes.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Mvg_SelectGridFrame extends Activity {
	GridView gridGallery;
	Handler handler;
	GalleryAdapter adapter;
	LargeAddShow largeAddShow;
	ImageView imgNoMedia;
	LinearLayout llBottom;
	String action;
	Display display;
	int width;
	LinearLayout.LayoutParams imagesParams;
	String folderName;
	ArrayList<ImageEntry> galleryList;
	/**
	 * Keyed by sdcard path, so each image can be selected at most once. Each value holds the grid
	 * position, the drawable and the insertion index.
	 */
	public HashMap<String, EntrySinglton> hashMap = new HashMap<String, EntrySinglton>();
	ArrayList<String> arrayList = new ArrayList<String>();
	int min, max;
	int frameType=0;

	@Override
	protected void onRestart() {
		// Clearing the map, the list and the strip means that returning to this screen starts with
		// no selection shown.
		arrayList = MapSingleton.getInstance().getPoslist();
		hashMap.clear();
		arrayList.clear();
		llBottom.removeAllViews();
		super.onRestart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);
		// With frameType 0 both bounds become 1; any other value gives the range 2 to 7.
		if (frameType==0) {
			min=max=1;
		}else{
			min=2;
			max=7;
		}
		// Reusing the singleton's map and list keeps earlier selections, which displayBottomImage
		// then redraws.
		hashMap = MapSingleton.getInstance().getHashMap();
		arrayList = MapSingleton.getInstance().getPoslist();
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		width = display.getWidth();
		folderName = getIntent().getStringExtra("folderName");
		
		init();
		
		// Thumbnails are square at a sixth of the screen width. For example, a 1080 px display
		// gives 180×180 px thumbnails with 10 px margins.
		imagesParams = new LinearLayout.LayoutParams(width / 6,width / 6, Gravity.CENTER_VERTICAL);
		imagesParams.gravity = Gravity.CENTER_VERTICAL;
		imagesParams.leftMargin = 10;
		imagesParams.rightMargin = 10;
		imagesParams.topMargin = 10;
		imagesParams.bottomMargin = 10;
		
		 // Must run after init has found llBottom and after imagesParams is built, because
		 // setSelectedOne uses both.
		 displayBottomImage();
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
			    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			    .addTestDevice("TEST_DEVICE_ID")
			    .build();
		adView.loadAd(adRequest);
	}

	    
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
	AdapterView.OnItemClickListener mItemMulClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			try {
				// position indexes galleryList, which is the same list that was handed to the
				// adapter.
				String path = galleryList.get(position).getSdcardPath();
			    // An already selected path is skipped, so repeated taps create no second entry.
			    if (hashMap.get(path) == null) {
						ImageView imageView = v.findViewById(R.id.imgQueue);
						Drawable drawable = imageView.getDrawable();
						EntrySinglton entrySinglton = new EntrySinglton();
						entrySinglton.setPosition(position);
						entrySinglton.setSelected(true);
						entrySinglton.setDrawable(drawable);
						// The index is the map size before insertion, so the third selection gets
						// index 2.
						entrySinglton.setIndex(hashMap.size());
						hashMap.put(path, entrySinglton);
						
						arrayList.add(path);
						setSelectedOne(drawable, path);
						// The selection is written back before the next activity starts, so that
						// screen reads the current state.
						MapSingleton.getInstance().setHashMap(hashMap);
						MapSingleton.getInstance().setPoslist(arrayList);
						Intent data = new Intent(Mvg_SelectGridFrame.this, Mvg_LoveFramePage.class);
						// The "name" extra is ten times the selection count; for example, one
						// image gives 10.
						data.putExtra("name", arrayList.size() * 10);
						startActivity(data);
						overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even when the tap was skipped or failed, so the grid always refreshes.
			adapter.notifyDataSetChanged();
		}
	};
	public void goBack(View v){
		finish();
		overridePendingTransition(	R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	@Override
	public void onBackPressed() {
		// Saves the selection to the singleton before this screen closes.
		MapSingleton.getInstance().setHashMap(hashMap);
		MapSingleton.getInstance().setPoslist(arrayList);
		finish();
		overridePendingTransition(	R.anim.left_slide_in, R.anim.left_slide_out);
	}

	private void init() {
		handler = new Handler();
		gridGallery = findViewById(R.id.gridGallery);
		gridGallery.setFastScrollEnabled(true);
		adapter = new GalleryAdapter(this);
		gridGallery.setOnItemClickListener(mItemMulClickListener);
		gridGallery.setAdapter(adapter);
		imgNoMedia = findViewById(R.id.imgNoMedia);
		llBottom = findViewById(R.id.llBottom);
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				// the gallery query itself runs on the UI handler's thread
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.addAll(getGalleryPhotos());
						// Runs after addAll, so isEmpty reflects the loaded photos.
						checkImageStatus();
					}
				});
				Looper.myLooper().quit();
				Looper.loop();
			};
		}.start();
	}
	
	private void checkImageStatus() {
		if (adapter.isEmpty()) {
			imgNoMedia.setVisibility(View.VISIBLE);
		} else {
			imgNoMedia.setVisibility(View.GONE);
		}
	}
	
	private ArrayList<ImageEntry> getGalleryPhotos() {
		galleryList = new ArrayList<ImageEntry>();
		try {
			final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
			Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					columns,MediaStore.Images.Media.DATA	+ " like ? ", new String[] { "%/" + folderName+ "/%" },
					null);
			if (imagecursor != null && imagecursor.getCount() > 0) {
				// Walks from the last row backwards, so the grid shows the provider's default
				// order reversed.
				imagecursor.moveToLast();
				do {
					ImageEntry item = new ImageEntry();
					item.setSdcardPath(imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)));
					galleryList.add(item);
				} while (imagecursor.moveToPrevious());
			}
		} catch (Exception e) {
			// On failure, whatever rows were read so far are returned, which may be none.
			e.printStackTrace();
		}

		return galleryList;
	}
	
	private void displayBottomImage() {
		for (int i = 0; i < arrayList.size(); i++) {
			// Every path in the list needs a map entry here, because its stored drawable is
			// redrawn into the strip.
			EntrySinglton entrySinglton = hashMap.get(arrayList.get(i));
			setSelectedOne(entrySinglton.getDrawable() ,arrayList.get(i));
		}
		
	}
	public void removeSelectedOne(int index){
		// ArrayList.remove(int) returns the removed path, which then serves as the map key. The
		// index must match the child order in the strip, since both grow together in
		// setSelectedOne.
		hashMap.remove(arrayList.remove(index));
		llBottom.removeViewAt(index);
	}
	public void setSelectedOne(Drawable drawable, final String path) {
		FrameLayout frameLayout = new FrameLayout(this);
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageDrawable(drawable);
		imageView.setLayoutParams(imagesParams);

		ImageView imageView2 = new ImageView(this);
		// A 30×30 px delete icon is pinned to the thumbnail's top-right corner.
		FrameLayout.LayoutParams imagesParams2 = new FrameLayout.LayoutParams(30,30,Gravity.TOP | Gravity.RIGHT);
		imageView2.setBackgroundResource(R.drawable.delete_icon);
		imageView2.setLayoutParams(imagesParams2);
		
		LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
		parentParams.leftMargin = 10;
		frameLayout.setLayoutParams(parentParams);
		frameLayout.addView(imageView);
		frameLayout.addView(imageView2);
		llBottom.addView(frameLayout);
		frameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removal goes by path rather than by index, so it still works after earlier
				// removals have shifted positions.
				hashMap.remove(path);
				arrayList.remove(path);
				llBottom.removeView(v);
			}
		});
		
	}
}
