/*
 * Keeps a per-slug cart of services in an SQLite table named SERVICE_TABLE_ followed by the slug,
 * with one row per service id and its quantity in service_count. setDataInServiceTable adds one
 * unit of a service: it inserts a row at count 1 or raises the stored count by one.
 * removeInServiceTable takes one unit off, deleting the row once the count reaches one. The insert
 * and update paths read the stored count back through getServiceTableCountById and return it, so
 * callers always receive the quantity actually held in the table. getToatServiceCount,
 * getNumberOfServices and getDataValue read the whole table back as a sum, a row count and a list
 * of beans.
 */
package com.drarovel.all_in_one.handyman.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drarovel.all_in_one.common.data.local.DataBaseService;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;

import java.util.ArrayList;
import java.util.List;

public class DataBaseStore extends DataBaseService {


    /**
     * Table-name suffix set by the constructor and appended to every query, so an instance only
     * reads and writes its own slug's table; onUpgrade also drops the table by this value.
     */
    String slug="";

    /**
     * The table is created, if missing, every time an instance is built, so a database that
     * already exists still gains this slug's table; service_id as primary key allows at most one
     * row per service.
     */
    public DataBaseStore(Context context, String slug) {
        super(context);
        this.slug = slug;
        db = this.getWritableDatabase();
        // Each slug gets its own service table
        db.execSQL("CREATE TABLE IF NOT EXISTS SERVICE_TABLE_"+slug+"(service_id INTEGER PRIMARY KEY,service_count INTEGER," +
                "service_name TEXT,service_price DOUBLE,currency TEXT,price_type TEXT,segment_price_id INTEGER,hourly_charges DOUBLE,provider_id INTEGER)");
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Only this instance's slug table is dropped after the superclass upgrade; onCreate here
        // just delegates to the superclass, so the table returns when a constructor runs its
        // CREATE TABLE IF NOT EXISTS again.
        db.execSQL("DROP TABLE IF EXISTS SERVICE_TABLE_"+slug);
        onCreate(db);
    }



    /**
     * Prefix only: every query appends "_" plus the slug to it to reach the real table.
     */
    public static final String TABLE_SERVICE = "SERVICE_TABLE";
    private static final String DELETE_TABLE_SERVICE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_SERVICE;
    public static final String COLUMN_SERVICE_COUNT = "service_count";
    public static final String COLUMN_SERVICE_ID = "service_id";
    public static final String COLUMN_SERVICE_NAME = "service_name";
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_PRICE = "service_price";
    public static final String COLUMN_PRICE_TYPE = "price_type";
    public static final String COLUMN_PROVIDER_ID = "provider_id";
    public static final String COLUMN_SERVICE_SEGMENT_PRICE_ID = "segment_price_id";
    public static final String HOURLY_CHARGES = "hourly_charges";
    SQLiteDatabase db = null;
    List<ModelMultService.DataBean.CellContentsBean> cellContentsBeanList;
    /**
     * Adds one unit and returns the new stored count. Example: service 7 absent gives count 0, so
     * a row is inserted with count 1 and 1 is returned; the next call finds 1 and updates it to 2,
     * returning 2. The pricing arguments are used only on the first insert; later calls leave the
     * stored price fields unchanged.
     */
    public int setDataInServiceTable(ModelServiceList.DataBean.ArrServicesBean arrServicesBean, String type_of_prising, Double hourly_charges, String currency) {
       Log.e("#####################", currency);
        int count = getServiceTableCountById(arrServicesBean.getId());
        if (count == 0) {
            int cou = insertInServiceTable(count+1, arrServicesBean,type_of_prising,  hourly_charges,currency);
            return cou;
        } else {

            int cou = updateInServiceTable(arrServicesBean.getId(), count + 1);

            return cou;
        }
    }



    /**
     * type_of_prising must be non-null, since equals is called on it, and the match against
     * "Fixed" is case-sensitive. For "Fixed" the price comes from the bean amount; for any other
     * type the price is stored as 0.0 and hourly_charges holds the rate.
     */
    public int insertInServiceTable(int count, ModelServiceList.DataBean.ArrServicesBean arrServicesBean, String type_of_prising, Double hourly_charges, String currency) {
        db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(COLUMN_SERVICE_ID,arrServicesBean.getId());
        cv.put(COLUMN_SERVICE_COUNT,count);
        cv.put(COLUMN_SERVICE_NAME,arrServicesBean.getName());
        cv.put(COLUMN_CURRENCY,currency);
        cv.put(COLUMN_PRICE_TYPE,type_of_prising);
        if(type_of_prising.equals("Fixed")){
            cv.put(HOURLY_CHARGES,"");
            cv.put(COLUMN_PRICE,Double.valueOf(arrServicesBean.getAmount()));

        }
        else{
            cv.put(HOURLY_CHARGES,hourly_charges);
            cv.put(COLUMN_PRICE,0.0);
        }
        cv.put(COLUMN_PROVIDER_ID,arrServicesBean.getProvider_id());
        // -1 marks a missing segment price card
        cv.put(COLUMN_SERVICE_SEGMENT_PRICE_ID, arrServicesBean.getSegment_price_card_detail_id() == null ? -1 : arrServicesBean.getSegment_price_card_detail_id());
        // If a row with this id already exists, the primary key rejects the insert and
        // SQLiteDatabase.insert returns -1 without throwing, so the read-back returns the row's
        // existing count.
        db.insert(TABLE_SERVICE+"_"+slug,null,cv);
        return getServiceTableCountById(arrServicesBean.getId());

    }

