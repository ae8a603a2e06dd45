/*
 * Saves a set of profile links (Facebook, LinkedIn, Stack Overflow, Twitter) as one row of the
 * "online_links" table and lists all saved sets. insertOnlineLink maps the four DTO getters to the
 * four profile columns, and getAllOnlineLinks maps them back in the same pairing, ordering rows by
 * onlineLinkId. Each row holds all four links together, and nothing stops several rows from
 * existing. Each call opens a new helper and closes the database before returning.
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

import veltenix.com.cv.Model.OnlineLinkDTO;

public class OnlineLinksDAO {

    private Context context;
    private SqLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public OnlineLinksDAO(Context context) {
        this.context = context;
    }

    /**
     * Returns true once the row is written; a SQLiteException is printed and turned into false.
     * The database is closed after either path.
     */
    public boolean insertOnlineLink(OnlineLinkDTO linkDTO){

        boolean createSuccessful = false;

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("facebookProfile", linkDTO.getFacebookLink());
        contentValues.put("linkedInProfile", linkDTO.getLinkedInLink());
        contentValues.put("stackOverflowProfile", linkDTO.getStackOverFlowLink());
        contentValues.put("twitterProfile", linkDTO.getTwitterLink());

        try{
            sqLiteDatabase.insertOrThrow("online_links", null, contentValues);
            createSuccessful = true;
        } catch (SQLiteException sqLiteException){
            sqLiteException.printStackTrace();
            createSuccessful = false;
        }
        sqLiteDatabase.close();

        return createSuccessful;
    }

    /**
     * The key column here is onlineLinkId, used for ordering and the debug log only, so no id
     * reaches the DTOs. An empty table gives an empty list.
     */
    public List<OnlineLinkDTO> getAllOnlineLinks(){
        List<OnlineLinkDTO> onlineLinkDTOList = new ArrayList<>();

        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM online_links ORDER BY onlineLinkId ASC";

        Cursor onLineLinkCursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (onLineLinkCursor.moveToFirst()) {
            do {
                OnlineLinkDTO onlineLinkDTO = new OnlineLinkDTO();
                Log.d("database getList", " notice id in databaseget all notices :::" + onLineLinkCursor.getInt(onLineLinkCursor
                        .getColumnIndex("onlineLinkId")));

                // These column names must match the ones written in insertOnlineLink;
                // getColumnIndex returns -1 for a name the cursor lacks.
                onlineLinkDTO.setFacebookLink(onLineLinkCursor.getString(onLineLinkCursor.getColumnIndex("facebookProfile")));
                onlineLinkDTO.setLinkedInLink(onLineLinkCursor.getString(onLineLinkCursor.getColumnIndex("linkedInProfile")));
                onlineLinkDTO.setStackOverFlowLink(onLineLinkCursor.getString(onLineLinkCursor.getColumnIndex("stackOverflowProfile")));
                onlineLinkDTO.setTwitterLink(onLineLinkCursor.getString(onLineLinkCursor.getColumnIndex("twitterProfile")));

                onlineLinkDTOList.add(onlineLinkDTO);

            } while (onLineLinkCursor.moveToNext());
        }
        onLineLinkCursor.close();
        sqLiteDatabase.close();
        return onlineLinkDTOList;
    }
}
