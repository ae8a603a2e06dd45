/*
 * Keeps profile summaries, each a current designation plus a summary text, in the "slider" table.
 * insertProfileSummary writes one row from a ProfileDTO, and getAllProfileSummary returns all rows
 * as ProfileDTO objects in ascending id order. Each method opens its own helper and closes the
 * database before returning.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.ProfileDTO;

public class ProfileSummaryDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public ProfileSummaryDAO(Context context) {
        this.context = context;
    }

    /**
     * The DTO's current post is stored in the currentDesignation column of the slider table. A
     * SQLiteException from the insert yields false after its stack trace is printed, and the
     * database is closed after either outcome.
     */
    public boolean insertProfileSummary(ProfileDTO profileDTO) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("currentDesignation", profileDTO.getCurrentPost());
        contentValues.put("profileSummary", profileDTO.getProfileSummary());

        try {
            sqLiteDatabase.insertOrThrow("slider", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;

    }

    /**
     * Reads currentDesignation back into currentPost, mirroring the insert. An empty table gives
     * an empty list, and row ids reach only the log.
     */
    public ArrayList<ProfileDTO> getAllProfileSummary() {

        ArrayList<ProfileDTO> profileSummaryDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM slider ORDER BY id ASC";

        Cursor profileSummaryData = sqLiteDatabase.rawQuery(condition, null);

        if (profileSummaryData.moveToFirst()) {
            do {
                ProfileDTO profileDTO = new ProfileDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + profileSummaryData.getInt(profileSummaryData
                        .getColumnIndex("id")));

                profileDTO.setCurrentPost(profileSummaryData.getString(profileSummaryData.getColumnIndex("currentDesignation")));
                profileDTO.setProfileSummary(profileSummaryData.getString(profileSummaryData.getColumnIndex("profileSummary")));

                profileSummaryDTOList.add(profileDTO);

            } while (profileSummaryData.moveToNext());
        }
        profileSummaryData.close();
        sqLiteDatabase.close();
        return profileSummaryDTOList;
    }
}
