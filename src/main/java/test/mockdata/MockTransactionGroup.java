/*
 * Supplies a fixed list of transaction groups for tests by parsing a JSON string held in a private
 * constant. The one public method passes that string, with a TypeToken for the list's element
 * type, to the Gson instance from ApiUtils, and returns the parsed objects. Nothing is cached or
 * shared between calls: each call parses the string again. So the data can only be changed by
 * editing the constant, and a change takes effect on the next call without any reset step.
 */
package test.mockdata;

import com.google.gson.reflect.TypeToken;
import com.telvavan.scoopapi.api.response.TransactionGroup;
import com.telvavan.scoopapi.utils.ApiUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Within every entry that has items, the item amounts add up to the entry's amount. For example, a
 * ride with baseTripCost -600 and tripPriceAdjustment 200 is -400, a ride with -600 and
 * carpoolCredit 600 is 0, and the drive with passengerPayout 400 and carpoolCredit 400 is 800.
 * Tests can therefore check totals against breakdowns. Ids are not all distinct: one id string
 * appears on two entries in the second group, and the ride and drive entries reuse a single
 * timeSlot id and repeat some match ids.
 */
public class MockTransactionGroup {
    /**
     * Returns a newly built list on every call, since fromJson creates new objects each time. A
     * test may sort, trim or edit the result without affecting later callers. Malformed JSON would
     * surface here as a Gson JsonSyntaxException when the method is called, not when the class
     * loads. How the timestamp strings and nested objects become field values depends on the type
     * adapters registered on the Gson that ApiUtils returns.
     */
    public static List<TransactionGroup> getFromApiDocs() {
        // The anonymous TypeToken subclass keeps the generic argument List<TransactionGroup> at
        // runtime. Passing List.class instead would lose it to erasure, and Gson would fill the
        // list with LinkedTreeMap objects, giving a ClassCastException once an element is used as
        // a TransactionGroup.
        Type type = new TypeToken<List<TransactionGroup>>(){}.getType();

        // Reading fromApiDocs before its declaration works: a static field is initialized before
        // any static method of the class can run, and this one is a compile-time constant built
        // only from literals.
        return ApiUtils.getGson().fromJson(fromApiDocs, type);
    }

