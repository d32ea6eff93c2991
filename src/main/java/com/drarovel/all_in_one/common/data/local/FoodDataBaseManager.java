/*
 * Each write first goes through db(), which runs CREATE TABLE IF NOT EXISTS, so a table is usable
 * even if createTable was never called. Counting and pricing cover one store's or restaurant's
 * lines only, picked by the restaurant_id column, so one table can hold several stores. Every
 * per-line change ends in changed(), which posts the new totals before the changed line. The cart
 * reads are lazy Singles that query on whichever thread subscribes.
 */
package com.drarovel.all_in_one.common.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The local carts, in SQLite: the food cart in FOOD_TABLE_PRODUCTS and one table a grocery
 * service ("TABLE_FOR_" + slug). Each line is keyed by its variant id. After every change the
 * changed line goes out through product, and the store's item count and total through total_count
 * and total_price.
 */
public class FoodDataBaseManager extends SQLiteOpenHelper {

    public static final String FOOD_TABLE = "FOOD_TABLE_PRODUCTS";

    /**
     * Set by getTotalCount_Price for the last store it summed; reset to 0 and "0.0" when a table
     * is emptied.
     */
    public MutableLiveData<Integer> total_count = new MutableLiveData<>();
    public MutableLiveData<String> total_price = new MutableLiveData<>();
    /**
     * Written only inside this class; outside code sees it as the read-only product.
     */
    private final MutableLiveData<Product> changed = new MutableLiveData<>();
    public LiveData<Product> product = changed;

    /**
     * A changed cart line: its variant id, product id and new count (0 once removed).
     */
    public static class Product {
        public int id;
        public int product_id;
        public int count;

        Product(int id, int product_id, int count) {
            this.id = id;
            this.product_id = product_id;
            this.count = count;
        }
    }

    public FoodDataBaseManager(Context context) {
        // A separate database file from DataBaseService, at version 1; onCreate makes only the
        // food table, and the others appear on first use.
        super(context, "drarovel_cart.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        create(db, FOOD_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void create(SQLiteDatabase db, String table) {
        // varient_id is the primary key, so a variant has at most one line per table; the price is
        // stored as text and parsed when totals are summed.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (varient_id INTEGER PRIMARY KEY, product_id INTEGER,"
                + " restaurant_id INTEGER, product_title TEXT, product_image TEXT, product_price TEXT, currency TEXT,"
                + " product_count INTEGER, option TEXT, option_text TEXT)");
    }

    /**
     * The grocery service's cart table.
     */
    public void createTable(String slug) {
        create(getWritableDatabase(), "TABLE_FOR_" + slug);
    }

    /**
     * Running the create statement on every access costs one statement but means a grocery table
     * need not exist beforehand.
     */
    private SQLiteDatabase db(String table) {
        SQLiteDatabase db = getWritableDatabase();
        create(db, table);
        return db;
    }

    public void addProductsFood(int id, int product_id, String title, String image, String price, String currency,
                                int count, int restaurant_id, String table, String option, String option_text) {
        ContentValues values = new ContentValues();
        values.put("varient_id", id);
        values.put("product_id", product_id);
        values.put("restaurant_id", restaurant_id);
        values.put("product_title", title);
        values.put("product_image", image);
        values.put("product_price", price);
        values.put("currency", currency);
        values.put("product_count", count);
        values.put("option", option);
        values.put("option_text", option_text);
        // CONFLICT_REPLACE turns an add for an existing variant into an overwrite: the line takes
        // the new count rather than adding to the old one.
        db(table).insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        changed(table, restaurant_id, new Product(id, product_id, count));
    }

    public void addProducts(int id, int product_id, String title, String image, String price, String currency,
                            int count, int store_id, String table, String option, String option_text) {
        // Grocery adds share the food path; store_id fills the restaurant_id column.
        addProductsFood(id, product_id, title, image, price, currency, count, store_id, table, option, option_text);
    }

    /**
     * Takes one off a line that shows currentCount; the line goes at zero.
     */
    public void removeInServiceTableFood(int id, int currentCount, int restaurant_id, String table, int product_id) {
        // setCount deletes the line when the new count is 0 or less; for example, currentCount 1
        // gives 0 and the row goes, while the posted count is clamped so it never drops below 0.
        setCount(table, id, currentCount - 1);
        changed(table, restaurant_id, new Product(id, product_id, Math.max(currentCount - 1, 0)));
    }

    public void removeInServiceTable(int id, int currentCount, int store_id, String table) {
        // The product id is looked up before the line is touched, since removing the last unit
        // deletes the row it comes from.
        removeInServiceTableFood(id, currentCount, store_id, table, productIdOf(table, id));
    }

    /**
     * Takes the count that the server priced.
     */
    public void updateProduct(int id, int count, int business_segment_id, String table) {
        // Read first for the same reason: a count of 0 deletes the line.
        int product_id = productIdOf(table, id);
        setCount(table, id, count);
        changed(table, business_segment_id, new Product(id, product_id, count));
    }

