/*
 * Process-wide static selection state, such as chosen drugs, addresses and patient, that any
 * screen can read or overwrite. Values last until something reassigns or clears them.
 */
package com.bralanex.aywz.utils;

import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.AddressBookV3;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.ui.DrugsType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * function:选择工具类
 */

public class SelectUtils {

    public static DrugsType drugsType = DrugsType.NORMAL;

    /**
     * 已选的药数据
     */
    public static List<NewPrescription> selectDrugList = new ArrayList<>();

    public static AddressBook selectAddresBook;

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration follows the order in which keys
     * were first added.
     */
    public static Map<Integer, NewPrescriptionV3> selectDrugsMap = new LinkedHashMap<>();

    public static AddressBookV3 selectAddressBookV3;

    public static PatientByV3 selectPatientByV3;
}
