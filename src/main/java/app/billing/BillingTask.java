/*
 * Runs one billing request against the bound billing service. The request type is fixed by the
 * constructor used: product details lookup (0), purchase consumption (1), a two-string service
 * call (2) or an owned-purchase listing (3). Each constructor stores the client with an untyped
 * input and listener, and call() casts them back to the types that constructor accepted, so
 * taskType and field contents must stay matched. Cases 0, 1 and 3 report through listeners and
 * return null. Case 2 returns the service result directly, and because it has no try block,
 * anything it throws leaves call().
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import result.ResultWithCode;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;

import app.util.BillingManager.ProductDetailsListener;
import app.util.BillingManager.PurchasesListener;
import util.ConsumeListener;

import analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Implements Callable so a task can be handed to an executor; each instance performs one request
 * per call().
 */
public final class BillingTask implements Callable {
	/**
	 * Selects the branch in call(): 0 product details, 1 consume, 2 two-string call, and any other
	 * value (3 from the last constructor) the default owned-purchases branch.
	 */
	public final int taskType;
    public final BillingClientImpl client;
    /**
     * Untyped so one class can carry all four requests; its real type depends on taskType and is
     * cast back in call().
     */
    public final Object input;
    public final Object listener;

    public BillingTask(BillingClientImpl client, ProductDetailsParams params, ProductDetailsCallback callback) {
        this.taskType = 0;
        this.client = client;
        this.input = params;
        this.listener = callback;
    }

    public BillingTask(BillingClientImpl client, ConsumeParams params, ConsumeCallback callback) {
        this.taskType = 1;
		this.client = client;
        this.input = params;
        this.listener = callback;
    }
	
	/**
	 * Both strings pass unchanged as the third and fourth arguments of the service call in case 2;
	 * listener holds a String here, not a callback.
	 */
	public BillingTask(BillingClientImpl client, String argument, String secondArgument) {
        this.taskType = 2;
		this.client = client;
        this.input = argument;
        this.listener = secondArgument;
    }
	
	/**
	 * Chosen over the two-string constructor by the static type of the third argument.
	 */
	public BillingTask(BillingClientImpl client, String itemType, PurchasesCallback callback) {
        this.taskType = 3;
		this.client = client;
        this.input = itemType;
        this.listener = callback;
    }

