/*
 * Starts the in-app purchase when the dialog's buy button is clicked. It closes the dialog and
 * looks up the pro product's details cached by BillingHelper, showing a toast if they are not
 * there. Otherwise it builds one ProductDetailsParams from the product and its offer token,
 * validates the list, fills BillingFlowParams and calls launchBillingFlow. A zero response code
 * marks a purchase as in progress; any other code is logged.
 */
package dialogs;

import billing.BillingClient;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.ProductDetailsParams;
import billing.ProductParamsValidator;
import billing.PurchaseRecord;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.speedtest.ui.ThemeDialog;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.utils.BillingHelper;
import com.google.android.gms.internal.play_billing.C_2;

import alerts.SimpleDialog;

import charts.ChartValueListener;


import java.util.ArrayList;
import java.util.regex.Pattern;

public final class PurchaseClickListener implements View.OnClickListener {
    public final ThemeDialog host;
    public final SimpleDialog dialog;

    public PurchaseClickListener(ThemeDialog themeDialog, SimpleDialog simpleDialog) {
        this.host = themeDialog;
        this.dialog = simpleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        MainActivity mainActivity = this.host.settings.mainActivity;
        PurchaseRecord purchaseRecord = (PurchaseRecord) ((BillingHelper) mainActivity.app.billing.helper).productDetails.get("rapid_speed_test_pro");
        // Null means no details are cached for the product, so the user sees a toast and no
        // billing flow starts.
        if (purchaseRecord == null) {
            String string = mainActivity.getString(R.string.product_unavailable);
            Toast.makeText(mainActivity, string, 1).show();
            return;
        }
        ArrayList arrayList = new ArrayList();
        // ChartValueListener serves here only as a two-slot holder: first is the product record
        // and second the offer token, both fed to ProductDetailsParams.
        ChartValueListener chartValueListener = new ChartValueListener(5, false);
        chartValueListener.first = purchaseRecord;
        if (purchaseRecord.getOfferDetails() != null) {
            String str = purchaseRecord.getOfferDetails().offerToken;
            if (str != null) {
                chartValueListener.second = str;
            }
        }
        // A record with subscription offers needs an offer token, while a one-time product may
        // leave second null.
        if (((PurchaseRecord) chartValueListener.first).subscriptionOffers != null && ((String) chartValueListener.second) == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        arrayList.add(new ProductDetailsParams(chartValueListener));
        // The list always holds the single entry added above, so this branch runs whenever the
        // product was found.
        if (arrayList.size() > 0) {
            BillingHelper billingHelper = (BillingHelper) mainActivity.app.billing.helper;
            ArrayList arrayList2 = new ArrayList(arrayList);
            BillingClient billingClient = billingHelper.billingClient;
            boolean isEmpty = arrayList2.isEmpty();
            if (isEmpty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            arrayList2.forEach(new ProductParamsValidator());
            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // hasPackageName is true only when the first product's JSON has a non-empty
            // packageName field.
            billingFlowParams.hasPackageName = (isEmpty || ((ProductDetailsParams) arrayList2.get(0)).productDetails.json.optString("packageName").isEmpty()) ? false : true;
            // With both inputs null, isEmpty2 works out to true ^ (true && true) = false, so the
            // check below never throws.
            boolean isEmpty2 = true ^ (TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean isEmpty3 = TextUtils.isEmpty(null);
            if (isEmpty2 && !isEmpty3) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            billingFlowParams.updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            billingFlowParams.extras = new ArrayList();
            billingFlowParams.productDetailsList = C_2.k(arrayList2);
            BillingResult result = billingClient.launchBillingFlow(mainActivity, billingFlowParams);
            // Code 0 means the flow launched; any other code logs the debug message and leaves
            // purchaseInProgress unset.
            if (result.responseCode != 0) {
                Log.e("Rapid Internet Speed Test", "Billing failed: + " + result.debugMessage);
                return;
            }
            // Set only after a successful launch, so a failed launch never leaves a purchase
            // marked as pending.
            billingHelper.purchaseInProgress = true;
        }
    }
}
