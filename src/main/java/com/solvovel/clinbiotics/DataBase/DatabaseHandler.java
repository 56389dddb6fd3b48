/*
 * Keeps the app's local SQLite store: three lookup tables (brand, antibiotic, diseases) filled
 * through the saveinsert methods, and three recent tables for diseases, antibiotics and brands
 * with insert, read and delete methods. The constructor opens a writable database at once, which
 * makes SQLiteOpenHelper run onCreate on first use so the tables exist before any query. Every
 * insert first looks for a row with the same text or name and skips the write if one exists. No
 * table declares a key, so that lookup is what keeps rows unique. Read methods turn each row into
 * the matching model and return an empty list for an empty table.
 */
package com.solvovel.clinbiotics.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;
import com.solvovel.clinbiotics.searchBrands.SearchBrandsModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number runs onUpgrade on existing installs, and onUpgrade leaves the tables as
     * they are. onCreate runs only when the database file does not exist yet.
     */
    private static final int DATABASE_VERSION = 3;

    // Database Name
    private static final String DATABASE_NAME = "clinDiotices.db";

    //Table Names
    private static final String TABLE_diseases = "diseases";
    private static final String TABLE_brand = "brand";
    private static final String TABLE_antibiotic = "antibiotic";
    private static final String TABLE_recent_diseases = "recent_diseases";
    private static final String TABLE_recent_antibiotics = "recent_antibiotics";
    private static final String TABLE_recent_brands = "recent_brands";


    //Recent diseases coliums names
    private static final String rec_dis_id = "ID";
    private static final String rec_dis_name = "NAME";
    private static final String rec_dis_small_name = "SMALL_NAME";
    private static final String rec_dis_details = "DETAILS";
    private static final String rec_dis_complications = "COMPLICATIONS";
    private static final String rec_dis_anti_name = "ANTIBIOTIC_NAME";
    private static final String rec_dis_anti_small_name = "ANTIBIOTIC_SMALL_NAME";

    //Recent antibiotics coliums names
    private static final String rec_anti_id = "ID";
    private static final String rec_anti_name = "NAME";
    private static final String rec_anti_small_name = "SMALL_NAME";
    private static final String rec_anti_trade_upa = "TRADE_UPA";
    private static final String rec_anti_pharma_class = "PHARMA_CLASS";
    private static final String rec_anti_adult_dosing = "ADULT_DOSING";
    private static final String rec_anti_precautions = "PRECAUTIONS";
    private static final String rec_anti_pregnancy_category = "PREGNANCY_CATEGORY";
    private static final String rec_anti_breastfeeding_considerations = "BREASTFEEDING_CONSIDERATION";

    //Recent brands coliums names
   private static final String rec_brand_id = "ID";
    private static final String rec_brand_name = "NAME";


    //brand, antibiotic and disease colums names
    private static final String id = "id";
    private static final String text = "text";
    private static final String price = "price";
    private static final String smallname = "smallname";


    // diseaseCustoms colums names
    private static final String customer_id = "customer_id";
    private static final String customer_name = "customer_name";
    private static final String customer_mobile = "customer_mobile";
    private static final String customer_email = "customer_email";
    private static final String customer_invoice = "customer_invoice";
    private static final String customer_questions = "customer_questions";
    private static final String customer_questions_txt = "customer_questions_txt";
    private static final String customer_answers = "customer_answers";



    private Context context;
    /**
     * Writable handle opened in the constructor and used by the lookup-table methods. The
     * recent-table methods fetch their own handle from the helper instead.
     */
    private SQLiteDatabase db;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d("Datatbase", "Gatgtag1");
        this.context = context;
        // Opening here runs onCreate on the first run, before any other method touches the tables.
        db = this.getWritableDatabase();
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {


        Log.d("Datatbase", "Gatgtag2");
        // Tables are created in this order. An exception stops at the failing statement, so the
        // tables after it are not made. The error is only logged, and later queries on those
        // tables fail.
        try {
            createTablBrand(db);
            createTablAnti(db);
            createTablDiseases(db);
            createRecentDisease(db);
            createRecentAntibiotic(db);
            createRecentBrand(db);
        } catch (Exception e) {
            Log.d("Datatbase", e.getMessage());

        }
    }

    /**
     * Empty, so a version change keeps the existing schema and data untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    private void createRecentDisease(SQLiteDatabase db) {
        // Column order here fixes the positions 0 to 6 that readRecentDisease reads. Adding or
        // moving a column means updating those indexes.
        String CREATE_RECENT_DISEASES = "CREATE TABLE "+TABLE_recent_diseases+" ("+rec_dis_id+" TEXT, "+rec_dis_name+" TEXT, "+rec_dis_small_name+" TEXT, "+rec_dis_details+" TEXT, "+rec_dis_complications+" TEXT, "+rec_dis_anti_name+" TEXT, "+rec_dis_anti_small_name+" TEXT )";
        db.execSQL(CREATE_RECENT_DISEASES);
        Log.d("TABLESSSS", "EXEC");
    }
    private void createRecentAntibiotic(SQLiteDatabase db) {
        // Positions 0 to 8 in readRecentAntibiotic follow this column order.
        String CREATE_RECENT_ANTI = "CREATE TABLE "+TABLE_recent_antibiotics+" ("+rec_anti_id+" TEXT, "+rec_anti_name+" TEXT, "+rec_anti_small_name+" TEXT, "+rec_anti_trade_upa+" TEXT, "+rec_anti_pharma_class+" TEXT, "+rec_anti_adult_dosing+" TEXT, "+rec_anti_precautions+" TEXT, "+rec_anti_pregnancy_category+" TEXT, "+rec_anti_breastfeeding_considerations+" TEXT )";
        db.execSQL(CREATE_RECENT_ANTI);
        Log.d("TABLESSSS", "EXEC");
    }
    private void createRecentBrand(SQLiteDatabase db) {
        String CREATE_RECENT_Brand = "CREATE TABLE "+TABLE_recent_brands+" ("+rec_brand_id+" TEXT, "+rec_brand_name+" TEXT)";
        db.execSQL(CREATE_RECENT_Brand);
        Log.d("TABLESSSS", "EXEC");
    }

    private void createTablBrand(SQLiteDatabase db) {
        Log.d("Datatbase", "Gatgtag3");
        // The brand and diseases tables share the same three columns, and none of the columns
        // carries a primary key or unique constraint.
        String CREATE_BRAND = "CREATE TABLE " + TABLE_brand + " ("
                + id + " TEXT, "
                + text + " TEXT, "
                + price + " TEXT"
                + " )";
        db.execSQL(CREATE_BRAND);
    }

    private void createTablAnti(SQLiteDatabase db) {
        // smallname takes the place of price here, matching the third constructor argument of
        // SearchAntibioticModel in getantiList.
        String CREATE_ANTI = "CREATE TABLE " + TABLE_antibiotic + " ("
                + id + " TEXT, "
                + text + " TEXT,"
                + smallname + " TEXT"
                + " )";
        db.execSQL(CREATE_ANTI);
    }

    private void createTablDiseases(SQLiteDatabase db) {
        String CREATE_DISEASES = "CREATE TABLE " + TABLE_diseases + " ("
                + id + " TEXT, "
                + text + " TEXT, "
                + price + " TEXT"
                + " )";
        db.execSQL(CREATE_DISEASES);
    }

    /**
     * Returns an empty list when the table is empty.
     */
    public ArrayList<SearchDiseasesModel> getDiseasesList() {
        // Only id and text are read, so the price column of the diseases table never reaches the
        // model.
        ArrayList<SearchDiseasesModel> diseasesModelist = new ArrayList<>();
        String selectQuery = " SELECT * FROM " + TABLE_diseases;

        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                SearchDiseasesModel diseasesModel = new SearchDiseasesModel(
                        c.getString(c.getColumnIndex(id)),
                        c.getString(c.getColumnIndex(text)));
                diseasesModelist.add(diseasesModel);
            } while (c.moveToNext());
        }
        c.close();

        return diseasesModelist;
    }

    /**
     * Builds one SearchAntibioticModel per cached antibiotic row from its id, text and smallname
     * columns, in table order. An empty table gives an empty list.
     */
    public ArrayList<SearchAntibioticModel> getantiList() {
        ArrayList<SearchAntibioticModel> antibioticModelList = new ArrayList<>();
        String selectQuery = " SELECT * FROM " + TABLE_antibiotic;

        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                SearchAntibioticModel antibioticModel = new SearchAntibioticModel(
                        c.getString(c.getColumnIndex(id)),    c.getString(c.getColumnIndex(text)), c.getString(c.getColumnIndex(smallname)));

                antibioticModelList.add(antibioticModel);
            } while (c.moveToNext());
        }
        c.close();

        return antibioticModelList;
    }

    /**
     * Reads the cached brand table.
     */
    public ArrayList<SearchBrandsModel> getBrandList() {
        // Each row's id, text and price become the three SearchBrandsModel arguments, in that
        // order.
        ArrayList<SearchBrandsModel> brandModelList = new ArrayList<>();
        String selectQuery = " SELECT * FROM " + TABLE_brand;

        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                SearchBrandsModel brandModel = new SearchBrandsModel(
                        c.getString(c.getColumnIndex(id)),

                        c.getString(c.getColumnIndex(text)),

                        c.getString(c.getColumnIndex(price)));

                brandModelList.add(brandModel);
            } while (c.moveToNext());
        }
        c.close();

        return brandModelList;
    }




    /**
     * Adds a brand to the cache unless a row with the same text already exists. For example,
     * saving a brand named A twice inserts on the first call and only logs on the second. Matching
     * is by text alone, so a new id with a known name is dropped.
     */
    public void saveinsertbrand(String q_id , String q_txt, String q_price  ) {

        ContentValues row = insertbrand(q_id, q_txt, q_price);


        String selectQuery = "SELECT * FROM " + TABLE_brand + " WHERE "
                + text + " = ? ";
        // q_txt is bound as a parameter, so names containing quotes need no escaping.
        Cursor c = db.rawQuery(selectQuery, new String[]{q_txt});

        if (c.moveToFirst()) {
            // The value read here is discarded. Finding any row is enough to skip the insert.
            c.getString(c.getColumnIndex(text));
            Log.d("Datatbase", "FFFFFF");
        } else {
            // With no unique constraint on the table, CONFLICT_REPLACE never finds a row to
            // replace. The lookup above is what prevents duplicates.
            db.insertWithOnConflict(TABLE_brand, null, row, SQLiteDatabase.CONFLICT_REPLACE);

        }
        c.close();

    }
    /**
     * Maps the three arguments onto the id, text and price columns. The caller decides whether the
     * row is written.
     */
    private ContentValues insertbrand(String q_id_v, String q_txt_v, String price_v) {
        ContentValues values = new ContentValues();

        values.put(id, q_id_v);
        values.put(text, q_txt_v);
        values.put(price, price_v);
        return values;
    }

    /**
     * Same check-then-insert as saveinsertbrand, keyed on text, storing smallname instead of
     * price.
     */
    public void saveinsertAnti(String q_id , String q_txt, String q_sname  ) {

        ContentValues row = insertanti(q_id, q_txt, q_sname);


        String selectQuery = "SELECT * FROM " + TABLE_antibiotic + " WHERE "
                + text + " = ? ";
        Cursor c = db.rawQuery(selectQuery, new String[]{q_txt});

        if (c.moveToFirst()) {
            c.getString(c.getColumnIndex(text));
            Log.d("Datatbase", "FFFFFF");
        } else {
            db.insertWithOnConflict(TABLE_antibiotic, null, row, SQLiteDatabase.CONFLICT_REPLACE);

        }
        c.close();

    }
    private ContentValues insertanti(String q_id_v, String q_txt_v, String sname_v) {
        ContentValues values = new ContentValues();

        values.put(id, q_id_v);
        values.put(text, q_txt_v);
        values.put(smallname, sname_v);

        return values;
    }

    /**
     * Same text-keyed check as saveinsertbrand. Only id and text are stored, so price stays NULL
     * in the new row.
     */
    public void saveinsertdiseases(String q_id , String q_txt  ) {

        ContentValues row = insertdiseases(q_id, q_txt );


        String selectQuery = "SELECT * FROM " + TABLE_diseases + " WHERE "
                + text + " = ? ";
        Cursor c = db.rawQuery(selectQuery, new String[]{q_txt});

        if (c.moveToFirst()) {
            c.getString(c.getColumnIndex(text));
            Log.d("Datatbase", "FFFFFF");
        } else {
            db.insertWithOnConflict(TABLE_diseases, null, row, SQLiteDatabase.CONFLICT_REPLACE);

        }
        c.close();

    }
    private ContentValues insertdiseases(String q_id_v, String q_txt_v) {
        ContentValues values = new ContentValues();

        values.put(id, q_id_v);
        values.put(text, q_txt_v);

        return values;
    }


    /**
     * Returns true only when a new row was written. An existing row with the same NAME and a
     * failed insert both return false, so callers cannot tell them apart. The parameter id hides
     * the column constant id here, which is why rec_dis_id is used for the column.
     */
    public boolean insertRecentDisease(String id, String name, String small_name, String details, String complications, String anti_name, String anti_small_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase read_db = this.getReadableDatabase();
        String Query = "SELECT * FROM " + TABLE_recent_diseases + " where " + rec_dis_name + " = ?";
        // String.valueOf turns a null name into the text "null", so the lookup searches for that
        // word while the insert below stores NULL.
        Cursor Cursor = read_db.rawQuery(Query, new String[]{String.valueOf(name)});
        if(!Cursor.moveToFirst()) {
            // The cursor is closed on each branch before returning, since it is not needed after
            // the existence check.
            Cursor.close();
            ContentValues values = new ContentValues();
            values.put(rec_dis_id, id);
            values.put(rec_dis_name, name);
            values.put(rec_dis_small_name, small_name);
            values.put(rec_dis_details, details);
            values.put(rec_dis_complications, complications);
            values.put(rec_dis_anti_name, anti_name);
            values.put(rec_dis_anti_small_name, anti_small_name);

            // insert returns the new row id, or -1 when SQLite reports an error.
            long result = db.insert(TABLE_recent_diseases, null, values);
            if (result == -1) {
                return false;
            } else {
                // Re-reads the whole recent table just to log its row count.
                Log.d("inserted", "" + readRecentDisease().size());
                return true;

            }
        }else {
            Cursor.close();
            return false;
        }
    }

    /**
     * Builds one SearchDiseasesModel per row from columns read by position, in the order
     * createRecentDisease declared them. When the table has no rows it logs and returns an empty
     * list.
     */
    public List<SearchDiseasesModel> readRecentDisease() {
        String query = "SELECT * FROM " + TABLE_recent_diseases;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<SearchDiseasesModel> diseasesModelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                String col_rec_dis_id = cursor.getString(0);
                String col_rec_dis_name = cursor.getString(1);
                String col_rec_dis_smallname = cursor.getString(2);
                String col_rec_dis_details = cursor.getString(3);
                String col_rec_dis_complications = cursor.getString(4);
                String col_rec_dis_anti_name = cursor.getString(5);
                String col_rec_dis_anti_small_name = cursor.getString(6);
                SearchDiseasesModel diseasesModel = new SearchDiseasesModel(col_rec_dis_id, col_rec_dis_name, col_rec_dis_smallname, col_rec_dis_details, col_rec_dis_complications, col_rec_dis_anti_name, col_rec_dis_anti_small_name);
                diseasesModelList.add(diseasesModel);
            } while (cursor.moveToNext());
        } else {
            Log.d("Error", "NoData");
        }
        cursor.close();
        return diseasesModelList;
    }

    public boolean deleteRecentDisease(String diseasname) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose NAME equals the argument exactly and returns true if at least
        // one was removed. The lower-case "name" still matches because SQLite column names ignore
        // case.
        return db.delete(TABLE_recent_diseases, "name" + " = ?", new String[]{String.valueOf(diseasname)}) > 0;
    }


    /**
     * Mirrors insertRecentDisease for the nine antibiotic columns. A false result means either the
     * NAME was already present or the insert failed.
     */
    public boolean insertRecentAntibiotic(String id, String name, String small_name, String trade_upa, String pharma_class, String adult_dosing, String precautions, String pregnancy_category, String breastfeeding_consideration) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase read_db = this.getReadableDatabase();
        String Query = "SELECT * FROM " + TABLE_recent_antibiotics + " where " + rec_anti_name + " = ?";
        Cursor Cursor = read_db.rawQuery(Query, new String[]{String.valueOf(name)});
        if(!Cursor.moveToFirst()) {
            Cursor.close();
            ContentValues values = new ContentValues();
            values.put(rec_anti_id, id);
            values.put(rec_anti_name, name);
            values.put(rec_anti_small_name, small_name);
            values.put(rec_anti_trade_upa, trade_upa);
            values.put(rec_anti_pharma_class, pharma_class);
            values.put(rec_anti_adult_dosing, adult_dosing);
            values.put(rec_anti_precautions, precautions);
            values.put(rec_anti_pregnancy_category, pregnancy_category);
            values.put(rec_anti_breastfeeding_considerations, breastfeeding_consideration);

            long result = db.insert(TABLE_recent_antibiotics, null, values);
            if (result == -1) {
                return false;
            } else {
                return true;
            }
        } else {
            Cursor.close();
            return false;
        }
    }

    /**
     * Indexes 0 to 8 follow the column order in createRecentAntibiotic, and the model gets all
     * nine values in that order.
     */
    public List<SearchAntibioticModel> readRecentAntibiotic() {
        String query = "SELECT * FROM " + TABLE_recent_antibiotics;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<SearchAntibioticModel> antibioticModelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                String col_rec_anti_id = cursor.getString(0);
                String col_rec_anti_name = cursor.getString(1);
                String col_rec_anti_smallname = cursor.getString(2);
                String col_rec_anti_trade_upa = cursor.getString(3);
                String col_rec_anti_parmaclass = cursor.getString(4);
                String col_rec_anti_addultdosting = cursor.getString(5);
                String col_rec_anti_precautions = cursor.getString(6);
                String col_rec_anti_pregnancy_category = cursor.getString(7);
                String col_rec_anti_breastfeeding_considerations = cursor.getString(8);
                SearchAntibioticModel antibioticModel = new SearchAntibioticModel(col_rec_anti_id, col_rec_anti_name, col_rec_anti_smallname, col_rec_anti_trade_upa, col_rec_anti_parmaclass, col_rec_anti_addultdosting, col_rec_anti_precautions, col_rec_anti_pregnancy_category, col_rec_anti_breastfeeding_considerations);
                antibioticModelList.add(antibioticModel);
            } while (cursor.moveToNext());
        } else {
            Log.d("Error", "NoData");
        }
        cursor.close();
        return antibioticModelList;
    }

    /**
     * Returns true when one or more rows with this exact NAME were removed, false when none
     * matched.
     */
    public boolean deleteRecentAntibiotic(String antibioticName) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_recent_antibiotics, "name" + " = ?", new String[]{String.valueOf(antibioticName)}) > 0;
    }


    /**
     * Stores id and NAME unless that NAME is already in the recent brands table. Returns false for
     * a duplicate or a failed insert.
     */
    public boolean insertRecentBrand(String id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase read_db = this.getReadableDatabase();
        String Query = "SELECT * FROM " + TABLE_recent_brands + " where " + rec_brand_name + " = ?";
        Cursor Cursor = read_db.rawQuery(Query, new String[]{String.valueOf(name)});
        if(!Cursor.moveToFirst()) {
            Cursor.close();
            ContentValues values = new ContentValues();
            values.put(rec_brand_id, id);
            values.put(rec_brand_name, name);

            long result = db.insert(TABLE_recent_brands, null, values);
            if (result == -1) {
                return false;
            } else {
                return true;
            }
        } else {
            Cursor.close();
            return false;
        }
    }

    /**
     * Uses the two-argument SearchBrandsModel constructor, with id at position 0 and NAME at
     * position 1.
     */
    public List<SearchBrandsModel> readRecentBrand() {
        String query = "SELECT * FROM " + TABLE_recent_brands;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<SearchBrandsModel> brandModelList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                String col_rec_brand_id = cursor.getString(0);
                String col_rec_brand_name = cursor.getString(1);

                SearchBrandsModel brandModel = new SearchBrandsModel(col_rec_brand_id, col_rec_brand_name);
                brandModelList.add(brandModel);
            } while (cursor.moveToNext());
        } else {
            Log.d("Error", "NoData");
        }
        cursor.close();
        return brandModelList;
    }

    /**
     * Same name-keyed delete as the other recent tables. Equality is exact, so a value that
     * differs only in letter case does not match.
     */
    public boolean deleteRecentBrand(String brandName) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_recent_brands, "name" + " = ?", new String[]{String.valueOf(brandName)}) > 0;
    }

}
