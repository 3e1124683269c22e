// Stands in for AndroidPicker's entity.Area (cn.addapp.pickers): what provinces, cities and counties share.
package cn.addapp.pickers.entity;

public class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
