/*
 * Shows a fixed list of five diet guidelines, each row a heading over its full explanation.
 * onCreate builds one map per guideline from two parallel arrays and hands the list to a
 * SimpleAdapter that fills the platform's two-line row layout. onStart and onStop report the
 * screen's visible period to analytics.
 */
package com.britenia.fun.dtpkrisgethin.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DietOverview extends Activity {

    /**
     * Null until onCreate looks it up after setContentView has loaded the layout.
     */
    ListView listview;

    /**
     * One map per row, keyed "title" and "date"; the adapter reads its rows from this list.
     */
    ArrayList<Map<String, String>> list;

    // onCreate方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dietoverview);

        // findViewById only finds the list once setContentView above has run; if the layout lacks
        // this id the result is null and setAdapter below throws.
        listview = (ListView) findViewById(R.id.dietoverviewlist);

        // Headings and descriptions are parallel arrays matched by index, so entry 0 pairs "No
        // Excuses" with the first paragraph; the trailing comma after the last heading is legal
        // Java and adds no element, leaving five.
        String[] values = new String[]{"No Excuses", "Eat This", "Eat These",
                "No Cheating", "Drink Up",};

        // Must hold at least as many entries as values, or the loop below throws
        // ArrayIndexOutOfBoundsException; any extra entries would simply not be shown.
        String[] descriptions = new String[]{
                "It doesn't matter where you reside, how much you travel, what type of job you hold, how old you are, what hours you work, how many kids you have, or if you are a beginner. Don't make excuses! You either put up or shut up. You can make another excuse or make a commitment.\n" +
                        "Control your circumstances, or get controlled by them for the 10th year in a row. Drink some concrete, because it's time to harden the f#ck up. If you want results like me, you need to eat and train like me.",

                "To maximize growth while minimizing fat gain, you will eat roughly 20 calories per pound of bodyweight every day for the next 4 weeks. You will eat 6 meals per day, not including your post-workout shake.\n" +
                        "Every meal will contain roughly 35-45 g of protein, 50-70 g of carbohydates, and 15-25 g of fat.\n" +
                        "Every meal will be comprised of lean protein, 1-3 forms of carbohydrate (complex, fibrous, or fruit) and a healthy fat source. Your macronutrient ratio will be roughly 35% protein, 50% carbs and 15% fat.",

                "It's important that you mix up the sources of protein, carbs and fats you eat throughout the day. You need to give your body varying amino acid profiles and the right nutrients at the right times.\nYou need plenty of food to build muscle; you don't want to get bored eating the same bland food at every meal.\nSome of my favorite macronutrient sources are:\n" +
                        "\nProtein: Whey protein, sirloin steak, chicken breast, turkey breast, fish, egg whites, cottage cheese, and tofu.\n" +
                        "Carbs: Sweet/white/red potatoes, all types of pasta, all varieties of rice, breads, oats, Weetabix, grits, muesli and Vitargo.\n" +
                        "Fats: Almonds, all natural almond butter, peanuts, all natural peanut butter, avocado, egg yolks, sunflower seeds, flaxseeds, MCT oil and olive oil.",

                "I'm not an advocate of dirty bulking, so burgers, fries, pizza, tacos, chips, candy and chicken wings are a no-no. However, when training larger body groups like chest and back or legs and abs, you can be somewhat flexible with your pre- and post-workout meals.\n" +
                        "Two times per week, you can have a high-carb, starchy meal like sushi, or go Italian with a lean source of protein and spaghetti. Eat these meals roughly one hour before or after training.",

                "Drink roughly 1.5 gallons of water every day. Your body is made up of over 70 fluids. If you aren't adequately hydrated, expect your performance to be severely impacted. Water plays a huge role in the transportation of nutrients, elasticity of tissues, regeneration of bone and joint health, etc.\n" +
                        "To make it easier, mix your water with Amino Recovery to provide a refreshing taste that encourages you to drink more."

        };

        list = new ArrayList<Map<String, String>>();
        Map<String, String> item;

        for (int i = 0; i < values.length; i++) {

            // Capacity 2 fits the two keys each row holds.
            item = new HashMap<String, String>(2);
            item.put("title", values[i]);
            // The description goes under the key "date", which is the name the adapter binds to
            // the second text line, so both places must change together.
            item.put("date", descriptions[i]);
            list.add(item);
        }

        // The from and to arrays pair by position: "title" fills text1 and "date" fills text2 of
        // android.R.layout.simple_list_item_2.
        SimpleAdapter adapter = new SimpleAdapter(DietOverview.this, list,
                android.R.layout.simple_list_item_2, new String[]{"title",
                "date"}, new int[]{android.R.id.text1,
                android.R.id.text2});
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {

            }
        });

    }

    /**
     * The analytics start follows super.onStart and is matched by activityStop in onStop, so each
     * visible period is reported once.
     */
    @Override
    public void onStart() {

        super.onStart();

        //google analytics
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        //google analytics
        EasyTracker.getInstance(this).activityStop(this);
    }
}
