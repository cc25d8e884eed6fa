// Stand-in for MediaStore images, which Robolectric lacks: indexes the images under the folder
// that the property media.root names into an in-memory table and runs each query on it.
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class MediaProvider extends ContentProvider {
	SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table images (_id integer primary key, _data text)");
		try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("media.root", "stubs/pictures")))) {
			files.sorted().filter(p -> p.toString().matches("(?i).*\\.(jpe?g|png)")).forEach(p -> {
				ContentValues values = new ContentValues();
				values.put("_data", p.toAbsolutePath().toString());
				db.insert("images", null, values);
			});
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Ignores the URI, so every media URI reads this one image table, whereas the platform
		// provider chooses the table from the URI.
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Stores nothing, whereas the platform provider adds a row.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
