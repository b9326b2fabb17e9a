/*
 * Shows a fixed six-meal plan as one list in which "Meal N" heading rows are followed by their
 * food rows, each food with its serving size and nutrition totals. onCreate pairs two parallel
 * arrays by index into maps and binds them through a SimpleAdapter to the platform's two-line row
 * layout. onStart and onStop report the visible period to analytics.
 */
package com.britenia.fun.dtpkrisgethin.diet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MealPlan extends Activity {

    /**
     * The single list holding all six meals, looked up in onCreate after the layout is set.
     */
    ListView listmeal1;

    /**
     * Row data, one map per entry with keys "foodtitle" and "fooddesc", read by the adapter.
     */
    ArrayList<Map<String, String>> list1;

    // onCreate方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, which looks the list up in this layout.
        setContentView(R.layout.mealplan);

        listmeal1 = (ListView) findViewById(R.id.listmeal1);

        // Order here is the display order: each "Meal N" entry is a heading, and the foods up to
        // the next heading belong to it. The 34 titles must line up index by index with the 34
        // descriptions below.
        String[] values = new String[]{"Meal 1", "Egg Whites", "Egg Yolks",
                "Almond Butter", "Apple",

                "Pineapple", "Blueberries", "Probiotic Yogurt",
                "Cooked Oats", "Meal 2",

                "Chicken Breast", "Pasta", "Apple", "Walnuts",
                "Meal 3",

                "Sirloin Steak", "Wholemeal Bread", "Fried Eggs",
                "Coconut Water", "Meal 4",

                "Tuna", "Fat-Free Cheese", "Pasta (macaroni)",
                "Vegetables", "Meal 5",

                "Steak", "Rice", "Pineapple",
                "Meal 6",

                "Low-fat Cottage Cheese",
                "All-natural Peanut Butter", "Strawberries",
                "Blueberries", "Rice Cakes"

        };

        // Heading rows get an empty string, so they show only their title; food entries have a
        // serving line, then calories with fats, then protein with carbs, in the units as written.
        // For example, index 10, "Chicken Breast", gets "6oz" with 134 calories and 29 g protein.
        // Removing one entry makes the loop throw at the last title, and adding one shifts every
        // later food onto the wrong text.
        String[] descriptions = new String[]{"", "8\n" +
                "Calories: 92 | Fats: 299 mg \n" +
                "Protein: 19 g | Carbs: 1 g", "3\n" +
                "Calories: 166 | Fats: 12 g \n" +
                "Protein: 12 g | Carbs: 1 g", "1 tbsp\n" +
                "Calories: 94 | Fats: 9 g \n" +
                "Protein: 3 g | Carbs: 4 g",
                "1/2\n" +
                        "Calories: 46 | Fats: 136 mg \n" +
                        "Protein: 241 mg | Carbs: 12 g",

                "5 slices (708 g)\n" +
                        "Calories: 345 | Fats: 850 mg \n" +
                        "Protein: 4 g | Carbs: 91 g",

                "Handful (19 g)\n" +
                        "Calories: 11 | Fats: 61 mg \n" +
                        "Protein: 137 mg | Carbs: 3 g",

                "1 cup\n" +
                        "Calories: 197 | Fats: 3 g \n" +
                        "Protein: 11 g | Carbs: 31 g",

                "2 cups\n" +
                        "Calories: 260 | Fats: 4 g \n" +
                        "Protein: 7 g | Carbs: 48 g", "",

                "6oz\n" +
                        "Calories: 134 | Fats: 663 mg \n" +
                        "Protein: 29 g | Carbs: 4 g",

                "7oz\n" +
                        "Calories: 291 | Fats: 1 g \n" +
                        "Protein: 12 g | Carbs: 58 g",

                "1\n" +
                        "Calories: 91 | Fats: 273 mg \n" +
                        "Protein: 482 mg | Carbs: 24 g",

                "1\n" +
                        "Calories: 209 | Fats: 21 g \n" +
                        "Protein: 5 g | Carbs: 4 g", "",

                "6 oz\n" +
                        "Calories: 362 | Fats: 17 g \n" +
                        "Protein: 49 g | Carbs: 0 g",
                "5 slices\n" +
                        "Calories: 398 | Fats: 7 g \n" +
                        "Protein: 16 g | Carbs: 70 g",

                "2\n" +
                        "Calories: 137 | Fats: 10 g \n" +
                        "Protein: 9 g | Carbs: 579 mg",

                "1L\n" +
                        "Calories: 193 | Fats: 2 g \n" +
                        "Protein: 7 g | Carbs: 38 g", "",

                "6oz\n" +
                        "Calories: 263 | Fats: 7 g \n" +
                        "Protein: 46 g | Carbs: 0 g",
                "3 slices (30 g)\n" +
                        "Calories: 88 | Fats: 6 g \n" +
                        "Protein: 7 g | Carbs: 1 g",
                "2 cups\n" +
                        "Calories: 410 | Fats: 2 g \n" +
                        "Protein: 17 g | Carbs: 82 g",

                "1 cup\n" +
                        "Calories: 61 | Fats: 610 mg \n" +
                        "Protein: 3 g | Carbs: 12 g", "",

                "6oz\n" +
                        "Calories: 355 | Fats: 19 g \n" +
                        "Protein: 43 g | Carbs: 0 g",
                "7oz\n" +
                        "Calories: 253 | Fats: 907 mg \n" +
                        "Protein: 5 g | Carbs: 54 g",

                "5 slices (708g)\n" +
                        "Calories: 345 | Fats: 850 mg \n" +
                        "Protein: 4 g | Carbs: 91 g", "",

                "300g\n" +
                        "Calories: 223 | Fats: 4 g \n" +
                        "Protein: 36 g | Carbs: 9 g",

                "2 tbsp\n" +
                        "Calories: 191 | Fats: 16 g \n" +
                        "Protein: 8 g | Carbs: 7 g",

                "3\n" +
                        "Calories: 12 | Fats: 108 mg \n" +
                        "Protein: 241 mg | Carbs: 3 g",
                "10\n" +
                        "Calories: 8 | Fats: 45 mg \n" +
                        "Protein: 101 mg | Carbs: 2 g",
                "4-5\n" +
                        "Calories: 81 | Fats: 735 mg \n" +
                        "Protein: 2 g | Carbs: 17 g"
        };

        list1 = new ArrayList<Map<String, String>>();
        Map<String, String> item;

        // Runs over values, so descriptions must be at least as long. Here both hold 34 entries,
        // giving 34 rows, six of them meal headings at indices 0, 9, 14, 19, 24 and 28.
        for (int i = 0; i < values.length; i++) {

            // Using HashMap to pass the food title and description
            // into the item map
            item = new HashMap<String, String>(2);
            // These keys must match the from array given to the adapter below.
            item.put("foodtitle", values[i]);

            item.put("fooddesc", descriptions[i]);
            list1.add(item);
        }
        // "foodtitle" goes to text1 and "fooddesc" to text2 by position in the two arrays; an
        // empty description leaves the second line blank.
        SimpleAdapter adapter = new SimpleAdapter(MealPlan.this, list1,
                android.R.layout.simple_list_item_2, new String[]{"foodtitle",
                "fooddesc"}, new int[]{android.R.id.text1,
                android.R.id.text2});
        listmeal1.setAdapter(adapter);

    }

    /**
     * The analytics start comes after super.onStart and is paired with activityStop in onStop.
     */
    @Override
    public void onStart() {

        super.onStart();

        // google analytics
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        // google analytics
        EasyTracker.getInstance(this).activityStop(this);
    }
}
