/*
 * Groups PrescriptionUseByType options into four lists, each starting as an empty ArrayList so
 * callers can add to it right away.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class UseList {
    //1、用法    2、剂量    3、单次    4、频率
    public List<PrescriptionUseByType> list1 = new ArrayList<>();
    public List<PrescriptionUseByType> list2 = new ArrayList<>();
    public List<PrescriptionUseByType> list3 = new ArrayList<>();
    public List<PrescriptionUseByType> list4 = new ArrayList<>();
}
