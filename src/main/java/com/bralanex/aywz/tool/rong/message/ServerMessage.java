/*
 * Custom chat message content with three string fields: user id, text and url. obtain logs the
 * text with FlyLog, fills the fields and prints the result as Gson JSON. encode and the byte[]
 * constructor convert to and from UTF-8 JSON under the keys userid, message and url. writeToParcel
 * and the Parcel constructor, reached through CREATOR, copy the same fields in that order.
 */
package com.bralanex.aywz.tool.rong.message;

import android.os.Parcel;
import android.util.Log;

import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.tool.log.FlyLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the tag app:service, counted as unread and stored in history.
 */
@MessageTag(value = "app:service", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ServerMessage extends MessageContent {


    private String userid;
    private String message;
    private String url;


    /**
     * Private, so instances come from obtain or the decoding constructors.
     */
    private ServerMessage() {
    }

    public static ServerMessage obtain(String userid, String content, String url) {

        // Logs the raw content before the object is built.
        FlyLog.e(content);

        ServerMessage imageTextMessage = new ServerMessage();
        imageTextMessage.setUserid(userid);
        imageTextMessage.setMessage(content);
        imageTextMessage.setUrl(url);
        System.out.println("hello.....message server:"+GsonTool.INSTANCE.toJSONString(imageTextMessage));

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

    /**
     * A null field is left out because JSONObject.put with null removes the key; it decodes back
     * as null. Returns null if building the JSON or converting to UTF-8 throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", userid);
            jsonObj.put("message", message);
            jsonObj.put("url", url);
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
        // Same order as the reads in the Parcel constructor, because parcel values are read by
        // position.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, url);
    }

    /**
     * Only keys present are copied, so missing ones leave fields null; optString gives non-string
     * values as strings, so 5 becomes "5". Malformed JSON is logged with every field left null.
     */
    public ServerMessage(byte[] data) {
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

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public ServerMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    /**
     * Used by Android to rebuild the message from a parcel through the Parcel constructor.
     */
    public static final Creator<ServerMessage> CREATOR = new Creator<ServerMessage>() {

        @Override
        public ServerMessage createFromParcel(Parcel source) {
            return new ServerMessage(source);
        }

        @Override
        public ServerMessage[] newArray(int size) {
            return new ServerMessage[size];
        }
    };
}
