/*
 * Callback interface with one no-argument method for callers to implement.
 */
package com.bralanex.aywz.utils.date;

public interface OnSignedSuccess {
    /**
     * function:处方笺或医嘱单 签名完成监听
     */
    void OnSignedSuccess();
}
