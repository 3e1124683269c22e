/*
 * Groups address-book entries under one label; the entry list starts empty.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class AddresBookParent {
    public String label;

    public List<AddressBook> list = new ArrayList<AddressBook>();

    public int label_id;

}
