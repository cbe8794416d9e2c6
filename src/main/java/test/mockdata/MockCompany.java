package test.mockdata;

import com.telvavan.scoopapi.api.Company;

/**
 * Fixed company for the mock accounts and the sponsored backup commute options.
 */
public class MockCompany {

    public static Company company1() {
        return Company.from("mock-company-1", "Example Corp");
    }
}
