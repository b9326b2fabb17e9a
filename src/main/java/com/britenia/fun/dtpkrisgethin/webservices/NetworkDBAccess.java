package com.britenia.fun.dtpkrisgethin.webservices;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.britenia.fun.dtpkrisgethin.Database.DatabaseHandler;
import com.britenia.fun.dtpkrisgethin.Database.MotivationRespectDatabase;
import com.britenia.fun.dtpkrisgethin.datamodels.ServerResponse;
import com.britenia.fun.dtpkrisgethin.tracker.LogCreator;
import com.britenia.fun.dtpkrisgethin.tracker.LogDatabase;

import java.util.List;
import java.util.Map;

/**
 * Pushes rows not yet sent or synced from the local databases to the server. Each row becomes one
 * POST through the shared NetworkManager, and the row is marked when the server took it, so it is
 * not sent again.
 */
public class NetworkDBAccess {

    /**
     * Tag used to identify the network requests sent from this class.
     */

    private Object dataConnectionTag = new Object();

    DatabaseHandler dbOUT;

    Context cntx;

    /**
     * Each send method ends with onFinish, which closes this handler. NetworkManager therefore
     * creates a new instance for every send call.
     */
    public NetworkDBAccess(Context cntxIn) {
        //Create the database
        this.dbOUT = new DatabaseHandler(cntxIn);
        this.cntx = cntxIn;
    }

