package velvalia.obfuscated;

import com.renbetia.consumer.model.CityModel;
import com.renbetia.consumer.model.DistrictModel;
import com.renbetia.consumer.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region list: province elements holding city elements holding district elements, each
 * with a "name" attribute; districts also carry a "zipcode".
 */
public class RegionXmlHandler extends DefaultHandler {
    private final List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
    private List cities;
    private List districts;

    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            ProvinceModel province = new ProvinceModel();
            province.setProvinceName(name);
            cities = new ArrayList();
            province.setCities(cities);
            provinces.add(province);
        } else if ("city".equals(qName)) {
            CityModel city = new CityModel();
            city.setCityName(name);
            districts = new ArrayList();
            city.setDistricts(districts);
            cities.add(city);
        } else if ("district".equals(qName)) {
            districts.add(new DistrictModel(name, attributes.getValue("zipcode")));
        }
    }
}
