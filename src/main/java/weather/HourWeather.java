package weather;

/** One hour of the hourly forecast: time ("16日08时"), icon code, weather, temperature ("12℃"), wind direction and force, type. */
public class HourWeather {
    private final String time, image, wea, temp, fx, fl, type;

    public HourWeather(String time, String image, String wea, String temp, String fx, String fl, String type) {
        this.time = time;
        this.image = image;
        this.wea = wea;
        this.temp = temp;
        this.fx = fx;
        this.fl = fl;
        this.type = type;
    }

    public String getTime() { return time; }
    public String getImage() { return image; }
    public String getWea() { return wea; }
    public String getTemp() { return temp; }
    public String getFx() { return fx; }
    public String getFl() { return fl; }
    public String getType() { return type; }
}
