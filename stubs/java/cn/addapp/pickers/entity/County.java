// Stands in for AndroidPicker's entity.County (cn.addapp.pickers).
package cn.addapp.pickers.entity;

public class County extends Area {
}