    /**
     * Holds five groups, listed from the latest range back to the earliest, each with from, to,
     * endingBalance and a transactions array. The fourth group's array is empty, which covers the
     * empty-list case; the others hold one, nine, five and one entries. Types seen are
     * manualTransaction, withdrawal, ride, drive, payment, promoCredit, referralCredit and
     * grhReimbursement, with amounts that are signed integers. Only ride and drive entries carry
     * timeSlot, match and items, and subtitle and url appear on some entries only, so those fields
     * stay unset after parsing where absent.
     */
    static private final String fromApiDocs = "[  {\n" +
            "    \"from\": \"2016-03-13T00:00:00Z\"," +
            "    \"to\": \"2016-03-19T00:00:00Z\"," +
            "    \"endingBalance\": 1000," +
            "    \"transactions\": [" +
            "      {" +
            "        \"id\": \"0111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"manualTransaction\"," +
            "        \"createdAt\": \"2016-03-15T07:31:00Z\"," +
            "        \"title\": \"Commuto credit\"," +
            "        \"amount\": 1000" +
            "      }" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"from\": \"2016-03-06T00:00:00Z\"," +
            "    \"to\": \"2016-03-12T00:00:00Z\"," +
            "    \"endingBalance\": 0," +
            "    \"transactions\": [" +
            "      {" +
            "        \"id\": \"1111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"withdrawal\"," +
            "        \"createdAt\": \"2016-03-12T07:31:00Z\"," +
            "        \"title\": \"Cash out to bank account\"," +
            "        \"amount\": -200" +
            "      }," +
            "      {" +
            "        \"id\": \"2111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"manualTransaction\"," +
            "        \"createdAt\": \"2016-03-11T07:32:00Z\"," +
            "        \"title\": \"Commute Hero\"," +
            "        \"subtitle\": \"#fightthetraffic\"," +
            "        \"amount\": 400" +
            "      }," +
            "      {" +
            "        \"id\": \"3111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"ride\"," +
            "        \"createdAt\": \"2016-03-11T07:31:00Z\"," +
            "        \"title\": \"Ride\"," +
            "        \"subtitle\": \"for trip on Thursday, Mar 10th\"," +
            "        \"amount\": 0," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-03-10T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-03-10T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"dc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Ride\"," +
            "            \"amount\": -600," +
            "            \"type\": \"baseTripCost\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Carpool Credit\"," +
            "            \"amount\": 600," +
            "            \"type\": \"carpoolCredit\"" +
            "          }" +
            "        ]" +
            "      }," +
            "      {" +
            "        \"id\": \"4111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"manualTransaction\"," +
            "        \"createdAt\": \"2016-03-09T07:31:00Z\"," +
            "        \"title\": \"Commuto Charge\"," +
            "        \"amount\": -1000" +
            "      }," +
            "      {" +
            "        \"id\": \"4111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"grhReimbursement\"," +
            "        \"createdAt\": \"2016-03-09T07:31:00Z\"," +
            "        \"title\": \"GRH Reimbursement\"," +
            "        \"amount\": 900" +
            "      }," +
            "      {" +
            "        \"id\": \"5111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"ride\"," +
            "        \"createdAt\": \"2016-03-09T07:31:00Z\"," +
            "        \"title\": \"Really + weird ride title thingy\"," +
            "        \"amount\": -400," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-03-09T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-03-09T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"cc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Ride\"," +
            "            \"amount\": -600," +
            "            \"type\": \"baseTripCost\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Northwind Campus Promo\"," +
            "            \"amount\": 200," +
            "            \"type\": \"tripPriceAdjustment\"" +
            "          }" +
            "        ]" +
            "      }," +
            "      {" +
            "        \"id\": \"7111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"referralCredit\"," +
            "        \"createdAt\": \"2016-03-08T07:31:00Z\"," +
            "        \"title\": \"Referral Credit\"," +
            "        \"subtitle\": \"Awesomely long subtitle for a referral credit for Mr. Sam Rivers\"," +
            "        \"amount\": 1000" +
            "      }," +
            "      {" +
            "        \"id\": \"8111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"promoCredit\"," +
            "        \"createdAt\": \"2016-03-08T07:31:00Z\"," +
            "        \"title\": \"Promo Credit\"," +
            "        \"amount\": 1000" +
            "      }," +
            "      {" +
            "        \"id\": \"9111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"drive\"," +
            "        \"createdAt\": \"2016-03-07T07:31:00Z\"," +
            "        \"title\": \"Drive\"," +
            "        \"amount\": 800," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-03-07T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-03-07T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"bc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Drive\"," +
            "            \"amount\": 400," +
            "            \"type\": \"passengerPayout\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Carpool Credit\"," +
            "            \"amount\": 400," +
            "            \"type\": \"carpoolCredit\"" +
            "          }" +
            "        ]" +
            "      }" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"from\": \"2016-02-28T00:00:00Z\"," +
            "    \"to\": \"2016-03-05T00:00:00Z\"," +
            "    \"endingBalance\": 0," +
            "    \"transactions\": [" +
            "      {" +
            "        \"id\": \"a111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"payment\"," +
            "        \"createdAt\": \"2016-03-04T07:31:00Z\"," +
            "        \"title\": \"Credit card charge\"," +
            "        \"amount\": 700" +
            "      }," +
            "      {" +
            "        \"id\": \"b111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"manualTransaction\"," +
            "        \"createdAt\": \"2016-03-03T07:31:00Z\"," +
            "        \"title\": \"Cancellation Fee\"," +
            "        \"subtitle\": \"Commuto cancellation policy\"," +
            "        \"url\": \"https://help.commuto.example/hc/en-us/articles/215487888-What-is-Commuto-s-cancellation-policy-\"," +
            "        \"amount\": -500" +
            "      }," +
            "      {" +
            "        \"id\": \"c111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"ride\"," +
            "        \"createdAt\": \"2016-03-02T07:31:00Z\"," +
            "        \"title\": \"Ride\"," +
            "        \"amount\": -400," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-03-02T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-03-02T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"cc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Ride\"," +
            "            \"amount\": -600," +
            "            \"type\": \"baseTripCost\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Northwind Campus Promo\"," +
            "            \"amount\": 200," +
            "            \"type\": \"tripPriceAdjustment\"" +
            "          }" +
            "        ]" +
            "      }," +
            "      {" +
            "        \"id\": \"d111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"ride\"," +
            "        \"createdAt\": \"2016-02-29T07:31:00Z\"," +
            "        \"title\": \"Ride\"," +
            "        \"amount\": -400," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-02-29T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-02-29T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"cc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Ride\"," +
            "            \"amount\": -600," +
            "            \"type\": \"baseTripCost\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Northwind Campus Promo\"," +
            "            \"amount\": 200," +
            "            \"type\": \"tripPriceAdjustment\"" +
            "          }" +
            "        ]" +
            "      }," +
            "      {" +
            "        \"id\": \"e111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"ride\"," +
            "        \"createdAt\": \"2016-02-29T07:31:00Z\"," +
            "        \"title\": \"Ride\"," +
            "        \"amount\": -400," +
            "        \"timeSlot\": {" +
            "          \"id\": \"e134cf51-55fd-4f87-b8e4-c4f62ac9faea\"," +
            "          \"anchorTime\": \"2016-02-29T06:30:00.000Z\"," +
            "          \"requestDeadline\": \"2016-02-29T04:30:00.000Z\"," +
            "          \"timeZone\": \"America/Los_Angeles\"," +
            "          \"popularity\": 50" +
            "        }," +
            "        \"match\": {" +
            "          \"id\": \"cc212a13-8a67-4848-b934-cf71121ca8f1\"" +
            "        }," +
            "        \"items\": [" +
            "          {" +
            "            \"title\": \"Ride\"," +
            "            \"amount\": -600," +
            "            \"type\": \"baseTripCost\"" +
            "          }," +
            "          {" +
            "            \"title\": \"Northwind Campus Promo\"," +
            "            \"amount\": 200," +
            "            \"type\": \"tripPriceAdjustment\"" +
            "          }" +
            "        ]" +
            "      }" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"from\": \"2016-02-21T00:00:00Z\"," +
            "    \"to\": \"2016-02-27T00:00:00Z\"," +
            "    \"endingBalance\": 1000," +
            "    \"transactions\": []" +
            "  }," +
            "  {" +
            "    \"from\": \"2016-02-14T00:00:00Z\"," +
            "    \"to\": \"2016-02-20T00:00:00Z\"," +
            "    \"endingBalance\": 1000," +
            "    \"transactions\": [" +
            "      {" +
            "        \"id\": \"f111d83b-2069-4f27-a151-d082452480e3\"," +
            "        \"type\": \"manualTransaction\"," +
            "        \"createdAt\": \"2016-02-19T07:31:00Z\"," +
            "        \"title\": \"Signup Bonus: April 2016\"," +
            "        \"amount\": 1000" +
            "      }" +
            "    ]" +
            "  }" +
            "]";
}
