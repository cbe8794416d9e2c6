/*
 * Builds fixed Address values for the mock data. Each public factory passes its own server id,
 * type, label, street, city, zip and coordinates to one private builder. That builder adds the
 * state, country and time zone they share, and turns a test builder into an Address.
 */
package test.mockdata;

import com.google.android.gms.maps.model.LatLng;
import com.telvavan.scoopapi.api.Address;

import org.threeten.bp.ZoneId;

/**
 * Fixed home and work addresses for the mock accounts. Each call builds a new Address with the
 * same server id, so equal calls give equal addresses.
 */
public class MockAddress {

    /**
     * Created once when the class loads, and shared by every address that build makes.
     */
    private static final ZoneId TIME_ZONE = ZoneId.of("America/Los_Angeles");

    public static Address addressHome1() {
        return build("mock-address-home-1", Address.AddressType.home, "Home",
                "1450 Laurel St", "San Carlos", "94070", new LatLng(37.5049, -122.2608));
    }

    public static Address addressHome2() {
        return build("mock-address-home-2", Address.AddressType.home, "Home",
                "820 Hamilton Ave", "Menlo Park", "94025", new LatLng(37.4815, -122.1530));
    }

    public static Address addressHome3() {
        return build("mock-address-home-3", Address.AddressType.home, "Home",
                "310 Laurel Ave", "San Mateo", "94401", new LatLng(37.5681, -122.3238));
    }

    /**
     * Both account1 and account3 use this address as their work place, which gives them a shared
     * workplace.
     */
    public static Address addressWork1() {
        return build("mock-address-work-1", Address.AddressType.work, "Work",
                "1600 Amphitheatre Pkwy", "Mountain View", "94043", new LatLng(37.4220, -122.0841));
    }

    public static Address addressWork2() {
        return build("mock-address-work-2", Address.AddressType.work, "Work",
                "3000 El Camino Real", "Palo Alto", "94306", new LatLng(37.4116, -122.1255));
    }

    /**
     * All mock addresses are in California, in the Los Angeles time zone.
     */
    private static Address build(String serverId, Address.AddressType type, String label,
                                 String streetAddress, String city, String zip, LatLng latLng) {
        // Each call gets a fresh builder, so values from one address never carry over into the
        // next.
        Address.TestAddressBuilder builder = new Address.TestAddressBuilder();
        // The address type is passed to the builder in its string form.
        builder.serverId(serverId)
                .streetAddress(streetAddress)
                .city(city)
                .state("CA")
                .zip(zip)
                .country("US")
                .type(type.toString())
                .label(label)
                .timeZone(TIME_ZONE)
                .latlng(latLng);
        return Address.fromTest(builder);
    }
}
