/*
 * Area lookup result that pairs an id with a name, both stored as text.
 */
package com.bralanex.aywz.bean;

public class AreaGetByName {
    public String id;
    public String name;
}
