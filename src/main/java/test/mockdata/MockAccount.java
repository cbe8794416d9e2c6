package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Email;
import com.telvavan.scoopapi.api.Vehicle;
import com.telvavan.scoopapi.api.phoneverification.Phone;
import com.telvavan.scoopapi.api.response.DriverStatusResponse;

/**
 * Fixed accounts for the mock cards. account1 is the signed-in user. Each call builds a new
 * Account with the same server id, so accounts from separate calls are equal and a match built
 * with one can be searched with another.
 */
public class MockAccount {

    private static final String ACCOUNT1_ID = "mock-account-1";
    private static final String ACCOUNT2_ID = "mock-account-2";
    private static final String ACCOUNT3_ID = "mock-account-3";

    /**
     * The signed-in user: an approved driver with a car, living at home1 and working at work1.
     */
    public static Account account1() {
        Account account = build(ACCOUNT1_ID, "Jordan", "Lee", "jordan.lee@example.com", "6505550101",
                MockAddress.addressHome1(), MockAddress.addressWork1());
        Vehicle vehicle = new Vehicle();
        vehicle.setMake("Toyota");
        vehicle.setModel("Prius");
        vehicle.setYear(2016);
        vehicle.setColor("Silver");
        vehicle.setLicensePlate("7ABC123");
        account.setVehicle(vehicle);
        return account;
    }

    public static Account account2() {
        return build(ACCOUNT2_ID, "Sam", "Patel", "sam.patel@example.com", "6505550102",
                MockAddress.addressHome2(), MockAddress.addressWork2());
    }

    /**
     * Works at the same place as account1.
     */
    public static Account account3() {
        return build(ACCOUNT3_ID, "Casey", "Nguyen", "casey.nguyen@example.com", "6505550103",
                MockAddress.addressHome3(), MockAddress.addressWork1());
    }

    /**
     * Only account3's server id: no name, addresses, emails or driving status.
     */
    public static Account emptyAccount3() {
        Account account = new Account();
        account.setServerId(ACCOUNT3_ID);
        return account;
    }

    /**
     * A verified primary email, an activated phone, the mock company and an approved driving
     * status.
     */
    private static Account build(String serverId, String firstName, String lastName, String email,
                                 String phone, Address home, Address work) {
        return new Account(
                serverId,
                "2017-09-01T16:00:00Z",
                firstName,
                lastName,
                email,
                Lists.newArrayList(new Email(serverId + "-email", email, true, true, null)),
                phone,
                true,
                firstName.toUpperCase() + "10",
                Lists.newArrayList(MockCompany.company1()),
                Lists.newArrayList(home, work),
                new DriverStatusResponse(true, Account.CheckrStatus.clear.toString(), ""),
                null,
                Lists.<Vehicle>newArrayList(),
                Lists.newArrayList(new Phone(phone, "2017-09-01T16:05:00Z")));
    }
}
