/*
 * Single history entry that holds only its text content.
 */
package com.bralanex.aywz.bean;

public class HistoryData {
    public String content;
}