    public void deletionInServiceTableFood(int id, int business_segment_id, String table, int product_id) {
        setCount(table, id, 0);
        changed(table, business_segment_id, new Product(id, product_id, 0));
    }

    public void deletionInServiceTable(int id, int business_segment_id, String table) {
        deletionInServiceTableFood(id, business_segment_id, table, productIdOf(table, id));
    }

    /**
     * Empties the whole cart table, as after an order.
     */
    public void deletionOfCategory(String table) {
        // A null selection and null args delete every row of the table, whatever store it belongs
        // to.
        db(table).delete(table, null, null);
        post(total_count, 0);
        post(total_price, "0.0");
        post(changed, null);
    }

    private void setCount(String table, int id, int count) {
        // A count of zero or below deletes instead of storing, so no line is kept with a
        // non-positive count.
        if (count > 0) {
            ContentValues values = new ContentValues();
            values.put("product_count", count);
            db(table).update(table, values, "varient_id = ?", new String[]{"" + id});
        } else {
            db(table).delete(table, "varient_id = ?", new String[]{"" + id});
        }
    }

    private int productIdOf(String table, int id) {
        try (Cursor cursor = db(table).rawQuery("SELECT product_id FROM " + table + " WHERE varient_id = ?",
                new String[]{"" + id})) {
            // No matching row gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private void changed(String table, int restaurant_id, Product product) {
        // Totals go out first, so an observer of product already sees updated totals.
        getTotalCount_Price(table, restaurant_id);
        post(changed, product);
    }

    public int getProductCountById(int id, String table) {
        return sum(table, "varient_id = ?", id);
    }

    public int getProductCountByProductId(int product_id, String table) {
        return sum(table, "product_id = ?", product_id);
    }

    /**
     * Sums over the matching lines, so a product id with several variants gives their total count;
     * for example, counts 2 and 3 give 5.
     */
    private int sum(String table, String where, int value) {
        try (Cursor cursor = db(table).rawQuery("SELECT SUM(product_count) FROM " + table + " WHERE " + where,
                new String[]{"" + value})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Posts the item count and the total price of one restaurant's or store's lines.
     */
    public void getTotalCount_Price(String table, int restaurant_id) {
        // Worked case: lines of 2 at "4.50" and 1 at "3" give count 3 and price 12.0, posted as
        // "12.0".
        int count = 0;
        double price = 0;
        for (ProductsTable line : lines(table, "restaurant_id = ?", "" + restaurant_id)) {
            count += line.getProduct_count();
            price += line.getProduct_count() * Double.parseDouble(line.getProduct_price());
        }
        post(total_count, count);
        post(total_price, String.valueOf(price));
    }

    public Single<List<ProductsTable>> getFullCart(String table, int store_id) {
        // fromCallable defers the query until subscription and runs it on the subscriber's thread.
        return Single.fromCallable(() -> lines(table, "restaurant_id = ?", "" + store_id));
    }

    public Single<List<ProductsTable>> getFullCartFood(String table, int restaurant_id) {
        return getFullCart(table, restaurant_id);
    }

    public Single<List<ProductsTable>> getFullCartAccordingProductId(String table, int restaurant_id, int product_id) {
        // Narrows one store's lines to those of a single product, across all of its variants.
        return Single.fromCallable(() -> lines(table, "restaurant_id = ? AND product_id = ?",
                "" + restaurant_id, "" + product_id));
    }

    private List<ProductsTable> lines(String table, String where, String... args) {
        List<ProductsTable> lines = new ArrayList<>();
        try (Cursor cursor = db(table).rawQuery("SELECT * FROM " + table + " WHERE " + where, args)) {
            while (cursor.moveToNext()) {
                ProductsTable line = new ProductsTable();
                // Columns are found by name, so the order in the CREATE statement does not matter
                // here.
                line.setVarient_id(cursor.getInt(cursor.getColumnIndexOrThrow("varient_id")));
                line.setProduct_id(cursor.getInt(cursor.getColumnIndexOrThrow("product_id")));
                line.setRestaurant_id(cursor.getInt(cursor.getColumnIndexOrThrow("restaurant_id")));
                line.setProduct_title(cursor.getString(cursor.getColumnIndexOrThrow("product_title")));
                line.setProduct_image(cursor.getString(cursor.getColumnIndexOrThrow("product_image")));
                line.setProduct_price(cursor.getString(cursor.getColumnIndexOrThrow("product_price")));
                line.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                line.setProduct_count(cursor.getInt(cursor.getColumnIndexOrThrow("product_count")));
                line.setOption(cursor.getString(cursor.getColumnIndexOrThrow("option")));
                line.setOption_text(cursor.getString(cursor.getColumnIndexOrThrow("option_text")));
                lines.add(line);
            }
        }
        return lines;
    }

    private static <T> void post(MutableLiveData<T> data, T value) {
        // On the main thread setValue updates at once; from other threads postValue hands the
        // value to the main thread, where only the latest posted value is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