	@Override
	public final Object call() throws RemoteException {
        switch(this.taskType) {
			case 0:
        		{
					BillingClientImpl billingClient = this.client;
					ProductDetailsParams productDetailsParams = (ProductDetailsParams) input;
					ProductDetailsCallback productDetailsCallback = (ProductDetailsCallback) listener;
        
					// Fails fast with NullPointerException before any list is built or any request
					// is sent.
					Objects.requireNonNull(billingClient);
					ArrayList<ProductDetails> arrayList = new ArrayList<>();
					// productType is read once from the first item and sent with every batch
					// request; an empty product list throws here before anything is queried.
					final String productType = ((ProductDetailsParams.ProductItem) productDetailsParams.products.get(0)).productType;
					List list = productDetailsParams.products;
					int size = list.size();
					int i = 0;
					int resultCode;
					// Each pass sends one batch. The loop ends with resultCode 0 once i passes the
					// last product, or with the error code of the first failing batch. After an
					// error no later batches are sent, and details already collected are never
					// delivered.
					loop0:
					while (true) {
						if (i < size) {
							// Products are queried in batches of at most 20
							int end = i + 20;
							final ArrayList batch = new ArrayList(list.subList(i, end > size ? size : end));
							final ArrayList<String> productIds = new ArrayList<>();
							int batchSize = batch.size();
							for (int j = 0; j < batchSize; j++) {
								productIds.add(((ProductDetailsParams.ProductItem) batch.get(j)).productId);
							}
							Bundle bundle = new Bundle();
							bundle.putStringArrayList("ITEM_ID_LIST", productIds);
							bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
							Bundle response;
							try {
								final zze service = billingClient.service;
								// Reads as apiV20Supported ? 20 : 17.
								final int apiVersion = true != billingClient.apiV20Supported ? 17 : 20;
								final String packageName = billingClient.context.getPackageName();
								final String libraryVersion = billingClient.libraryVersion;
								if (TextUtils.isEmpty(null)) {
									billingClient.context.getPackageName();
								}
								final Bundle extraParams = new Bundle();
								extraParams.putString("playBillingLibraryVersion", libraryVersion);
								extraParams.putBoolean("enablePendingPurchases", true);
								extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
								ArrayList<String> offerTokens = new ArrayList<>();
								ArrayList<String> docIds = new ArrayList<>();
								int hasFirstParty = 0;
								boolean hasOfferTokens = false;
								for (int j = 0; j < batch.size(); j++) {
									ProductDetailsParams.ProductItem productItem = (ProductDetailsParams.ProductItem) batch.get(j);
									String missingValue = null;
									offerTokens.add(missingValue);
									hasOfferTokens |= !TextUtils.isEmpty(missingValue);
									if (productItem.productType.equals("first_party")) {
										zzm.zzc(missingValue, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
										docIds.add(missingValue);
										hasFirstParty = 1;
									}
								}
								// Optional lists are added to extraParams only when they hold
								// something, so the service sees no key rather than an empty list.
								if (hasOfferTokens) {
									extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
								}
								if (!docIds.isEmpty()) {
									extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
								}
								if (hasFirstParty != 0 && !TextUtils.isEmpty(null)) {
									extraParams.putString("accountName", null);
								}
								// The product ids travel in bundle and the options in extraParams.
								// The call sits inside the try, so any exception, not only
								// RemoteException, ends the query with code 6.
								response = service.zzl(apiVersion, packageName, productType, bundle, extraParams);
							} catch (Exception e) {
								zzb.zzk("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
								billingClient.logger.log(androidx.activity.r_2.w(43, 7, BillingConstants.internalError));
								resultCode = 6;
								break;
							}
							// A null reply ends the whole query with code 4 after logging; batches
							// already parsed are discarded.
							if (response == null) {
								zzb.zzj("BillingClient", "queryProductDetailsAsync got empty product details response.");
								AnalyticsLogger logger = billingClient.logger;
								final zzfa logEntry = zzfb.zzv();
								final zzfh resultBuilder = zzfj.zzv();
								resultBuilder.zzj(4);
								resultBuilder.zzi("Item is unavailable for purchase.");
								resultBuilder.zzk(44);
								logEntry.zzi(resultBuilder);
								logEntry.zzk(7);
								logger.log((zzfb) logEntry.zzc());
								resultCode = 4;
								break;
							} else if (response.containsKey("DETAILS_LIST")) {
								ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
								if (stringArrayList != null) {
									for (int j = 0; j < stringArrayList.size(); j++) {
										ProductDetails details;
										try {
											details = new ProductDetails(stringArrayList.get(j));
										} catch (JSONException e) {
											zzb.zzk("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
											AnalyticsLogger logger = billingClient.logger;
											final zzfa logEntry = zzfb.zzv();
											final zzfh resultBuilder = zzfj.zzv();
											resultBuilder.zzj(6);
											resultBuilder.zzi("Error trying to decode SkuDetails.");
											resultBuilder.zzk(47);
											logEntry.zzi(resultBuilder);
											logEntry.zzk(7);
											logger.log((zzfb) logEntry.zzc());
											resultCode = 6;
											break loop0;
										}
										zzb.zzi("BillingClient", "Got product details: ".concat(details.toString()));
										arrayList.add(details);
									}
									// The next batch is taken only after every entry of this one
									// parsed.
									i = end;
								} else {
									zzb.zzj("BillingClient", "queryProductDetailsAsync got null response list");
									billingClient.logger.log(androidx.activity.r_2.w(46, 7, BillingConstants.nullResponseList));
									resultCode = 4;
									break;
								}
							} else {
								// Without DETAILS_LIST, the bundle's own response code decides the
								// outcome. A non-zero code becomes the final resultCode; a zero
								// code with no list is treated as code 6.
								int responseCode = zzb.zzb(response, "BillingClient");
								String debugMessage = zzb.zzf(response, "BillingClient");
								if (responseCode != 0) {
									zzb.zzj("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: ".concat(String.valueOf(responseCode)));
									AnalyticsLogger logger = billingClient.logger;
									final BillingResult failedResult = BillingConstants.queryFailed;
									final zzfa logEntry = zzfb.zzv();
									final zzfh resultBuilder = zzfj.zzv();
									resultBuilder.zzj(responseCode);
									resultBuilder.zzi(debugMessage);
									resultBuilder.zzk(23);
									logEntry.zzi(resultBuilder);
									logEntry.zzk(7);
									logger.log((zzfb) logEntry.zzc());
									resultCode = responseCode;
									break;
								} else {
									zzb.zzj("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
									AnalyticsLogger logger = billingClient.logger;
									final zzfa logEntry = zzfb.zzv();
									final zzfh resultBuilder = zzfj.zzv();
									resultBuilder.zzj(6);
									resultBuilder.zzi(debugMessage);
									resultBuilder.zzk(45);
									logEntry.zzi(resultBuilder);
									logEntry.zzk(7);
									logger.log((zzfb) logEntry.zzc());
									resultCode = 6;
									break;
								}
							}
						} else {
							resultCode = 0;
							break;
						}
					}
					{
						// The callback must really be a ProductDetailsListener or this cast
						// throws. Nothing is delivered for any non-zero resultCode.
						ProductDetailsListener productDetailsListener = (ProductDetailsListener) productDetailsCallback;
						if (resultCode == 0) {
							// With no listener registered on the manager, the fetched details are
							// dropped.
							var productListener = productDetailsListener.manager.productListener;
							if (productListener != null) {
								productListener.onProductDetails(arrayList);
							}
							arrayList.toString();
						}
					}
					return null;
				}
        	case 1:
            	{
					BillingClientImpl billingClient = this.client;
					ConsumeParams consumeParams = (ConsumeParams) input;
					ConsumeCallback consumeCallback = (ConsumeCallback) listener;

					Objects.requireNonNull(billingClient);
					// The token is read before the try so the catch block can pass it back to the
					// callback.
					String purchaseToken = consumeParams.purchaseToken;
					try {
						zzb.zzi("BillingClient", "Consuming purchase with token: " + purchaseToken);
                        int responseCode = 0;
                        String debugMessage = "";
						// The newer call returns a Bundle carrying RESPONSE_CODE and a debug
						// message. The older call returns only an int, so debugMessage stays empty
						// on that path.
						if (billingClient.apiV9Supported) {
							zze service = billingClient.service;
							String packageName = billingClient.context.getPackageName();
							boolean apiV9Supported = billingClient.apiV9Supported;
							String libraryVersion = billingClient.libraryVersion;
							final Bundle bundle = new Bundle();
							if (apiV9Supported) {
								bundle.putString("playBillingLibraryVersion", libraryVersion);
							}
							Bundle response = service.zze(9, packageName, purchaseToken, bundle);
							// A null bundle throws NullPointerException here, which the catch at
							// the end turns into the service-error path.
							responseCode = response.getInt("RESPONSE_CODE");
							debugMessage = zzb.zzf(response, "BillingClient");
						} else {
							responseCode = billingClient.service.zza(3, billingClient.context.getPackageName(), purchaseToken);
						}
						if (responseCode == 0) {
							zzb.zzi("BillingClient", "Successfully consumed purchase.");
							ConsumeListener consumeListener = (ConsumeListener) consumeCallback;
							if (responseCode == 0) {
								var productListener = consumeListener.owner.productListener;
								if (productListener != null) {
									productListener.onError();
								}
							}
						} else {
							// A non-zero code is logged with the debug message, which is empty on
							// the older call path.
							zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
							AnalyticsLogger logger = billingClient.logger;
							final zzfa logEntry = zzfb.zzv();
							final zzfh resultBuilder = zzfj.zzv();
							resultBuilder.zzj(responseCode);
							resultBuilder.zzi(debugMessage);
							resultBuilder.zzk(23);
							logEntry.zzi(resultBuilder);
							logEntry.zzk(4);
							logger.log((zzfb) logEntry.zzc());
							{
								ConsumeListener consumeListener = (ConsumeListener) consumeCallback;
								if (responseCode == 0) {
									var productListener = consumeListener.owner.productListener;
									if (productListener != null) {
										productListener.onError();
									}
								}
							}
						}
					} catch (Exception e) {
						// Any exception, including a NullPointerException from a missing bundle,
						// logs serviceError and reports it with the token. This is the only place
						// in this branch that calls onConsumeResult.
						zzb.zzk("BillingClient", "Error consuming purchase!", e);
						AnalyticsLogger logger = billingClient.logger;
						BillingResult serviceError = BillingConstants.serviceError;
						logger.log(androidx.activity.r_2.w(29, 4, serviceError));
						((ConsumeListener) consumeCallback).onConsumeResult(serviceError, purchaseToken);
					}
					return null;
				}
			case 2:
            	{
					// Both fields hold Strings in this case. The service result is returned as is,
					// and nothing is caught, so a RemoteException propagates to whoever runs the
					// task.
					var argument = (String) this.input;
					var secondArgument = (String) this.listener;
					return this.client.service.zzf(3, this.client.context.getPackageName(), argument, secondArgument, null);
				}
            // Reached for taskType 3 and any other value; pages through the owned purchases of
            // itemType.
            default:{
					BillingClientImpl billingClientImpl = this.client;
					String itemType = (String) this.input;
					PurchasesCallback purchasesCallback = (PurchasesCallback) listener;
					zzb.zzi("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
					final ArrayList arrayList = new ArrayList();
					// The options bundle is built once and reused for every page request.
					Bundle bundle = zzb.zzc(billingClientImpl.apiV9Supported, billingClientImpl.apiV19Supported, true, false, billingClientImpl.libraryVersion);
					AnalyticsLogger pair;
					// Null asks for the first page; each reply supplies the token for the next
					// one.
					String continuationToken = null;
					// The loop exits only after setting pair. A failure yields (error, null) and
					// drops purchases gathered from earlier pages; an empty continuation token
					// yields (ok, all purchases).
					loop1:
					while (true) {
						Bundle purchasesBundle;
						try {
							// With apiV9Supported, the request uses version 19 if apiV19Supported
							// and 9 otherwise, and passes the options bundle. Without it, version
							// 3 is used and the bundle is not sent.
							purchasesBundle = billingClientImpl.apiV9Supported ? billingClientImpl.service.zzj(true != billingClientImpl.apiV19Supported ? 9 : 19, billingClientImpl.context.getPackageName(), itemType, continuationToken, bundle) : billingClientImpl.service.zzi(3, billingClientImpl.context.getPackageName(), itemType, continuationToken);
						}
						catch (Exception e) {
							AnalyticsLogger logger = billingClientImpl.logger;
							final BillingResult serviceError = BillingConstants.serviceError;
							logger.log(androidx.activity.r_2.w(52, 9, serviceError));
							zzb.zzk("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
							pair = new AnalyticsLogger<>(serviceError, null);
							break;
						}
						// Validate the response bundle before reading the purchase lists
						BillingResult internalError = BillingConstants.internalError;
						// Pairs the outcome with a numeric code that is used only when logging a
						// failure.
						ResultWithCode validation;
						if (purchasesBundle == null) {
							zzb.zzj("BillingClient", String.format("%s got null owned items list", "getPurchase()"));
							validation = new ResultWithCode(internalError, 54);
						} else {
							// The response code is checked before the lists, so an error reply is
							// reported with its own code and message.
							int responseCode = zzb.zzb(purchasesBundle, "BillingClient");
							String debugMessage = zzb.zzf(purchasesBundle, "BillingClient");
							BillingResult responseResult = new BillingResult();
							responseResult.responseCode = responseCode;
							responseResult.debugMessage = debugMessage;
							if (responseCode != 0) {
								zzb.zzj("BillingClient", String.format("%s failed. Response code: %s", "getPurchase()", Integer.valueOf(responseCode)));
								validation = new ResultWithCode(responseResult, 23);
							} else if (purchasesBundle.containsKey("INAPP_PURCHASE_ITEM_LIST")
									&& purchasesBundle.containsKey("INAPP_PURCHASE_DATA_LIST")
									&& purchasesBundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
								ArrayList<String> itemList = purchasesBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
								ArrayList<String> dataList = purchasesBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
								ArrayList<String> signatureList = purchasesBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
								// All three keys can exist yet map to null, so each list is
								// checked in turn: items, then data, then signatures. The first
								// null one picks the logged code.
								if (itemList == null) {
									zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", "getPurchase()"));
									validation = new ResultWithCode(internalError, 56);
								} else if (dataList == null) {
									zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null purchases list.", "getPurchase()"));
									validation = new ResultWithCode(internalError, 57);
								} else if (signatureList == null) {
									zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null signatures list.", "getPurchase()"));
									validation = new ResultWithCode(internalError, 58);
								} else {
									validation = new ResultWithCode(BillingConstants.ok, 1);
								}
							} else {
								zzb.zzj("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", "getPurchase()"));
								validation = new ResultWithCode(internalError, 55);
							}
						}
						BillingResult billingResult = (BillingResult) validation.result;
						// Comparing by reference works because success is only signalled with the
						// shared BillingConstants.ok instance.
						if (billingResult != BillingConstants.ok) {
							billingClientImpl.logger.log(androidx.activity.r_2.w(validation.code, 9, billingResult));
							pair = new AnalyticsLogger<>(billingResult, null);
							break;
						}
						ArrayList<String> stringArrayList = purchasesBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
						ArrayList<String> purchaseDataList = purchasesBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
						ArrayList<String> signatureList = purchasesBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
						boolean hasEmptyToken = false;
						// The three lists are read in parallel by index, so the item and signature
						// lists must be at least as long as the data list. Otherwise get(i) throws
						// outside any try in this loop.
						for (int i = 0; i < purchaseDataList.size(); i++) {
							String purchaseData = purchaseDataList.get(i);
							String signature = signatureList.get(i);
							zzb.zzi("BillingClient", "Sku is owned: ".concat(String.valueOf(stringArrayList.get(i))));
							Purchase purchase;
							try {
								purchase = new Purchase(purchaseData, signature);
							} catch (JSONException e) {
								zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
								AnalyticsLogger logger = billingClientImpl.logger;
								final BillingResult decodeError = BillingConstants.internalError;
								logger.log(androidx.activity.r_2.w(51, 9, decodeError));
								pair = new AnalyticsLogger<>(decodeError, null);
								break loop1;
							}
							// A purchase with an empty or null token is still added to the result;
							// the problem is logged once per page afterwards.
							if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
								zzb.zzj("BillingClient", "BUG: empty/null token!");
								hasEmptyToken = true;
							}
							arrayList.add(purchase);
						}
						if (hasEmptyToken) {
							billingClientImpl.logger.log(androidx.activity.r_2.w(26, 9, BillingConstants.internalError));
						}
						// A null or empty token ends paging. For example, a first page of 3
						// purchases with a token and a second page of 2 without one give a single
						// callback with all 5.
						continuationToken = purchasesBundle.getString("INAPP_CONTINUATION_TOKEN");
						zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
						if (TextUtils.isEmpty(continuationToken)) {
							pair = new AnalyticsLogger<>(BillingConstants.ok, arrayList);
							break;
						}
					}
					// pair.second is null exactly on the failure paths. The listener is still
					// called then, with the error result and zzu.zzk() in place of the purchase
					// list.
					List list = (List) pair.second;
					if (list != null) {
						{
							PurchasesListener purchasesListener = (PurchasesListener) purchasesCallback;
							purchasesListener.onPurchasesResult((BillingResult) pair.first, list);
						}
					} else {
						((PurchasesListener) purchasesCallback).onPurchasesResult((BillingResult) pair.first, zzu.zzk());
					}
					return null;
				}
        }
    }
}
