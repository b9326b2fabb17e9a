package com.britenia.fun.dtpkrisgethin.webservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.datamodels.ServerData;
import com.britenia.fun.dtpkrisgethin.datamodels.ServerResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton holding one Volley queue. Every POST goes to BASE_URL, and the server
 * picks the action from the "tag" parameter.
 */
public class NetworkManager {

    /**
     * Server URLs for sending and receiving data. The JVM property dtp.server, when set, replaces
     * their scheme and host, e.g. http://127.0.0.1:8080.
     */

    private static final String TAG = NetworkManager.class.getSimpleName();

    private static final String BASE_URL = System.getProperty("dtp.server", "https://www.feedback-server.example") + "/feedbacksystem/v3/all_data_fromPhone_toServer.php";
    private static final String serverData_URL = System.getProperty("dtp.server", "https://www.feedback-server.example") + "/feedbacksystem/v3/dtpdata.php";


    /**
     * Network access reference to be used for app wide network calls.
     */
    private static NetworkManager sInstance;

    private Context mAppContext;

    /**
     * Volley request queue object to be used for network calls.
     */
    private RequestQueue mRequestQueue;

    private Object dataConnectionTag = new Object();

    /**
     * Both fields are always null on a new object, so the queue is always built here.
     */
    private NetworkManager(Context context) {
        if (mAppContext == null || mRequestQueue == null) {
            mAppContext = context;
            mRequestQueue = Volley.newRequestQueue(context);
        }
    }

    /**
     * Get singleton instance of {@link NetworkManager} for calling the network requests.
     *
     * @param context activity context
     * @return {@link NetworkManager}
     */
    public static NetworkManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored rather than the caller's, so the singleton never
            // keeps an activity alive.
            sInstance = new NetworkManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Logout the user from application by clearing the {@link CacheManager} and
     * {@link RequestQueue} DiskCache.
     */
    public void logout() {
        CacheManager.getInstance(mAppContext).logout();
        // Only the disk cache is cleared. Requests already queued are left as they are.
        mRequestQueue.getCache().clear();
    }


