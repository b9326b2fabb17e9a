/*
 * Tests the app's start and navigation: seeding and device registration on launch, which screen
 * each menu button or options item opens, and the counts and contents of the cardio and diet
 * lists. Navigation is checked through the intents Robolectric records. Screens are built from
 * those intents with AppTest.click.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.britenia.fun.dtpkrisgethin.diet.DietOverview;
import com.britenia.fun.dtpkrisgethin.diet.MealPlan;
import com.britenia.fun.dtpkrisgethin.diet.Supplement;
import com.britenia.fun.dtpkrisgethin.diet.SupplementSchedule;
import com.britenia.fun.dtpkrisgethin.motivation.MotivationView;
import com.britenia.fun.dtpkrisgethin.tracker.activityDTPoptions;
import com.britenia.fun.dtpkrisgethin.tracker.activityTrackerSelect;
import com.britenia.fun.dtpkrisgethin.tracker.workoutDatabase;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;
import com.britenia.fun.dtpkrisgethin.workout.WorkoutOverview;
import com.britenia.fun.dtpkrisgethin.workout.cardio;
import com.britenia.fun.dtpkrisgethin.workout.leg;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The start and the menus that lead to every section. */
public class MenuTest extends AppTest {

    @Test
    public void startSeedsTheWorkoutTablesOnceAndRegistersTheDevice() {
        MainActivity main = start();
        // A second start in the same process must not seed again, so the counts below are those of
        // a single seeding.
        start();
        workoutDatabase db = workoutDatabase.getInstance(main);
        assertEquals(4, db.TableNumofRows("dayworkout"));
        assertEquals(50, db.TableNumofRows("workoutroutine"));
        assertEquals(16, db.TableNumofRows("exercisename"));

        // Each start sends one adduser request. The test waits for both because they arrive on
        // other threads.
        idleUntil(() -> server.received("adduser").size() == 2);
        Map<String, String> user = server.received("adduser").get(0);
        // The device id sent must match the one CacheManager keeps for this install.
        assertEquals(CacheManager.getInstance(main).getUniqueID(), user.get("userdeviceid"));
        assertEquals("DTPKrisGethin Android 1.0", user.get("appname"));
    }

    @Test
    public void mainMenuOpensEachSection() {
        MainActivity main = start();
        // The button ids come from the layout and do not follow the order of the sections. button5
        // opens the workout menu.
        assertOpens(main, R.id.button5, activityDTPoptions.class);
        assertOpens(main, R.id.Button01, DietOverview.class);
        assertOpens(main, R.id.button1, MealPlan.class);
        assertOpens(main, R.id.button2, Supplement.class);
        assertOpens(main, R.id.button3, MotivationView.class);
    }

    @Test
    public void trackerMenuOpensOverviewAndTracker() {
        // Three of the four options open WorkoutOverview. Only button2 leads to the tracker
        // selection.
        Activity options = click(start(), R.id.button5).get();
        assertOpens(options, R.id.button1, WorkoutOverview.class);
        assertOpens(options, R.id.button2, activityTrackerSelect.class);
        assertOpens(options, R.id.button3, WorkoutOverview.class);
        assertOpens(options, R.id.button4, WorkoutOverview.class);
    }

    @Test
    public void workoutOverviewOpensEachMuscleGroupCardioAndTheMenu() {
        Activity overview = click(click(start(), R.id.button5).get(), R.id.button1).get();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        // Buttons 1 to 4 each open leg with Workout_Data set to their position plus one, which leg
        // maps to legs, chest, arms and shoulders.
        for (int i = 0; i < buttons.length; i++) {
            overview.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(overview).getNextStartedActivity();
            assertEquals(leg.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("Workout_Data", 0));
        }
        assertOpens(overview, R.id.button5, cardio.class);

        // The options items are clicked directly on the shadow, without opening the menu first.
        shadowOf(overview).clickMenuItem(R.id.menu_settings);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
        shadowOf(overview).clickMenuItem(R.id.menu_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardioShowsItsRowsWithPictures() {
        Activity overview = click(click(start(), R.id.button5).get(), R.id.button1).get();
        ListView list = click(overview, R.id.button5).get().findViewById(R.id.listview_cardio);
        // There are 26 rows in all. The checks read position 1 for the header, positions 4 and 19
        // for picture rows and position 15 for a text row, so changing the cardio data can shift
        // these indexes.
        assertEquals(26, list.getAdapter().getCount());
        assertEquals("Cardio Day Options", rowText(list, 1, R.id.list_header_l1));
        assertEquals("Kettlebell Swings", rowText(list, 4, R.id.list_imgtxt_l1));
        ImageView picture = list.getAdapter().getView(4, null, list).findViewById(R.id.imageView2);
        // The drawable is compared by the resource id it was created from, not by its pixels.
        assertEquals(R.drawable.kettlebell, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("Breast Stroke", rowText(list, 19, R.id.list_imgtxt_ls1));
        assertEquals("Swim 4 minutes using breast stroke.", rowText(list, 19, R.id.list_imgtxt_ls2));
        assertTrue(rowText(list, 15, R.id.list_imgtxt_s1).startsWith("Do 3 minutes on level 9"));
    }

    @Test
    public void dietScreensListTheirTwoLineRows() {
        MainActivity main = start();
        ListView diet = click(main, R.id.Button01).get().findViewById(R.id.dietoverviewlist);
        assertEquals(5, diet.getAdapter().getCount());
        assertEquals("No Excuses", rowText(diet, 0, android.R.id.text1));

        // The same MainActivity opens each diet screen in turn, and each click reads the newest
        // started intent.
        ListView meals = click(main, R.id.button1).get().findViewById(R.id.listmeal1);
        assertEquals(34, meals.getAdapter().getCount());
        assertEquals("Chicken Breast", rowText(meals, 10, android.R.id.text1));
        assertTrue(rowText(meals, 10, android.R.id.text2).startsWith("6oz"));

        Activity supplement = click(main, R.id.button2).get();
        ListView supplements = supplement.findViewById(R.id.supplementlist);
        assertEquals(10, supplements.getAdapter().getCount());
        assertEquals("Creatine", rowText(supplements, 9, android.R.id.text1));

        // The schedule is opened from the supplement screen, not the main menu, and its list must
        // belong to SupplementSchedule.
        ListView schedule = click(supplement, R.id.button).get().findViewById(R.id.listsupplement);
        assertTrue(schedule.getContext() instanceof SupplementSchedule);
        assertEquals(25, schedule.getAdapter().getCount());
    }

    private static void assertOpens(Activity from, int buttonId, Class<? extends Activity> screen) {
        // Only the class of the started screen is checked; the screen itself is not built.
        from.findViewById(buttonId).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
