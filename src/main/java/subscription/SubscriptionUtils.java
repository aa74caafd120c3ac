/*
 * Reports whether the subscribed flag is set in the private subscription preferences; an absent
 * flag reads as false, so the default is not subscribed.
 */
package subscription;

import android.content.Context;

/**
 * Stand-in for the billing service, which is not rebuilt here. A purchase would store
 * "subscribed" in the "subscription" preferences; nothing in the app writes it, so this answers
 * unpaid until a test sets it itself.
 */
public class SubscriptionUtils {
    public static boolean isSubscribed(Context context) {
        return context.getSharedPreferences("subscription", Context.MODE_PRIVATE).getBoolean("subscribed", false);
    }
}
