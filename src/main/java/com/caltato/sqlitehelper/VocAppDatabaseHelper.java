/*
 * Defines the schema of one SQLite file and provides the insert, query, update and delete helpers
 * used on it. The file holds content tables (Wow, Discover, News, Saints, Prayers, Gospel,
 * Twitter), question and option tables, two poll tables, adverts, links, free-text thoughts tables
 * and a version table for most of these. SQLiteOpenHelper runs onCreate on first open and
 * onUpgrade when DATABASE_VERSION rises, and onUpgrade rebuilds the whole schema from scratch.
 * Writers take the table name as a parameter and rely on several tables sharing the same column
 * strings, so one method such as AddArticles, AddThoughts or AddVersion can fill a whole family of
 * tables. Most readers run one query, copy each row into a model object or return a single value,
 * and then close the cursor and the handle; getData instead hands its open cursor to the caller.
 */
package com.caltato.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.caltato.vocapp.Discover;
import com.caltato.vocapp.Discover_Thoughts;
import com.caltato.vocapp.Gospel;
import com.caltato.vocapp.Gospel_Thoughts;
import com.caltato.vocapp.Links;
import com.caltato.vocapp.News;
import com.caltato.vocapp.News_Thoughts;
import com.caltato.vocapp.Prayers;
import com.caltato.vocapp.Prayers_Thoughts;
import com.caltato.vocapp.Saints;
import com.caltato.vocapp.Saints_Thoughts;
import com.caltato.vocapp.Tweet;
import com.caltato.vocapp.Wow_Thoughts;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper subclass, it leaves opening VocApp.db to the framework, which happens on
 * the first getReadableDatabase or getWritableDatabase call. At that point onCreate runs if the
 * file is new, or onUpgrade runs if the stored version is lower than DATABASE_VERSION. Most
 * methods below fetch that cached handle, run one statement and call db.close() before returning,
 * so no handle is held between calls and the next call reopens the file.
 */
public class VocAppDatabaseHelper extends SQLiteOpenHelper {

    private static VocAppDatabaseHelper mInstance;

    /**
     * The file is created in the app's database directory under this name. Changing the name makes
     * the helper start a fresh, empty database and leaves the old file where it is.
     */
    private static final String DATABASE_NAME = "VocApp.db";
    /**
     * The framework compares this number with the version stored in the file. Raising it makes the
     * next open call onUpgrade, which drops every table listed there and recreates the schema, so
     * all stored rows are lost. Lowering it makes SQLiteOpenHelper's default onDowngrade throw,
     * and the database can then no longer be opened.
     */
    private static final int DATABASE_VERSION = 6;

    // table names which will be used to refer to in implementations.

    public static final String TABLE_WOW = "Wow";
    /**
     * Many readers and writers splice a table name straight into SQL text without quoting. Every
     * value here therefore has to stay a plain identifier, with no spaces, quotes or keywords.
     */
    public static final String TABLE_DISCOVER = "Discover";
    public static final String TABLE_NEWS = "News";
    public static final String TABLE_GOSPEL = "Gospel";
    public static final String TABLE_SAINTS = "Saints";
    public static final String TABLE_PRAYERS = "Prayers";
    public static final String TABLE_TWITTER = "Twitter";
    /**
     * These tables are linked only by the text keys the code builds, not by foreign keys. In
     * OptionsTable, VQOption is a composite of version, question and option numbers, and
     * UpdOptions and UpdOptionScore rebuild the same composite to find a row.
     */
    public static final String TABLE_QUESTIONTABLE = "QuestionTable";
    public static final String TABLE_OPTIONSTABLE = "OptionsTable";
    public static final String TABLE_ANSWERTABLE = "AnswerTable";
    public static final String TABLE_GOSPELIMAGE = "GospelImage";
    public static final String TABLE_LINKSTABLE = "Links";
    public static final String TABLE_LINKS_VERSION = "LinksVersion";
    public static final String TABLE_INTROTABLE = "Intro";
    public static final String TABLE_WOW_THOUGHTS = "WowThoughts";
    public static final String TABLE_DISCOVER_THOUGHTS = "DiscoverThoughts";
    public static final String TABLE_NEWS_THOUGHTS = "TwitterThoughts";
    public static final String TABLE_TWITTER_THOUGHTS = "TwitterThoughts";
    public static final String TABLE_GOSPEL_THOUGHTS = "GospelThoughts";
    public static final String TABLE_SAINTS_THOUGHTS = "SaintsThoughts";
    public static final String TABLE_PRAYERS_THOUGHTS = "PrayersThoughts";
    public static final String TABLE_WOW_VERSION = "WowVersion";
    public static final String TABLE_DISCOVER_VERSION = "DiscoverVersion";
    public static final String TABLE_NEWS_VERSION = "NewsVersion";
    public static final String TABLE_GOSPEL_VERSION = "GospelVersion";
    public static final String TABLE_SAINTS_VERSION = "SaintsVersion";
    /**
     * The table itself is named PrayerVersion, with no s. Code outside this class should use the
     * constant rather than typing the name.
     */
    public static final String TABLE_PRAYERS_VERSION = "PrayerVersion";
    public static final String TABLE_TWITTER_VERSION = "TwitterVersion";
    public static final String TABLE_VOXPOPULI = "VoxPopuli";
    public static final String TABLE_VOXPOPULI_VERSION = "VoxPopuliVersion";
    public static final String TABLE_ADVERTS = "Adverts";
    public static final String TABLE_ADVERTS_VERSION = "AdvertsVersion";
    public static final String TABLE_VOXVOC = "VoxVoc";
    public static final String TABLE_VOXVOC_VERSION = "VoxVocVersion";

    // Wow table columns.
    public static final String COLUMN_WOW_ID = "ID";
    /**
     * The Wow, Discover, News, Saints and Prayers groups all use these same column strings. That
     * is why AddArticles, which uses the COLUMN_WOW names, can write into any of those five
     * tables, and why the Likes updaters differ only in the constant they name.
     */
    public static final String COLUMN_WOW_HEADING = "Heading";
    public static final String COLUMN_WOW_CONTENT = "Content";
    public static final String COLUMN_WOW_IMAGENAME = "ImageName";
    public static final String COLUMN_WOW_DATE = "Date";
    public static final String COLUMN_WOW_TYPE = "Type";
    public static final String COLUMN_WOW_LIKES = "Likes";
    /**
     * The three Empty columns are optional TEXT columns with no NOT NULL rule. Discover reads them
     * back into its model, and Gospel uses its Empty1 as the column that date filtering and
     * deletion work on.
     */
    public static final String COLUMN_WOW_EMPTY1 = "Empty1";
    public static final String COLUMN_WOW_EMPTY2 = "Empty2";
    public static final String COLUMN_WOW_EMPTY3 = "Empty3";

    // Discover table columns.
    public static final String COLUMN_DISCOVER_ID = "ID";
    public static final String COLUMN_DISCOVER_HEADING = "Heading";
    public static final String COLUMN_DISCOVER_CONTENT = "Content";
    public static final String COLUMN_DISCOVER_IMAGENAME = "ImageName";
    public static final String COLUMN_DISCOVER_DATE = "Date";
    public static final String COLUMN_DISCOVER_TYPE = "Type";
    public static final String COLUMN_DISCOVER_LIKES = "Likes";
    public static final String COLUMN_DISCOVER_EMPTY1 = "Empty1";
    public static final String COLUMN_DISCOVER_EMPTY2 = "Empty2";
    public static final String COLUMN_DISCOVER_EMPTY3 = "Empty3";

    // News table columns.
    public static final String COLUMN_NEWS_ID = "ID";
    public static final String COLUMN_NEWS_HEADING = "Heading";
    public static final String COLUMN_NEWS_CONTENT = "Content";
    public static final String COLUMN_NEWS_IMAGENAME = "ImageName";
    public static final String COLUMN_NEWS_DATE = "Date";
    public static final String COLUMN_NEWS_TYPE = "Type";
    public static final String COLUMN_NEWS_LIKES = "Likes";
    public static final String COLUMN_NEWS_EMPTY1 = "Empty1";
    public static final String COLUMN_NEWS_EMPTY2 = "Empty2";
    public static final String COLUMN_NEWS_EMPTY3 = "Empty3";

    // Gospel table columns.
    public static final String COLUMN_GOSPEL_ID = "ID";
    /**
     * The Gospel layout differs from the other content tables. It has Day, GospelText, GospelRef
     * and Questions, and no Heading, Content, ImageName or Type, so it is written through
     * AddGospel or AddGospelold rather than AddArticles.
     */
    public static final String COLUMN_GOSPEL_GOSPELREF = "GospelRef";
    public static final String COLUMN_GOSPEL_DAY = "Day";
    public static final String COLUMN_GOSPEL_GOSPELTEXT = "GospelText";
    public static final String COLUMN_GOSPEL_QUESTIONS = "Questions";
    public static final String COLUMN_GOSPEL_LIKES = "Likes";
    public static final String COLUMN_GOSPEL_DATE = "Date";
    /**
     * For Gospel, Empty1 is the column that GetTextFromTableSorted filters with BETWEEN and that
     * deleteoldgospel passes to date(). Values stored there have to be text that date() can parse
     * for the delete to affect a row.
     */
    public static final String COLUMN_GOSPEL_EMPTY1 = "Empty1";
    public static final String COLUMN_GOSPEL_EMPTY2 = "Empty2";
    public static final String COLUMN_GOSPEL_EMPTY3 = "Empty3";

    //GospelImage table columns

    public static final String COLUMN_GOSPELIMAGE_ID = "ID";
    public static final String COLUMN_GOSPELIMAGE_IMAGENAME = "ImageName";

    // Saints table columns.
    public static final String COLUMN_SAINTS_ID = "ID";
    public static final String COLUMN_SAINTS_HEADING = "Heading";
    public static final String COLUMN_SAINTS_CONTENT = "Content";
    public static final String COLUMN_SAINTS_IMAGENAME = "ImageName";
    public static final String COLUMN_SAINTS_DATE = "Date";
    public static final String COLUMN_SAINTS_TYPE = "Type";
    public static final String COLUMN_SAINTS_LIKES = "Likes";
    public static final String COLUMN_SAINTS_EMPTY1 = "Empty1";
    public static final String COLUMN_SAINTS_EMPTY2 = "Empty2";
    public static final String COLUMN_SAINTS_EMPTY3 = "Empty3";

    // Prayers table columns.
    public static final String COLUMN_PRAYERS_ID = "ID";
    public static final String COLUMN_PRAYERS_HEADING = "Heading";
    public static final String COLUMN_PRAYERS_CONTENT = "Content";
    public static final String COLUMN_PRAYERS_IMAGENAME = "ImageName";
    public static final String COLUMN_PRAYERS_DATE = "Date";
    public static final String COLUMN_PRAYERS_TYPE = "Type";
    public static final String COLUMN_PRAYERS_LIKES = "Likes";
    public static final String COLUMN_PRAYERS_EMPTY1 = "Empty1";
    public static final String COLUMN_PRAYERS_EMPTY2 = "Empty2";
    public static final String COLUMN_PRAYERS_EMPTY3 = "Empty3";
    /**
     * Of the content tables, only Prayers has this column. GetTextFromPrayersTableSorted returns
     * just the rows whose Version equals the highest Version in PrayerVersion.
     */
    public static final String COLUMN_PRAYERS_VERSION = "Version";


    // Twitter table columns.
    public static final String COLUMN_TWITTER_TWITTERID = "TwitterID";
    public static final String COLUMN_TWITTER_NAME = "Name";
    public static final String COLUMN_TWITTER_FEED = "Feed";
    public static final String COLUMN_TWITTER_TEXT = "Text";
    public static final String COLUMN_TWITTER_DATE = "Date";
    public static final String COLUMN_TWITTER_IMAGENAME = "ImageName";
    public static final String COLUMN_TWITTER_URL = "URL";
    public static final String COLUMN_TWITTER_LIKES = "Likes";
    public static final String COLUMN_TWITTER_EMPTY2 = "Empty2";
    public static final String COLUMN_TWITTER_EMPTY3 = "Empty3";

    // QuestionTable columns.
    public static final String COLUMN_QUESTIONTABLE_VQNumber = "VQNumber";
    public static final String COLUMN_QUESTIONTABLE_QNumber = "QNumber";
    public static final String COLUMN_QUESTIONTABLE_Question = "Question";
    public static final String COLUMN_QUESTIONTABLE_NoOptions = "NoOptions";
    public static final String COLUMN_QUESTIONTABLE_Version = "Version";

    // OptionTable columns.
    public static final String COLUMN_OPTIONSTABLE_VQOption = "VQOption";
    public static final String COLUMN_OPTIONSTABLE_ONumber = "ONumber";
    public static final String COLUMN_OPTIONSTABLE_QNumber = "QNumber";
    public static final String COLUMN_OPTIONSTABLE_VerNum = "VerNum";
    public static final String COLUMN_OPTIONSTABLE_Option = "Option";
    public static final String COLUMN_OPTIONSTABLE_Chosen = "Chosen";
    public static final String COLUMN_OPTIONSTABLE_Score = "Score";

