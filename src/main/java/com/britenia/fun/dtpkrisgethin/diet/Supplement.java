/*
 * Shows a fixed list of ten supplement categories, each row pairing a category name with a longer
 * description. onCreate builds the rows from two parallel string arrays into maps, which a
 * SimpleAdapter binds to the two text views of the platform's two-line list item. onStart and
 * onStop report the screen's visible period to Google Analytics through EasyTracker, and
 * btn_supplementSchedule opens SupplementSchedule.
 */
package com.britenia.fun.dtpkrisgethin.diet;

import android.app.Activity;
import android.content.Intent;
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

public class Supplement extends Activity
{
	
	// ArrayList for Listview
	ArrayList<Map<String, String>> list;
	/**
	 * Stays null until onCreate looks it up after setContentView has inflated the layout that
	 * holds R.id.supplementlist.
	 */
	ListView listview;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before findViewById, which searches only the inflated content view; otherwise
		// the lookup returns null and setAdapter below throws.
		setContentView(R.layout.supplement);

		listview = (ListView) findViewById(R.id.supplementlist);

		// Row titles: index i here pairs with index i of values2, so both arrays must keep the
		// same order and length, ten entries each.
		String[] values = new String[] { "Multivitamin", "Protein", "Essential Fat", "Carbohydrate", "Fat Burner",
				"Amino Acids", "Sleep Aid", "Detoxifier", "Antioxidant", "Creatine", };

		// Row descriptions, one per title in the same order; the embedded \n\n sequences split
		// each description into paragraphs.
		String[] values2 = new String[] {
				"Gaspari Anavite: This multi is designed for hard-training athletes. The enhanced doses of certain vitamins and minerals support exercise and overall health.\n\nThe high doses of beta-alanine, L-carnitine and other performance boosters support aerobic and anaerobic performance.\n\nOn training days, I take Anavite as part of my pre-workout stack, then either a.m. or p.m. depending on my workout time.\n\nOn non-training days, I stick with the standard a.m. and p.m. schedule.",
				"Gaspari Probiotic Myofusion: I recommend this protein powder in particular because of its digestive enzymes and probiotic organisms. These promote adequate breakdown of macronutrients and support a healthy digestive tract.\n\nMyofusion contains a blend of fast, medium and slow proteins, which promote anabolism while reducing catabolism better than whey protein isolate alone.\n\nGaspari also offers, in my opinion, the best flavors. I like to use vanilla as a milk substitute, chocolate peanut butter in my protein shakes, and cinnamon roll in my protein muffins.",
				"NOW Omega-3: You should always take fish oil.\n\nAs a great source of essential fatty acids, I like to supplement with NOW Omega-3 a couple of times per day for cardiovascular health, overall health, joint and brain support.\n\nI take 2-3 soft gels 2-3 times throughout the day, with meals.",
				"GENr8 Vitargo: Vitargo contains no sugar. However, it shuttles into the muscle more than 68% faster than other carbs such like sugar or maltodextrin.\n\nIt also has a 178% better insulin response 10 minutes after intensive exercise, which is the most efficient way to activate repair and growth.\n\nIf I don't take GENr8 Vitargo after a workout, I am generally tired for the entire evening.\n\nIf Vitargo is present in my post-workout shake, I feel refuelled much faster.",
				"Grenade Thermo Detonator: You may ask why I recommend a fat burner like Grenade in a mass-building cycle. Simple: I don't want to get fat and I like the energy it provides for intense cardio sessions.\n\nGrenade also helps manage hunger and doesn't give you jitters or a crash like some other fat burners.\n\nMost importantly, I have personally seen the clinical trials and research of the quality raw materials that go into this product.\n\nBelieve me, this isn't a $2 packaging supplement - these guys put their money where their mouth is.",
				"Bodybuilding.com Glutamine: During DTP, the body goes through a huge amount of stress and myofibril tears.\n\nGlutamine levels can be depleted by around 50% under the stress of DTP, so supplementing with glutamine may help improve recovery.\n\nAs we know, glutamine is the most abundant amino in skeletal muscle, so don't short-change your recovery.\n\nI like to take anywhere between 5-10 grams at breakfast, pre- and post-workout, and before bed.",
				"ON ZMA and NOW Melatonin: ON ZMA helps release free and total testosterone levels while also slightly elevating growth factors beneficial for total recovery.\n\nNOW Melatonin acts as a great muscle/mind relaxer and sleep aid.\n\nI find that by taking these products, I am able to sleep better and wake up more rejuvenated and recovered in order to tackle another day with consistent intensity.\n\nTake 3 milligrams of Melatonin and 1 serving of ZMA before bed.",
				"Himalaya Liver Care: This is a great liver tonic that has undergone many clinical studies.\n\nTime and time again, it has been suggested to help support liver function and protein synthesis which, in turn, may lead to better muscle gains.\n\nIf a protein is better broken down and absorbed by the muscle, more amino acid function is created and used as a muscle building block.\n\nI take Liver Care twice per day, a.m. and p.m.",
				"NOW Super Antioxidants: I take this supplement morning and night to help fight the free radical damage that accumulates through DTP training.\n\nAlthough fruits are a staple of this program, more free radical damage is expected than normal due to the abnormal nature and ferocity of DTP.\n\nBy taking additional antioxidants, it may help prevent excess oxidative damage and support normal, healthy immune function.",
				"CON-CRET: Creatine is a great aid for the lower repetition range of DTP, especially when you begin tapping into myofibril hypertrophy, which is engaged with low reps.\n\nPersonally, I prefer CON-CRET because the small particles don't upset my stomach. If cost is a factor, Bodybuilding.com Creatine Monohydrate is another great choice.\n\nI take creatine roughly 20 minutes pre-workout and immediately post-workout mixed with my shake." };

		list = new ArrayList<Map<String, String>>();
		// Bounded by values.length, so values2 needs at least as many entries: a shorter values2
		// throws ArrayIndexOutOfBoundsException, and any extra entries are left out.
		for (int i = 0; i < values.length; i++)
		{
			Map<String, String> datum = new HashMap<String, String>(2);
			// Both keys must match the from-array given to SimpleAdapter; "date" carries the
			// description text, not a date.
			datum.put("title", values[i]);
			datum.put("date", values2[i]);
			list.add(datum);
		}

		// SimpleAdapter copies the value under from[k] into the view with id to[k], so for row 0
		// "title" fills text1, the top line, and "date" fills text2 below it.
		SimpleAdapter adapter = new SimpleAdapter(this, list, android.R.layout.simple_list_item_2, new String[] {"title", "date" }, new int[] { android.R.id.text1, android.R.id.text2 });
		
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

			}
		});
		

	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Opens the analytics visit for this screen, which the matching activityStop in onStop
		// closes, so the two calls must stay paired.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Public, void and taking a single View, the shape Android requires for a handler named in a
	 * layout's android:onClick attribute; the View argument is not used.
	 */
	public void btn_supplementSchedule(View v)
	{
		// Explicit intent for SupplementSchedule, which must be declared in the app manifest, or
		// startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(this, SupplementSchedule.class);
		startActivity(intent);
	}
	
}
