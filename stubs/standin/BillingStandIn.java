/*
 * Stand-in for the Play store's in-app billing service, which these machines lack. It answers as
 * the store does for a user who has paid for nothing: every item asked about is on sale (at a
 * placeholder price), there are no purchases, and a buy intent is handed out for any item not
 * owned. It keeps its own record of purchases and computes each answer from it; only
 * recordPurchase, which a test calls itself, adds to that record. An item on record is "already
 * owned": no buy intent, and it is listed among the purchases. The buy intent leads nowhere (no
 * store screen exists here) and buys nothing.
 */
package standin;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

public class BillingStandIn extends IInAppBillingService.Stub {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.android.vending";

    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_DEVELOPER_ERROR = 5;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final String TYPE_INAPP = "inapp";
    private static final String PLACEHOLDER_PRICE = "$0.00";

    private final Context context;
    private final List<String> purchasedSkus = new ArrayList<>();

    public BillingStandIn(Context context) {
        this.context = context;
    }

    /**
     * Makes a stand-in and has Robolectric hand it to whoever binds the store's billing intent
     * (action BIND_ACTION in package STORE_PACKAGE), as MainActivity does.
     */
    public static BillingStandIn register(Application application) {
        BillingStandIn store = new BillingStandIn(application);
        Intent bind = new Intent(BIND_ACTION).setPackage(STORE_PACKAGE);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(STORE_PACKAGE, STORE_PACKAGE + ".billing.InAppBillingService"), store);
        return store;
    }

    /** Records that the user bought this item: for a test to call, nothing else does. */
    public synchronized void recordPurchase(String sku) {
        if (!purchasedSkus.contains(sku)) {
            purchasedSkus.add(sku);
        }
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        int check = check(apiVersion, type);
        if (check == RESULT_OK && skus == null) {
            check = RESULT_DEVELOPER_ERROR;
        }
        Bundle answer = response(check);
        if (check == RESULT_OK) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus) {
                // The store's details also carry description, price_amount_micros and
                // price_currency_code, which these lack.
                details.add(json("productId", sku, "type", type, "price", PLACEHOLDER_PRICE, "title", sku));
            }
            answer.putStringArrayList("DETAILS_LIST", details);
        }
        return answer;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        int check = check(apiVersion, type);
        if (check == RESULT_OK && purchasedSkus.contains(sku)) {
            check = RESULT_ITEM_ALREADY_OWNED;
        }
        Bundle answer = response(check);
        if (check == RESULT_OK) {
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage(STORE_PACKAGE)
                    .putExtra("packageName", packageName).putExtra("sku", sku)
                    .putExtra("developerPayload", developerPayload);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return answer;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
                                            String continuationToken) {
        int check = check(apiVersion, type);
        Bundle answer = response(check);
        if (check == RESULT_OK) {
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String sku : purchasedSkus) {
                // This holds only these three fields; the store's purchase data also carry
                // orderId, purchaseTime and purchaseToken.
                data.add(json("packageName", packageName, "productId", sku, "purchaseState", 0));
                // The stand-in holds no signing key: its purchase data carry no signature.
                signatures.add("");
            }
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(purchasedSkus));
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        }
        return answer;
    }

    /** Billing version 3 or later, for in-app items: the store's answer to anything else. */
    private static int check(int apiVersion, String type) {
        if (apiVersion < 3) {
            return RESULT_BILLING_UNAVAILABLE;
        }
        // Subscriptions ("subs") get DEVELOPER_ERROR here, though the store's billing version 3
        // accepts that type.
        return TYPE_INAPP.equals(type) ? RESULT_OK : RESULT_DEVELOPER_ERROR;
    }

    private static Bundle response(int code) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", code);
        return answer;
    }

    private static String json(Object... namesAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }
}
