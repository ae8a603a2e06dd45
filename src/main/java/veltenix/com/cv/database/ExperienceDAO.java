/*
 * Persists work experience entries (post, company, duration, responsibility) in the "experience"
 * table and reads them back. insertExperience writes one row per ExperienceDTO, getAllExperience
 * returns all rows in ascending id order, and getCurrentPost scans the table for a single post
 * string. The sqLiteHelper field is shared state: insert and getAll replace it with a new helper
 * on each call, while getCurrentPost reuses whatever helper an earlier call left there and creates
 * one only when none exists yet.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.ExperienceDTO;

public class ExperienceDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public ExperienceDAO(Context context) {
        this.context = context;
    }

    /**
     * Returns false, after printing the stack trace, when insertOrThrow raises a SQLiteException,
     * and true otherwise; the database is closed after either outcome.
     */
    public boolean insertExperience(ExperienceDTO experienceDTO) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("post", experienceDTO.getPost());
        contentValues.put("company", experienceDTO.getCompany());
        contentValues.put("duration", experienceDTO.getDuration());
        contentValues.put("responsibility", experienceDTO.getResponsibility());

        try {
            sqLiteDatabase.insertOrThrow("experience", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;

    }

    /**
     * An empty table gives an empty list. The id column is only logged, so the returned DTOs carry
     * no row id.
     */
    public ArrayList<ExperienceDTO> getAllExperience() {

        ArrayList<ExperienceDTO> experienceDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM experience ORDER BY id ASC";

        Cursor experienceData = sqLiteDatabase.rawQuery(condition, null);

        if (experienceData.moveToFirst()) {
            do {
                ExperienceDTO experienceDTO = new ExperienceDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + experienceData.getInt(experienceData
                        .getColumnIndex("id")));

                experienceDTO.setPost(experienceData.getString(experienceData.getColumnIndex("post")));
                experienceDTO.setCompany(experienceData.getString(experienceData.getColumnIndex("company")));
                experienceDTO.setDuration(experienceData.getString(experienceData.getColumnIndex("duration")));
                experienceDTO.setResponsibility(experienceData.getString(experienceData.getColumnIndex("responsibility")));
                experienceDTOList.add(experienceDTO);

            } while (experienceData.moveToNext());
        }
        experienceData.close();
        sqLiteDatabase.close();
        return experienceDTOList;
    }

    // Returns the post of the last stored experience row, or null if there is none
    public String getCurrentPost(){

        String currentPost = null;

        // Reuses the helper left by an earlier insert or getAll call on this instance;
        // getWritableDatabase opens a database again when the one that helper returned earlier has
        // been closed.
        if (sqLiteHelper == null) {
            sqLiteHelper = new SqLiteHelper(context);
        }

        // Unlike getAllExperience, no ORDER BY is given, so the rows arrive in whatever order
        // SQLite returns them.
        String selectQuery = "select * from experience";
        Cursor cursor = sqLiteHelper.getWritableDatabase().rawQuery(selectQuery,null);
        if (cursor.moveToFirst()){
            do {
                // Each row overwrites the previous value, so with rows A, B and C the result is
                // C's post. With no rows the loop never runs and null is returned.
                currentPost = cursor.getString(cursor.getColumnIndex("post"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing the helper also closes the database it opened for this query.
        sqLiteHelper.close();
        return currentPost;
    }

}
