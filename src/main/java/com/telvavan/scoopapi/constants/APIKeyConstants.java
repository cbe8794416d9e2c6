package com.telvavan.scoopapi.constants;

/**
 * Keys for third-party services. No key is kept in the source: the Stripe publishable key comes
 * from the system property "scoop.stripe.key" and is empty when that is not set.
 */
public final class APIKeyConstants {

    private static final String STRIPE_KEY_PROPERTY = "scoop.stripe.key";

    private APIKeyConstants() {
    }

    public static String getStripeKey() {
        return System.getProperty(STRIPE_KEY_PROPERTY, "");
    }
}
