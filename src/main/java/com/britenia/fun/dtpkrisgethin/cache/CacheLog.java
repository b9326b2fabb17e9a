package com.britenia.fun.dtpkrisgethin.cache;

import android.content.Context;
import android.text.TextUtils;

import com.britenia.fun.dtpkrisgethin.tracker.LogCreator;
import com.britenia.fun.dtpkrisgethin.tracker.LogDatabase;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache of set logs and gym logs read from LogDatabase. It is rebuilt whenever
 * CacheManager reports that the gym log changed.
 */
public class CacheLog {

    private static CacheLog sInstance;
    private List<LogCreator> mSetLogs;
    private List<LogCreator> mGymLogs;
    private List<LogCreator> gymLogsNoCrash;

    // private constructor suppresses
    // generation of a (public) default constructor
    private CacheLog(Context cntx) {

        // Both lists are snapshots taken here. Later database writes are not seen until
        // getsInstance builds a new instance.
        mSetLogs = LogDatabase.getInstance(cntx).getAllSetLog();
        mGymLogs = LogDatabase.getInstance(cntx).getAllGymLog();
        // set mGymLogChanged back to false after we finish reading the database again
        CacheManager.getInstance(cntx).setmGymLogChanged(false);

        // remove those gymlogs with crashes
        gymLogsNoCrash = new ArrayList<LogCreator>();
        // An empty or null total time marks a crashed log. TextUtils.isEmpty is true for both.
        for (LogCreator gl : mGymLogs) {
            // Only fill logs without crashes into the array list
            if (!TextUtils.isEmpty(gl.getGymlogtotaltimeatgym())) {
                gymLogsNoCrash.add(gl);
            }
        }
    }

    // Rebuilds the cache when it doesn't exist yet or the database has changed
    public static CacheLog getsInstance(Context cntx) {

        Boolean databaseChanged = CacheManager.getInstance(cntx).getmGymLogChanged();

        // The constructor clears the changed flag, so after one rebuild the following calls reuse
        // this instance.
        if (sInstance == null || databaseChanged)
            sInstance = new CacheLog(cntx);

        return sInstance;
    }

    // 获取所有的set log
    public List<LogCreator> getmSetLogs() {

        // Returns the cached list itself, so changes made by a caller change the cache.
        return mSetLogs;
    }

    // 找出routineID里有多少个set log.
    public List<LogCreator> getSetLogbyRoutinID(int routineID) {

        // A new list on every call. It is empty when no set log has this routine id.
        List<LogCreator> setLogWithRoutineID = new ArrayList<LogCreator>();

        for (LogCreator setlog : mSetLogs) {

            if (setlog.getSetlogworkoutroutineid() == routineID)
                setLogWithRoutineID.add(setlog);
        }

        return setLogWithRoutineID;
    }

    // 总共的workout数量
    public int getLogSize() {

        // Counts crashed logs too. Use getLogSizeNoCrash to leave them out.
        return mGymLogs.size();
    }

    // 宣告一个function来得到不含crashes的gym log数量
    public int getLogSizeNoCrash() {

        return gymLogsNoCrash.size();
    }


    // 返回不含crash的gym logs
    public List<LogCreator> getmGymLogsNoCrashes() {

        return gymLogsNoCrash;
    }

    // 计算完成的workout count
    public int getCompletedCount() {

        int completedWorkout = 0;

        // Counts over all gym logs, crashed ones included.
        for (LogCreator gymlog : mGymLogs) {

            if (gymlog.isGymlogfinished())
                completedWorkout += 1;
        }

        return completedWorkout;
    }

    // 计算total time at gym
    public List<String> getLogTotalTimeAtGym() {

        List<String> totalTimes = new ArrayList<String>();

        for (LogCreator gymlog : mGymLogs) {

            // Keeps the order of mGymLogs and includes crashed logs, so entries may be empty or
            // null.
            totalTimes.add(gymlog.getGymlogtotaltimeatgym());
        }

        return totalTimes;

    }

    // 得到每个gym log的note along with the date/time timestamp
    public List<Map<String, String>> getLogNoteswithTime() {

        List<Map<String, String>> noteswithTimelist = new ArrayList<Map<String, String>>();

        for (LogCreator gymlog : mGymLogs) {

            // One map per gym log: its creation time to its note
            Map<String, String> noteswithTime = new HashMap<String, String>();
            noteswithTime.put(gymlog.getDatecreated(), gymlog.getGymlognote());
            noteswithTimelist.add(noteswithTime);
        }

        return noteswithTimelist;
    }

    // 计算每一个workout的note.
    public List<String> getLogNotes(int workoutType) {

        // Only non-empty notes whose day workout id equals workoutType. The list is empty if none
        // match.
        List<String> totalNotes = new ArrayList<String>();

        for (LogCreator gymlog : mGymLogs) {

            int workoutID = gymlog.getGymlogdayworkoutid();

            if (workoutID == workoutType) {

                String gymlognote = gymlog.getGymlognote();

                if (!TextUtils.isEmpty(gymlognote)) {
                    totalNotes.add(gymlognote);
                }
            }
        }

        return totalNotes;
    }
}
