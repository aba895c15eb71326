/*
 * Reads a city name from a text field and inserts it as a new row of the city table. Every finish
 * of the screen then sets an event on key_CityActivityReturn, so observers already watching
 * LiveDataBus learn that this screen closed.
 */
package com.tordatec.citycityv;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordatec.baselibrary.livedatabus.LiveDataBus;
import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.city.bean.CityDBBean;
import com.tordatec.feicztq.R;

/** Adds a city by its name to CITY_DBBEAN; on leaving, tells the weather screens through key_CityActivityReturn. */
@Route(path = "/comcayercitycityv/CityActivity_VM")
public class CityActivity_VM extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        EditText name = findViewById(R.id.city_name);
        findViewById(R.id.city_add).setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so an entry of only spaces counts as empty and
            // nothing is inserted.
            String city = name.getText().toString().trim();
            if (city.isEmpty()) {
                Toast.makeText(this, R.string.city_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The id and citykey are passed as null; only the name comes from the field.
            ApplicationLike_citygreendao.getApplicationLike().getDaoSession().getCityDBBeanDao()
                    .insert(new CityDBBean(null, city, null));
            name.setText("");
            Toast.makeText(this, getString(R.string.city_added, city), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void finish() {
        // This is set before super.finish on any path that calls finish, AppExit.exit included.
        // Only observers registered before this call receive it.
        LiveDataBus.get().with("key_CityActivityReturn", String.class).setValue("CityActivity_VM");
        super.finish();
    }
}
