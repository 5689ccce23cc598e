// Stand-in for cn.addapp.pickers.entity.County (android-pickers): a county or district
package cn.addapp.pickers.entity;

public class County {

    private String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
