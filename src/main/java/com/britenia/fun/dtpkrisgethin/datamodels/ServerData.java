/*
 * Plain data holder for a server reply: a numeric success code and a list of DTPRanking entries
 * whose three totals are kept as strings. With no setters or constructors, its fields are filled
 * only by reflection-based mapping or Java deserialization; Serializable lets a whole reply travel
 * as one object.
 */
package com.britenia.fun.dtpkrisgethin.datamodels;

import java.io.Serializable;
import java.util.ArrayList;

public class ServerData implements Serializable {

    private int success;
    private ArrayList<DTPRanking> dtpranking;

    public ArrayList<DTPRanking> getDtpranking() {
        return dtpranking;
    }

    public int getSuccess() {
        return success;
    }

    public static class DTPRanking implements Serializable {

        private String totalworldwidedtptries;
        private String totalworldwidedtpcompleted;
        private String totaldtpuserrecord;

        public String getTotalworldwidedtptries() {
            return totalworldwidedtptries;
        }

        public String getTotalworldwidedtpcompleted() {
            return totalworldwidedtpcompleted;
        }

        public String getTotaldtpuserrecord() {
            return totaldtpuserrecord;
        }
    }
}
