/*
 * Keeps email addresses in the "email" table, one address per row. insertEmail adds a row from an
 * EmailDTO and reports success as a boolean, and getAllEmail returns every stored address as
 * EmailDTO objects in ascending id order. Both methods open a new SqLiteHelper and close the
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

import veltenix.com.cv.Model.EmailDTO;

public class EmailDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public EmailDAO(Context context) {
        this.context = context;
    }

    /**
     * A SQLiteException from insertOrThrow is printed and turned into a false result instead of
     * propagating; the database is closed after both outcomes.
     */
    public boolean insertEmail(EmailDTO emailDTO) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("email", emailDTO.getEmail());

        try {
            sqLiteDatabase.insertOrThrow("email", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;

    }

    /**
     * Only the email column is copied into each DTO, and id is read solely for the debug log. An
     * empty table yields an empty list rather than null.
     */
    public ArrayList<EmailDTO> getAllEmail() {

        ArrayList<EmailDTO> emailDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM email ORDER BY id ASC";

        Cursor emailData = sqLiteDatabase.rawQuery(condition, null);

        if (emailData.moveToFirst()) {
            do {
                EmailDTO emailDTO = new EmailDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + emailData.getInt(emailData
                        .getColumnIndex("id")));

                emailDTO.setEmail(emailData.getString(emailData.getColumnIndex("email")));

                emailDTOList.add(emailDTO);

            } while (emailData.moveToNext());
        }
        emailData.close();
        sqLiteDatabase.close();
        return emailDTOList;
    }
}
