package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.ReferenceDTO;

/**
 * Stores reference contacts in the bio table. Each call creates its own helper and database handle
 * and overwrites the fields.
 */
public class ReferenceDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public ReferenceDAO(Context context) {
        this.context = context;
    }

    public boolean insertReference(ReferenceDTO newsDTO) {
        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // The five columns are filled by name, so their order is irrelevant. A null getter stores
        // SQL NULL instead of failing.
        contentValues.put("contact", newsDTO.getContact());
        contentValues.put("designation", newsDTO.getDesignation());
        contentValues.put("email", newsDTO.getEmail());
        contentValues.put("institution", newsDTO.getInstitution());
        contentValues.put("name", newsDTO.getName());


        // Failures raised as SQLiteException return false, and the row id from insertOrThrow is
        // discarded.
        try {
            sqLiteDatabase.insertOrThrow("bio", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;

    }

    public ArrayList<ReferenceDTO> getAllReferences() {

        ArrayList<ReferenceDTO> newsDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM bio ORDER BY id ASC";

        Cursor newsData = sqLiteDatabase.rawQuery(condition, null);

        // Rows come back by ascending id, and an empty table gives an empty list. The id is logged
        // but not copied into ReferenceDTO.
        if (newsData.moveToFirst()) {
            do {
                ReferenceDTO newsDTO = new ReferenceDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + newsData.getInt(newsData
                        .getColumnIndex("id")));

                newsDTO.setContact(newsData.getString(newsData.getColumnIndex("contact")));
                newsDTO.setEmail(newsData.getString(newsData.getColumnIndex("email")));
                newsDTO.setDesignation(newsData.getString(newsData.getColumnIndex("designation")));
                newsDTO.setInstitution(newsData.getString(newsData.getColumnIndex("institution")));
                newsDTO.setName(newsData.getString(newsData.getColumnIndex("name")));

                newsDTOList.add(newsDTO);

            } while (newsData.moveToNext());
        }
        newsData.close();
        sqLiteDatabase.close();
        return newsDTOList;
    }


}
