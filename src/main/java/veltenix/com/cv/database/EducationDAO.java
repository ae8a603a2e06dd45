/*
 * Stores and reads education qualifications in the "education" table of the SQLite database that
 * SqLiteHelper opens. insertEducation copies the five fields of a QualificationDTO into one new
 * row, and getAllEducation reads every row back, in ascending id order, into a list of new
 * QualificationDTO objects. Each method creates its own SqLiteHelper, keeps it and the opened
 * database in the shared fields, and closes the database before returning, so the only call order
 * needed is construction first.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.QualificationDTO;

public class EducationDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    /**
     * Replaced by every method call and closed before that call returns, so it never holds an open
     * database between calls.
     */
    private SQLiteDatabase sqLiteDatabase;

    public EducationDAO(Context context) {
        this.context = context;
    }

    /**
     * Returns true once the row is written. If insertOrThrow raises a SQLiteException, including
     * subclasses such as constraint errors, its stack trace is printed and false is returned
     * instead of the exception.
     */
    public boolean insertEducation(QualificationDTO educationData) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("level", educationData.getLevel());
        values.put("board", educationData.getBoard());
        values.put("institution", educationData.getInstitution());
        values.put("passed_year", educationData.getPassed_year());
        values.put("grade", educationData.getGrade());

        try {
            sqLiteDatabase.insertOrThrow("education", null, values);
            createSuccessful = true;

        } catch (SQLiteException s) {
            s.printStackTrace();
            createSuccessful = false;
        }
        // Runs after both the success path and the caught failure, so the database is closed on
        // either outcome.
        sqLiteDatabase.close();

        return createSuccessful;
    }

    /**
     * Returns an empty list, never null, when the table has no rows. The id column is read only
     * for the debug log and is not copied into the DTOs.
     */
    public ArrayList<QualificationDTO> getAllEducation() {

        ArrayList<QualificationDTO> educationDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM education ORDER BY id ASC";

        Cursor educationData = sqLiteDatabase.rawQuery(condition, null);

        // moveToFirst is false on an empty result, which skips the loop; the do-while form reads
        // the current first row before advancing.
        if (educationData.moveToFirst()) {
            do {
                QualificationDTO educationDTO = new QualificationDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + educationData.getInt(educationData
                        .getColumnIndex("id")));

                educationDTO.setLevel(educationData.getString(educationData.getColumnIndex("level")));
                educationDTO.setBoard(educationData.getString(educationData.getColumnIndex("board")));
                educationDTO.setInstitution(educationData.getString(educationData.getColumnIndex("institution")));
                educationDTO.setPassed_year(educationData.getString(educationData.getColumnIndex("passed_year")));
                educationDTO.setGrade(educationData.getString(educationData.getColumnIndex("grade")));

                educationDTOList.add(educationDTO);

            } while (educationData.moveToNext());
        }
        educationData.close();
        sqLiteDatabase.close();
        return educationDTOList;
    }
}
