/*
 * One SQLiteOpenHelper class that serves two databases, chosen by which constructor is called. The
 * ContextWrapper constructor opens quotes.db at version 5 (mode 0), and the Context constructor
 * opens OfflineUpload.db at version 1 (mode 1). The create, upgrade and downgrade callbacks switch
 * on mode. Mode 0 copies the bundled asset over the database file on upgrade. Mode 1 builds the
 * offline signal tables and drops and rebuilds them on upgrade or downgrade. The query methods
 * each open the database, read every row and close it again.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.gms.internal.ads.K_2;

import model.CategoryCount;
import model.Quote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class QuoteDatabase extends SQLiteOpenHelper {
	/**
	 * Set only by the ContextWrapper constructor. copyQuotesFromAssets needs it set first, or it
	 * throws NullPointerException.
	 */
	public static ContextWrapper context;
	// 0: bundled quotes database, 1: offline signal database
	public final int mode;
	
	public QuoteDatabase(Context context) {
		super(context, "OfflineUpload.db", null, 1);
		this.mode = 1;
	}
	
	public QuoteDatabase(ContextWrapper context) {
		super(context, "quotes.db", null, 5);
		this.mode = 0;
		QuoteDatabase.context = context;
	}
	
	/**
	 * Copies the local SQlite quotes database from assets into
	 * application's folder databases
	 *
	 * @throws IOException
	 */
	
	public static void copyQuotesFromAssets() throws IOException {
		InputStream iS = context.getAssets().open("quotes.db");
		String outFileName = context.getApplicationInfo().dataDir +
			             "/databases/quotes.db";
		File folder = new File(
			context.getApplicationInfo().dataDir + "/databases/");
		// mkdir creates only the last folder, so it relies on dataDir already existing.
		if (!folder.exists())
			folder.mkdir();
		// The try-with-resources closes both the asset stream and the output file, even when a
		// read or write throws.
		try (iS; OutputStream oS = new FileOutputStream(outFileName)) {
			byte[] buff = new byte[1024];
			int length;
			// Copies in chunks of 1024 bytes until read returns 0 or -1.
			while ((length = iS.read(buff)) > 0)
				oS.write(buff, 0, length);
			
			oS.flush();
		}
	}
	
	public ArrayList searchCategories(CharSequence s) {
		ArrayList categories = new ArrayList();
		// LEFT JOIN keeps categories that have no quotes. COUNT(author_name) counts only non-null
		// values, so such a category gets a count of 0.
		String query =
			"SELECT name, file_name, COUNT(author_name ) AS count FROM category LEFT JOIN quote ON name = category_name WHERE name LIKE ?  GROUP BY name ORDER BY  name ASC";
		SQLiteDatabase db = getWritableDatabase();
		// The search text is bound as a parameter and wrapped in %, so it matches anywhere in the
		// name. For example, "ov" matches "Love".
		Cursor cursor = db.rawQuery(query, new String[]{"%" + s + "%"});
		try {
			if (cursor.moveToFirst()) {
				do {
					CategoryCount category = new CategoryCount();
					category.name = cursor.getString(0);
					category.fileName = cursor.getString(1);
					category.count = cursor.getString(2);
					categories.add(category);
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
			// The database is closed after each query, and the next getWritableDatabase call opens
			// it again.
			db.close();
		}
		return categories;
	}
	
	public ArrayList queryQuotes(String order) {
		ArrayList quotes = new ArrayList();
		String query =
			"SELECT quote._id, quote.author_name, quote.qte, quote.category_name,fav, author.file_name  FROM quote,author where author.name = quote.author_name ORDER BY quote.qte " + order;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					Quote quoteObj = new Quote();
					// parseInt throws NumberFormatException if _id is null or not numeric.
					quoteObj.id = Integer.parseInt(cursor.getString(0));
					quoteObj.authorName = cursor.getString(1);
					quoteObj.text = cursor.getString(2);
					quoteObj.categoryName = cursor.getString(3);
					quoteObj.liked = cursor.getString(4);
					cursor.getString(5);
					quotes.add(quoteObj);
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
			db.close();
		}
		return quotes;
	}
	
	public void updateQuote(Quote quoteObj) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", quoteObj.id);
		values.put("author_name", quoteObj.authorName);
		values.put("qte", quoteObj.text);
		values.put("category_name", quoteObj.categoryName);
		values.put("fav", quoteObj.liked);
		// Matches the row by id. If no row has that id, nothing changes.
		db.update("quote", values, "_id = ?",
			new String[]{String.valueOf(quoteObj.id)});
	}
	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Mode 1 handles a downgrade like an upgrade, rebuilding its tables. Mode 0 falls back to
		// the default, which throws SQLiteException.
		switch (mode) {
			case 1:
				onUpgrade(db, oldVersion, newVersion);
				return;
			default:
				super.onDowngrade(db, oldVersion, newVersion);
				return;
		}
	}
	
	@Override
	public final void onCreate(SQLiteDatabase db) {
		switch (mode) {
			case 0:
				// Mode 0 creates no tables, because its schema comes from the copied asset file.
				break;
			default: {
				db.execSQL(
					"CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
				db.execSQL(
					"CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");
				K_2.f0(db,
					"failed_requests");
				K_2.f0(db,
					"total_requests");
				K_2.f0(db,
					"completed_requests");
				ContentValues values = new ContentValues();
				values.put("statistic_name",
					"last_successful_request_time");
				// The last successful request time starts at 0, next to the three counters created
				// above.
				values.put("value", 0L);
				db.insert("offline_signal_statistics",
					null, values);
				break;
			}
		}
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (mode) {
			case 0: {
				Log.w(QuoteDatabase.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
				try {
					// Overwrites the database file with the bundled copy. An IOException only
					// prints a stack trace, so the "upgraded" log below runs either way.
					copyQuotesFromAssets();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.w(QuoteDatabase.class.getName(), "Data base is upgraded  ");
				return;
			}
			default: {
				db.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
				db.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
				// Rebuilds the tables empty, so an upgrade or downgrade loses every stored offline
				// signal row.
				onCreate(db);
			}
		}
	}
}
