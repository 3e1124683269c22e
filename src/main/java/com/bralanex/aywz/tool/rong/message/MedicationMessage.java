/*
 * Custom chat message content that carries a user id, text, url, drug ids and an extra string.
 * obtain builds an instance for sending. encode turns the fields into UTF-8 JSON bytes and the
 * byte[] constructor reads them back under the same keys. writeToParcel and the Parcel
 * constructor, reached through CREATOR, copy the same five fields in one fixed order. A field
 * changed in one writer must be changed in its matching reader.
 */
package com.bralanex.aywz.tool.rong.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the tag app:fllmedication; the flags mark it as counted as unread and stored in
 * message history.
 */
@MessageTag(value = "app:fllmedication", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MedicationMessage extends MessageContent {


    private String userid;

    private String message;

    private String url;

    private String drugsIds;

    private String extra;


    /**
     * Private, so code outside the class builds instances only through obtain or the two decoding
     * constructors.
     */
    private MedicationMessage() {
    }

    /**
     * content is stored in the message field; any argument may be null, and a null one is left out
     * of the encoded JSON.
     */
    public static MedicationMessage obtain(String userid, String content, String url, String drugsIds, String extra) {

        MedicationMessage imageTextMessage = new MedicationMessage();
        imageTextMessage.setUserid(userid);
        imageTextMessage.setMessage(content);
        imageTextMessage.setUrl(url);
        imageTextMessage.drugsIds = drugsIds;
        imageTextMessage.extra = extra;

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

    public void setDrugsIds(String drugsIds) {
        this.drugsIds = drugsIds;
    }

    public String getDrugsIds() {
        return drugsIds;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Keys here must match those read in the byte[] constructor. JSONObject.put with a null value
     * drops the key, so null fields are absent from the output and stay null after decoding.
     * Returns null if building the JSON or the UTF-8 conversion throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", userid);
            jsonObj.put("message", message);
            jsonObj.put("url", url);
            jsonObj.put("drugsIds", drugsIds);
            jsonObj.put("extra", extra);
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
        // Write order is userid, message, url, drugsIds, extra and must match the reads in the
        // Parcel constructor, because parcel values are read by position, not by name.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, drugsIds);
        ParcelUtils.writeToParcel(dest, extra);
    }

    /**
     * Each field is set only when its key is present, so missing keys leave it null; optString
     * converts non-string values, turning a number 12 into "12". If the bytes are not valid JSON
     * the error is logged and all fields stay null.
     */
    public MedicationMessage(byte[] data) {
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
            if (jsonObj.has("drugsIds"))
                drugsIds = jsonObj.optString("drugsIds");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public MedicationMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        drugsIds = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    /**
     * Used by Android to rebuild the message from a parcel via the Parcel constructor.
     */
    public static final Creator<MedicationMessage> CREATOR = new Creator<MedicationMessage>() {

        @Override
        public MedicationMessage createFromParcel(Parcel source) {
            return new MedicationMessage(source);
        }

        @Override
        public MedicationMessage[] newArray(int size) {
            return new MedicationMessage[size];
        }
    };
}