    // Answer Table columns.
    public static final String COLUMN_ANSWERTABLE_Version = "Version";
    public static final String COLUMN_ANSWERTABLE_Question = "Question";
    public static final String COLUMN_ANSWERTABLE_Option = "Option";

    // Intro table columns.
    public static final String COLUMN_INTROTABLE_INTRO = "Intro";
    public static final String COLUMN_INTROTABLE_ID = "ID";

    // Links table columns.
    public static final String COLUMN_LINKS_LinkID = "LinkID";
    public static final String COLUMN_LINKS_ImageName = "ImageName";
    public static final String COLUMN_LINKS_Link = "Link";
    public static final String COLUMN_LINKS_VerNum = "VerNum";

    // WOWThoughts table columns.
    public static final String COLUMN_WOWTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_WOWTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_WOWTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_WOWTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_WOWTHOUGHTS_CATEGORYID = "CategoryID";
    public static final String COLUMN_WOWTHOUGHTS_IMAGE = "ImageName";

    public static final String COLUMN_WOWTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_WOWTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_WOWTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_WOWTHOUGHTS_EMPTY4 = "Empty4";


    // DISCOVERThoughts table columns.
    public static final String COLUMN_DISCOVERTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_DISCOVERTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_DISCOVERTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_DISCOVERTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_DISCOVERTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_DISCOVERTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_DISCOVERTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_DISCOVERTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_DISCOVERTHOUGHTS_EMPTY4 = "Empty4";


    // NEWSThoughts table columns.
    public static final String COLUMN_NEWSTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_NEWSTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_NEWSTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_NEWSTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_NEWSTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_NEWSTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_NEWSTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_NEWSTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_NEWSTHOUGHTS_EMPTY4 = "Empty4";

    // TWITTERThoughts table columns.
    public static final String COLUMN_TWITTERTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_TWITTERTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_TWITTERTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_TWITTERTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_TWITTERTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_TWITTERTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_TWITTERTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_TWITTERTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_TWITTERTHOUGHTS_EMPTY4 = "Empty4";

    // GOSPELThoughts table columns.
    public static final String COLUMN_GOSPELTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_GOSPELTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_GOSPELTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_GOSPELTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_GOSPELTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_GOSPELTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_GOSPELTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_GOSPELTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_GOSPELTHOUGHTS_EMPTY4 = "Empty4";

    // SAINTSThoughts table columns.
    public static final String COLUMN_SAINTSTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_SAINTSTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_SAINTSTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_SAINTSTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_SAINTSTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_SAINTSTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_SAINTSTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_SAINTSTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_SAINTSTHOUGHTS_EMPTY4 = "Empty4";

    // PRAYERSThoughts table columns.
    public static final String COLUMN_PRAYERSTHOUGHTS_THOUGHTID = "ThoughtID";
    public static final String COLUMN_PRAYERSTHOUGHTS_THOUGHT = "Thought";
    public static final String COLUMN_PRAYERSTHOUGHTS_DATECREATED = "DateCreated";
    public static final String COLUMN_PRAYERSTHOUGHTS_DATEUPDATED = "DateUpdated";
    public static final String COLUMN_PRAYERSTHOUGHTS_CATEGORYID = "CategoryID";

    public static final String COLUMN_PRAYERSTHOUGHTS_EMPTY1 = "Empty1";
    public static final String COLUMN_PRAYERSTHOUGHTS_EMPTY2 = "Empty2";
    public static final String COLUMN_PRAYERSTHOUGHTS_EMPTY3 = "Empty3";
    public static final String COLUMN_PRAYERSTHOUGHTS_EMPTY4 = "Empty4";

    //Version tables columns.
    public static final String COLUMN_WOWVERSION_VERSION = "Version";
    public static final String COLUMN_WOWVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_WOWVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_WOWVERSION_ARTSLOADED = "artsLoaded";


    public static final String COLUMN_DISCOVERVERSION_VERSION = "Version";
    public static final String COLUMN_DISCOVERVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_DISCOVERVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_DISCOVERVERSION_ARTSLOADED = "artsLoaded";

    public static final String COLUMN_NEWSVERSION_VERSION = "Version";
    public static final String COLUMN_NEWSVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_NEWSVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_NEWSVERSION_ARTSLOADED = "artsLoaded";

    public static final String COLUMN_GOSPELVERSION_VERSION = "Version";
    public static final String COLUMN_GOSPELVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_GOSPELVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_GOSPELVERSION_ARTSLOADED = "artsLoaded";

    public static final String COLUMN_SAINTSVERSION_VERSION = "Version";
    public static final String COLUMN_SAINTSVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_SAINTSVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_SAINTSVERSION_ARTSLOADED = "artsLoaded";

    public static final String COLUMN_PRAYERSVERSION_VERSION = "Version";
    public static final String COLUMN_PRAYERSVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_PRAYERSVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_PRAYERSVERSION_ARTSLOADED = "artsLoaded";

    /**
     * The Twitter version key is TVersion, not Version. A write through AddVersion, which puts a
     * Version column, names a column that TwitterVersion does not have.
     */
    public static final String COLUMN_TWITTERVERSION_TVERSION = "TVersion";
    public static final String COLUMN_TWITTERVERSION_DATELOADED = "DateLoaded";
    public static final String COLUMN_TWITTERVERSION_NUMARTS = "NumArts";
    public static final String COLUMN_TWITTERVERSION_ARTSLOADED = "artsLoaded";

    //VoxPopuli table columns.
    public static final String COLUMN_VOXPOPULI_QNUMBER = "QNumber";
    public static final String COLUMN_VOXPOPULI_QUESTION = "Question";
    public static final String COLUMN_VOXPOPULI_AGREE = "Agree";
    public static final String COLUMN_VOXPOPULI_DISAGREE= "Disagree";
    public static final String COLUMN_VOXPOPULI_DONTKNOW = "DontKnow";
    public static final String COLUMN_VOXPOPULI_VERNUM = "VerNum";

    // VoxPopuliVersion table columns.
    public static final String COLUMN_VOXPOPULIVERSION_VERNUM = "Version";
    public static final String COLUMN_VOXPOPULIVERSION_DATE = "Date";
    public static final String COLUMN_VOXPOPULIVERSION_NUMQUESTIONS = "NumQuestions";
    public static final String CLOUMN_VOXPOPULIVERSION_DONE = "Done";

    //Adverts table columns.
    public static final String COLUMN_ADVERTS_ADVERTNUMBER = "AdvertNumber";
    public static final String COLUMN_ADVERTS_IMAGENAME = "ImageName";
    public static final String COLUMN_ADVERTS_LINK = "Link";
    public static final String COLUMN_ADVERTS_VERNUM = "VerNum";

    // AdvertsVersion table columns.
    public static final String COLUMN_ADVERTSVERSION_VERNUM = "VerNum";
    public static final String COLUMN_ADVERTSVERSION_DATE = "Date";
    public static final String COLUMN_ADVERTSVERSION_NUMBERADVERTS = "NumberAdverts";

    //LinksVersion table columns.
    public static final String COLUMN_LINKSVERSION_VERNUM = "VerNum";
    public static final String COLUMN_LINKSVERSION_NUMBERLINKS = "NumberLinks";
    //VoxVoc table columns.
    public static final String COLUMN_VOXVOC_QNUMBER = "QNumber";
    public static final String COLUMN_VOXVOC_QUESTION = "Question";
    public static final String COLUMN_VOXVOC_AGREE = "Agree";
    public static final String COLUMN_VOXVOC_DISAGREE= "Disagree";
    public static final String COLUMN_VOXVOC_DONTKNOW = "DontKnow";
    public static final String COLUMN_VOXVOC_VERNUM = "VerNum";

    // VoxVocVersion table columns.
    public static final String COLUMN_VOXVOCVERSION_VERNUM = "Version";
    public static final String COLUMN_VOXVOCVERSION_DATE = "Date";
    public static final String COLUMN_VOXVOCVERSION_NUMQUESTIONS = "NumQuestions";
    public static final String CLOUMN_VOXVOCVERSION_DONE = "Done";


    private SQLiteDatabase database;
    private VocAppDatabaseHelper dbHelper;
    // Database creation sql statements
    private static final String CREATE_TABLE_WOW = "CREATE TABLE "
            + TABLE_WOW
            + "("
            + COLUMN_WOW_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_WOW_HEADING + " TEXT NOT NULL,"
            + COLUMN_WOW_CONTENT + " TEXT NOT NULL,"
            + COLUMN_WOW_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_WOW_DATE + " TEXT NOT NULL,"
            + COLUMN_WOW_TYPE + " TEXT,"
            + COLUMN_WOW_LIKES + " int, "
            + COLUMN_WOW_EMPTY1 + " TEXT,"
            + COLUMN_WOW_EMPTY2 + " TEXT,"
            + COLUMN_WOW_EMPTY3 + " TEXT"
            + ")";

    /**
     * The content tables share one pattern: a TEXT primary key compared as text, NOT NULL on the
     * main fields, and nullable Type, Likes and Empty columns. Writers that bind through
     * bindStrings never bind SQL NULL, so a null argument is stored as the text "null" and passes
     * NOT NULL. Writers that use ContentValues store SQL NULL instead, and the row is then
     * refused.
     */
    private static final String CREATE_TABLE_DISCOVER = "CREATE TABLE "
            + TABLE_DISCOVER
            + "("
            + COLUMN_DISCOVER_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_DISCOVER_HEADING + " TEXT NOT NULL,"
            + COLUMN_DISCOVER_CONTENT + " TEXT NOT NULL,"
            + COLUMN_DISCOVER_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_DISCOVER_DATE + " TEXT NOT NULL,"
            + COLUMN_DISCOVER_TYPE + " TEXT,"
            + COLUMN_DISCOVER_LIKES + " int, "
            + COLUMN_DISCOVER_EMPTY1 + " TEXT,"
            + COLUMN_DISCOVER_EMPTY2 + " TEXT,"
            + COLUMN_DISCOVER_EMPTY3 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_NEWS = "CREATE TABLE "
            + TABLE_NEWS
            + "("
            + COLUMN_NEWS_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_NEWS_HEADING + " TEXT NOT NULL,"
            + COLUMN_NEWS_CONTENT + " TEXT NOT NULL,"
            + COLUMN_NEWS_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_NEWS_DATE + " TEXT NOT NULL,"
            + COLUMN_NEWS_TYPE + " TEXT,"
            + COLUMN_NEWS_LIKES + " int, "
            + COLUMN_NEWS_EMPTY1 + " TEXT,"
            + COLUMN_NEWS_EMPTY2 + " TEXT,"
            + COLUMN_NEWS_EMPTY3 + " TEXT"
            + ")";

    /**
     * Gospel's Date is NOT NULL here, and its Empty1 drives the date filters. Likes is left out of
     * every Gospel writer and set only by PutGospelLikes.
     */
    private static final String CREATE_TABLE_GOSPEL = "CREATE TABLE "
            + TABLE_GOSPEL
            + "("
            + COLUMN_GOSPEL_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_GOSPEL_DAY + " TEXT NOT NULL,"
            + COLUMN_GOSPEL_DATE + " TEXT NOT NULL,"
            + COLUMN_GOSPEL_GOSPELTEXT + " TEXT NOT NULL,"
            + COLUMN_GOSPEL_GOSPELREF + " TEXT NOT NULL,"
            + COLUMN_GOSPEL_QUESTIONS + " TEXT,"
            + COLUMN_GOSPEL_LIKES + " int, "
            + COLUMN_GOSPEL_EMPTY1 + " TEXT,"
            + COLUMN_GOSPEL_EMPTY2 + " TEXT,"
            + COLUMN_GOSPEL_EMPTY3 + " TEXT"
            + ")";

    /**
     * ID is TEXT, so getLastGospelImage, which orders by ID, compares ids as strings.
     */
    private static final String CREATE_TABLE_GOSPELIMAGE = "CREATE TABLE "
            + TABLE_GOSPELIMAGE
            + "("
            + COLUMN_GOSPELIMAGE_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_GOSPELIMAGE_IMAGENAME + " TEXT NOT NULL"
            + ")";

    private static final String CREATE_TABLE_SAINTS = "CREATE TABLE "
            + TABLE_SAINTS
            + "("
            + COLUMN_SAINTS_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_SAINTS_HEADING + " TEXT NOT NULL,"
            + COLUMN_SAINTS_CONTENT + " TEXT NOT NULL,"
            + COLUMN_SAINTS_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_SAINTS_DATE + " TEXT NOT NULL,"
            + COLUMN_SAINTS_TYPE + " TEXT,"
            + COLUMN_SAINTS_LIKES + " int, "
            + COLUMN_SAINTS_EMPTY1 + " TEXT,"
            + COLUMN_SAINTS_EMPTY2 + " TEXT,"
            + COLUMN_SAINTS_EMPTY3 + " TEXT"
            + ")";

