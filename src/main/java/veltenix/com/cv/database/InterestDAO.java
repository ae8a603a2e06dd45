/*
 * Saves interest titles to the "interest" table and lists them back. insertInterest writes one row
 * holding the interestTitle column and returns whether it succeeded, and getAllInterest maps every
 * row, in ascending id order, to a new InterestDTO. Each call builds its own SqLiteHelper, keeps
 * it and the database in the fields, and closes the database before returning.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import veltenix.com.cv.Model.InterestDTO;

public class InterestDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public InterestDAO(Context context) {
        this.context = context;
    }

    /**
     * A SQLiteException from insertOrThrow is printed and reported as false instead of
     * propagating; the close below runs after both outcomes.
     */
    public boolean insertInterest(InterestDTO interestDTO){

        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("interestTitle", interestDTO.getInterestTitle());

        try{
            sqLiteDatabase.insertOrThrow("interest", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException){
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;
    }

    /**
     * Returns an empty list, never null, when the table is empty. The id column is read only for
     * the debug log, and only the title reaches each DTO.
     */
    public List<InterestDTO> getAllInterest(){
        List<InterestDTO> interestDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM interest ORDER BY id ASC";

        Cursor interestCursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (interestCursor.moveToFirst()) {
            do {
                InterestDTO interestDTO = new InterestDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + interestCursor.getInt(interestCursor
                        .getColumnIndex("id")));

                interestDTO.setInterestTitle(interestCursor.getString(interestCursor.getColumnIndex("interestTitle")));

                interestDTOList.add(interestDTO);

            } while (interestCursor.moveToNext());
        }
        interestCursor.close();
        sqLiteDatabase.close();
        return interestDTOList;
    }
}
