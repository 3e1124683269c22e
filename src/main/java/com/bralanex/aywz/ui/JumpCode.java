/*
 * Groups named int constants, all written as hex literals and all distinct, so other code compares
 * against them by name.
 */
package com.bralanex.aywz.ui;

public class JumpCode {
    public static final int addAddress = 0x01;
    public static final int selectGroupLabel = 0x02;
    public static final int editLabel = 0x03;
    public static final int addLabel = 0x04;
    public static final int quickReply = 0x05;
    public static final int consultationFee = 0x06;
    public static final int outpatientTime = 0x07;
    public static final int medicalRecord = 0x08;
    public static final int newPrescription = 0x09;
    /**
     * Because 0x010 is hex, its value is 16, and 0x11 is 17; the values run from 1 to 9 and then
     * from 16 to 24.
     */
    public static final int selectRecipient = 0x010;
    public static final int recommendedMedication = 0x11;
    public static final int selectAddress = 0x12;
    public static final int saveCertification = 0x13;
    public static final int chargeImmediately = 0x14;


    public static final int add_medication = 0x15;

    public static final int edit_money = 0x16;

    public static final int select_patient = 0x17;



    public static final int select_edit_custom = 0x18;
}
