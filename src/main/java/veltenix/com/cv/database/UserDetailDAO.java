/*
 * Saves and loads personal contact details in the user detail table. Fourteen ContactDTO fields
 * map one-to-one onto the text columns defined in SqLiteHelper. insertContact always adds a new
 * row, and getAllContact returns every row, so a caller that wants a single profile has to pick
 * one. Both methods open the database through a new helper, do their work, and close it before
 * returning.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.ContactDTO;

public class UserDetailDAO {

    private SqLiteHelper sqLiteHelper;
    private Context context;
    private SQLiteDatabase sqLiteDatabase;

    public UserDetailDAO(Context context) {
        this.context = context;
    }

    /**
     * Builds one ContentValues entry per DTO getter and inserts a new row. Returns false, after
     * printing the stack trace, when SQLite rejects the insert. It never updates an existing row.
     */
    public boolean insertContact(ContactDTO contactDTO) {
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        boolean isSuccess = true;
        ContentValues contentValues = new ContentValues();
        // Each column is set from the DTO getter of the same meaning. A getter that returns null
        // stores SQL NULL, which getAllContact later reads back as null.
        contentValues.put(SqLiteHelper.USER_NAME, contactDTO.getName());
        contentValues.put(SqLiteHelper.USER_ADDRESS_STATE, contactDTO.getState());
        contentValues.put(SqLiteHelper.USER_ADDRESS_COUNTRY, contactDTO.getCountry());
        contentValues.put(SqLiteHelper.USER_ADDRESS_STREET, contactDTO.getStreet());
        contentValues.put(SqLiteHelper.USER_CONTACT_NO, contactDTO.getContact_no());
        contentValues.put(SqLiteHelper.USER_DOB, contactDTO.getDob());
        contentValues.put(SqLiteHelper.USER_DRIVING_LICENCE, contactDTO.getDriving_license());
        contentValues.put(SqLiteHelper.USER_EMAIL, contactDTO.getEmail());
        contentValues.put(SqLiteHelper.USER_RELIGION, contactDTO.getReligion());
        contentValues.put(SqLiteHelper.USER_MARITUAL_STATUS, contactDTO.getMarital_status());
        contentValues.put(SqLiteHelper.USER_PLACE_OF_BIRTH, contactDTO.getPlace_of_birth());
        contentValues.put(SqLiteHelper.USER_NATIONALITY, contactDTO.getNationality());
        contentValues.put(SqLiteHelper.USER_FATHER_NAME, contactDTO.getFathers_name());
        contentValues.put(SqLiteHelper.USER_GENDER, contactDTO.getGender());
        try {
            // insertOrThrow raises an exception on failure instead of returning -1 the way insert
            // does, and that exception is what the catch below turns into false.
            sqLiteDatabase.insertOrThrow(SqLiteHelper.TABLE_USER_DETAIL, null,
                    contentValues);
        } catch (SQLiteException e) {
            e.printStackTrace();
            isSuccess = false;

        }
        // Closes the database on both the success and the failure path, so no connection stays
        // open between calls.
        sqLiteDatabase.close();
        return isSuccess;
    }

    /**
     * Returns one ContactDTO per row, in ascending id order, which is the order of insertion. An
     * empty table returns an empty list. The row id is logged but not stored on the DTO, so
     * callers cannot tell rows apart by id.
     */
    public ArrayList<ContactDTO> getAllContact() {
        ArrayList<ContactDTO> contactDtoList = new ArrayList<>();
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + SqLiteHelper.TABLE_USER_DETAIL
                + " ORDER BY " + SqLiteHelper.USER_ID + " ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ContactDTO contactDTO = new ContactDTO();
                Log.d("database getList", " notice id in database" +
                        "get all notices :::" + cursor.getInt(cursor
                        .getColumnIndex(SqLiteHelper.USER_ID)));

                // Every column is found by name, so the order of these setters does not depend on
                // the CREATE statement. Each USER_ constant must match a column in the user detail
                // table, or getColumnIndex returns -1 and getString throws.
                contactDTO.setName(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_NAME)));
                contactDTO.setEmail(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_EMAIL)));
                contactDTO.setDob(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_DOB)));
                contactDTO.setContact_no(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_CONTACT_NO)));
                contactDTO.setStreet(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_ADDRESS_STREET)));
                contactDTO.setState(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_ADDRESS_STATE)));
                contactDTO.setCountry(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_ADDRESS_COUNTRY)));
                contactDTO.setReligion(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_RELIGION)));
                contactDTO.setNationality(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_NATIONALITY)));
                contactDTO.setPlace_of_birth(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_PLACE_OF_BIRTH)));
                contactDTO.setDriving_license(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_DRIVING_LICENCE)));
                contactDTO.setFathers_name(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_FATHER_NAME)));
                contactDTO.setMarital_status(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_MARITUAL_STATUS)));
                contactDTO.setGender(cursor.getString(cursor.getColumnIndex(SqLiteHelper.USER_GENDER)));
                contactDtoList.add(contactDTO);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database so that the database is no longer in use when
        // it closes.
        cursor.close();
        sqLiteDatabase.close();
        return contactDtoList;
    }

}
