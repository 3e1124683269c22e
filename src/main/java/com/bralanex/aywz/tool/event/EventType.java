/*
 * Lists the app's event kinds, each tied to a fixed integer code that EventTool.send passes to the
 * event bus in place of the enum constant.
 */
package com.bralanex.aywz.tool.event;

public enum  EventType {

    UpdateGroupLabel(1),EditGroupLabel(2),AddGroupLabel(3),UpdateAddPatientRecord(4),AddQuickReply(5),
    AddPrescription(6),ConfirmPrescription(7),UpdateShopCart(8),PayWeChatResult(9)
    ,UpdatePaientDetails(10),UpdateFee(11);
    /**
     * Codes run 1 to 11 with no repeats; a new constant needs an unused code, since only the
     * number reaches receivers.
     */
    int value;

    EventType(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

}
