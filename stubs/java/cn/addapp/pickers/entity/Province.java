// Stands in for AndroidPicker's entity.Province (cn.addapp.pickers): a province with its cities, as read from city.json.
package cn.addapp.pickers.entity;

import java.util.List;

public class Province extends Area {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
