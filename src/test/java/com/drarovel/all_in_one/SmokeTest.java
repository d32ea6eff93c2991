package com.drarovel.all_in_one;

import static org.junit.Assert.*;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void app() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        FoodDataBaseManager db = app.applicationComponent.getFoodDatabaseManager();
        db.addProductsFood(11, 5, "Tea", "", "2.5", "INR", 2, 7, "FOOD_TABLE_PRODUCTS", "", "");
        db.addProductsFood(12, 6, "Cake", "", "4", "INR", 1, 7, "FOOD_TABLE_PRODUCTS", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), db.total_count.getValue());
        assertEquals("9.0", db.total_price.getValue());
    }
}
