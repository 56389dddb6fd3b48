/*
 * Keeps a local SQLite copy of disease, antibiotic, brand and home-list records so the app can
 * read them without fetching them again. DatabaseOfflineMode creates four tables the first time
 * the database file is opened. Each table has three methods: an insert that first looks up the
 * row's ID and skips the row if it is already stored, a read-all that rebuilds model objects from
 * column positions, and a delete by ID. Diseases can also be fetched one at a time by exact name.
 * The callers supply the IDs, so inserting the same record twice stores it once. The column
 * indexes in the read methods depend on the column order in the CREATE TABLE statements, so the
 * two must change together.
 */
package com.solvovel.clinbiotics.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvovel.clinbiotics.home.HomeModel;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;
import com.solvovel.clinbiotics.searchBrands.SearchBrandsModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;

import java.util.ArrayList;

public class DatabaseOfflineMode extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper opens the database by this file name. Changing it makes the helper create a
     * new, empty file, and the rows saved under the old name are no longer read.
     */
    public static final String DATABASE_NAME = "ClinBioticsOfflineDataFINAL2.db";

    /**
     * These constants are the table and column names in the CREATE statements and the keys of the
     * ContentValues. The WHERE clauses below use a literal lowercase "id", which still matches
     * "ID" because SQLite column names are case-insensitive.
     */
    public static final String DISEASE_TABLE_NAME ="DiseaseData";
    public static final String DISEASE_COL_ID = "ID";
    public static final String DISEASE_COL_NAME ="NAME";
    public static final String DISEASE_COL_SMALL_NAME ="SMALL_NAME";
    public static final String DISEASE_COL_DETAILS ="DETAILS";
    public static final String DISEASE_COL_COMPLICATION ="COMPLICATION";
    public static final String DISEASE_COL_STATE ="STATE";
    public static final String DISEASE_COL_ADD_DATE ="ADD_DATE";
    /**
     * Stored as plain TEXT with no foreign-key constraint, so nothing ties this value to a row in
     * AntibioticData.
     */
    public static final String DISEASE_COL_ANTIBIOTIC_ID ="ANTIBIOTIC_ID";
    public static final String DISEASE_COL_ANTIBIOTIC_NAME ="ANTIBIOTIC_NAME";
    public static final String DISEASE_COL_ANTIBIOTIC_SMALL_NAME ="ANTIBIOTIC_SMALL_NAME";
    public static final String DISEASE_COL_ATTACH_FILE ="ATTACH_FILE";

    public static final String ANTIBIOTIC_TABLE_NAME ="AntibioticData";
    public static final String ANTIBIOTIC_COL_ID = "ID";
    public static final String ANTIBIOTIC_COL_NAME ="NAME";
    public static final String ANTIBIOTIC_COL_SMALL_NAME ="SMALL_NAME";
    public static final String ANTIBIOTIC_COL_TRADE_UPA ="TRADE_UPA";
    public static final String ANTIBIOTIC_COL_PHARMA_CLASS ="PHARMA_CLASS";
    public static final String ANTIBIOTIC_COL_ADULT_DOSING ="ADULT_DOSING";
    public static final String ANTIBIOTIC_COL_PREGNANCY_CATEGORY ="PREGNANCY_CATEGORY";
    public static final String ANTIBIOTIC_COL_BREASTFEEDING_CONSIDERATION ="BREASTFEEDING_CONSIDERATION";
    public static final String ANTIBIOTIC_COL_PRECAUTIONS ="PRECAUTIONS";
    public static final String ANTIBIOTIC_COL_STATE ="STATE";
    public static final String ANTIBIOTIC_COL_ADD_DATE ="ADD_DATE";

    public static final String BRAND_TABLE_NAME ="BrandData";
    public static final String BRAND_COL_ID = "ID";
    public static final String BRAND_COL_NAME ="NAME";
    public static final String BRAND_COL_IMAGE ="IMAGE";
    /**
     * Like the disease table, a brand refers to an antibiotic only through a TEXT copy of its ID
     * and name.
     */
    public static final String BRAND_COL_ANTIBIOTIC_ID ="ANTIBIOTIC_ID";
    public static final String BRAND_COL_ANTIBIOTIC_NAME ="ANTIBIOTIC_NAME";
    public static final String BRAND_COL_PRICE ="PRICE";
    public static final String BRAND_COL_NOTES ="NOTES";
    public static final String BRAND_COL_STATE ="STATE";
    public static final String BRAND_COL_ADD_DATE ="ADD_DATE";

    /**
     * Unlike the other tables, a home row's ID is passed to insertHome as an int rather than taken
     * from the model.
     */
    public static final String HOME_TABLE_NAME ="HomeData";
    public static final String HOME_COL_ID = "ID";
    public static final String HOME_COL_NAME ="NAME";
    public static final String HOME_COL_TYPE_ID ="TYPE_ID";
    public static final String HOME_COL_TYPE ="TYPE";


    /**
     * Version 1 is passed to SQLiteOpenHelper, so onCreate runs only when the file does not exist
     * yet. Raising the number would call onUpgrade, which is empty, so any schema change made in
     * onCreate reaches only freshly created files.
     */
    public DatabaseOfflineMode(Context context) {
        super(context, DATABASE_NAME, null, 1);
        Log.d("Hello", DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the cursor indexes 0 to 10 that readDiseases and
        // readOneDisease read by position. For example, index 7 is ANTIBIOTIC_ID. "IF NOT EXISTS"
        // lets the statement run against a file that already has the table without failing.
        String query1 = "CREATE TABLE IF NOT EXISTS "+ DISEASE_TABLE_NAME +
                " ("+ DISEASE_COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                " ,"+ DISEASE_COL_NAME +" TEXT" +
                ", "+ DISEASE_COL_SMALL_NAME +" TEXT" +
                " , "+ DISEASE_COL_DETAILS +" TEXT" +
                " , "+ DISEASE_COL_COMPLICATION +" TEXT" +
                " , "+ DISEASE_COL_STATE +" TEXT" +
                " , "+ DISEASE_COL_ADD_DATE+" TEXT" +
                " , "+ DISEASE_COL_ANTIBIOTIC_ID +" TEXT" +
                " , "+ DISEASE_COL_ANTIBIOTIC_NAME +" TEXT" +
                " , "+ DISEASE_COL_ANTIBIOTIC_SMALL_NAME +" TEXT" +
                " , "+ DISEASE_COL_ATTACH_FILE +" TEXT" +
                "  )";
        db.execSQL(query1);
        Log.d("Hello", DISEASE_TABLE_NAME);

        // The order here gives readAntibiotics its indexes 0 to 10. For example, index 9 is STATE
        // and index 10 is ADD_DATE.
        String query2 = "CREATE TABLE IF NOT EXISTS "+ ANTIBIOTIC_TABLE_NAME +
                " ("+ ANTIBIOTIC_COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                " ,"+ ANTIBIOTIC_COL_NAME +" TEXT" +
                ", "+ ANTIBIOTIC_COL_SMALL_NAME +" TEXT" +
                " , "+ ANTIBIOTIC_COL_TRADE_UPA +" TEXT" +
                " , "+ANTIBIOTIC_COL_PHARMA_CLASS +" TEXT" +
                " , "+ ANTIBIOTIC_COL_ADULT_DOSING +" TEXT" +
                " , "+ ANTIBIOTIC_COL_PREGNANCY_CATEGORY +" TEXT" +
                " , "+ ANTIBIOTIC_COL_BREASTFEEDING_CONSIDERATION +" TEXT" +
                " , "+ ANTIBIOTIC_COL_PRECAUTIONS +" TEXT" +
                " , "+ ANTIBIOTIC_COL_STATE +" TEXT" +
                " , "+ ANTIBIOTIC_COL_ADD_DATE+" TEXT" +
                "  )";
        db.execSQL(query2);
        Log.d("Hello", ANTIBIOTIC_TABLE_NAME);

        // The order here gives readBrands its indexes 0 to 8. IMAGE sits at index 2 and ADD_DATE
        // at index 8.
        String query3 = "CREATE TABLE IF NOT EXISTS "+ BRAND_TABLE_NAME +
                " ("+ BRAND_COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                " ,"+ BRAND_COL_NAME +" TEXT" +
                ", "+ BRAND_COL_IMAGE +" TEXT" +
                " , "+ BRAND_COL_ANTIBIOTIC_ID +" TEXT" +
                " , "+BRAND_COL_ANTIBIOTIC_NAME +" TEXT" +
                " , "+ BRAND_COL_PRICE +" TEXT" +
                " , "+ BRAND_COL_NOTES +" TEXT" +
                " , "+ BRAND_COL_STATE +" TEXT" +
                " , "+ BRAND_COL_ADD_DATE+" TEXT" +
                "  )";
        db.execSQL(query3);
        Log.d("Hello", BRAND_TABLE_NAME);

        // TYPE_ID is created before NAME, the reverse of the constant declarations above. So in
        // readHome, index 1 is TYPE_ID and index 2 is NAME.
        String query4 = "CREATE TABLE IF NOT EXISTS "+ HOME_TABLE_NAME +
                " ("+ HOME_COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                " ,"+ HOME_COL_TYPE_ID +" TEXT" +
                ","+ HOME_COL_NAME +" TEXT" +
                ", "+HOME_COL_TYPE +" TEXT" +
                "  )";
        db.execSQL(query4);
        Log.d("Hello", HOME_TABLE_NAME);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns false when a row with the model's ID is already stored or when the insert fails, and
     * true otherwise. An existing row is never overwritten. For example, if record "7" is inserted
     * and then inserted again with changed details, the second call returns false and the first
     * copy stays.
     */
    public boolean insertDisease (SearchDiseasesModel searchDiseasesModel) {
        SQLiteDatabase myDataBaseWriting = this.getWritableDatabase();
        // With SQLiteOpenHelper, the readable handle is normally the same open connection as the
        // writable one, so the lookup and the insert see the same data.
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String id = searchDiseasesModel.getId();
        String searchQuery = "SELECT * FROM "+ DISEASE_TABLE_NAME +" where id = ?";
        // A null ID becomes the string "null", which matches no row, and the null then reaches the
        // parse below.
        Cursor data = myDataBase.rawQuery(searchQuery,new String[]{String.valueOf(id)});
        if (data.moveToFirst()){
            // The cursor is closed on both branches before returning, so no query handle is left
            // open.
            data.close();
            return false;
        }else {
            data.close();
            ContentValues contentValues = new ContentValues();
            String name = searchDiseasesModel.getName();
            String smallName = searchDiseasesModel.getSmallName();
            String details = searchDiseasesModel.getDetails();
            String complication = searchDiseasesModel.getComplication();
            String state = searchDiseasesModel.getState();
            String addDate = searchDiseasesModel.getAddDate();
            String antibioticId = searchDiseasesModel.getAntibioticId();
            String antibioticName = searchDiseasesModel.getAntibioticName();
            String antibioticSmallName = searchDiseasesModel.getAntibioticSmallName();
            String attachFile = searchDiseasesModel.getAttachFile();
            // The ID is parsed here, so a null or non-numeric ID throws NumberFormatException
            // instead of returning false. Passing the ID explicitly overrides AUTOINCREMENT, so
            // the local row keeps the model's ID.
            contentValues.put(DISEASE_COL_ID,Integer.parseInt(id));
            contentValues.put(DISEASE_COL_NAME, name);
            contentValues.put(DISEASE_COL_SMALL_NAME, smallName);
            contentValues.put(DISEASE_COL_DETAILS, details);
            contentValues.put(DISEASE_COL_COMPLICATION, complication);
            contentValues.put(DISEASE_COL_STATE, state);
            contentValues.put(DISEASE_COL_ADD_DATE, addDate);
            contentValues.put(DISEASE_COL_ANTIBIOTIC_ID, antibioticId);
            contentValues.put(DISEASE_COL_ANTIBIOTIC_NAME, antibioticName);
            contentValues.put(DISEASE_COL_ANTIBIOTIC_SMALL_NAME, antibioticSmallName);
            contentValues.put(DISEASE_COL_ATTACH_FILE, attachFile);

            // insert returns the new rowid, or -1 when SQLite rejects the row, for example on a
            // primary-key conflict.
            long result = myDataBaseWriting.insert(DISEASE_TABLE_NAME,null,contentValues);

            if (result ==-1 ){
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * Always returns a list, which is empty (with a "NoData" log) when the table has no rows.
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public ArrayList<SearchDiseasesModel> readDiseases() {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String searchQuery = "SELECT * FROM "+ DISEASE_TABLE_NAME;
        Cursor data = myDataBase.rawQuery(searchQuery,null);
        ArrayList<SearchDiseasesModel> myList = new ArrayList<>();
        if (data.moveToFirst()){
            do {
                // The integer key is turned back into text for the model, so a stored ID of 7
                // comes back as "7".
                int id = data.getInt(0);
                String name =data.getString(1);
                String smallName =data.getString(2);
                String details =data.getString(3);
                String complication =data.getString(4);
                String state =data.getString(5);
                String addDate =data.getString(6);
                String antibioticId =data.getString(7);
                String antibioticName =data.getString(8);
                String antibioticSmallName =data.getString(9);
                String attachFile =data.getString(10);
                SearchDiseasesModel searchDiseasesModel = new SearchDiseasesModel(
                        String.valueOf(id),
                        name,
                        smallName,
                        details,
                        complication,
                        state,
                        addDate,
                        antibioticId,
                        antibioticName,
                        antibioticSmallName,
                        attachFile
                        );
                myList.add(searchDiseasesModel);
            }while (data.moveToNext());
        }else {
            Log.d("Error","NoData");
        }
        data.close();
        return myList;
    }

    /**
     * Matches the NAME column exactly with SQLite's default case-sensitive comparison, so
     * "Typhoid" does not find "typhoid". Only the first matching row is used. When no row matches,
     * the caller gets the object from the no-argument constructor rather than null.
     */
    public SearchDiseasesModel readOneDisease (String disease) {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String searchQuery = "SELECT * FROM "+ DISEASE_TABLE_NAME +" where "+DISEASE_COL_NAME+" = ?";
        // A null name becomes the literal string "null" and is searched as such.
        Cursor data = myDataBase.rawQuery(searchQuery,new String[]{String.valueOf(disease)});
        SearchDiseasesModel searchDiseasesModel = new SearchDiseasesModel();
        if (data.moveToFirst()){
            int id = data.getInt(0);
            String name =data.getString(1);
            String smallName =data.getString(2);
            String details =data.getString(3);
            String complication =data.getString(4);
            String state =data.getString(5);
            String addDate =data.getString(6);
            String antibioticId =data.getString(7);
            String antibioticName =data.getString(8);
            String antibioticSmallName =data.getString(9);
            String attachFile =data.getString(10);
            searchDiseasesModel = new SearchDiseasesModel(
                    String.valueOf(id),
                    name,
                    smallName,
                    details,
                    complication,
                    state,
                    addDate,
                    antibioticId,
                    antibioticName,
                    antibioticSmallName,
                    attachFile
            );
        }else {
            Log.d("Error","NoData");
        }
        data.close();
        return searchDiseasesModel;
    }

    /**
     * Returns true when at least one row was removed and false when no row had that ID.
     */
    public boolean deleteDisease (int ID) {
        String where = "id = ?";
        String whereArgs[] = {String.valueOf(ID)};
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        int result = myDataBase.delete(DISEASE_TABLE_NAME,where,whereArgs);
        return (result > 0);
    }

    /**
     * Follows the same check-then-insert pattern as insertDisease, but the ID is put in as a
     * string without parsing. SQLite converts numeric text such as "12" to the integer key.
     * Non-numeric text makes the insert fail and return -1, so this method returns false where
     * insertDisease would throw.
     */
    public boolean insertAntibiotic (SearchAntibioticModel searchAntibioticModel) {
        SQLiteDatabase myDataBaseWriting = this.getWritableDatabase();
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String id = searchAntibioticModel.getId();
        String searchQuery = "SELECT * FROM "+ ANTIBIOTIC_TABLE_NAME +" where id = ?";
        Cursor data = myDataBase.rawQuery(searchQuery,new String[]{String.valueOf(id)});
        if (data.moveToFirst()){
            data.close();
            return false;
        }else {
            data.close();
            ContentValues contentValues = new ContentValues();
            String name = searchAntibioticModel.getName();
            String smallName = searchAntibioticModel.getSmallName();
            String tradeUpa = searchAntibioticModel.getTradeUpa();
            String pharmaclass = searchAntibioticModel.getPharmaclass();
            String adultDosing = searchAntibioticModel.getAdultDosing();
            String pregnancyCategory = searchAntibioticModel.getPregnancyCategory();
            String breastfeedingConsiderations = searchAntibioticModel.getBreastfeedingConsiderations();
            String precautions = searchAntibioticModel.getPrecautions();
            String state = searchAntibioticModel.getState();
            String addDate = searchAntibioticModel.getAddDate();
            // The String ID is stored directly into the INTEGER PRIMARY KEY column and relies on
            // SQLite's conversion described above.
            contentValues.put(ANTIBIOTIC_COL_ID, id);
            contentValues.put(ANTIBIOTIC_COL_NAME, name);
            contentValues.put(ANTIBIOTIC_COL_SMALL_NAME, smallName);
            contentValues.put(ANTIBIOTIC_COL_TRADE_UPA, tradeUpa);
            contentValues.put(ANTIBIOTIC_COL_PHARMA_CLASS, pharmaclass);
            contentValues.put(ANTIBIOTIC_COL_ADULT_DOSING, adultDosing);
            contentValues.put(ANTIBIOTIC_COL_PREGNANCY_CATEGORY, pregnancyCategory);
            contentValues.put(ANTIBIOTIC_COL_BREASTFEEDING_CONSIDERATION, breastfeedingConsiderations);
            contentValues.put(ANTIBIOTIC_COL_PRECAUTIONS, precautions);
            contentValues.put(ANTIBIOTIC_COL_STATE, state);
            contentValues.put(ANTIBIOTIC_COL_ADD_DATE, addDate);

            long result = myDataBaseWriting.insert(ANTIBIOTIC_TABLE_NAME,null,contentValues);

            if (result ==-1 ){
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * Returns every antibiotic row, or an empty list when there are none. The indexes 0 to 10
     * follow the CREATE statement order, with the integer ID turned back into a string.
     */
    public ArrayList<SearchAntibioticModel> readAntibiotics() {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String searchQuery = "SELECT * FROM "+ ANTIBIOTIC_TABLE_NAME;
        Cursor data = myDataBase.rawQuery(searchQuery,null);
        ArrayList<SearchAntibioticModel> myList = new ArrayList<>();
        if (data.moveToFirst()){
            do {
                int id = data.getInt(0);
                String name =data.getString(1);
                String smallName =data.getString(2);
                String tradeUpa =data.getString(3);
                String pharmaclass =data.getString(4);
                String adultDosing =data.getString(5);
                String pregnancyCategory =data.getString(6);
                String breastfeedingConsiderations =data.getString(7);
                String precautions =data.getString(8);
                String state =data.getString(9);
                String addDate =data.getString(10);
                SearchAntibioticModel searchAntibioticModel = new SearchAntibioticModel(
                        String.valueOf(id),
                        name,
                        smallName,
                        tradeUpa,
                        pharmaclass,
                        adultDosing,
                        pregnancyCategory,
                        breastfeedingConsiderations,
                        precautions,
                        state,
                        addDate
                );
                myList.add(searchAntibioticModel);
            }while (data.moveToNext());
        }else {
            Log.d("Error","NoData");
        }
        data.close();
        return myList;
    }

    /**
     * The return value is true only if a row with this ID existed and was removed.
     */
    public boolean deleteAntibiotic (int ID) {
        String where = "id = ?";
        String whereArgs[] = {String.valueOf(ID)};
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        int result = myDataBase.delete(ANTIBIOTIC_TABLE_NAME,where,whereArgs);
        return (result > 0);
    }

    /**
     * Uses the same duplicate-ID check and return rules as insertAntibiotic, including storing the
     * ID string unparsed.
     */
    public boolean insertBrand (SearchBrandsModel searchBrandsModel) {
        SQLiteDatabase myDataBaseWriting = this.getWritableDatabase();
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String id = searchBrandsModel.getId();
        String searchQuery = "SELECT * FROM "+ BRAND_TABLE_NAME +" where id = ?";
        Cursor data = myDataBase.rawQuery(searchQuery,new String[]{String.valueOf(id)});
        if (data.moveToFirst()){
            data.close();
            return false;
        }else {
            data.close();
            ContentValues contentValues = new ContentValues();
            String name = searchBrandsModel.getName();
            String image = searchBrandsModel.getImage();
            String antibioticId = searchBrandsModel.getAntibioticId();
            String antibioticName = searchBrandsModel.getAntibioticName();
            String price = searchBrandsModel.getPrice();
            String notes = searchBrandsModel.getNotes();
            String state = searchBrandsModel.getState();
            String addDate = searchBrandsModel.getAddDate();
            contentValues.put(BRAND_COL_ID, id);
            contentValues.put(BRAND_COL_NAME, name);
            // String.valueOf turns a null image into the four-letter text "null" rather than SQL
            // NULL. readBrands then returns "null" as the image string.
            contentValues.put(BRAND_COL_IMAGE, String.valueOf(image));
            contentValues.put(BRAND_COL_ANTIBIOTIC_ID, antibioticId);
            contentValues.put(BRAND_COL_ANTIBIOTIC_NAME, antibioticName);
            contentValues.put(BRAND_COL_PRICE, price);
            contentValues.put(BRAND_COL_NOTES, notes);
            contentValues.put(BRAND_COL_STATE, state);
            contentValues.put(BRAND_COL_ADD_DATE, addDate);

            long result = myDataBaseWriting.insert(BRAND_TABLE_NAME,null,contentValues);

            if (result ==-1 ){
                return false;
            }else {
                return true;
            }

        }
    }

    /**
     * Indexes 0 to 8 follow the brand CREATE statement. An empty table gives an empty list, never
     * null.
     */
    public ArrayList<SearchBrandsModel> readBrands() {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String searchQuery = "SELECT * FROM "+ BRAND_TABLE_NAME;
        Cursor data = myDataBase.rawQuery(searchQuery,null);
        ArrayList<SearchBrandsModel> myList = new ArrayList<>();
        if (data.moveToFirst()){
            do {
                int id = data.getInt(0);
                String name =data.getString(1);
                String image =data.getString(2);
                String antibioticId =data.getString(3);
                String antibioticName =data.getString(4);
                String price =data.getString(5);
                String notes =data.getString(6);
                String state =data.getString(7);
                String addDate =data.getString(8);
                SearchBrandsModel searchBrandsModel = new SearchBrandsModel(
                        String.valueOf(id),
                        name,
                        image,
                        antibioticId,
                        antibioticName,
                        price,
                        notes,
                        state,
                        addDate
                );
                myList.add(searchBrandsModel);
            }while (data.moveToNext());
        }else {
            Log.d("Error","NoData");
        }
        data.close();
        return myList;
    }

    /**
     * Removes the brand row with this ID. It returns false when none matched.
     */
    public boolean deleteBrand (int ID) {
        String where = "id = ?";
        String whereArgs[] = {String.valueOf(ID)};
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        int result = myDataBase.delete(BRAND_TABLE_NAME,where,whereArgs);
        return (result > 0);
    }

    /**
     * The ID comes from the int parameter, not from the model, so the caller decides which home
     * row this is. It returns false if that ID is already stored or the insert fails.
     */
    public boolean insertHome (int id , HomeModel homeModel) {
        SQLiteDatabase myDataBaseWriting = this.getWritableDatabase();
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String type_id = homeModel.getType_id();
        String name = homeModel.getName();
        String type = homeModel.getType();
        // Because id is an int, concatenating it always produces a plain number, so no bound
        // argument is needed here, unlike the other lookups.
        String searchQuery = "SELECT * FROM "+ HOME_TABLE_NAME +" where id = "+id;
        Cursor data = myDataBase.rawQuery(searchQuery,null);
        if (data.moveToFirst()){
            data.close();
            return false;
        }else {
            data.close();
            ContentValues contentValues = new ContentValues();
            // An explicit ID overrides AUTOINCREMENT, which keeps the caller's numbering.
            contentValues.put(HOME_COL_ID, id);
            contentValues.put(HOME_COL_TYPE_ID, type_id);
            contentValues.put(HOME_COL_NAME, name);
            contentValues.put(HOME_COL_TYPE, type);
            long result = myDataBaseWriting.insert(HOME_TABLE_NAME,null,contentValues);
            if (result ==-1 ){
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * Returns all home rows, or an empty list when there are none. Each row is read by position
     * using the reordered columns from the CREATE statement.
     */
    public ArrayList<HomeModel> readHome() {
        SQLiteDatabase myDataBase = this.getReadableDatabase();
        String searchQuery = "SELECT * FROM "+ HOME_TABLE_NAME;
        Cursor data = myDataBase.rawQuery(searchQuery,null);
        ArrayList<HomeModel> myList = new ArrayList<>();
        if (data.moveToFirst()){
            do {
                // table column order is ID, TYPE_ID, NAME, TYPE
                int id = data.getInt(0);
                // The values are read out of column order so that they can be passed to HomeModel
                // as id, name, type_id, type.
                String name =data.getString(2);
                String type_id =data.getString(1);
                String type =data.getString(3);
                HomeModel homeModel = new HomeModel(
                        String.valueOf(id),
                        name,
                        type_id,
                        type
                );
                myList.add(homeModel);
            }while (data.moveToNext());
        }else {
            Log.d("Error","NoData");
        }
        data.close();
        return myList;
    }

    /**
     * Deletes by the same int ID that insertHome stored. It returns true only when a row was
     * removed.
     */
    public boolean deleteHome (int ID) {
        String where = "id = ?";
        String whereArgs[] = {String.valueOf(ID)};
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        int result = myDataBase.delete(HOME_TABLE_NAME,where,whereArgs);
        return (result > 0);
    }



}
