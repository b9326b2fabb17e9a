/*
 * Decides whether the app can reach its server. It checks for an active, connected network, then
 * blocks on a background HTTP request and counts only a 200 reply as success. The static
 * validConnection flag is shared by isConnectedToInternet and the task, and the static context set
 * on each call is reused by the one-time failure toast.
 */
package com.britenia.fun.dtpkrisgethin.internet;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class ConnectionDetector
{
	private static Context _context;
	static Boolean validConnection;

	public static void setContext(Context context)
	{
		_context = context;
	}

	/**
	 * Returns true only when a network is active and the HTTP request answered 200. The caller
	 * waits until the background request finishes or times out.
	 */
	public static boolean isConnectedToInternet(Context context)
	{
		// Reset so that an interrupted or failed wait below still returns false rather than an
		// earlier result.
		validConnection = false;

		setContext(context);
		ConnectivityManager cm = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if ((netInfo != null) && (netInfo.isConnected()))
		{
			try
			{
				// get() blocks the calling thread until doInBackground returns, which can take
				// about five seconds to connect plus five to read.
				validConnection = new checkConnectivityCode().execute().get();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			catch (ExecutionException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			validConnection = false;
		}

		if (!validConnection)
		{
			makeToast("Network access failed");
		}

		return validConnection;
	}

	private static class checkConnectivityCode extends AsyncTask<Void, Void, Boolean>
	{

		@Override
		protected void onPreExecute()
		{
			validConnection = false;

		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			URL url;
			try
			{
				// The address comes from the dtp.server system property, with a built-in default
				// when that property is unset.
				url = new URL(System.getProperty("dtp.server", "http://www.dtpapp.example"));
				HttpURLConnection urlcon = (HttpURLConnection) url.openConnection();
				// The caller waits on the UI thread, so a stalled server counts as no connection
				urlcon.setConnectTimeout(5000);
				urlcon.setReadTimeout(5000);
				urlcon.connect();

				if (urlcon.getResponseCode() == 200)
				{
					urlcon.disconnect();

					validConnection = true;
				}
				else
				{
					urlcon.disconnect();

					validConnection = false;
				}

			}
			catch (final MalformedURLException e1)
			{
				e1.printStackTrace();
				validConnection = false;
			}
			catch (final IOException e)
			{
				e.printStackTrace();
				validConnection = false;
			}

			return validConnection;
		}
	}

	/**
	 * Reads and sets the "ErrorShown" flag in the default preferences, so it returns true only on
	 * the first call per install, and later failures show no toast.
	 */
	private static boolean isFirstTime()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_context);
		boolean ranBefore = preferences.getBoolean("ErrorShown", false);
		if (!ranBefore)
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("ErrorShown", true);
			editor.commit();
		}
		return !ranBefore;
	}

	public static void makeToast(CharSequence toastMessage)
	{
		// If first time!
		if (isFirstTime()) Toast.makeText(_context, toastMessage, Toast.LENGTH_LONG).show();
	}

}
