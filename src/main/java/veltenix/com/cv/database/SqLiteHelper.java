/*
 * Defines the SQLite schema for the CV data and owns the table and column name constants that the
 * DAO classes use to build their inserts and queries. Each table is described by a block of public
 * name constants followed by a private CREATE statement built from them, so changing one constant
 * changes both the schema and every DAO lookup that uses it. SQLiteOpenHelper calls onCreate when
 * the CvDatabase file does not yet exist and onUpgrade when DATABASE_VERSION is higher than the
 * stored version. The DAOs create a fresh helper for each call and open the database through it.
 */
package veltenix.com.cv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqLiteHelper extends SQLiteOpenHelper {

    /**
     * File name of the database; every SqLiteHelper instance opens this same file, so the helpers
     * that each DAO call creates all see the same tables.
     */
    private static final String DATABASE_NAME = "CvDatabase";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on the next open, which drops and
     * recreates every table.
     */
    private static final int DATABASE_VERSION = 1;


    /*user Detail table attribute*/
    public static final String TABLE_USER_DETAIL = "userDetail";
    /**
     * Several column names here are reused by other tables' constants (for example "id", "name"
     * and "email"). Each query names its table, so this works, but a DAO must pair each column
     * constant with the matching TABLE_ constant.
     */
    public static final String USER_ID = "id";
    public static final String USER_NAME = "name";
    public static final String USER_EMAIL = "email";
    public static final String USER_ADDRESS_STREET = "street";
    public static final String USER_ADDRESS_STATE = "state";
    public static final String USER_ADDRESS_COUNTRY = "Country";
    public static final String USER_CONTACT_NO = "Contact_no";
    public static final String USER_DOB = "dob";
    public static final String USER_DRIVING_LICENCE = "driving_licence_no";
    public static final String USER_RELIGION = "religion";
    public static final String USER_MARITUAL_STATUS = "marital_status";
    public static final String USER_PLACE_OF_BIRTH = "place_of_birth";
    public static final String USER_NATIONALITY = "nationality";
    public static final String USER_FATHER_NAME = "fathers_name";
    public static final String USER_GENDER = "gender";
    /**
     * Every column except the autoincrement id is TEXT, including date of birth and contact
     * number, so these values are stored and read back as strings. The column order here differs
     * from the put order in UserDetailDAO; that does not matter because inserts and reads both go
     * by column name.
     */
    private final String CREATE_TABLE_USER_DETAIL = "create table " + TABLE_USER_DETAIL + " ("
            + USER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + USER_NAME + " TEXT ,"
            + USER_DOB + " TEXT ,"
            + USER_FATHER_NAME + " TEXT ,"
            + USER_GENDER + " TEXT ,"
            + USER_NATIONALITY + " TEXT ,"
            + USER_MARITUAL_STATUS + " TEXT ,"
            + USER_PLACE_OF_BIRTH + " TEXT ,"
            + USER_ADDRESS_STREET + " TEXT ,"
            + USER_ADDRESS_STATE + " TEXT ,"
            + USER_ADDRESS_COUNTRY + " TEXT ,"
            + USER_CONTACT_NO + " TEXT ,"
            + USER_DRIVING_LICENCE + " TEXT ,"
            + USER_RELIGION + " TEXT ,"
            + USER_EMAIL + " TEXT )";


    /*user slider table attribute*/
    public static final String TABLE_PROFILE_SUMMARY = "slider";
    /**
     * This block's table is stored under the name held in TABLE_PROFILE_SUMMARY, which does not
     * match these column names, so raw SQL must use that constant rather than a guessed table
     * name.
     */
    public static final String USER_PROFILE_SUMMARY = "profileSummary";
    public static final String PROFILE_SUMMARY_ID = "id";
    public static final String CURRENT_DESIGNATION = "currentDesignation";
    /**
     * Lowercase "text" and the trailing semicolon behave the same as the uppercase, semicolon-free
     * style of the other blocks: SQLite type names ignore case, and execSQL accepts one trailing
     * semicolon.
     */
    private final String CREATE_TABLE_USER_PROFILE_SUMMARY = "CREATE TABLE " + TABLE_PROFILE_SUMMARY
            + "( " + PROFILE_SUMMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + USER_PROFILE_SUMMARY
            + " text, " + CURRENT_DESIGNATION + " text );";


    /*training table attribute*/
    public static final String TABLE_TRAINING = "training";
    public static final String TRAINING_TITLE = "trainingTitle";
    public static final String TRAINING_ADDRESS = "trainingAddress";
    public static final String TRAINING_DURATION = "trainingDuration";
    public static final String TRAINING_INSTITUTION = "trainingInstitution";
    /**
     * The training key column has its own name rather than "id", and TrainingDAO orders its
     * results by this column.
     */
    public static final String TRAINING_ID = "trainingId";
    /**
     * With AUTOINCREMENT each new row gets a higher id than any earlier row, so ordering by
     * TRAINING_ID returns trainings in insertion order.
     */
    private final String CREATE_TABLE_TRAINING = "CREATE TABLE " + TABLE_TRAINING
            + "( " + TRAINING_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TRAINING_ADDRESS + " text, " + TRAINING_INSTITUTION + " text, "
            + TRAINING_TITLE + " text, " + TRAINING_DURATION + " text );";


    /*email table attribute*/
    public static final String TABLE_EMAIL = "email";
    /**
     * The column has the same name as its table, so a query such as SELECT email FROM email is
     * valid.
     */
    public static final String USER_EMAIL_TEXT = "email";
    public static final String USER_EMAIL_ID = "id";
    private final String CREATE_TABLE_EMAIL = "CREATE TABLE " + TABLE_EMAIL
            + "( " + USER_EMAIL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + USER_EMAIL_TEXT
            + " text );";


    /*user Image*/
    public static final String TABLE_USER_IMAGE = "news";
    /**
     * The image table stores only a path string, not image bytes, and UserImageDAO reads this
     * column back as text.
     */
    public static final String USER_IMAGE_PATH = "imagePath";
    public static final String USER_IMAGE_ID = "id";
    private final String CREATE_TABLE_USER_IMAGE = "create table " + TABLE_USER_IMAGE + " ("
            + USER_IMAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + USER_IMAGE_PATH + " TEXT )";


    /*user reference attributes*/
    public static final String TABLE_REFERENCE = "bio";
    /**
     * The reference id is declared integer unique without PRIMARY KEY AUTOINCREMENT, so SQLite
     * generates no value for it. An insert must supply the id itself, and a UNIQUE column in
     * SQLite still accepts more than one NULL.
     */
    public static final String REFERENCE_ID = "id";
    public static final String REFERENCE_NAME = "name";
    public static final String REFERENCE_CONTACT = "contact";
    public static final String REFERENCE_DESIGNATION = "designation";
    public static final String REFERENCE_INSTITUTION = "institution";
    public static final String REFERENCE_EMAIL = "email";
    private final String CREATE_TABLE_USER_REFERENCE = "CREATE TABLE " + TABLE_REFERENCE + "( "
            + REFERENCE_ID + " integer unique, "
            + REFERENCE_NAME + " text, "
            + REFERENCE_CONTACT + " text, "
            + REFERENCE_DESIGNATION + " text, "
            + REFERENCE_INSTITUTION + " text, "
            + REFERENCE_EMAIL + " text )";


    /*user skill*/
    public static final String TABLE_SKILL = "skill";
    public static final String SKILL_ID = "id";
    /**
     * The skill title column has the same name, "skill", as its table.
     */
    public static final String SKILL_TITLE = "skill";
    /**
     * The rating is stored as TEXT, so a numeric rating comes back as a string and sorts as text
     * in SQL ORDER BY.
     */
    public static final String SKILL_RATING = "skillRating";
    private final String CREATE_TABLE_SKILL = "create table " + TABLE_SKILL + " ("
            + SKILL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + SKILL_TITLE + " TEXT ,"
            + SKILL_RATING + " TEXT )";


    /*ONLINE LINKS*/
    public static final String TABLE_ONLINE_LINKS = "online_links";
    /**
     * Each online profile is its own column in a single row, not one row per link.
     */
    public static final String ONLINE_LINK_ID = "onlineLinkId";
    public static final String ONLINE_LINK_FACEBOOK = "facebookProfile";
    public static final String ONLINE_LINK_LINKED_IN = "linkedInProfile";
    public static final String ONLINE_LINK_STACK_OVERFLOW = "stackOverflowProfile";
    public static final String ONLINE_LINK_TWITTER = "twitterProfile";
    private final String CREATE_TABLE_ONLINE_LINK = "create table " + TABLE_ONLINE_LINKS + " ("
            + ONLINE_LINK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + ONLINE_LINK_FACEBOOK + " TEXT ,"
            + ONLINE_LINK_LINKED_IN + " TEXT ,"
            + ONLINE_LINK_STACK_OVERFLOW + " TEXT ,"
            + ONLINE_LINK_TWITTER + " TEXT )";


    /*EDUCATION*/
    public static final String TABLE_EDUCATION = "education";
    public static final String EDUCATION_ID = "id";
    public static final String GRADE = "grade";
    public static final String BOARD = "board";
    public static final String LEVEL = "level";
    public static final String INSTITUTION_NAME = "institution";
    public static final String PASSED_YEAR = "passed_year";
    private final String CREATE_TABLE_EDUCATION = "create table " + TABLE_EDUCATION + " ("
            + EDUCATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + GRADE + " TEXT ,"
            + BOARD + " TEXT ,"
            + LEVEL + " TEXT ,"
            + INSTITUTION_NAME + " TEXT ,"
            + PASSED_YEAR + " TEXT )";


    /*Interest*/
    public static final String TABLE_INTEREST = "interest";
    public static final String INTEREST_ID = "id";
    public static final String INTEREST_TITLE = "interestTitle";
    private final String CREATE_TABLE_INTEREST = "create table " + TABLE_INTEREST + " ("
            + INTEREST_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + INTEREST_TITLE + " TEXT )";


    /*Experience*/
    public static final String TABLE_EXPERIENCE = "experience";
    public static final String EXPERIENCE_ID = "id";
    public static final String EXPERIENCE_POST = "post";
    public static final String COMPANY = "company";
    public static final String DURATION_OF_WORK = "duration";
    public static final String RESPONSIBILITY = "responsibility";
    private final String CREATE_TABLE_EXPERIENCE = "create table " + TABLE_EXPERIENCE + " ("
            + EXPERIENCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + EXPERIENCE_POST + " TEXT ,"
            + COMPANY + " TEXT ,"
            + DURATION_OF_WORK + " TEXT ,"
            + RESPONSIBILITY + " TEXT )";


    /*Language*/
    public static final String TABLE_LANGUAGE = "language";
    /**
     * The language table uses languageId as its key rather than id.
     */
    public static final String LANGUAGE_ID = "languageId";
    public static final String LANGUAGE_TITLE = "languageTitle";
    private final String CREATE_TABLE_LANGUAGE = "create table " + TABLE_LANGUAGE + " ("
            + LANGUAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + LANGUAGE_TITLE + " TEXT )";


    /**
     * Only passes the name and version on. SQLiteOpenHelper does not open or create the file until
     * getWritableDatabase or getReadableDatabase is called.
     */
    public SqLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs when the database file is new. Each CREATE string must be executed here, or its
        // table will not exist on a fresh install. None of the tables references another, so the
        // order of these statements does not matter.
        Log.d("database", "OnCreate database::: ");
        sqLiteDatabase.execSQL(CREATE_TABLE_USER_DETAIL);
        sqLiteDatabase.execSQL(CREATE_TABLE_USER_PROFILE_SUMMARY);
        sqLiteDatabase.execSQL(CREATE_TABLE_USER_IMAGE);
        sqLiteDatabase.execSQL(CREATE_TABLE_USER_REFERENCE);
        sqLiteDatabase.execSQL(CREATE_TABLE_ONLINE_LINK);
        sqLiteDatabase.execSQL(CREATE_TABLE_EDUCATION);
        sqLiteDatabase.execSQL(CREATE_TABLE_INTEREST);
        sqLiteDatabase.execSQL(CREATE_TABLE_EXPERIENCE);
        sqLiteDatabase.execSQL(CREATE_TABLE_LANGUAGE);
        sqLiteDatabase.execSQL(CREATE_TABLE_SKILL);
        sqLiteDatabase.execSQL(CREATE_TABLE_TRAINING);
        sqLiteDatabase.execSQL(CREATE_TABLE_EMAIL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d("update database", "OnUpgrade DB:::oldVersion::" + oldVersion + ": new Version:::" + newVersion);
        // Drops all twelve tables that onCreate builds, so any version bump discards all stored CV
        // data. IF EXISTS stops a drop from failing when the older schema lacks a table. A new
        // table must be added both here and in onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_DETAIL);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILE_SUMMARY);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_IMAGE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_REFERENCE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ONLINE_LINKS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_EDUCATION);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_INTEREST);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_EXPERIENCE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGUAGE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SKILL);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAINING);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAIL);
        // Rebuilds the same empty schema that a fresh install gets.
        onCreate(sqLiteDatabase);
    }
}