    /**
     * Unlike the other content tables, Prayers allows a NULL Date. The extra Version int column is
     * what the prayers reader filters on.
     */
    private static final String CREATE_TABLE_PRAYERS = "CREATE TABLE "
            + TABLE_PRAYERS
            + "("
            + COLUMN_PRAYERS_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_PRAYERS_HEADING + " TEXT NOT NULL,"
            + COLUMN_PRAYERS_CONTENT + " TEXT NOT NULL,"
            + COLUMN_PRAYERS_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_PRAYERS_DATE + " TEXT,"
            + COLUMN_PRAYERS_TYPE + " TEXT,"
            + COLUMN_PRAYERS_LIKES + " int, "
            + COLUMN_PRAYERS_EMPTY1 + " TEXT,"
            + COLUMN_PRAYERS_EMPTY2 + " TEXT,"
            + COLUMN_PRAYERS_EMPTY3 + " TEXT, "
            + COLUMN_PRAYERS_VERSION + " int"
            + ")";

    /**
     * Only TwitterID, Name, Feed and Text are required. Date, ImageName, URL, Likes and the Empty
     * columns may be NULL.
     */
    private static final String CREATE_TABLE_TWITTER = "CREATE TABLE "
            + TABLE_TWITTER
            + "("
        + COLUMN_TWITTER_TWITTERID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
        + COLUMN_TWITTER_NAME + " TEXT NOT NULL,"
        + COLUMN_TWITTER_FEED + " TEXT NOT NULL,"
        + COLUMN_TWITTER_TEXT + " TEXT NOT NULL,"
        + COLUMN_TWITTER_DATE + " TEXT,"
        + COLUMN_TWITTER_IMAGENAME + " TEXT,"
        + COLUMN_TWITTER_URL + " TEXT,"
        + COLUMN_TWITTER_LIKES + " int, "
        + COLUMN_TWITTER_EMPTY2 + " TEXT,"
        + COLUMN_TWITTER_EMPTY3 + " TEXT"
    + ")";

    /**
     * All five columns are NOT NULL. Version is declared INT, so numeric text written to it is
     * stored as an integer by column affinity.
     */
    private static final String CREATE_TABLE_QUESTIONTABLE = "CREATE TABLE "
        + TABLE_QUESTIONTABLE
        + "("
            + COLUMN_QUESTIONTABLE_VQNumber + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_QUESTIONTABLE_QNumber + " TEXT NOT NULL,"
            + COLUMN_QUESTIONTABLE_Question + " TEXT NOT NULL, "
            + COLUMN_QUESTIONTABLE_NoOptions + " TEXT NOT NULL, "
            + COLUMN_QUESTIONTABLE_Version + " INT NOT NULL"
    + " )";

    /**
     * Every column here is NOT NULL, including Score. That is why AddOptions writes empty text
     * into Score instead of leaving it out.
     */
    private static final String CREATE_TABLE_OPTIONSTABLE = "CREATE TABLE "
        + TABLE_OPTIONSTABLE
        + "("
            + COLUMN_OPTIONSTABLE_VQOption + " TEXT NOT NULL PRIMARY KEY UNIQUE," // VQOption = "V1Q1O1"
            + COLUMN_OPTIONSTABLE_ONumber + " TEXT NOT NULL,"
            + COLUMN_OPTIONSTABLE_QNumber + " TEXT NOT NULL, "
            + COLUMN_OPTIONSTABLE_VerNum + " TEXT NOT NULL, "
            + COLUMN_OPTIONSTABLE_Option + " TEXT NOT NULL,"
            + COLUMN_OPTIONSTABLE_Chosen + " TEXT NOT NULL,"
            + COLUMN_OPTIONSTABLE_Score + " TEXT NOT NULL"
    + ")";

    private static final String CREATE_TABLE_ANSWERTABLE = "CREATE TABLE "
        + TABLE_ANSWERTABLE
        + "("
            + COLUMN_ANSWERTABLE_Question + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_ANSWERTABLE_Option + " TEXT NOT NULL,"
            + COLUMN_ANSWERTABLE_Version + " TEXT NOT NULL"
    + ")";

    /**
     * A two-column key/value table keyed by ID text, written through AddIntro.
     */
    private static final String CREATE_TABLE_INTRO = "CREATE TABLE "
        + TABLE_INTROTABLE
        + "("
            + COLUMN_INTROTABLE_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_INTROTABLE_INTRO + " TEXT NOT NULL"
    + ")";

    /**
     * VerNum is INT NOT NULL. GetTextFromLinksTableSorted compares it with the latest LinksVersion
     * number, so a link whose VerNum is not that number is not returned.
     */
    private static final String CREATE_TABLE_LINKS = "CREATE TABLE "
            + TABLE_LINKSTABLE
            + "("
            + COLUMN_LINKS_LinkID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_LINKS_ImageName + " TEXT NOT NULL,"
            + COLUMN_LINKS_Link + " TEXT NOT NULL,"
            + COLUMN_LINKS_VerNum + " INT NOT NULL"
            + ")";

    /**
     * The declared type is INT, not INTEGER. The key therefore gets integer affinity but is not an
     * alias for rowid, and rowid stays a separate hidden column that getLastRowInfo can order on.
     */
    private static final String CREATE_TABLE_LINKSVERSION = "CREATE TABLE "
            + TABLE_LINKS_VERSION
            + "("
            + COLUMN_LINKSVERSION_VERNUM + " INT UNIQUE NOT NULL PRIMARY KEY ,"
            + COLUMN_LINKSVERSION_NUMBERLINKS + " TEXT NOT NULL"
            + ")";

    /**
     * ImageName is NOT NULL here. A write that omits it, as AddThoughts does, breaks that
     * constraint on this table.
     */
    private static final String CREATE_TABLE_WOWTHOUGHTS = "CREATE TABLE "
            + TABLE_WOW_THOUGHTS
            + "("
            + COLUMN_WOWTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_WOWTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_WOWTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_WOWTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_WOWTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_WOWTHOUGHTS_IMAGE + " TEXT NOT NULL,"

            + COLUMN_WOWTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_WOWTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_WOWTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_WOWTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    /**
     * Same layout as the wow thoughts table but without ImageName. The date columns are TEXT, so
     * the readers' ORDER BY sorts them as strings.
     */
    private static final String CREATE_TABLE_DISCOVERTHOUGHTS = "CREATE TABLE "
            + TABLE_DISCOVER_THOUGHTS
            + "("
            + COLUMN_DISCOVERTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_DISCOVERTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_DISCOVERTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_DISCOVERTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_DISCOVERTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_DISCOVERTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_DISCOVERTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_DISCOVERTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_DISCOVERTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_NEWSTHOUGHTS = "CREATE TABLE "
            + TABLE_NEWS_THOUGHTS
            + "("
            + COLUMN_NEWSTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_NEWSTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_NEWSTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_NEWSTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_NEWSTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_NEWSTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_NEWSTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_NEWSTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_NEWSTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_TWITTERTHOUGHTS = "CREATE TABLE "
            + TABLE_TWITTER_THOUGHTS
            + "("
            + COLUMN_TWITTERTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_TWITTERTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_TWITTERTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_TWITTERTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_TWITTERTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_TWITTERTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_TWITTERTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_TWITTERTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_TWITTERTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_GOSPELTHOUGHTS = "CREATE TABLE "
            + TABLE_GOSPEL_THOUGHTS
            + "("
            + COLUMN_GOSPELTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_GOSPELTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_GOSPELTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_GOSPELTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_GOSPELTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_GOSPELTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_GOSPELTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_GOSPELTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_GOSPELTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_SAINTSTHOUGHTS = "CREATE TABLE "
            + TABLE_SAINTS_THOUGHTS
            + "("
            + COLUMN_SAINTSTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_SAINTSTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_SAINTSTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_SAINTSTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_SAINTSTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_SAINTSTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_SAINTSTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_SAINTSTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_SAINTSTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    private static final String CREATE_TABLE_PRAYERSTHOUGHTS = "CREATE TABLE "
            + TABLE_PRAYERS_THOUGHTS
            + "("
            + COLUMN_PRAYERSTHOUGHTS_THOUGHTID + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_PRAYERSTHOUGHTS_THOUGHT + " TEXT NOT NULL,"
            + COLUMN_PRAYERSTHOUGHTS_DATECREATED + " TEXT NOT NULL,"
            + COLUMN_PRAYERSTHOUGHTS_DATEUPDATED + " TEXT NOT NULL,"
            + COLUMN_PRAYERSTHOUGHTS_CATEGORYID + " TEXT NOT NULL,"
            + COLUMN_PRAYERSTHOUGHTS_EMPTY1 + " TEXT,"
            + COLUMN_PRAYERSTHOUGHTS_EMPTY2 + " TEXT,"
            + COLUMN_PRAYERSTHOUGHTS_EMPTY3 + " TEXT,"
            + COLUMN_PRAYERSTHOUGHTS_EMPTY4 + " TEXT"
            + ")";

    /**
     * Version tables share this shape. The integer key is Version, DateLoaded is required text,
     * and NumArts and artsLoaded are nullable ints that updateTableInt can change after the row
     * exists.
     */
    private static final String CREATE_TABLE_WOWVERSION = "CREATE TABLE "
            + TABLE_WOW_VERSION
            + "("
            + COLUMN_WOWVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_WOWVERSION_NUMARTS + " int,"
            + COLUMN_WOWVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_WOWVERSION_ARTSLOADED + " int"
            + ")";

    private static final String CREATE_TABLE_DISCOVERVERSION = "CREATE TABLE "
            + TABLE_DISCOVER_VERSION
            + "("
            + COLUMN_DISCOVERVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_DISCOVERVERSION_NUMARTS + " int,"
            + COLUMN_DISCOVERVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_DISCOVERVERSION_ARTSLOADED + " int"
            + ")";

    private static final String CREATE_TABLE_NEWSVERSION = "CREATE TABLE "
            + TABLE_NEWS_VERSION
            + "("
            + COLUMN_NEWSVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_NEWSVERSION_NUMARTS + " int,"
            + COLUMN_NEWSVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_NEWSVERSION_ARTSLOADED + " int"
            + ")";

    private static final String CREATE_TABLE_GOSPELVERSION = "CREATE TABLE "
            + TABLE_GOSPEL_VERSION
            + "("
            + COLUMN_GOSPELVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_GOSPELVERSION_NUMARTS + " int,"
            + COLUMN_GOSPELVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_GOSPELVERSION_ARTSLOADED + " int"
            + ")";

    private static final String CREATE_TABLE_SAINTSVERSION = "CREATE TABLE "
            + TABLE_SAINTS_VERSION
            + "("
            + COLUMN_SAINTSVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_SAINTSVERSION_NUMARTS + " int,"
            + COLUMN_SAINTSVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_SAINTSVERSION_ARTSLOADED + " int"
            + ")";

    private static final String CREATE_TABLE_PRAYERSVERSION = "CREATE TABLE "
            + TABLE_PRAYERS_VERSION
            + "("
            + COLUMN_PRAYERSVERSION_VERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_PRAYERSVERSION_NUMARTS + " int,"
            + COLUMN_PRAYERSVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_PRAYERSVERSION_ARTSLOADED + " int"
            + ")";

    /**
     * Same as the other version tables except that the key column is TVersion.
     */
    private static final String CREATE_TABLE_TWITTERVERSION = "CREATE TABLE "
            + TABLE_TWITTER_VERSION
            + "("
            + COLUMN_TWITTERVERSION_TVERSION + " INT UNIQUE NOT NULL PRIMARY KEY,"
            + COLUMN_TWITTERVERSION_NUMARTS + " int,"
            + COLUMN_TWITTERVERSION_DATELOADED + " TEXT NOT NULL,"
            + COLUMN_TWITTERVERSION_ARTSLOADED + " int"
            + ")";

    /**
     * QNumber is the TEXT key. The three count columns are TEXT and NOT NULL, and VerNum is
     * nullable text.
     */
    private static final String CREATE_TABLE_VOXPOPULI = "CREATE TABLE "
        + TABLE_VOXPOPULI
        + "("
            + COLUMN_VOXPOPULI_QNUMBER + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_VOXPOPULI_QUESTION + " TEXT NOT NULL,"
            + COLUMN_VOXPOPULI_AGREE + " TEXT NOT NULL,"
            + COLUMN_VOXPOPULI_DISAGREE + " TEXT NOT NULL,"
            + COLUMN_VOXPOPULI_DONTKNOW + " TEXT NOT NULL,"
            + COLUMN_VOXPOPULI_VERNUM + " TEXT"
    + ")";

    /**
     * Version, Date, NumQuestions and Done are all required. AddVPVersion supplies all four.
     */
    private static final String CREATE_TABLE_VOXPOPULIVERSION = "CREATE TABLE "
        + TABLE_VOXPOPULI_VERSION
        + "("
            + COLUMN_VOXPOPULIVERSION_VERNUM + " INT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_VOXPOPULIVERSION_DATE + " TEXT NOT NULL,"
            + COLUMN_VOXPOPULIVERSION_NUMQUESTIONS + " INT NOT NULL, "
            + CLOUMN_VOXPOPULIVERSION_DONE + " INT NOT NULL"
    +" )";

    /**
     * Link is the only nullable field. AdvertNumber is an integer key, and VerNum ties the advert
     * to AdvertsVersion.
     */
    private static final String CREATE_TABLE_ADVERTS = "CREATE TABLE "
            + TABLE_ADVERTS
            + "("
            + COLUMN_ADVERTS_ADVERTNUMBER + " INT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_ADVERTS_IMAGENAME + " TEXT NOT NULL,"
            + COLUMN_ADVERTS_LINK + " TEXT, "
            + COLUMN_ADVERTS_VERNUM + " INT NOT NULL "
            + ")";

