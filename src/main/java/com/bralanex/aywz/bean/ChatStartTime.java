/*
 * Chat start time paired with the server's current time, both stored as strings.
 */
package com.bralanex.aywz.bean;

public class ChatStartTime {
    public String start_time;
    public String nowTime;
}
