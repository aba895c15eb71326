/*
 * A row of the city table: a Long id that may be null, as CityActivity_VM passes it on insert, a
 * city name, and a citykey that CityActivity_VM leaves null. MiniweaViewModel reads the names in
 * id order.
 */
package com.tordatec.citygreendao.city.bean;

/** One saved city of table CITY_DBBEAN. */
public class CityDBBean {
    private Long id;
    private String cityname;
    private String citykey;

    public CityDBBean(Long id, String cityname, String citykey) {
        this.id = id;
        this.cityname = cityname;
        this.citykey = citykey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitykey() {
        return citykey;
    }

    public void setCitykey(String citykey) {
        this.citykey = citykey;
    }
}
