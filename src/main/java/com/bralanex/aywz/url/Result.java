/*
 * Shared static constants: a page size of 20 and a success code of 1.
 */
package com.bralanex.aywz.url;

public class Result {
    public static int pageSize = 20;
    public static int success = 1;
}