    /**
     * One row per advert version. The key is VerNum, and NumberAdverts is required.
     */
    private static final String CREATE_TABLE_ADVERTSVERSION = "CREATE TABLE "
            + TABLE_ADVERTS_VERSION
            + "("
            + COLUMN_ADVERTSVERSION_VERNUM + " INT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_ADVERTSVERSION_DATE + " TEXT NOT NULL,"
            + COLUMN_ADVERTSVERSION_NUMBERADVERTS + " INT NOT NULL "
            + ")";

    /**
     * Identical in shape to VoxPopuli, so the same writer serves both tables.
     */
    private static final String CREATE_TABLE_VOXVOC = "CREATE TABLE "
            + TABLE_VOXVOC
            + "("
            + COLUMN_VOXVOC_QNUMBER + " TEXT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_VOXVOC_QUESTION + " TEXT NOT NULL,"
            + COLUMN_VOXVOC_AGREE + " TEXT NOT NULL,"
            + COLUMN_VOXVOC_DISAGREE + " TEXT NOT NULL,"
            + COLUMN_VOXVOC_DONTKNOW + " TEXT NOT NULL,"
            + COLUMN_VOXVOC_VERNUM + " TEXT"
            + ")";

    /**
     * Identical in shape to VoxPopuliVersion.
     */
    private static final String CREATE_TABLE_VOXVOCVERSION = "CREATE TABLE "
            + TABLE_VOXVOC_VERSION
            + "("
            + COLUMN_VOXVOCVERSION_VERNUM + " INT NOT NULL PRIMARY KEY UNIQUE,"
            + COLUMN_VOXVOCVERSION_DATE + " TEXT NOT NULL,"
            + COLUMN_VOXVOCVERSION_NUMQUESTIONS + " INT NOT NULL, "
            + CLOUMN_VOXVOCVERSION_DONE + " INT NOT NULL"
            +" )";

    /**
     * Constructor
     * Keeps a reference of the passed context.
     *
     * @param context the context used to open the database
     */
   public VocAppDatabaseHelper(Context context) {

        // Passing null as the CursorFactory gives the default cursors. The name and version given
        // here decide which file opens and whether onCreate or onUpgrade runs on that first open.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mCtx = context;
    }

    private final Context mCtx;

