/*
 * Stores and lists training entries in the training table by mapping TrainingDTO getters and
 * setters to SqLiteHelper's column constants. Each public method builds its own helper, opens the
 * database, runs one insert or one ordered select, and closes the database before returning. The
 * helper and database fields therefore hold only the objects from the latest call.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.TrainingDTO;

public class TrainingDAO {

    private SqLiteHelper sqLiteHelper;
    private Context context;
    private SQLiteDatabase sqLiteDatabase;

    public TrainingDAO(Context context) {
        this.context = context;
    }

    /**
     * Returns false instead of throwing when SQLite rejects the row. The generated trainingId is
     * neither returned nor set on the DTO, and a null DTO field is stored as SQL NULL.
     */
    public boolean insertTraining(TrainingDTO trainingDTO) {
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        boolean isSuccess = true;
        ContentValues contentValues = new ContentValues();
        contentValues.put(SqLiteHelper.TRAINING_TITLE,trainingDTO.getTitle());
        contentValues.put(SqLiteHelper.TRAINING_ADDRESS, trainingDTO.getAddress());
        contentValues.put(SqLiteHelper.TRAINING_DURATION, trainingDTO.getDuration());
        contentValues.put(SqLiteHelper.TRAINING_INSTITUTION, trainingDTO.getInstitution());
        try {
            sqLiteDatabase.insertOrThrow(SqLiteHelper.TABLE_TRAINING, null,
                    contentValues);
        } catch (SQLiteException e) {
            e.printStackTrace();
            isSuccess = false;

        }
        // Closes the database after both the success and the failure path, so each insert opens
        // and closes its own connection.
        sqLiteDatabase.close();
        return isSuccess;
    }

    /**
     * Rows come back in trainingId order, which is insertion order. An empty table gives an empty
     * list because moveToFirst returns false. The id is only logged and is not copied to the DTO.
     */
    public ArrayList<TrainingDTO> getAllTraining() {
        ArrayList<TrainingDTO> trainingDTOList = new ArrayList<TrainingDTO>();
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + SqLiteHelper.TABLE_TRAINING
                + " ORDER BY " + SqLiteHelper.TRAINING_ID + " ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                TrainingDTO trainingDTO = new TrainingDTO();
                Log.d("database getList", " notice id in database" +
                        "get all notices :::" + cursor.getInt(cursor.getColumnIndex(SqLiteHelper.TRAINING_ID)));
                // Columns are found by name, so the column order in the CREATE statement does not
                // matter. An unknown name gives index -1, and getString then throws.
                trainingDTO.setAddress(cursor.getString(cursor.getColumnIndex(SqLiteHelper.TRAINING_ADDRESS)));
                trainingDTO.setDuration(cursor.getString(cursor.getColumnIndex(SqLiteHelper.TRAINING_DURATION)));
                trainingDTO.setTitle(cursor.getString(cursor.getColumnIndex(SqLiteHelper.TRAINING_TITLE)));
                trainingDTO.setInstitution(cursor.getString(cursor.getColumnIndex(SqLiteHelper.TRAINING_INSTITUTION)));
                trainingDTOList.add(trainingDTO);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return trainingDTOList;
    }

}