    /**
     * Common method for sending data to server as a POST request.
     *
     * @param postParams {@link Map} of post parameters for the POST request
     * @param tag        tag used to identify this request handle
     * @param onReply    gets the server's reply, when it is not null
     */
    public void sendDataToServer(Map<String, String> postParams, final Object tag, final Response.Listener<ServerResponse> onReply) {

        //Build the POST request to the server
        GsonRequest<ServerResponse> serverConnection
                = new GsonRequest<>(Request.Method.POST,
                BASE_URL, ServerResponse.class, null,
                postParams, new Response.Listener<ServerResponse>() {

            @Override
            public void onResponse(ServerResponse response) {
                // Success is logged and handed to onReply. A failed request reaches neither.
                if (response != null) {
                    //Gets the server's reply
                    Log.i("Alex Debug", "Data succesfully submitted: " + response.getMessage());
                    if (onReply != null) {
                        onReply.onResponse(response);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors without a network response, such as timeouts or no connection, are not
                // logged.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.i(TAG, error.getMessage() +", " + "Error Response Code: " + statusCode);
                }
            }
        });
        // The tag lets requests be cancelled as a group with RequestQueue.cancelAll(tag).
        serverConnection.setTag(tag);
        mRequestQueue.add(serverConnection);

    }


    //Call Server to send data
    public void sendDatatoServerwithTag(String sendTag, String[] data) {
        // A new map per call. The NetworkDBAccess branches add each row's fields to this same map.
        final Map<String, String> params = new HashMap<String, String>();

        //Server Tag needs to match Server App request tag, to be used to run items on server
        String adduser = mAppContext.getString(R.string.server_access_tag_adduser);
        String addfeedback = mAppContext.getString(R.string.server_access_tag_addfeedback);
        String addgymlog = mAppContext.getString(R.string.server_access_tag_addgymlog);
        String addsetlog = mAppContext.getString(R.string.server_access_tag_addsetlog);
        String addmotivation = mAppContext.getString(R.string.server_access_tag_addmotivation);
        String addrespecttable = mAppContext.getString(R.string.server_access_tag_setrespecttable);

        String userDeviceID = CacheManager.getInstance(mAppContext).getUniqueID();

        // An empty or missing device id is sent as the text "null", so the field is always
        // present.
        if (TextUtils.isEmpty(userDeviceID)){
            userDeviceID = "null";
        }
        //Always add server data
        params.put("userdeviceid", userDeviceID);

        // sendTag is matched against string resources. A tag that matches none of them sends
        // nothing.
        if (sendTag.equals(adduser)) {
            params.put("tag", adduser);
            params.put("appname", "DTPKrisGethin Android " + getAppVersionName());
            sendDataToServer(params, dataConnectionTag, null);

        } else if (sendTag.equals(addfeedback)) {

            //add data to be sent to the server
            params.put("tag", addfeedback);
            params.put("appname", "DTPKrisGethin Android " + getAppVersionName());
            // Feedback and motivation need data to have at least three entries. The user and
            // table-sync tags ignore data.
            params.put("feedback", data[0]);
            params.put("feedbackemail", data[1]);
            params.put("feedbacktitle", data[2]);

            sendDataToServer(params, dataConnectionTag, null);

        } else if (sendTag.equals(addgymlog)) {
            params.put("tag", addgymlog);
            // These branches do not send directly. NetworkDBAccess sends one request per unsent
            // row, possibly none.
            NetworkDBAccess sendgymlogs = new NetworkDBAccess(mAppContext);
            sendgymlogs.sendGymLogs(params);

        } else if (sendTag.equals(addsetlog)) {
            params.put("tag", addsetlog);

            NetworkDBAccess sendsetlogs = new NetworkDBAccess(mAppContext);
            sendsetlogs.sendSetLogs(params);

        } else if (sendTag.equals(addmotivation)) {
            params.put("tag", addmotivation);
            params.put("name", data[0]);
            params.put("title", data[1]);
            params.put("text", data[2]);
            sendDataToServer(params, dataConnectionTag, null);

        }else if (sendTag.equals(addrespecttable)){
            params.put("tag", addrespecttable);

            //Start the call to send all the data from the respect table
            NetworkDBAccess sendRespect = new NetworkDBAccess(mAppContext);
            sendRespect.sendRespects(params);
        }
    }


    //Get the server data
    public void getServerData(final Object tag){

        //Build the GET request for the ranking data
        GsonRequest<ServerData> serverDataGsonRequest
                = new GsonRequest<>(Request.Method.GET,
                serverData_URL, ServerData.class, null, null, new Response.Listener<ServerData>() {
            @Override
            public void onResponse(ServerData response) {
                // Only the first dtpranking entry is read. Its three values are stored as strings
                // in the default preferences. A reply without one changes nothing.
                if (response != null && response.getDtpranking() != null && !response.getDtpranking().isEmpty()){

                    //Save the data
                    savePreferences("totalworldwidedtp",response.getDtpranking().get(0).getTotalworldwidedtpcompleted());

                    //Save the data
                    savePreferences("totalworldwidedtptries",response.getDtpranking().get(0).getTotalworldwidedtptries());

                    //Save the user's personalrecord
                    savePreferences("totaldtpuserrecord",response.getDtpranking().get(0).getTotaldtpuserrecord());

                    // The broadcast comes after the saves, so listeners read the new values.
                    sendLocalBroadcast(mAppContext.getString(R.string.Broadcast_intent_dtpdata));
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.i(TAG, error.getMessage() +", " + "Error Response Code: " + statusCode);
                }
            }
        });

        serverDataGsonRequest.setTag(tag);
        mRequestQueue.add(serverDataGsonRequest);

    }

    private void savePreferences(String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }



    //Send to the broadcast local
    private void sendLocalBroadcast(String broadcastIntent) {
        Intent intent = new Intent(broadcastIntent);
        LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
    }

    //Method to get the version Name
    public String getAppVersionName() {

        PackageInfo pInfo = null;

        try {
            pInfo = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to "0" when the package lookup fails.
        return pInfo != null ? pInfo.versionName : "0";
    }

}
