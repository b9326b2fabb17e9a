/*
 * Shows the locally stored motivations in a list, lets the user choose a sort order from a
 * spinner, and records a respect when a row is tapped. Each load runs in a LoadAllMotivations task
 * that reads DatabaseHandler off the UI thread, builds display rows, and swaps them into the
 * ListView while keeping the scroll position. The spinner starts such a task, and so do a tap that
 * adds a respect and a result code of 7 from MotivationAdd; those last two use the sort column and
 * direction the spinner last stored. The static resetList flag tells a task to drop the rows it
 * copied from the current list before adding fresh ones. Each time the screen stops, the
 * "setrespecttable" tag is sent to NetworkManager.
 */
package com.britenia.fun.dtpkrisgethin.motivation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.Database.DatabaseHandler;
import com.britenia.fun.dtpkrisgethin.Database.MotivationDatabase;
import com.britenia.fun.dtpkrisgethin.Database.MotivationRespectDatabase;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.internet.LoadMotivations;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MotivationView extends Activity {
    /**
     * These are the keys of each row map. TAG_TITLE and TAG_NAME feed the two text views of a list
     * item, and TAG_MOTIVATIONID is read back on tap.
     */
    private static final String TAG_TITLE = "title";
    private static final String TAG_NAME = "name";
    private static final String TAG_TEXT = "text";
    private static final String TAG_RESPECT = "respect";
    private static final String TAG_MOTIVATIONID = "id";
    /**
     * Sort column and direction reused by reloads after a respect or an added motivation; each
     * spinner case overwrites them except the default case.
     */
    private String Spinner_Database_SORT_Column = "id";
    private String Spinner_Database_SORT_DescOrAsc = "asc";


	ListView listview;
    ArrayList<HashMap<String, String>> list;
    HashMap<String, String> map;
    private ProgressDialog pDialog;
    private static String voteid = "10";
    private String uniqueID;
    public ProgressBar Loading;
    /**
     * Static, so every task instance shares it; a task sets it back to false after emptying its
     * rows.
     */
    private static boolean resetList = false;
    DatabaseHandler db;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motivationview);
        
        // On the first launch only, this fetches motivations from the server and sends
        // "setrespecttable". Later launches read only the local database.
        // The send comes first: it creates the local tables on this thread, before the loader opens
        // them from its own thread.
        if (isFirstTime()){
            NetworkManager.getInstance(MotivationView.this).sendDatatoServerwithTag("setrespecttable", new String[]{""});
            LoadMotivations loadMotivation=new LoadMotivations(this);
            loadMotivation.execute();
        }
        
        Loading = (ProgressBar) findViewById(R.id.progressBar);
        listview = (ListView) findViewById(R.id.listmotivation);
        list = new ArrayList<HashMap<String, String>>();
        // One handler serves the tap handler, addSingleRespect and every load task.
        db = new DatabaseHandler(this);

        Spinner spinner = (Spinner) findViewById(R.id.ordermotivation_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.ordermotivation_spinnerarray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Index 1 sorts by respect, highest first.
        spinner.setSelection(1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                switch(position) {
                  case 0:
                        LoadAllMotivations loadAllMotivations;
                        loadAllMotivations = new LoadAllMotivations();
                        resetList = true;
                        // RANDOM() orders only this load. Later reloads after a respect or an
                        // added motivation sort by lower-cased name, ascending.
                        loadAllMotivations.setOrder("RANDOM()","");
                        loadAllMotivations.execute();
                        Spinner_Database_SORT_Column = "LOWER(\"name\")";
                        Spinner_Database_SORT_DescOrAsc = "asc";    
                        break;
                  case 1:
                      LoadAllMotivations loadAllMotivations1;
                      loadAllMotivations1 = new LoadAllMotivations();
                      resetList = true;
                      loadAllMotivations1.setOrder("respect","desc");
                      loadAllMotivations1.execute();
                      Spinner_Database_SORT_Column = "respect";
                      Spinner_Database_SORT_DescOrAsc = "desc";
                      break;
                  case 2:
                      LoadAllMotivations loadAllMotivations2;
                      loadAllMotivations2 = new LoadAllMotivations();
                      resetList = true;
                      loadAllMotivations2.setOrder("id","desc");
                      loadAllMotivations2.execute();
                      Spinner_Database_SORT_Column = "id";
                      Spinner_Database_SORT_DescOrAsc = "desc";
                      break;
                  // Reached for positions above 2. It loads by id ascending but leaves the stored
                  // reload order as it was.
                  default:
                      LoadAllMotivations loadAllMotivations3;
                      loadAllMotivations3 = new LoadAllMotivations();      
                      resetList = true;
                      loadAllMotivations3.setOrder("id","asc");
                      loadAllMotivations3.execute();
                      break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Passed with each respect record that a tap adds.
        uniqueID = CacheManager.getInstance(this).getUniqueID();
        
        
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index list, which onPostExecute replaces with the rows it displays, so
                // the tapped position matches the shown row. The id string is parsed to an int for
                // the database calls.
                voteid = list.get(position).get("id");
                                
                int motivationIDInt = Integer.parseInt(voteid);
                
                //Check if Motivation ID Exists
                boolean RespectExists = db.CheckMotivationIDExistsforRespect(motivationIDInt);                

              //Add Motivation Respect
              db.addRespect(new MotivationRespectDatabase(uniqueID, motivationIDInt),false,false);
              
                db.getAllMotivationRespects();

               
               // RespectExists was read before addRespect ran, so it tells whether this motivation
               // already had a respect before this tap. A second tap on the same row therefore
               // shows this toast instead of counting again.
               if(RespectExists) {
              //Toast
              CharSequence text = "You have already respected this motivation";
              int duration = Toast.LENGTH_SHORT;
              Toast toast = Toast.makeText(MotivationView.this, text, duration);
              toast.show();
                }

               else
               {
               // The count is raised locally, then the list reloads in the stored order so the new
               // "Respects" figure appears.
               addSingleRespect(motivationIDInt);     
                     LoadAllMotivations loadAllMotivations;
                     loadAllMotivations = new LoadAllMotivations();
                     resetList = true;
                     loadAllMotivations.setOrder(Spinner_Database_SORT_Column,Spinner_Database_SORT_DescOrAsc);
                     loadAllMotivations.execute();
               }}
            
        });
   	}
    
    private boolean isFirstTime(){
        //Returns true only on the first run, and remembers that it has run

        SharedPreferences prefs =     
        PreferenceManager.getDefaultSharedPreferences(this);
        // Once the key is committed as true, later launches skip the first-run fetch. commit
        // writes synchronously, so the flag is stored before the method returns.
        boolean ranBefore = prefs.getBoolean("loadedMotivationsSecond", false);
        if (!ranBefore) {
          // first time
          SharedPreferences.Editor editor = prefs.edit();
          editor.putBoolean("loadedMotivationsSecond", true);
          editor.commit();
          return true;
        }
        return false;
    }
     
    
    public void addSingleRespect(int motivationID) {
    

//Then get the motivation from the database matching that ID(PARAMETER PASSED)
        MotivationDatabase motivationtoAddRespect = db.getMotivation(motivationID);

//Then get the current respects, add 1 to that, then that will be the new respect count.  
        int oldRespect = motivationtoAddRespect.get_respect();
        // Example: a motivation with 4 respects is rewritten with 5, and every other field is
        // copied unchanged from the stored row.
        int newRespect = oldRespect + 1;

//Then create a new construct to set the Motivation Object to what we have set  
       MotivationDatabase newMotivationtoAddRespect = new MotivationDatabase(motivationtoAddRespect.get_id(), motivationtoAddRespect.get_name(), motivationtoAddRespect.get_title(),
               motivationtoAddRespect.get_text(),newRespect,motivationtoAddRespect.get_show());

//Now update the database with the new respect
       db.updateMotivation(newMotivationtoAddRespect);

   }
    
    @Override
       public void onStart() {
           super.onStart();
           EasyTracker.getInstance(MotivationView.this).activityStart(MotivationView.this);
       }
       
       @Override 
       public void onStop() { 
           super.onStop(); 
           EasyTracker.getInstance(MotivationView.this).activityStop(MotivationView.this);
           // This send runs on every stop, whereas the one in onCreate runs only on the first
           // launch.
           NetworkManager.getInstance(MotivationView.this).sendDatatoServerwithTag("setrespecttable", new String[]{""});
       }
    
       public void btn_AddMotivation(View v){
    	   boolean MotivationSubmitted = true;
    	   
    	   Intent i = new Intent(MotivationView.this, MotivationAdd.class);
           i.putExtra("MotivationSubmitted", MotivationSubmitted);
           // Request code 7; onActivityResult tests the result code, not this one.
           startActivityForResult(i, 7); 
           
       }
       	
       @Override
       protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       	 // MotivationAdd returns 7 from SendData. Leaving it with the back button gives
       	 // RESULT_CANCELED (0), so no reload runs.
       	 if (resultCode == 7) {
             LoadAllMotivations loadAllMotivations;
             loadAllMotivations = new LoadAllMotivations();
             resetList = true;
             loadAllMotivations.setOrder(Spinner_Database_SORT_Column,Spinner_Database_SORT_DescOrAsc);
             loadAllMotivations.execute();
           }
       }
       
       class LoadAllMotivations extends AsyncTask<String, String, String> {
    	   
    	   public String ColumnName="name";
    	   public String DescORAsc="des";
    	   // Filled off the UI thread and handed to the adapter in onPostExecute, so the rows shown
    	   // never change under the list view
    	   private final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>(list);
    	   
    	   
    	  
           
    	   /**
    	    * Must be called before execute(), because doInBackground reads ColumnName and
    	    * DescORAsc when it queries.
    	    */
    	   public void setOrder(String columnName,String descORasc) {         
       
    	        this.ColumnName = columnName;
    	        this.DescORAsc = descORasc;
    	   }

     	  
    	   public void toast(String msg)
    	   { 
    		CharSequence text = msg;
    		int duration = Toast.LENGTH_SHORT;
    		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
    		toast.show();
    		
    		}
           
           
    	   
    	   @Override
            protected String doInBackground(String... args) {    	
        	 List<MotivationDatabase> motivations;
    		 motivations = new ArrayList<MotivationDatabase>();  
    	 
    		// When the table is missing, only an error is logged and rows stays a copy of the
    		// current list.
    		if(!db.CheckTableExists()) {        		
        		Log.e("Mohammad", "ERROR: Motivation list NOT loaded ! .. Table does not exist");
    		}
        		else {
        	
    		    
    			motivations = db.getAllMotivations(ColumnName,DescORAsc);

                     // Looping through all rows and adding to list
                     for (MotivationDatabase mt : motivations) {
                    	 	
                    	    String id = String.valueOf(mt.get_id());                            
                    	    String title = mt.get_title();
                    	    String name = mt.get_name();
                    	    String text = mt.get_text();
                    	    String respect = String.valueOf(mt.get_respect());
                    	    // Example: name "A", 3 respects and text "B" give "By: A\nRespects:
                    	    // 3\n\nB". This is stored under TAG_NAME and shown as the second line
                    	    // of the item.
                    	    String motivationText = "By: " + name + "\nRespects: " + respect + "\n\n" + text;
                    	 
                    	    // The clear sits inside the loop, so it happens only when the query
                    	    // returns at least one motivation; with none, the copied rows remain.
                    	    if(resetList) {
                        		 rows.clear();
                        		 resetList = false;
                        	 }
                    	    
                        	// Rows whose show value is anything but 1 are left out, although they
                        	// still trigger the clear above.
                        	if ( mt.get_show() == 1) {
                             	
                                // Each row gets a new map, assigned to the activity's map field.
                                map = new HashMap<String, String>();                            
                                // adding each child node to HashMap key => value                    
                                map.put(TAG_TITLE, title);
                                map.put(TAG_NAME, motivationText);
                                map.put(TAG_MOTIVATIONID,id);
                                map.put(TAG_RESPECT,respect);
                                rows.add(map);
                          }
                     }
        	    }
    	 return null;	
    	} 
            			
            protected void onPostExecute(final String file_url) {

       		 // onPostExecute already runs on the UI thread, so runOnUiThread runs this Runnable at
       		 // once.
       		 runOnUiThread(new Runnable() {
       			 
                  @Override
                  public void run() {
                	// From here, list refers to this task's rows, which the tap handler indexes.
                	// TAG_RESPECT is stored in each row but not bound to a view.
                	list = rows;
                	SimpleAdapter adapter = new SimpleAdapter(MotivationView.this, list, 
                          android.R.layout.simple_list_item_2, new String[] {TAG_TITLE,TAG_NAME, }, 
                          new int[] { android.R.id.text1, android.R.id.text2 });
                    // Saving and restoring the list view's state around setAdapter keeps the
                    // scroll position instead of jumping back to the top.
                    Parcelable state = listview.onSaveInstanceState();
                   	listview.setAdapter(adapter);
                   	listview.onRestoreInstanceState(state);
                   	
                  }
              });
       		 
             // Hidden after every load, including one where the table was missing.
             Loading.setVisibility(View.GONE);
       	 }
        }

 }
