// Stands in for AndroidPicker's entity.City (cn.addapp.pickers): a city with its counties.
package cn.addapp.pickers.entity;

import java.util.List;

public class City extends Area {
    private List<County> counties;

    public List<County> getCounties() {
        return counties;
    }
}
