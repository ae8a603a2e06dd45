/*
 * Records references (name, designation, institution, email, contact) as rows of the "bio" table
 * and lists them. insertReference maps the five ReferenceDTO getters to same-named columns, and
 * getAllReferences reads those columns back into new ReferenceDTO objects in ascending id order.
 * Each method creates a new SqLiteHelper, stores it and the opened database in the fields, and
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

import veltenix.com.cv.Model.ReferenceDTO;

public class ReferenceDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public ReferenceDAO(Context context) {
        this.context = context;
    }

    /**
     * Returns false, after printing the stack trace, if insertOrThrow raises a SQLiteException,
     * and true otherwise. The close runs after both outcomes.
     */
    public boolean insertReference(ReferenceDTO referenceDTO) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("contact", referenceDTO.getContact());
        contentValues.put("designation", referenceDTO.getDesignation());
        contentValues.put("email", referenceDTO.getEmail());
        contentValues.put("institution", referenceDTO.getInstitution());
        contentValues.put("name", referenceDTO.getName());


        try {
            // References are written to the bio table, the same table name getAllReferences reads
            // from.
            sqLiteDatabase.insertOrThrow("bio", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;

    }

    /**
     * An empty table gives an empty list. The setters run in a different order from the insert,
     * but each value returns to the field of the same name, and the id column is only logged.
     */
    public ArrayList<ReferenceDTO> getAllReferences() {

        ArrayList<ReferenceDTO> referenceDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM bio ORDER BY id ASC";

        Cursor referenceData = sqLiteDatabase.rawQuery(condition, null);

        if (referenceData.moveToFirst()) {
            do {
                ReferenceDTO referenceDTO = new ReferenceDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + referenceData.getInt(referenceData
                        .getColumnIndex("id")));

                referenceDTO.setContact(referenceData.getString(referenceData.getColumnIndex("contact")));
                referenceDTO.setEmail(referenceData.getString(referenceData.getColumnIndex("email")));
                referenceDTO.setDesignation(referenceData.getString(referenceData.getColumnIndex("designation")));
                referenceDTO.setInstitution(referenceData.getString(referenceData.getColumnIndex("institution")));
                referenceDTO.setName(referenceData.getString(referenceData.getColumnIndex("name")));

                referenceDTOList.add(referenceDTO);

            } while (referenceData.moveToNext());
        }
        referenceData.close();
        sqLiteDatabase.close();
        return referenceDTOList;
    }


}
