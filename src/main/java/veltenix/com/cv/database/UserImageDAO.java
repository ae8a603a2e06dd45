/*
 * Keeps image file paths in the image table and lists them back as UserImageDTO objects. Like the
 * other DAOs, each method creates a helper, opens the database, runs one insert or select, and
 * closes the database before returning.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.UserImageDTO;

public class UserImageDAO {

    private SqLiteHelper sqLiteHelper;
    private Context context;
    private SQLiteDatabase sqLiteDatabase;

    public UserImageDAO(Context context) {
        this.context = context;
    }

    /**
     * Adds one row holding only the path. Returns false instead of throwing if SQLite rejects the
     * insert. The database is closed on both paths.
     */
    public boolean insertImage(UserImageDTO userImageDTO) {

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        boolean isSuccess = true;
        ContentValues contentValues = new ContentValues();
        // Only the path string is stored. The file it names is not checked or copied, so the row
        // stays valid only while that path still exists.
        contentValues.put(SqLiteHelper.USER_IMAGE_PATH, userImageDTO.getImagePath());
        try {
            sqLiteDatabase.insertOrThrow(SqLiteHelper.TABLE_USER_IMAGE, null,
                    contentValues);
        } catch (SQLiteException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        sqLiteDatabase.close();
        return isSuccess;
    }

    /**
     * Returns every stored path in ascending id order, which is insertion order. An empty table
     * yields an empty list.
     */
    public ArrayList<UserImageDTO> getAllImages() {
        ArrayList<UserImageDTO> userImageDTOList = new ArrayList<>();
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + SqLiteHelper.TABLE_USER_IMAGE
                + " ORDER BY " + SqLiteHelper.USER_IMAGE_ID+ " ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                UserImageDTO userImageDTO = new UserImageDTO();
                Log.d("database getList", " notice id in database" +
                        "get all notices :::" + cursor.getInt(cursor
                        .getColumnIndex(SqLiteHelper.USER_IMAGE_ID)));
                // The DTO gets only the path. The id is used just for the log line above.
                userImageDTO.setImagePath(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_IMAGE_PATH)));
                userImageDTOList.add(userImageDTO);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return userImageDTOList;
    }

}