    /**
     * The caller's map is filled in place and returned. The same map is reused for every unsent
     * row, so on return "motivationid" holds the last row's id. With no unsent rows no request is
     * made.
     */
    public Map<String,String> sendRespects(Map<String, String> params)
    {
        //Database access data
        List<MotivationRespectDatabase> motivationRespectList;

        //Get the database data
        motivationRespectList = dbOUT.getAllMotivationRespects();

        for (MotivationRespectDatabase cn : motivationRespectList) {

            //Read the sent flag of each item
            int sent_int = cn.get_sent();

            //If sent hasn't been sent send it
            if (sent_int == 0) {

                String motivationid = String.valueOf(cn.get_motivationID());

                //Put the params in the request map
                params.put("motivationid", motivationid);

                //Attempt to call a service
                NetworkManager.getInstance(cntx).sendDataToServer(params, dataConnectionTag, new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        // The row is marked sent only when the server replies that it took it,
                        // so a failed send is tried again on the next call.
                        setRespectSent(cn, response.getSuccess());
                    }
                });
            }
        }
        //Close the database
        onFinish();
        return params;
    }


    /**
     * Only success == 1 rewrites the row with sent = 1, keeping its existing ids. Any other value
     * only logs, and the row stays unsent.
     */
    private void setRespectSent(MotivationRespectDatabase cn, int success) {

        //Set the motivation to sent or not
        if (success == 1){
            dbOUT.updateRespect(new MotivationRespectDatabase(cn.get_respectID(), cn.get_appID(), cn.get_motivationID(), 1));
        }else{
            Log.e("Alex","Could not send respect to the server");
        }
    }

    //Send the set logs that have not been synced
    public Map<String,String> sendSetLogs(Map<String, String> params)
    {
        List<LogCreator> setlogs;
        setlogs = LogDatabase.getInstance(cntx).getAllSetLog();

        for (LogCreator setlog : setlogs)
        {
            // A null here would throw on unboxing in the check below.
            Boolean setlogsynced = setlog.isSetlogsynced();
            // The local id is used only to mark the row synced and is not sent.
            int setlogId = setlog.getSetlogid();

            //If the set log is not synced data then send it to the server
            if (!setlogsynced)
            {
                //Get the data ready to be sent
                String setlogworkoutroutineid = String.valueOf(setlog.getSetlogworkoutroutineid());
                // Numbers are turned into text with String.valueOf. The creation date is put into
                // the map exactly as returned.
                String setlogweight1 = String.valueOf(setlog.getSetlogweight1());
                String setlogweight2 = String.valueOf(setlog.getSetlogweight2());
                String setlogweight3 = String.valueOf(setlog.getSetlogweight3());
                String setlogweightconversion = String.valueOf(setlog.getSetlogweightconversion());
                String setlogdatecreated = setlog.getDatecreated();
                String setloggymlogid = String.valueOf(setlog.getGymlogid());

                //Put the params in the request map
                params.put("setlogworkoutroutineid",setlogworkoutroutineid);
                params.put("setlogweight1",setlogweight1);
                params.put("setlogweight2",setlogweight2);
                params.put("setlogweight3",setlogweight3);
                params.put("setlogweightconversion",setlogweightconversion);
                params.put("setlogdatecreated",setlogdatecreated);
                params.put("setloggymlogid",setloggymlogid);

                //Send the data to the server, and set the data to synced once the server took it
                NetworkManager.getInstance(cntx).sendDataToServer(params, dataConnectionTag, new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (response.getSuccess() == 1) {
                            LogDatabase.getInstance(cntx).editSetLogSynced(setlogId, true);
                        }
                    }
                });
            }
        }
        //Close the database
        onFinish();
        return params;
    }

    //Send the gym logs that have not been synced
    public Map<String,String> sendGymLogs(Map<String, String> params)
    {
        //Initiate list
        List<LogCreator> gymlogs;

        //Get all the gym logs
        gymlogs = LogDatabase.getInstance(cntx).getAllGymLog();

        //Run through each gymlog
        for (LogCreator gymlog : gymlogs)
        {
            //Check to see if it has been sent
            Boolean gymlogsynced = gymlog.isGymlogsynced();
            // This id is used both to mark the row synced and as "gymloglocalid" in the request.
            int gymlogId = gymlog.getGymlogid();

            //If the gymlogs are not synced then send it
            if (!gymlogsynced) {
                String gymlogid = String.valueOf(gymlog.getGymlogid());
                String gymlogworkoutsetcount = String.valueOf(gymlog.getGymlogworkoutsetcount());
                String gymlogworkoutexercisecount = String.valueOf(gymlog.getGymlogworkoutexercisecount());
                String gymlogdayworkoutid = String.valueOf(gymlog.getGymlogdayworkoutid());
                boolean gymlogfinished1 = gymlog.isGymlogfinished();
                // The finished flag goes to the server as "1" or "0", not true/false.
                String gymlogfinished;
                if (gymlogfinished1){
                    gymlogfinished= "1";
                }else{
                    gymlogfinished= "0";
                }
                String gymlognote = String.valueOf(gymlog.getGymlognote());
                String gymlogtotaltimeatgym = String.valueOf(gymlog.getGymlogtotaltimeatgym());
                String gymlogdatecreated = gymlog.getDatecreated();

                //Put in the params field
                params.put("gymloglocalid",gymlogid);
                params.put("gymlogworkoutsetcount",gymlogworkoutsetcount);
                params.put("gymlogworkoutexercisecount",gymlogworkoutexercisecount);
                params.put("gymlogdayworkoutid",gymlogdayworkoutid);
                params.put("gymlogfinished",gymlogfinished);
                params.put("gymlognote",gymlognote);
                params.put("gymlogtotaltimeatgym",gymlogtotaltimeatgym);
                params.put("gymlogdatecreated",gymlogdatecreated);

                //Send the data to the server, and set the data to synced once the server took it
                NetworkManager.getInstance(cntx).sendDataToServer(params, dataConnectionTag, new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (response.getSuccess() == 1) {
                            LogDatabase.getInstance(cntx).editGymLogSynced(gymlogId, true);
                        }
                    }
                });
            }
        }
        // This closes the DatabaseHandler even though gym logs are read from LogDatabase.
        onFinish();
        return params;
    }



    //When this class has finished it's needed operation this method should be called in order to close the db connection
    public void onFinish() {
        // Only the DatabaseHandler is closed. LogDatabase is not touched.
        dbOUT.close();
    }

}
