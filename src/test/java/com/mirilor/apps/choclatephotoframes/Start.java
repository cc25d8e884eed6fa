/*
 * Native graphics mode makes Robolectric draw real pixels, so the saved image shows the folder
 * list as it is rendered rather than an empty bitmap.
 */
package com.mirilor.apps.choclatephotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import media.MediaProvider;

/** The start (mvn test -Dtest=Start): runs the launcher, prints its folders, saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		Mvg_SelectFolder launcher = Robolectric.setupActivity(Mvg_SelectFolder.class);
		for (String folder : launcher.folders) {
			System.out.println("Folder: " + folder);
		}
		View window = launcher.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so this needs the layout that setupActivity
		// has already run.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The target folder must already exist; try-with-resources closes the stream even if
		// compress throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
