/*
 * Success code plus message; lacking setters, its fields are filled only by reflection-based
 * mapping or deserialization.
 */
package com.britenia.fun.dtpkrisgethin.datamodels;

import java.io.Serializable;

/**
 * Class for handling server response.
 */

public class ServerResponse implements Serializable {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