    /**
     * SQLiteOpenHelper calls this once, when the file has no tables yet, inside a transaction. If
     * any CREATE throws, the whole creation rolls back and the next open tries again. There are no
     * foreign keys, so the order of these statements does not matter, but a new table needs a line
     * here, a DROP in onUpgrade and a higher DATABASE_VERSION.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_WOW);
        db.execSQL(CREATE_TABLE_DISCOVER);
        db.execSQL(CREATE_TABLE_NEWS);
        db.execSQL(CREATE_TABLE_GOSPEL);
        db.execSQL(CREATE_TABLE_SAINTS);
        db.execSQL(CREATE_TABLE_PRAYERS);
        db.execSQL(CREATE_TABLE_TWITTER);
        db.execSQL(CREATE_TABLE_QUESTIONTABLE);
        db.execSQL(CREATE_TABLE_OPTIONSTABLE);
        db.execSQL(CREATE_TABLE_ANSWERTABLE);
        db.execSQL(CREATE_TABLE_GOSPELIMAGE);
        db.execSQL(CREATE_TABLE_INTRO);
        db.execSQL(CREATE_TABLE_WOWTHOUGHTS);
        db.execSQL(CREATE_TABLE_DISCOVERTHOUGHTS);
        db.execSQL(CREATE_TABLE_NEWSTHOUGHTS);
        db.execSQL(CREATE_TABLE_GOSPELTHOUGHTS);
        db.execSQL(CREATE_TABLE_SAINTSTHOUGHTS);
        db.execSQL(CREATE_TABLE_PRAYERSTHOUGHTS);
        db.execSQL(CREATE_TABLE_WOWVERSION);
        db.execSQL(CREATE_TABLE_DISCOVERVERSION);
        db.execSQL(CREATE_TABLE_NEWSVERSION);
        db.execSQL(CREATE_TABLE_GOSPELVERSION);
        db.execSQL(CREATE_TABLE_SAINTSVERSION);
        db.execSQL(CREATE_TABLE_PRAYERSVERSION);
        db.execSQL(CREATE_TABLE_TWITTERVERSION);
        db.execSQL(CREATE_TABLE_VOXPOPULI);
        db.execSQL(CREATE_TABLE_VOXPOPULIVERSION);
        db.execSQL(CREATE_TABLE_ADVERTS);
        db.execSQL(CREATE_TABLE_ADVERTSVERSION);
        db.execSQL(CREATE_TABLE_VOXVOC);
        db.execSQL(CREATE_TABLE_VOXVOCVERSION);
        db.execSQL(CREATE_TABLE_LINKS);
        db.execSQL(CREATE_TABLE_LINKSVERSION);
    }

    /**
     * Runs inside the framework's transaction whenever the stored version is below
     * DATABASE_VERSION. Because onCreate uses plain CREATE TABLE, leaving any table that onCreate
     * creates off this DROP list would make the upgrade fail with "table already exists".
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onUpgrade throws away every stored row, including thoughts the user wrote, and rebuilds
        // the schema by calling onCreate. onCreate uses plain CREATE TABLE, so each table created
        // there is dropped here first.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WOW);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISCOVER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GOSPEL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAINTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRAYERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TWITTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OPTIONSTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANSWERTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GOSPELIMAGE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LINKSTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LINKS_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INTROTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WOW_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISCOVER_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GOSPEL_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAINTS_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRAYERS_THOUGHTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WOW_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISCOVER_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GOSPEL_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAINTS_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRAYERS_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TWITTER_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VOXPOPULI);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VOXPOPULI_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VOXVOC);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VOXVOC_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADVERTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADVERTS_VERSION);
        // Recreating in the same transaction as the drops means a failure here rolls back the
        // drops too, and the old tables stay as they were.
        onCreate(db);
    }

    //============================================   CREATE    ========================================
    //==============================================================================================
    //==============================================================================================

    // Binds each value as text from index 1 on; a null value is stored as the text "null".
    private static void bindStrings(SQLiteStatement statement, String... values) {
        // SQLite parameters are numbered from 1, so values[0] fills the first question mark. Pass
        // exactly as many values as the statement has placeholders: an extra value makes
        // bindString throw for an out-of-range index, and a missing one leaves that placeholder
        // NULL.
        for (int i = 0; i < values.length; i++) {
            statement.bindString(i + 1, String.valueOf(values[i]));
        }
    }

    /**
     * Builds one INSERT OR REPLACE over nine columns and nine placeholders, with the table name
     * spliced in, and binds all nine arguments as text. Likes is not in the column list. Because
     * REPLACE deletes a row with the same ID before inserting, writing an existing ID resets its
     * Likes to NULL.
     */
    public void AddWow(String tablename, String AddWowID, String AddWowHeading,String AddWowContent,String AddWowImageName, String AddWowDate,
                       String AddWowType,String AddWowEmpty1,String AddWowEmpty2, String AddWowEmpty3) {


        // The column order in this list has to match the order of the arguments passed to
        // bindStrings below. A swap stores, for example, the heading in the Content column without
        // any error.
        final String TABLE_WOW_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_WOW_ID + " ," +COLUMN_WOW_HEADING + " , "+ COLUMN_WOW_CONTENT + " , " +COLUMN_WOW_IMAGENAME+ " , " + COLUMN_WOW_DATE+ " , " +COLUMN_WOW_TYPE +
                " , "+ COLUMN_WOW_EMPTY1  + " , " +COLUMN_WOW_EMPTY2+ " , " +COLUMN_WOW_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_WOW_ADD);
        bindStrings(statement, AddWowID, AddWowHeading, AddWowContent, AddWowImageName, AddWowDate, AddWowType,
                AddWowEmpty1, AddWowEmpty2, AddWowEmpty3);
        statement.execute();
        // The compiled statement is closed before the database so its resources are released while
        // the handle is still open.
        statement.close();
        db.close();
    }

    /**
     * Uses ContentValues rather than bindStrings, so a null argument becomes SQL NULL here, not
     * the text "null". A null Intro therefore meets the NOT NULL rule and the row is not written.
     * Writing an existing ID replaces that row.
     */
    public void AddIntro(String tablename, String AddIntroID, String AddIntroIntro) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
            values.put(COLUMN_INTROTABLE_ID, AddIntroID);
            values.put(COLUMN_INTROTABLE_INTRO, AddIntroIntro);

        // replace below logs a constraint failure and returns -1 rather than throwing, for example
        // a null in a NOT NULL column. This method returns normally either way.
        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();
    }

    /**
     * Same flow as AddWow, using the Discover column constants, whose strings are identical.
     * Replacing an existing ID likewise clears Likes.
     */
    public void AddDiscover(String tablename, String AddDiscoverID, String AddDiscoverHeading,String AddDiscoverContent,String AddDiscoverImageName, String AddDiscoverDate,
                            String AddDiscoverType,String AddDiscoverEmpty1,String AddDiscoverEmpty2, String AddDiscoverEmpty3) {


        final String TABLE_DISCOVER_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_DISCOVER_ID + " ," +COLUMN_DISCOVER_HEADING + " , "+ COLUMN_DISCOVER_CONTENT + " , " +COLUMN_DISCOVER_IMAGENAME+ " , " + COLUMN_DISCOVER_DATE+ " , " +COLUMN_DISCOVER_TYPE +
                " , "+ COLUMN_DISCOVER_EMPTY1  + " , " +COLUMN_DISCOVER_EMPTY2+ " , " +COLUMN_DISCOVER_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_DISCOVER_ADD);
        bindStrings(statement, AddDiscoverID, AddDiscoverHeading, AddDiscoverContent, AddDiscoverImageName, AddDiscoverDate,
                AddDiscoverType, AddDiscoverEmpty1, AddDiscoverEmpty2, AddDiscoverEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Same flow as AddWow, using the News column constants. Likes is not written, so a replaced
     * row loses its like count.
     */
    public void AddNews(String tablename, String AddNewsID, String AddNewsHeading,String AddNewsContent,String AddNewsImageName, String AddNewsDate,
                        String AddNewsType,String AddNewsEmpty1,String AddNewsEmpty2, String AddNewsEmpty3) {


        final String TABLE_NEWS_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_NEWS_ID + " ," +COLUMN_NEWS_HEADING + " , "+ COLUMN_NEWS_CONTENT + " , " +COLUMN_NEWS_IMAGENAME+ " , " + COLUMN_NEWS_DATE+ " , " +COLUMN_NEWS_TYPE +
                " , "+ COLUMN_NEWS_EMPTY1  + " , " +COLUMN_NEWS_EMPTY2+ " , " +COLUMN_NEWS_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_NEWS_ADD);
        bindStrings(statement, AddNewsID, AddNewsHeading, AddNewsContent, AddNewsImageName, AddNewsDate, AddNewsType,
                AddNewsEmpty1, AddNewsEmpty2, AddNewsEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Binds Day, Date, GospelText, GospelRef and Questions in the order the column list names
     * them, which differs from the CREATE order; the list and the bind call have to stay in step.
     * Bound nulls become the text "null", so this path never trips NOT NULL.
     */
    public void AddGospelold(String tablename, String AddGospelID, String AddGospelDay,String AddGospelDate,String AddGospelText, String AddGospelRef,
                          String AddGospelQuestions,String AddGospelEmpty1,String AddGospelEmpty2, String AddGospelEmpty3) {


        final String TABLE_GOSPEL_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_GOSPEL_ID + " ," +COLUMN_GOSPEL_DAY + " , "+ COLUMN_GOSPEL_DATE + " , " +COLUMN_GOSPEL_GOSPELTEXT+ " , " + COLUMN_GOSPEL_GOSPELREF+ " , " +COLUMN_GOSPEL_QUESTIONS +
                " , "+ COLUMN_GOSPEL_EMPTY1  + " , " +COLUMN_GOSPEL_EMPTY2+ " , " +COLUMN_GOSPEL_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_GOSPEL_ADD);
        bindStrings(statement, AddGospelID, AddGospelDay, AddGospelDate, AddGospelText, AddGospelRef, AddGospelQuestions,
                AddGospelEmpty1, AddGospelEmpty2, AddGospelEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * The table name is fixed, so this deletes from Gospel only. In SQLite, < binds tighter than
     * <>, so the test reads (date(Empty1) < date('now')) <> 0. A row whose Empty1 is an earlier
     * day gives 1 <> 0 and is deleted. A row dated today gives 0 <> 0 and stays. Empty1 that
     * date() cannot parse gives NULL, so that row also stays. date('now') is the current UTC day.
     */
    public void deleteoldgospel(){
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("DELETE FROM Gospel WHERE date(Empty1)<date('now')<>0");
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Uses ContentValues, so null arguments are stored as SQL NULL. A null Day, Date, GospelText
     * or GospelRef breaks NOT NULL; replace then logs the failure and returns -1, and this method
     * still returns normally. Likes is not written, so a replaced row starts with NULL Likes.
     */
    public void AddGospel(String tablename, String AddGospelID, String AddGospelDay,String AddGospelDate,String AddGospelText, String AddGospelRef,
                             String AddGospelQuestions,String AddGospelEmpty1,String AddGospelEmpty2, String AddGospelEmpty3){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.

        System.out.println("This is the ID " +AddGospelID);
        values.put(COLUMN_GOSPEL_ID, AddGospelID);
        values.put(COLUMN_GOSPEL_DAY, AddGospelDay);
        values.put(COLUMN_GOSPEL_DATE, AddGospelDate);
        values.put(COLUMN_GOSPEL_GOSPELTEXT, AddGospelText);
        values.put(COLUMN_GOSPEL_GOSPELREF, AddGospelRef);
        values.put(COLUMN_GOSPEL_QUESTIONS, AddGospelQuestions);
        values.put(COLUMN_GOSPEL_EMPTY1, AddGospelEmpty1);
        values.put(COLUMN_GOSPEL_EMPTY2, AddGospelEmpty2);
        values.put(COLUMN_GOSPEL_EMPTY3, AddGospelEmpty3);


        System.out.println("This is the values " +values);
        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();
    }

    /**
     * Same flow as AddWow for the Saints column constants. Null arguments are stored as "null"
     * text, and Likes is cleared when an existing ID is replaced.
     */
    public void AddSaints(String tablename, String AddSaintsID, String AddSaintsHeading,String AddSaintsContent,String AddSaintsImageName, String AddSaintsDate,
                       String AddSaintsType,String AddSaintsEmpty1,String AddSaintsEmpty2, String AddSaintsEmpty3) {


        final String TABLE_SAINTS_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_SAINTS_ID + " ," +COLUMN_SAINTS_HEADING + " , "+ COLUMN_SAINTS_CONTENT + " , " +COLUMN_SAINTS_IMAGENAME+ " , " + COLUMN_SAINTS_DATE+ " , " +COLUMN_SAINTS_TYPE +
                " , "+ COLUMN_SAINTS_EMPTY1  + " , " +COLUMN_SAINTS_EMPTY2+ " , " +COLUMN_SAINTS_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_SAINTS_ADD);
        bindStrings(statement, AddSaintsID, AddSaintsHeading, AddSaintsContent, AddSaintsImageName, AddSaintsDate,
                AddSaintsType, AddSaintsEmpty1, AddSaintsEmpty2, AddSaintsEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Only the first nine values are bound. The version is concatenated into the SQL text itself,
     * so 3 yields "…?, 3)", and a null Integer yields the word null, which SQLite reads as SQL
     * NULL. A row with NULL Version is then left out by GetTextFromPrayersTableSorted.
     */
    public void AddPrayersold(String tablename, String AddPrayersID, String AddPrayersHeading,String AddPrayersContent,String AddPrayersImageName, String AddPrayersDate,
                           String AddPrayersType,String AddPrayersEmpty1,String AddPrayersEmpty2, String AddPrayersEmpty3, Integer AddPrayersVersion) {


        final String TABLE_PRAYERS_ADD = "INSERT OR REPLACE INTO " +tablename+ "(" +COLUMN_PRAYERS_ID + " ," +COLUMN_PRAYERS_HEADING + " , "+ COLUMN_PRAYERS_CONTENT + " , " +COLUMN_PRAYERS_IMAGENAME+ " , " + COLUMN_PRAYERS_DATE+ " , " +COLUMN_PRAYERS_TYPE +
                " , "+ COLUMN_PRAYERS_EMPTY1  + " , " +COLUMN_PRAYERS_EMPTY2+ " , " +COLUMN_PRAYERS_EMPTY3+ " , " + COLUMN_PRAYERS_VERSION +")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?," +
                            AddPrayersVersion+")";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_PRAYERS_ADD);
        bindStrings(statement, AddPrayersID, AddPrayersHeading, AddPrayersContent, AddPrayersImageName, AddPrayersDate,
                AddPrayersType, AddPrayersEmpty1, AddPrayersEmpty2, AddPrayersEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Writes all ten fields, including Version, through ContentValues. Prayers allows a NULL Date,
     * but a null ID, Heading, Content or ImageName makes replace return -1 with no exception.
     */
    public void AddPrayers(String tablename, String AddPrayersID, String AddPrayersHeading,String AddPrayersContent,String AddPrayersImageName, String AddPrayersDate,
                           String AddPrayersType,String AddPrayersEmpty1,String AddPrayersEmpty2, String AddPrayersEmpty3, Integer AddPrayersVersion) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_PRAYERS_ID,AddPrayersID);
        values.put(COLUMN_PRAYERS_HEADING,AddPrayersHeading);
        values.put(COLUMN_PRAYERS_CONTENT,AddPrayersContent);
        values.put(COLUMN_PRAYERS_IMAGENAME,AddPrayersImageName);
        values.put(COLUMN_PRAYERS_DATE,AddPrayersDate);
        values.put(COLUMN_PRAYERS_TYPE,AddPrayersType);
        values.put(COLUMN_PRAYERS_EMPTY1, AddPrayersEmpty1);
        values.put(COLUMN_PRAYERS_EMPTY2, AddPrayersEmpty2);
        values.put(COLUMN_PRAYERS_EMPTY3, AddPrayersEmpty3);
        values.put(COLUMN_PRAYERS_VERSION, AddPrayersVersion);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();
    }

    /**
     * Binds ID, Name, Feed, Text, Date, ImageName, URL, Empty2 and Empty3 in that order. Likes is
     * absent from the list, so replacing a tweet with the same TwitterID resets its likes. Empty2
     * is what the twitter reader later exposes as the media URL.
     */
    public void AddTwitter(String tablename, String TwitterID, String TwitterName,String TwitterFeed,String TwitterText, String TwitterDate,
                        String TwitterImageName,String TwitterURL,String TwitterEmpty2, String TwitterEmpty3) {
        final String TABLE_TWITTER_ADD = "INSERT OR REPLACE INTO " +tablename+
                "(" +COLUMN_TWITTER_TWITTERID + " ," +COLUMN_TWITTER_NAME + " , "+ COLUMN_TWITTER_FEED + " , " +COLUMN_TWITTER_TEXT+
                " , " + COLUMN_TWITTER_DATE+ " , " +COLUMN_TWITTER_IMAGENAME +
                " , "+ COLUMN_TWITTER_URL + " , "+ COLUMN_TWITTER_EMPTY2  + " , " +COLUMN_TWITTER_EMPTY3+ ")"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(TABLE_TWITTER_ADD);
        bindStrings(statement, TwitterID, TwitterName, TwitterFeed, TwitterText, TwitterDate, TwitterImageName,
                TwitterURL, TwitterEmpty2, TwitterEmpty3);
        statement.execute();
        statement.close();
        db.close();
    }


    /**
     * Writes any of the Wow, Discover, News, Saints or Prayers tables, because their column
     * strings match the COLUMN_WOW names. Likes is omitted and so is cleared on replace. Written
     * to Prayers, Version is left NULL, which keeps the row out of the version-filtered prayers
     * list. It does not fit Gospel, which lacks Heading and Content.
     */
    public void AddArticles(String tablename, String ArticleID, String ArticleHeading,String ArticleContent,String ArticleImageName, String ArticleDate,
                            String ArticleType,String ArticleEmpty1,String ArticleEmpty2, String ArticleEmpty3) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_WOW_ID, ArticleID);
        values.put(COLUMN_WOW_HEADING, ArticleHeading);
        values.put(COLUMN_WOW_CONTENT, ArticleContent);
        values.put(COLUMN_WOW_IMAGENAME, ArticleImageName);
        values.put(COLUMN_WOW_DATE, ArticleDate);
        values.put(COLUMN_WOW_TYPE, ArticleType);
        values.put(COLUMN_WOW_EMPTY1, ArticleEmpty1);
        values.put(COLUMN_WOW_EMPTY2, ArticleEmpty2);
        values.put(COLUMN_WOW_EMPTY3, ArticleEmpty3);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();
    }

    /**
     * Serves every thoughts table through the shared column strings, and ThoughtID decides whether
     * a row is added or replaced. It writes no ImageName, so against WowThoughts, where that
     * column is NOT NULL, replace fails and returns -1. Use AddWowThoughts for that table.
     */
    public void AddThoughts(String tablename, String ThoughtsID, String Thoughts,String DateCreated,String DateUpdated, String CategoryID,
                               String ThoughtsEmpty1,String ThoughtEmpty2,String ThoughtEmpty3, String ThoughtEmpty4) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_WOWTHOUGHTS_THOUGHTID,ThoughtsID);
        values.put(COLUMN_WOWTHOUGHTS_THOUGHT,Thoughts);
        values.put(COLUMN_WOWTHOUGHTS_DATECREATED,DateCreated);
        values.put(COLUMN_WOWTHOUGHTS_DATEUPDATED,DateUpdated);
        values.put(COLUMN_WOWTHOUGHTS_CATEGORYID,CategoryID);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY1,ThoughtsEmpty1);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY2,ThoughtEmpty2);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY3, ThoughtEmpty3);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY4, ThoughtEmpty4);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * Adds ImageName to the AddThoughts columns. Only WowThoughts has an ImageName column, so this
     * method fits that table alone; with any other thoughts table, replace reports an unknown
     * column and returns -1.
     */
    public void AddWowThoughts(String tablename, String ThoughtsID, String Thoughts,String DateCreated,String DateUpdated, String CategoryID,
                            String ImageName,
                            String ThoughtsEmpty1,String ThoughtEmpty2,String ThoughtEmpty3, String ThoughtEmpty4) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_WOWTHOUGHTS_THOUGHTID,ThoughtsID);
        values.put(COLUMN_WOWTHOUGHTS_THOUGHT,Thoughts);
        values.put(COLUMN_WOWTHOUGHTS_DATECREATED,DateCreated);
        values.put(COLUMN_WOWTHOUGHTS_DATEUPDATED,DateUpdated);
        values.put(COLUMN_WOWTHOUGHTS_CATEGORYID,CategoryID);
        values.put(COLUMN_WOWTHOUGHTS_IMAGE,ImageName);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY1,ThoughtsEmpty1);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY2,ThoughtEmpty2);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY3, ThoughtEmpty3);
        values.put(COLUMN_WOWTHOUGHTS_EMPTY4, ThoughtEmpty4);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * LinkID is the key, so an existing id is overwritten. VerNum is NOT NULL, so a null Integer
     * makes the replace fail silently. Links are shown by GetTextFromLinksTableSorted only when
     * VerNum equals the highest LinksVersion number.
     */
    public void AddLinks(String tablename, String LinkId, String ImageName, String Link, Integer VerNum) {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // put the information into the sql statement.
            values.put(COLUMN_LINKS_LinkID, LinkId);
            values.put(COLUMN_LINKS_ImageName, ImageName);
            values.put(COLUMN_LINKS_Link, Link);
            values.put(COLUMN_LINKS_VerNum, VerNum);


        // insert statement.
        db.replace(tablename, null, values);

        // close DB.
        db.close();

    }

    /**
     * Fits the six version tables whose key column is Version. Because replace swaps the whole
     * row, writing an existing Version also overwrites NumArts, DateLoaded and artsLoaded. A null
     * DateLoaded breaks NOT NULL, and the row is not written.
     */
    public void AddVersion(String tablename, Integer Version, Integer NumArts, String DateLoaded, Integer artsLoaded) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_WOWVERSION_VERSION, Version);
        values.put(COLUMN_WOWVERSION_NUMARTS, NumArts);
        values.put(COLUMN_WOWVERSION_DATELOADED, DateLoaded);
        values.put(COLUMN_WOWVERSION_ARTSLOADED, artsLoaded);


        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * NumberLinks is a TEXT column, so an Integer such as 12 is stored as the text '12'. Writing
     * an existing VerNum replaces its row.
     */
    public void AddLinksVersion(String tablename, Integer VerNum, Integer NumberLinks) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_LINKSVERSION_VERNUM, VerNum);
        values.put(COLUMN_LINKSVERSION_NUMBERLINKS, NumberLinks);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * Also fits VoxVoc, which has the same column strings. QNumber is the key, so the same
     * question number replaces the stored question and its counts.
     */
    public void AddVoxPopuli(String tablename, String QNumber, String Question, String Agree, String Disagree, String DontKnow,
                          String VerNum) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_VOXPOPULI_QNUMBER,QNumber);
        values.put(COLUMN_VOXPOPULI_QUESTION,Question);
        values.put(COLUMN_VOXPOPULI_AGREE,Agree);
        values.put(COLUMN_VOXPOPULI_DISAGREE,Disagree);
        values.put(COLUMN_VOXPOPULI_DONTKNOW,DontKnow);
        values.put(COLUMN_VOXPOPULI_VERNUM,VerNum);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * Version is an INT column, so a numeric string such as "3" is stored as the integer 3. Text
     * that is not numeric is kept as text. A null in any of the five fields makes replace return
     * -1.
     */
    public void AddQuestion(String tablename, String VQNumber, String QNumber,String Question,String NoOptions, String Version) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_QUESTIONTABLE_VQNumber,VQNumber);
        values.put(COLUMN_QUESTIONTABLE_QNumber,QNumber);
        values.put(COLUMN_QUESTIONTABLE_Question,Question);
        values.put(COLUMN_QUESTIONTABLE_NoOptions,NoOptions);
        values.put(COLUMN_QUESTIONTABLE_Version,Version);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * Score is written as empty text to satisfy NOT NULL until UpdOptionScore fills it. An option
     * written with Chosen as empty text counts as unchosen in getmaxquestiomchosenVoxpopuliTable
     * until UpdOptions sets it. VQOption must use the same V…Q…O… form that UpdOptions builds, or
     * later updates will not find the row.
     */
    public void AddOptions(String tablename, String VQOption, String ONumber,String QNumber,String VerNum, String Option, String Chosen) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_OPTIONSTABLE_VQOption,VQOption);
        values.put(COLUMN_OPTIONSTABLE_ONumber,ONumber);
        values.put(COLUMN_OPTIONSTABLE_QNumber,QNumber);
        values.put(COLUMN_OPTIONSTABLE_VerNum,VerNum);
        values.put(COLUMN_OPTIONSTABLE_Option,Option);
        values.put(COLUMN_OPTIONSTABLE_Chosen,Chosen);
        values.put(COLUMN_OPTIONSTABLE_Score,"");

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * The ID is TEXT, and getLastGospelImage picks the row with the greatest ID in string order.
     */
    public void AddGospelImage(String tablename, String GospelImageID, String GospelImageImageName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_GOSPELIMAGE_ID, GospelImageID);
        values.put(COLUMN_GOSPELIMAGE_IMAGENAME, GospelImageImageName);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();
    }

    // Marks the chosen option with the value "1".
    public void UpdOptions(String tablename,String QNumber, String ONumber,String VerNum){
        // Only the key is bound; the table name is spliced in. A key that matches no row changes
        // nothing and raises no error. A null version, question or option number throws
        // NullPointerException at trim() before the database is opened.
        String sql = "UPDATE "+tablename+" SET Chosen='1'"
                + " WHERE VQOption= ?";
        System.out.println("sql UpdOptions " +sql);
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(sql);
        // Trimming makes padded input match. For example, VerNum " 2", QNumber "3" and ONumber "1
        // " build "V2Q3O1", the same key a clean "2", "3", "1" would give.
        statement.bindString(1, "V" + VerNum.trim() + "Q" + QNumber.trim()+"O"+ ONumber.trim());
        statement.execute();
        statement.close();
        db.close();
    }

    // Sets the score of an option.
    public void UpdOptionScore(String tablename,String QNumber, String ONumber,String VerNum, String Score ){
        // Score is the first placeholder and the key the second, which is the order bindStrings
        // receives them in. A null score is stored as the text "null".
        String sql = "UPDATE "+tablename+" SET Score=?"
                + " WHERE VQOption= ?";
        System.out.println("sql UpdOptionScore " +sql);
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(sql);
        // The same trimmed V…Q…O… key as UpdOptions. For example, VerNum "1", QNumber "4" and
        // ONumber "2" target the row "V1Q4O2".
        bindStrings(statement, Score, "V" + VerNum.trim() + "Q" + QNumber.trim()+"O"+ ONumber.trim());
        statement.execute();
        statement.close();
        db.close();
    }

    /**
     * Fits VoxVocVersion too, because it has the same column strings. String.valueOf turns a null
     * Date into the text "null", which passes NOT NULL. A null NumQuestions or Done still makes
     * replace return -1. Writing an existing Version replaces the whole row, including Done.
     */
    public void AddVPVersion(String tablename, Integer Version, String Date, Integer NumQuestions, Integer Done) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_VOXPOPULIVERSION_VERNUM, Version);
        values.put(COLUMN_VOXPOPULIVERSION_DATE, String.valueOf(Date));
        values.put(COLUMN_VOXPOPULIVERSION_NUMQUESTIONS, NumQuestions);
        values.put(CLOUMN_VOXPOPULIVERSION_DONE, Done);


        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    /**
     * AdvertNumber is an integer key, so the same number replaces the advert. Link may be null,
     * but ImageName and VerNum may not.
     */
    public void AddAdverts(String tablename, Integer AdvertNumber, String ImageName, String Link, Integer VerNum ) {

        SQLiteDatabase db = this.getWritableDatabase();
        System.out.println("What do I have for advert number " + AdvertNumber );
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_ADVERTS_ADVERTNUMBER, AdvertNumber);
        values.put(COLUMN_ADVERTS_IMAGENAME, ImageName);
        values.put(COLUMN_ADVERTS_LINK, Link);
        values.put(COLUMN_ADVERTS_VERNUM, VerNum);

        // insert statement.
        db.replace(tablename, null, values);
        System.out.println("This are the values " + values);
        // close DB.
        db.close();

    }

    /**
     * Like AddVPVersion, a null Date is stored as "null" text. NumberAdverts must not be null.
     */
    public void AddAdsVersion(String tablename, Integer VerNum, String Date, Integer NumberAdverts) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // put the information into the sql statement.
        values.put(COLUMN_ADVERTSVERSION_VERNUM, VerNum);
        values.put(COLUMN_ADVERTSVERSION_DATE, String.valueOf(Date));
        values.put(COLUMN_ADVERTSVERSION_NUMBERADVERTS, NumberAdverts);

        // insert statement.
        db.replace(tablename, null, values);
        // close DB.
        db.close();

    }

    // ----------------------------------------------------------------------------------------------------

    // Utility methods!!



    public int NumEntries(String table) {
        long count;
        // COUNT(*) returns exactly one row even for an empty table, so the 0 for an empty table
        // normally comes from that row and not from the else branch. The table name is spliced in,
        // and the long is cut to int on return.
        String sql= "SELECT COUNT(*) FROM "+ table;
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor cursor = mydb.rawQuery(sql,null);
        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        else
            count=0;
        cursor.close();
        mydb.close();
        return (int)count;
    }



    /**
     * Runs any SQL text and returns a two-slot list. Slot 0 is the result cursor, left open on its
     * first row, or null when there are no rows or an error occurs. Slot 1 is a one-column
     * MatrixCursor holding "Success" or the error message. The caller must close slot 0 when it is
     * set, and this method does not close the database.
     */
    public ArrayList<Cursor> getData(String Query){
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        // The message cursor's only column is named "mesage", spelled as here. Callers reading the
        // message by name must use this exact string.
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor Cursor2= new MatrixCursor(columns);
        // new ArrayList(2) only reserves capacity and holds no elements. The two null entries make
        // index 0 and 1 exist, so the set calls below do not throw IndexOutOfBoundsException.
        alc.add(null);
        alc.add(null);


        try{
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(Query, null);


            //add value to cursor2
            Cursor2.addRow(new Object[] { "Success" });

            alc.set(1,Cursor2);
            // rawQuery runs lazily, so an error in executing the query can surface in getCount
            // after "Success" was added. The message cursor then holds two rows: "Success"
            // followed by the error text.
            if (null != c && c.getCount() > 0) {


                alc.set(0,c);
                c.moveToFirst();

                return alc ;
            }
            // An empty result is not handed back, so it is closed here.
            if (c != null) c.close();
            return alc;
        } catch(SQLException sqlEx){
            Log.d("printing exception", sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,Cursor2);
            return alc;
        } catch(Exception ex){


            Log.d("printing exception", ex.getMessage());

            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,Cursor2);
            return alc;
        }


    }


    /**
     * LIMIT 1 means the loop runs at most once. It returns the info column of the row with the
     * largest rowid, which for these tables is normally the most recent insert, or 0 for an empty
     * table. A NULL value read with getInt also gives 0. Both names are spliced in without
     * quoting.
     */
    public int getLastRowInfo(String TABLE,String info){
        int Value = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT "+info+" FROM "+TABLE+" ORDER BY rowid DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getInt(cursor.getColumnIndex(info));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    /**
     * Orders by the given column instead of rowid. On an INT column, versions 2 and 10 compare
     * numerically and 10 is returned. On a TEXT column, "9" sorts above "10" and wins. An empty
     * table gives 0. GetTextFromLinksTableSorted and GetTextFromPrayersTableSorted get their
     * version number from here.
     */
    public int getLastRowInfoOrder(String TABLE,String info,String orderBy){
        int Value = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT "+info+" FROM "+TABLE+" ORDER BY "+orderBy+" DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getInt(cursor.getColumnIndex(info));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    /**
     * The string form of getLastRowInfo. It returns null both for an empty table and for a NULL
     * value, so callers cannot tell the two apart.
     */
    public String getLastRowInfoString(String TABLE,String info){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT "+info+" FROM "+TABLE+" ORDER BY rowid DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(info));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    /**
     * Requires the table to have a Date column. Date is TEXT in every table here, so "latest"
     * means greatest in string order, which matches time order only for zero-padded year-first
     * formats. Returns null when the table is empty.
     */
    public String getLatestRowInfoString(String TABLE,String info){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT "+info+" FROM "+TABLE+" ORDER BY Date DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(info));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    /**
     * ID is TEXT, so with ids "9" and "10" the descending sort puts "9" first, and its image name
     * is returned. Returns null when GospelImage is empty.
     */
    public String getLastGospelImage(){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT " +
                ""+COLUMN_GOSPELIMAGE_IMAGENAME+

                " FROM "+TABLE_GOSPELIMAGE+" ORDER BY ID DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(COLUMN_GOSPELIMAGE_IMAGENAME));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    // ----------------------------------------------------------------------------------------------------
    // Returns the stored gospel entries whose Empty1 lies between MyStart and MyEnd.
    public ArrayList<Gospel> GetTextFromTableSorted(String MyEnd, String MyStart){
        // The first parameter is the upper bound, but it is bound second. For example,
        // GetTextFromTableSorted(b, a) selects Empty1 BETWEEN a AND b, both ends inclusive,
        // compared as text. Rows are sorted by ID as text. Only ID, Date, Day, text, reference and
        // questions are copied; Likes and the Empty columns are not. No match gives an empty list,
        // not null.
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT * FROM "+TABLE_GOSPEL+
                " WHERE "+COLUMN_GOSPEL_EMPTY1+" BETWEEN ? AND ? ORDER BY "+COLUMN_GOSPEL_ID+" ASC";
        System.out.println("This are some values" +MyEnd);


        // The bound order fixes the BETWEEN direction. If start and end were swapped so the lower
        // bound came second, BETWEEN would match nothing.
        Cursor c = db.rawQuery(Query,new String[]{String.valueOf(MyStart), String.valueOf(MyEnd)});
        System.out.println("What is my c value "+ c);
        ArrayList<Gospel> arrayList = new ArrayList<>();
        System.out.println("What is my array list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                Gospel gospel = new Gospel();
                gospel.setID(c.getString(c.getColumnIndex(COLUMN_GOSPEL_ID)));
                gospel.setDate(c.getString(c.getColumnIndex(COLUMN_GOSPEL_DATE)));
                gospel.setDay(c.getString(c.getColumnIndex(COLUMN_GOSPEL_DAY)));
                gospel.setGospelText(c.getString(c.getColumnIndex(COLUMN_GOSPEL_GOSPELTEXT)));
                gospel.setGospelRef(c.getString(c.getColumnIndex(COLUMN_GOSPEL_GOSPELREF)));
                gospel.setQuestions(c.getString(c.getColumnIndex(COLUMN_GOSPEL_QUESTIONS)));


                arrayList.add(gospel);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored gospel thoughts, latest update first.
    public ArrayList<Gospel_Thoughts> GetGTTextFromTableSorted(){
        // DateUpdated is TEXT, so the newest-first order follows string comparison. Each row
        // becomes one Gospel_Thoughts holding its id, text, both dates and category; Empty1 to
        // Empty4 are not read.
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT * FROM "+TABLE_GOSPEL_THOUGHTS+" ORDER BY " +
                ""+COLUMN_GOSPELTHOUGHTS_DATEUPDATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Gospel_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Gospel_Thoughts gospel_thoughts = new Gospel_Thoughts();
                gospel_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_GOSPELTHOUGHTS_DATECREATED)));
                gospel_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_GOSPELTHOUGHTS_THOUGHT)));
                gospel_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_GOSPELTHOUGHTS_THOUGHTID)));
                gospel_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_GOSPELTHOUGHTS_DATEUPDATED)));
                gospel_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_GOSPELTHOUGHTS_CATEGORYID)));


                arrayList.add(gospel_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Method to get String From Table
    public String getColumnFromTable(String TABLE,String condition, String CONDITION,String getColumn){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // IN with a single bound value behaves like "=". Both column names and the table are
        // spliced in, while the value is bound as text.
        String Query = "SELECT "+getColumn+" FROM "+TABLE+" WHERE "+condition+" IN (?)";

        Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(CONDITION)});
        if (cursor != null){

            // With several matches, the loop overwrites Value each time, so the value from the
            // last row visited is returned. With none, the result is null.
            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(getColumn));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    public String getColumnFromTableOrderBy(String TABLE,String getColumn,String orderby){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // Returns the chosen column from the row that is greatest by orderby, or null for an empty
        // table. Every name here is spliced in, so orderby may be any SQL ordering expression that
        // is valid for the table.
        String Query = "SELECT "+getColumn+" FROM "+TABLE+
                " ORDER BY "+orderby+" DESC LIMIT 1";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(getColumn));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    // Method to get String From Table with Limit
    public String getColumnFromTablewithcondition(String TABLE,String condition, int CONDITION,String getColumn,int OFFSET){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // The int is placed in quotes, so 3 becomes IN ('3'). An INT column still matches, because
        // SQLite converts the text by the column's affinity. OFFSET 0 gives the first matching
        // row, and an offset past the last match gives null. Without ORDER BY, which row is "nth"
        // follows SQLite's scan order.
        String Query = "SELECT "+getColumn+" FROM "+TABLE+" WHERE "+condition+" IN ('"+CONDITION+"') LIMIT 1 OFFSET "+OFFSET;


        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(getColumn));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }


    // Returns the stored news dated between MyStart and MyEnd, newest first.
    public ArrayList<News> GetTextFromNewsTableSorted(String MyStart, String MyEnd){
        // Unlike the gospel reader, the bounds are bound in signature order: Date BETWEEN MyStart
        // AND MyEnd, inclusive, compared as text. Content, Likes and the Empty columns are not
        // copied into News.
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT * FROM "+TABLE_NEWS+
                " WHERE "+COLUMN_NEWS_DATE+" BETWEEN ? AND ? ORDER BY "+COLUMN_NEWS_DATE+" DESC";

        Cursor c = db.rawQuery(Query,new String[]{String.valueOf(MyStart), String.valueOf(MyEnd)});
        System.out.println("What is my c value "+ c);
        ArrayList<News> arrayList = new ArrayList<>();
        System.out.println("What is my array list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                News news = new News();
                news.setID(c.getString(c.getColumnIndex(COLUMN_NEWS_ID)));
                news.setDate(c.getString(c.getColumnIndex(COLUMN_NEWS_DATE)));
                news.setHeading(c.getString(c.getColumnIndex(COLUMN_NEWS_HEADING)));
                news.setImageName(c.getString(c.getColumnIndex(COLUMN_NEWS_IMAGENAME)));
                news.setType(c.getString(c.getColumnIndex(COLUMN_NEWS_TYPE)));


                arrayList.add(news);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored tweets as News items, newest first.
    public ArrayList<News> GetTextFromTwitterTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Reuses the News model for tweets. TwitterID maps to ID, Text to heading, Name to type,
        // ImageName to image, and Empty2 to the media URL.
        String Query = "SELECT * FROM "+TABLE_TWITTER+
                " ORDER BY "+COLUMN_TWITTER_DATE+" DESC";

        Cursor c = db.rawQuery(Query,null);
        System.out.println("What is my c value "+ c);
        ArrayList<News> arrayList = new ArrayList<>();
        System.out.println("What is my array of twitter list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                News news = new News();
                news.setID(c.getString(c.getColumnIndex(COLUMN_TWITTER_TWITTERID)));
                news.setDate(c.getString(c.getColumnIndex(COLUMN_TWITTER_DATE)));
                news.setHeading(c.getString(c.getColumnIndex(COLUMN_TWITTER_TEXT)));
                news.setImageName(c.getString(c.getColumnIndex(COLUMN_TWITTER_IMAGENAME)));
                news.setType(c.getString(c.getColumnIndex(COLUMN_TWITTER_NAME)));
                news.setMedia_url(c.getString(c.getColumnIndex(COLUMN_TWITTER_EMPTY2)));



                arrayList.add(news);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    /**
     * Builds Tweet objects with the tweet's id, date, text and account name, sorted by Date as
     * text with the newest first. An empty table gives an empty list.
     */
    public ArrayList<Tweet> GetTweetFromTwitterTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT * FROM "+TABLE_TWITTER+
                " ORDER BY "+COLUMN_TWITTER_DATE+" DESC";

        Cursor c = db.rawQuery(Query,null);
        ArrayList<Tweet> arrayList = new ArrayList<>();



        if (c != null){

            while (c.moveToNext()){
                Tweet mTweet = new Tweet();
                mTweet.setId(c.getString(c.getColumnIndex(COLUMN_TWITTER_TWITTERID)));
                mTweet.setDateCreated(c.getString(c.getColumnIndex(COLUMN_TWITTER_DATE)));
                mTweet.setText(c.getString(c.getColumnIndex(COLUMN_TWITTER_TEXT)));
                mTweet.setName(c.getString(c.getColumnIndex(COLUMN_TWITTER_NAME)));

                arrayList.add(mTweet);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }
    // Returns the stored news thoughts, latest update first.
    public ArrayList<News_Thoughts> GetNTTextFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Reads whichever table TABLE_NEWS_THOUGHTS names, newest DateUpdated first by string
        // order, and maps the same five fields as the other thoughts readers.
        String Query = "SELECT * FROM "+TABLE_NEWS_THOUGHTS+" ORDER BY " +
                ""+COLUMN_NEWSTHOUGHTS_DATEUPDATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<News_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                News_Thoughts news_thoughts = new News_Thoughts();
                news_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_NEWSTHOUGHTS_DATECREATED)));
                news_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_NEWSTHOUGHTS_THOUGHT)));
                news_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_NEWSTHOUGHTS_THOUGHTID)));
                news_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_NEWSTHOUGHTS_DATEUPDATED)));
                news_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_NEWSTHOUGHTS_CATEGORYID)));

                arrayList.add(news_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored discover entries dated from MyStart on, oldest first.
    public ArrayList<Discover> GetTextFromDiscoverTableSorted(String MyEnd, String MyStart){
        SQLiteDatabase db = this.getReadableDatabase();

        // Only a lower bound is applied: every Discover row whose Date text is at or after MyStart
        // is returned, oldest first. Unlike the news and saints readers, it also copies Empty1 to
        // Empty3 into the model.
        String Query = "SELECT * FROM "+TABLE_DISCOVER+
                " WHERE "+COLUMN_DISCOVER_DATE+" >= ? ORDER BY "+COLUMN_DISCOVER_DATE+" ASC";
        Cursor c = db.rawQuery(Query,new String[]{String.valueOf(MyStart)});
        System.out.println("What is my c value "+ c);
        ArrayList<Discover> arrayList = new ArrayList<>();
        System.out.println("What is my array list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                Discover discover = new Discover();
                discover.setID(c.getString(c.getColumnIndex(COLUMN_DISCOVER_ID)));
                discover.setDate(c.getString(c.getColumnIndex(COLUMN_DISCOVER_DATE)));
                discover.setHeading(c.getString(c.getColumnIndex(COLUMN_DISCOVER_HEADING)));
                discover.setImageName(c.getString(c.getColumnIndex(COLUMN_DISCOVER_IMAGENAME)));
                discover.setType(c.getString(c.getColumnIndex(COLUMN_DISCOVER_TYPE)));
                discover.setEmpty1(c.getString(c.getColumnIndex(COLUMN_DISCOVER_EMPTY1)));
                discover.setEmpty2(c.getString(c.getColumnIndex(COLUMN_DISCOVER_EMPTY2)));
                discover.setEmpty3(c.getString(c.getColumnIndex(COLUMN_DISCOVER_EMPTY3)));

                arrayList.add(discover);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored discover thoughts, latest update first.
    public ArrayList<Discover_Thoughts> GetDTTextFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Same mapping as the other thoughts readers, applied to DiscoverThoughts. Ties on
        // DateUpdated come back in no fixed order.
        String Query = "SELECT * FROM "+TABLE_DISCOVER_THOUGHTS+" ORDER BY " +
                ""+COLUMN_DISCOVERTHOUGHTS_DATEUPDATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Discover_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Discover_Thoughts discover_thoughts = new Discover_Thoughts();
                discover_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_DISCOVERTHOUGHTS_DATECREATED)));
                discover_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_DISCOVERTHOUGHTS_THOUGHT)));
                discover_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_DISCOVERTHOUGHTS_THOUGHTID)));
                discover_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_DISCOVERTHOUGHTS_DATEUPDATED)));
                discover_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_DISCOVERTHOUGHTS_CATEGORYID)));

                arrayList.add(discover_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }



    public ArrayList<Links> GetTextFromLinksTableSorted() {
       // The version comes from the highest VerNum in LinksVersion, which sorts numerically as an
       // INT column. With no version row it is 0, so only links stored with VerNum 0 would match.
       int VerNum = getLastRowInfoOrder(TABLE_LINKS_VERSION,COLUMN_LINKSVERSION_VERNUM,COLUMN_LINKSVERSION_VERNUM );
        SQLiteDatabase db = this.getReadableDatabase();

        // VerNum is an int, so concatenating it gives a plain numeric literal. LinkID is TEXT, so
        // the descending sort is by string: "9" comes before "10".
        String Query = "SELECT * FROM " + TABLE_LINKSTABLE +
                " WHERE " + COLUMN_LINKS_VerNum + " = " + VerNum + "  ORDER BY " + COLUMN_LINKS_LinkID + " DESC";

        Cursor c = db.rawQuery(Query, null);
        System.out.println("What is my c value " + c);
        ArrayList<Links> arrayList = new ArrayList<>();
        System.out.println("What is my array of twitter list? " + arrayList);


        if (c != null) {
            while (c.moveToNext()) {

                System.out.println("What is my c " + c);
                Links links = new Links();
                links.setID(c.getString(c.getColumnIndex(COLUMN_LINKS_LinkID)));
                links.setLink(c.getString(c.getColumnIndex(COLUMN_LINKS_Link)));
                links.setImageName(c.getString(c.getColumnIndex(COLUMN_LINKS_ImageName)));
                links.setVerNum(c.getString(c.getColumnIndex(COLUMN_LINKS_VerNum)));


                arrayList.add(links);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }



    public int NumEntriesCondition(String table,String Column,String Number) {
        long count;
        // Number is bound as text. Against an INT column, SQLite applies the column's numeric
        // affinity to the bound value, so "3" matches a stored 3. As in NumEntries, COUNT(*)
        // always yields one row.
        String sql= "SELECT COUNT(*) FROM "+ table+" WHERE "+Column+" = ?";
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor cursor = mydb.rawQuery(sql,new String[]{Number});
        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        else
            count=0;

        cursor.close();
        mydb.close();
        return (int)count;
    }


    // Saints List
    // Returns the stored saints dated between MyStart and MyEnd, newest first.
    public ArrayList<Saints> GetTextFromSaintsTableSorted(String MyStart, String MyEnd){
        SQLiteDatabase db = this.getReadableDatabase();

        // Same shape as the news reader: Date BETWEEN MyStart AND MyEnd, inclusive and compared as
        // text, newest first. Content, Likes and the Empty columns are not copied.
        String Query = "SELECT * FROM "+TABLE_SAINTS+
                " WHERE "+COLUMN_SAINTS_DATE+" BETWEEN ? AND ? ORDER BY "+COLUMN_SAINTS_DATE+" DESC";

        Cursor c = db.rawQuery(Query,new String[]{String.valueOf(MyStart), String.valueOf(MyEnd)});
        System.out.println("What is my c value in saints list "+ c);
        ArrayList<Saints> arrayList = new ArrayList<>();
        System.out.println("What is my Saints array list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                Saints saints = new Saints();
                saints.setID(c.getString(c.getColumnIndex(COLUMN_SAINTS_ID)));
                saints.setDate(c.getString(c.getColumnIndex(COLUMN_SAINTS_DATE)));
                saints.setHeading(c.getString(c.getColumnIndex(COLUMN_SAINTS_HEADING)));
                saints.setImageName(c.getString(c.getColumnIndex(COLUMN_SAINTS_IMAGENAME)));
                saints.setType(c.getString(c.getColumnIndex(COLUMN_SAINTS_TYPE)));


                arrayList.add(saints);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }



    // Returns the stored saints thoughts, latest update first.
    public ArrayList<Saints_Thoughts> GetSTTextFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Newest DateUpdated first by string order. Each row gives a Saints_Thoughts holding its
        // id, text, both dates and category.
        String Query = "SELECT * FROM "+TABLE_SAINTS_THOUGHTS+" ORDER BY " +
                ""+COLUMN_SAINTSTHOUGHTS_DATEUPDATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Saints_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Saints_Thoughts saints_thoughts = new Saints_Thoughts();
                saints_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_SAINTSTHOUGHTS_DATECREATED)));
                saints_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_SAINTSTHOUGHTS_THOUGHT)));
                saints_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_SAINTSTHOUGHTS_THOUGHTID)));
                saints_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_SAINTSTHOUGHTS_DATEUPDATED)));
                saints_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_SAINTSTHOUGHTS_CATEGORYID)));

                arrayList.add(saints_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }




    // Returns the stored prayers of the latest prayers version.
    public ArrayList<Prayers> GetTextFromPrayersTableSorted(){

        // The latest version is the greatest Version in PrayerVersion, or 0 when that table is
        // empty. Prayers rows whose Version is NULL, as left by AddArticles or by AddPrayersold
        // with a null version, never equal this number and are not returned.
        int VerNum = getLastRowInfoOrder(TABLE_PRAYERS_VERSION,COLUMN_PRAYERSVERSION_VERSION,COLUMN_PRAYERSVERSION_VERSION);

        SQLiteDatabase db = this.getReadableDatabase();

        // VerNum is an int, so concatenating it into the SQL needs no quoting.
        String Query = "SELECT * FROM "+TABLE_PRAYERS+
                " WHERE "+ COLUMN_PRAYERS_VERSION+" = "+VerNum+
               " ORDER BY "+COLUMN_PRAYERS_ID+" ASC";

        Cursor c = db.rawQuery(Query,null);
        System.out.println("What is my c value "+ c);
        ArrayList<Prayers> arrayList = new ArrayList<>();
        System.out.println("What is my array list? "+ arrayList);



        if (c != null){
            while (c.moveToNext()){

                System.out.println("What is my c "+ c);
                Prayers prayers = new Prayers();
                prayers.setID(c.getString(c.getColumnIndex(COLUMN_PRAYERS_ID)));
                prayers.setDate(c.getString(c.getColumnIndex(COLUMN_PRAYERS_DATE)));
                prayers.setHeading(c.getString(c.getColumnIndex(COLUMN_PRAYERS_HEADING)));
                prayers.setImageName(c.getString(c.getColumnIndex(COLUMN_PRAYERS_IMAGENAME)));
                prayers.setType(c.getString(c.getColumnIndex(COLUMN_PRAYERS_TYPE)));

                arrayList.add(prayers);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored prayers thoughts, latest update first.
    public ArrayList<Prayers_Thoughts> GetPTTextFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Follows the same pattern as the other thoughts readers, with PrayersThoughts sorted by
        // DateUpdated descending.
        String Query = "SELECT * FROM "+TABLE_PRAYERS_THOUGHTS+" ORDER BY " +
                ""+COLUMN_PRAYERSTHOUGHTS_DATEUPDATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Prayers_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Prayers_Thoughts prayers_thoughts = new Prayers_Thoughts();
                prayers_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_PRAYERSTHOUGHTS_DATECREATED)));
                prayers_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_PRAYERSTHOUGHTS_THOUGHT)));
                prayers_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_PRAYERSTHOUGHTS_THOUGHTID)));
                prayers_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_PRAYERSTHOUGHTS_DATEUPDATED)));
                prayers_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_PRAYERSTHOUGHTS_CATEGORYID)));

                arrayList.add(prayers_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    public ArrayList<Tweet> GetTwitterNameFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // One Tweet per stored row, with only the name filled. An account that posted several
        // times appears once per tweet, since duplicates are not merged.
        String Query = "SELECT * FROM "+TABLE_TWITTER+" ORDER BY " +
                ""+COLUMN_TWITTER_DATE+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Tweet> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Tweet tweet = new Tweet();
                tweet.setName(c.getString(c.getColumnIndex(COLUMN_TWITTER_NAME)));

                arrayList.add(tweet);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    /**
     * A generic thoughts reader: the caller names the table, the filter column, the sort column
     * and the thought and id columns. It copies the sort column into DateUpdated and the filter
     * column into CategoryID, whichever table it reads. A name absent from the result makes
     * getColumnIndex return -1, and reading column -1 from the cursor fails.
     */
    public ArrayList<Gospel_Thoughts> GetDetailThoughtsFromTableSorted(String table, String condition, String conditionValue,String Order,String Thought,String ThoughtID) {
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT * FROM " +table +" WHERE "+condition+" IN (?)" +" ORDER BY " +
                "" + Order+ " DESC ";

        Cursor c = db.rawQuery(Query, new String[]{String.valueOf(conditionValue)});


        ArrayList<Gospel_Thoughts> arrayList = new ArrayList<>();

        if (c != null) {

            while (c.moveToNext()) {
                Gospel_Thoughts gospel_thoughts = new Gospel_Thoughts();
                gospel_thoughts.setThought(c.getString(c.getColumnIndex(Thought)));
                gospel_thoughts.setThoughtID(c.getString(c.getColumnIndex(ThoughtID)));
                gospel_thoughts.setDateUpdated(c.getString(c.getColumnIndex(Order)));
                gospel_thoughts.setCategoryID(c.getString(c.getColumnIndex(condition)));

                arrayList.add(gospel_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }

    // Returns the stored wow thoughts, newest first.
    public ArrayList<Wow_Thoughts> GetWTTextFromTableSorted(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Sorted by DateCreated, unlike the other thoughts readers, which sort by DateUpdated. The
        // ImageName column that only this table has is not copied into the model.
        String Query = "SELECT * FROM "+TABLE_WOW_THOUGHTS+" ORDER BY " +
                ""+COLUMN_WOWTHOUGHTS_DATECREATED+" DESC ";

        Cursor c = db.rawQuery(Query,null);


        ArrayList<Wow_Thoughts> arrayList = new ArrayList<>();

        if (c != null){

            while (c.moveToNext()){
                Wow_Thoughts wow_thoughts = new Wow_Thoughts();
                wow_thoughts.setDateCreated(c.getString(c.getColumnIndex(COLUMN_WOWTHOUGHTS_DATECREATED)));
                wow_thoughts.setThought(c.getString(c.getColumnIndex(COLUMN_WOWTHOUGHTS_THOUGHT)));
                wow_thoughts.setThoughtID(c.getString(c.getColumnIndex(COLUMN_WOWTHOUGHTS_THOUGHTID)));
                wow_thoughts.setDateUpdated(c.getString(c.getColumnIndex(COLUMN_WOWTHOUGHTS_DATEUPDATED)));
                wow_thoughts.setCategoryID(c.getString(c.getColumnIndex(COLUMN_WOWTHOUGHTS_CATEGORYID)));

                arrayList.add(wow_thoughts);

            }

        }
        c.close();
        db.close();
        return arrayList;
    }


    //============================================   DELETE    ====================================
    //==============================================================================================
    //==============================================================================================

    public void DeleteRow(String TABLE, String condition, String CONDITION){
        // delete will only complete if the condition is met.

        final String INSTRUCTION = "DELETE FROM "+TABLE+" WHERE "+condition+" IN (?)";
        // localise db
        SQLiteDatabase db = this.getWritableDatabase();
        // compile statement
        SQLiteStatement statement = db.compileStatement(INSTRUCTION);
        // String.valueOf turns a null into the text "null", which then deletes rows whose column
        // holds that text, not rows holding SQL NULL. A value that matches nothing deletes nothing
        // and raises no error. The table and column names are spliced in.
        statement.bindString(1, String.valueOf(CONDITION));
        // execute delete statement
        statement.execute();
        // close statement
        statement.close();
        // close db
        db.close();
    }
    //==============================================================================================
    //==============================================================================================

    //======================================   VOXPOPULI METHODS   =================================
    //==============================================================================================
    //==============================================================================================

    public String getColumnVoxpopuliQuestionFromTable(String TABLE,String condition, int CONDITION,String getColumn){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // The int is quoted into the SQL, so 7 becomes IN ('7'). Integer affinity on the column
        // still lets it match a stored 7. With no match it returns null, and with several it
        // returns the last row's value.
        String Query = "SELECT "+getColumn+" FROM "+TABLE+" WHERE "+condition+" IN ('"+CONDITION+"')";

        Cursor cursor = db.rawQuery(Query,null);
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(getColumn));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    /**
     * This String overload binds the value instead of splicing it, and it starts from empty text.
     * A miss therefore returns "", whereas the int overload returns null.
     */
    public String getColumnVoxpopuliQuestionFromTable(String TABLE,String condition, String CONDITION,String getColumn)
    {
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "SELECT " + getColumn + " FROM " + TABLE + " WHERE " + condition + " = ?";

        Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(CONDITION)});
        String Value = "";
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex(getColumn));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }


    public String getmaxquestiomchosenVoxpopuliTable(String column,String CONDITION){
        String Value = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // The column parameter names the column to filter on, and CONDITION is bound as its value.
        // Rows whose Chosen column is empty text are excluded, which leaves only options marked by
        // UpdOptions. QNumber is TEXT, so MAX compares as text: with questions "9" and "10" both
        // matched, the result is "9". With no match, MAX still returns one row holding NULL, so
        // this returns null.
        String Query = "SELECT MAX("+COLUMN_OPTIONSTABLE_QNumber+") as maxqnumber FROM "+TABLE_OPTIONSTABLE+
                "  WHERE "+column+" = ? AND Chosen <> ''";

        Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(CONDITION)});
        if (cursor != null){

            while (cursor.moveToNext()){
                Value = cursor.getString(cursor.getColumnIndex("maxqnumber"));
            }
        }
        cursor.close();
        db.close();
        return Value;
    }

    //===========================================   LIKES    =====================================
    //==============================================================================================
    //==============================================================================================

    public void PutWowLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Both Likes and ID are written, but ID is set to the same value the WHERE clause matches,
        // so the key does not change. An id with no row updates nothing, and the count that update
        // returns is discarded.
        data.put(COLUMN_WOW_LIKES, Likes);
        data.put(COLUMN_WOW_ID,number);
        // getReadableDatabase returns the same writable handle as getWritableDatabase unless the
        // file could only be opened read-only. Each of the like setters runs its update through
        // it.
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_WOW_ID +" = ?",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutDiscoverLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Same as PutWowLikes for Discover rows. The new count replaces the old one rather than
        // being added to it.
        data.put(COLUMN_DISCOVER_LIKES, Likes);
        data.put(COLUMN_DISCOVER_ID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_DISCOVER_ID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutNewsLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Stores the given count in Likes for the News row with this ID. A later AddNews or
        // AddArticles replace of that ID clears it again.
        data.put(COLUMN_NEWS_LIKES, Likes);
        data.put(COLUMN_NEWS_ID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_NEWS_ID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutTwitterLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Matches on TwitterID. AddTwitter does not carry Likes, so replacing the tweet resets
        // this value.
        data.put(COLUMN_TWITTER_LIKES, Likes);
        data.put(COLUMN_TWITTER_TWITTERID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_TWITTER_TWITTERID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutGospelLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Sets Likes for one Gospel row by its text ID. The Gospel writers never include Likes, so
        // this is the only shown way the column is set.
        data.put(COLUMN_GOSPEL_LIKES, Likes);
        data.put(COLUMN_GOSPEL_ID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_GOSPEL_ID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutSaintsLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Same pattern for Saints, overwriting Likes for the row whose ID matches.
        data.put(COLUMN_SAINTS_LIKES, Likes);
        data.put(COLUMN_SAINTS_ID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_SAINTS_ID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }

    public void PutPrayerLikes(String TABLE, String number,int Likes) {
        ContentValues data = new ContentValues();
        // Same pattern for Prayers. Version and the other fields are untouched because only Likes
        // and the unchanged ID are written.
        data.put(COLUMN_PRAYERS_LIKES, Likes);
        data.put(COLUMN_PRAYERS_ID,number);
        SQLiteDatabase db = this.getReadableDatabase();
        db.update(TABLE,data,COLUMN_PRAYERS_ID +" = ? ",new String[]{String.valueOf(number)});
        db.close();

    }



    public void updateTableInt(String TABLE, String updatecolumn,int updatevalue,String condition,int conditionvalue) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Both values are ints, so splicing them yields numeric literals. For example,
        // ("VoxPopuliVersion", "Done", 1, "Version", 4) runs UPDATE VoxPopuliVersion SET Done = 1
        // WHERE Version = 4. execSQL throws SQLException on failure rather than returning a code.
        db.execSQL("UPDATE "+TABLE+" SET "+updatecolumn+" = "+ updatevalue +" WHERE "+condition+" = " + conditionvalue);
    }


    //============================================   LINKS HELPERS     =============================
    //==============================================================================================
    //==============================================================================================
    public String[][] SelectAllGridLinksData() {
        // Returns every stored link in LinkID text order, with no VerNum filter, unlike
        // GetTextFromLinksTableSorted. The result is null both when the table is empty and when
        // any exception occurs, so callers must treat null as "no links".
        try {
            // declare an empty two dimensional array.
            String AllLinksData[][] = null;
            // define and instantiate the sql statement.
            String Query = "SELECT  "+COLUMN_LINKS_ImageName+","+COLUMN_LINKS_Link+" FROM "+TABLE_LINKSTABLE+" order by "+COLUMN_LINKS_LinkID;
            // collect db connection.
            SQLiteDatabase db = this.getReadableDatabase();
            // run the query.
            Cursor c = db.rawQuery(Query, null);
            // when the cursor is not empty and can move to its first row
            if(c != null && c.moveToFirst()) {
                // one row per link, one column per selected field.
                AllLinksData = new String[c.getCount()][c.getColumnCount()];
                // using a loop get every data and populate the array with the corresponding data.
                int arrayCounter=0;
                // The query selects exactly two columns, so each row holds the image name at index
                // 0 and the link at index 1. The array was sized from getCount, which keeps
                // arrayCounter within bounds.
                do {
                    AllLinksData[arrayCounter][0] = c.getString(0);
                    AllLinksData[arrayCounter][1] = c.getString(1);
                    arrayCounter++;
                } while (c.moveToNext());
            }
            // close the cursor and return the populated array of links.
            c.close();
            // The array is returned only after the cursor is closed. A caller receives plain
            // strings and holds no database resources.
            return AllLinksData;
        }
        // catch clause when an error is encountered.
        catch (Exception error){ return null; }
    }



}
