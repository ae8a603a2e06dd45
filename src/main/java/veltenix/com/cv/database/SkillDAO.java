/*
 * Saves skill titles in the "skill" table and returns them as a list. insertSkills writes one row
 * with the title in the skill column, and getAllSkill reads every row, in ascending id order, into
 * new SkillDTO objects. Both methods open a new helper and close the database before returning.
 */
package veltenix.com.cv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import veltenix.com.cv.Model.SkillDTO;

public class SkillDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public SkillDAO(Context context) {
        this.context = context;
    }

    /**
     * A successful insert logs once and returns true. A SQLiteException is printed and gives
     * false, and the database is closed either way.
     */
    public boolean insertSkills(SkillDTO skillDTO) {

        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("skill", skillDTO.getSkillTitle());

        try {
            sqLiteDatabase.insertOrThrow("skill", null, contentValues);
            Log.d("inserted", "inserted");
            createSuccessful = true;
        } catch (SQLiteException sqLiteException) {
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();
        return createSuccessful;
    }

    /**
     * An empty table makes moveToFirst false, so an empty list is returned. The id is logged but
     * not stored in the DTO.
     */
    public ArrayList<SkillDTO> getAllSkill() {
        ArrayList<SkillDTO> skillDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String condition = "SELECT * FROM skill ORDER BY id ASC";
        Cursor skillCursorData = sqLiteDatabase.rawQuery(condition, null);

        if (skillCursorData.moveToFirst()) {
            do {
                SkillDTO skillDTO = new SkillDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + skillCursorData.getInt(skillCursorData.getColumnIndex("id")));
                skillDTO.setSkillTitle(skillCursorData.getString(skillCursorData.getColumnIndex("skill")));
                skillDTOList.add(skillDTO);
            } while (skillCursorData.moveToNext());
        }
        skillCursorData.close();
        sqLiteDatabase.close();
        return skillDTOList;
    }
}
