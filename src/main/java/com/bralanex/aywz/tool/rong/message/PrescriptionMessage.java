/*
 * Custom chat message content carrying a user id, text, url and a target id toId. obtain fills the
 * fields and prints the message as Gson JSON to standard output. encode and the byte[] constructor
 * convert to and from UTF-8 JSON under the same four keys. writeToParcel and the Parcel
 * constructor, reached through CREATOR, copy the fields in one fixed order, so a field added to
 * one of these pairs must be added to its partner.
 */
package com.bralanex.aywz.tool.rong.message;

import android.os.Parcel;
import android.util.Log;

import com.cn.ql.frame.tool.gson.GsonTool;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the tag app:prescription, counted as unread and stored in history.
 */
@MessageTag(value = "app:prescription", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PrescriptionMessage extends MessageContent {


    private String userid;
    private String message;
    private String url;


    private PrescriptionMessage() {
    }

    /**
     * content is stored as message; each value goes through its setter, so obtain and later setter
     * calls behave alike.
     */
    public static PrescriptionMessage obtain(String userid, String content, String url,String toId) {

        PrescriptionMessage imageTextMessage = new PrescriptionMessage();
        imageTextMessage.setUserid(userid);
        imageTextMessage.setMessage(content);
        imageTextMessage.setUrl(url);
        imageTextMessage.setToId(toId);

        // Printed after all four fields are set, so the output shows the complete message.
        System.out.println("hello.....message pre:"+ GsonTool.INSTANCE.toJSONString(imageTextMessage));

        return imageTextMessage;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserid() {
        return userid;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToId() {
        return toId;
    }

    /**
     * Declared after its accessors but an ordinary instance field like the other three.
     */
    private String toId;


    /**
     * JSONObject.put with a null value drops the key, so null fields are omitted and come back
     * null on decoding. Returns null if JSON building or UTF-8 conversion throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", userid);
            jsonObj.put("message", message);
            jsonObj.put("url", url);
            jsonObj.put("toId", toId);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userid, message, url, toId must match the reads in the Parcel constructor,
        // since parcel values are read by position.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, toId);
    }

    /**
     * Fields are set only for keys present; optString turns a non-string value such as 7 into "7".
     * Invalid JSON is logged and leaves every field null.
     */
    public PrescriptionMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("userid"))
                userid = jsonObj.optString("userid");
            if (jsonObj.has("message"))
                message = jsonObj.optString("message");
            if (jsonObj.has("url"))
                url = jsonObj.optString("url");
            if (jsonObj.has("toId"))
                toId = jsonObj.optString("toId");

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public PrescriptionMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        toId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android rebuilds the message from a parcel through this, calling the Parcel constructor.
     */
    public static final Creator<PrescriptionMessage> CREATOR = new Creator<PrescriptionMessage>() {

        @Override
        public PrescriptionMessage createFromParcel(Parcel source) {
            return new PrescriptionMessage(source);
        }

        @Override
        public PrescriptionMessage[] newArray(int size) {
            return new PrescriptionMessage[size];
        }
    };
}
