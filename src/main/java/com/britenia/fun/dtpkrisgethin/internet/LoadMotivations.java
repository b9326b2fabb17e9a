package com.britenia.fun.dtpkrisgethin.internet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.britenia.fun.dtpkrisgethin.Database.DatabaseHandler;
import com.britenia.fun.dtpkrisgethin.Database.MotivationDatabase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches motivations from the server into the local database. Connectivity is checked once, in
 * the constructor.
 */
public class LoadMotivations
{

	Boolean isInternetPresent = false;

	LoadAllMotivation loadAllMotivation;

	/**
	 * The task is created only when the check passed. execute() tests the same flag, so it never
	 * reaches a null task.
	 */
	public LoadMotivations(Context ctx)
	{
		isInternetPresent = ConnectionDetector.isConnectedToInternet(ctx);
		if (isInternetPresent)
		{
			loadAllMotivation = new LoadAllMotivation(ctx);
		}
	}

	/**
	 * An AsyncTask runs once. A second call on the same object throws IllegalStateException.
	 */
	public void execute()
	{
		if (isInternetPresent)
		{
			loadAllMotivation.execute();
		}
	}

	/**
	 * Background Async Task to Load all Motivations by making HTTP Request
	 * */
	class LoadAllMotivation extends AsyncTask<String, String, String>
	{
		// url to get all motivations list
		private String url_all_motivations = System.getProperty("dtp.server", "http://www.dtpapp.example") + "/feedbacksystem/v1/get_motivation_vote.php";
		// JSON Node names
		private static final String TAG_SUCCESS = "success";
		private static final String TAG_MOTIVATIONS = "motivations";
		private static final String TAG_MOTIVATIONID = "id";
		private static final String TAG_TITLE = "title";
		private static final String TAG_NAME = "name";
		private static final String TAG_TEXT = "text";
		private static final String TAG_RESPECT = "respect";
		private static final String TAG_SHOW = "show";
		
		// Creating JSON Parser object
		JSONParser jParser = new JSONParser();
		// Motivations JSONArray
		JSONArray motivations = null;

		DatabaseHandler dbIN;
		
		Context context;
		
		public LoadAllMotivation(Context ctx)
		{
			context = ctx;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... args)
		{
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// initiate database
			dbIN = new DatabaseHandler(context);
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_motivations, "GET", params);

			// A null response stores nothing.
			if (json != null)
			{
				try
				{
					// Checking for SUCCESS TAG
					int success = json.getInt(TAG_SUCCESS);

					// Any value other than 1 is logged and leaves the database unchanged.
					if (success == 1)
					{
						// Getting Array of Motivations
						motivations = json.getJSONArray(TAG_MOTIVATIONS);

						// looping through All Motivations
						for (int i = 0; i < motivations.length(); i++)
						{
							// A missing key in an item throws JSONException and ends the loop.
							// Items already written stay saved.
							JSONObject c = motivations.getJSONObject(i);

							// Storing each json item in variable
							String id = c.getString(TAG_MOTIVATIONID);
							String title = c.getString(TAG_TITLE);
							String name = c.getString(TAG_NAME);
							String text = c.getString(TAG_TEXT);
							String respect = c.getString(TAG_RESPECT);
							String show = c.getString(TAG_SHOW);
							
							// Keyed by id: a known id is updated, a new one inserted. id, respect
							// and show must parse as integers. NumberFormatException is not a
							// JSONException, so the catch below does not handle it.
							if(dbIN.CheckMotivationid(Integer.parseInt(id)))
							{
								// The motivation id are already on the database!
								// Update the already existed record with the new data
								dbIN.updateMotivation(new MotivationDatabase(Integer.parseInt(id), name, title, text, Integer.parseInt(respect), Integer.parseInt(show)));
							}
							else
							{
								// This is a new motivation, Record in database!
								dbIN.addMotivation(new MotivationDatabase(Integer.parseInt(id), name, title, text, Integer.parseInt(respect), Integer.parseInt(show)), true);
							}
							
						}
					}
					else
					{
						// Record not found!
						Log.e("DtpApp", "ERROR: Motivation list NOT loaded !");
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			
			return null;
		}

		/**
		 * After completing background task
		 * **/
		@Override
		protected void onPostExecute(String result)
		{
			// Closes the handler opened in doInBackground, once the background work has ended.
			dbIN.close();
		}

	}

}
