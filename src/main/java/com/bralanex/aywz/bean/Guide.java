/*
 * Guide page entry that holds only an int image identifier.
 */
package com.bralanex.aywz.bean;

public class Guide {
    public int imgId;
}
