package com.bralanex.aywz.utils.comparator;

import com.bralanex.aywz.bean.AddresBookParent;

import java.util.Comparator;

/**
 * Sorts groups by list size, largest first.
 */
public class SizePeopleComparator implements Comparator<AddresBookParent> {


    @Override
    public int compare(AddresBookParent o1, AddresBookParent o2) {
        // Sizes are non-negative, so the subtraction cannot overflow.
        return o2.list.size() - o1.list.size();
    }
}