    /**
     * count is the caller's current quantity and is not re-read. Example: count 3 updates the row
     * to 2 and returns 2; a count of 1 or less deletes the row and returns 0.
     */
    public int removeInServiceTable(int sid, int count) {
        if (count > 1) {
            int cou = updateInServiceTable(sid, count - 1);
            return cou;
        } else {
            int cou = deleteInServiceTable(sid);
            return cou;
        }
    }


    /**
     * Removes every row for this slug but keeps the table, so later inserts need no re-creation.
     */
    public void deleteAllDataOfService() {
        db=this.getWritableDatabase();
        db.delete(TABLE_SERVICE+"_"+slug, null, null);
    }

    /**
     * Sets an absolute count rather than adding to it; when no row has this id nothing changes and
     * the read-back returns 0.
     */
    public int updateInServiceTable(int sid, int count) {
        db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(COLUMN_SERVICE_COUNT,count);
        db.update(TABLE_SERVICE+"_"+slug, cv, COLUMN_SERVICE_ID + " = ?", new String[]{String.valueOf(sid)});
        return getServiceTableCountById(sid);

    }

    /**
     * The 0 returned stands for the quantity after deletion, matching what
     * getServiceTableCountById reports for an absent row.
     */
    public int deleteInServiceTable(int sid) {
        db=this.getWritableDatabase();
        db.delete(TABLE_SERVICE+"_"+slug,COLUMN_SERVICE_ID+" = ?",new String[]{String.valueOf(sid)});
        return 0;
    }

    /**
     * Returns the row's service_count, or 0 when there is no row; because service_id is the
     * primary key, the first row is the only one.
     */
    public int getServiceTableCountById(int sid) {
        db=this.getReadableDatabase();
        String SelectQuery="SELECT * From "+TABLE_SERVICE+"_"+slug +" WHERE "+COLUMN_SERVICE_ID+" = "+sid;
        Cursor cursor=db.rawQuery(SelectQuery,null);

        if(cursor.getCount()==0){
            cursor.close();
            return 0;
        }
        else{
            cursor.moveToFirst();
            Log.e("##############",""+cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT)));
            int serviceCount = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
            cursor.close();
            return serviceCount;

        }
    }


    /**
     * Sums the quantities across all rows, for example rows with counts 2 and 3 give 5; an empty
     * table gives 0.
     */
    public int getToatServiceCount() {
        db = this.getReadableDatabase();
        int i=0;
        String SelectQuery="SELECT * From "+TABLE_SERVICE+"_"+slug;
        Cursor cursor=db.rawQuery(SelectQuery,null);
        if(cursor.getCount()==0){
            cursor.close();
            return 0;
        }
        else{
            if (cursor.moveToFirst()) {
                do {

                    i=i+cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));

                } while (cursor.moveToNext());
            }
            cursor.close();
            return i;
        }
    }

    /**
     * Counts distinct service rows regardless of quantity, so the same rows with counts 2 and 3
     * give 2.
     */
    public int getNumberOfServices() {
        db = this.getReadableDatabase();
        String SelectQuery="SELECT * FROM "+TABLE_SERVICE+"_"+slug;
        Cursor cursor=db.rawQuery(SelectQuery,null);
            int i=cursor.getCount();
            cursor.close();
            return i;


    }


    /**
     * Rebuilds one bean per row, carrying its stored count; returns an empty list when the table
     * has no rows.
     */
    public List<ModelServiceList.DataBean.ArrServicesBean> getDataValue() {
        List<ModelServiceList.DataBean.ArrServicesBean> arrServicesBeans = new ArrayList<ModelServiceList.DataBean.ArrServicesBean>();
        db=this.getReadableDatabase();
        String SelectQuery="SELECT * FROM "+TABLE_SERVICE+"_"+slug;
        Cursor cursor=db.rawQuery(SelectQuery,null);
        if(cursor.getCount()==0){
            cursor.close();
            return arrServicesBeans;
        }
        else{
            if (cursor.moveToFirst()) {
                do {
                    ModelServiceList.DataBean.ArrServicesBean bean = new ModelServiceList.DataBean.ArrServicesBean();
                    String s=cursor.getString(cursor.getColumnIndex(COLUMN_SERVICE_NAME));
                    int i=cursor.getInt(cursor.getColumnIndex(COLUMN_PRICE));
                    String j=cursor.getString(cursor.getColumnIndex(COLUMN_CURRENCY));
                    String k=cursor.getString(cursor.getColumnIndex(COLUMN_PRICE_TYPE));
                    Double h=cursor.getDouble(cursor.getColumnIndex(HOURLY_CHARGES));
                    int l=cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
                    int m=cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_ID));
                    Integer segment_price_id = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_SEGMENT_PRICE_ID));
                    int provider_id = cursor.getInt(cursor.getColumnIndex(COLUMN_PROVIDER_ID));
                    bean.setId(m);
                    bean.setName(s);
                    bean.setAmount(i);
                    bean.setCurrency(j);
                    bean.setPrice_type(k);
                    bean.setCount(l);
                    bean.setHourly_charges(h);
                    // Converts the -1 written on insert back into a null segment price card id.
                    bean.setSegment_price_card_detail_id(segment_price_id == -1 ? null : segment_price_id);
                    bean.setProvider_id(provider_id);
                    arrServicesBeans.add(bean);


                } while (cursor.moveToNext());
            }
            cursor.close();
            return arrServicesBeans;
        }
    }
}
