/*
 * Stores language names in the "language" table and reads them back. insertLanguage puts the DTO's
 * language name into the languageTitle column, and getAllLanguage returns every row, ordered by
 * languageId, as LanguageDTO objects. Both methods open their own helper and close the database
 * before returning.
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

import veltenix.com.cv.Model.LanguageDTO;

public class LanguageDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public LanguageDAO(Context context) {
        this.context = context;
    }

    /**
     * The DTO field is languageName but the column written is languageTitle, which getAllLanguage
     * reads back. A SQLiteException yields false after its stack trace is printed, and the
     * database is closed either way.
     */
    public boolean insertLanguage(LanguageDTO languageDTO) {

        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("languageTitle", languageDTO.getLanguageName());

        try{
            sqLiteDatabase.insertOrThrow("language", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException){
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;
    }

    /**
     * This table's key column is languageId rather than id, both for ordering and for the debug
     * log. An empty table gives an empty list.
     */
    public List<LanguageDTO> getAllLanguage(){
        List<LanguageDTO>languageDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM language ORDER BY languageId ASC";

        Cursor languageCursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (languageCursor.moveToFirst()) {
            do {
                LanguageDTO languageDTO = new LanguageDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + languageCursor.getInt(languageCursor
                        .getColumnIndex("languageId")));

                languageDTO.setLanguageName(languageCursor.getString(languageCursor.getColumnIndex("languageTitle")));

                languageDTOList.add(languageDTO);

            } while (languageCursor.moveToNext());
        }
        languageCursor.close();
        sqLiteDatabase.close();
        return languageDTOList;
    }
}
