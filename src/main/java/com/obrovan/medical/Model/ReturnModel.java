/*
 * Plain Serializable bean for an API reply: a success flag, a message, a payload string and a
 * status code, each with a getter and a setter.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;

/**
 * The envelope of every API reply. ReturnData carries the payload as JSON text.
 */
public class ReturnModel implements Serializable {

    public boolean IsSuccess;
    public String Message;
    public String ReturnData;
    public int StatusCode;

    /**
     * A new instance reads as failed: IsSuccess is false, Message and ReturnData are null, and
     * StatusCode is 0.
     */
    public ReturnModel() {
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getReturnData() {
        return ReturnData;
    }

    public void setReturnData(String returnData) {
        ReturnData = returnData;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
