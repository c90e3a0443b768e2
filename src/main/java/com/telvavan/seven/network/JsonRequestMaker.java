package com.telvavan.seven.network;

import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.bean.PaymentDetailsBean;
import com.telvavan.seven.bean.PurchaseBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class use for maintaining all request in JsonRequestMaker class
 */
public class JsonRequestMaker {

	private static String APP = "android";

	/**
	 * This function use for create json object for registration of parent logic
	 * :-
	 * <ul>
	 * <li>{@link #deviceId } : Device Id</li>
	 * <li>{@link #pushToken } : Gcm push token</li>
	 * <li>{@link #userName } : User Name</li>
	 * <li>{@link #userEmail } : User Email</li>
	 * <li>{@link #password } : User Password</li>
	 * <li>{@link #phoneNo }: User Phone number</li>
	 * <li>{@link #firstName }: User First Name</li>
	 * <li>{@link #lastName }: User Last Name</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createRegistrationJson(String deviceId, String pushToken,
			String userName, String userEmail, String password,
			String phoneNo, String firstName, String lastName) {
		// Every builder uses the same envelope: "request" holds only the server action in "type",
		// "userinfo" holds user_id and session_id when a session exists, and "requestinfo" holds
		// the payload. Registration has no session yet, so it has no "userinfo". With org.json,
		// putting a null value leaves the key out instead of sending JSON null, so null arguments
		// drop their fields.
		JSONObject registration = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type", "registration");
			requestInfo.put("device_id", deviceId);
			// Every request tied to a device sends device_type as the fixed value "A", together
			// with the id and push token the caller supplies.
			requestInfo.put("device_type", "A");
			requestInfo.put("device_token", pushToken);
			requestInfo.put("user_login", userName);
			requestInfo.put("user_email", userEmail);
			requestInfo.put("password", password);
			requestInfo.put("phone", phoneNo);
			requestInfo.put("first_name", firstName);
			requestInfo.put("last_name", lastName);
			registration.put("request", request);
			registration.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			// On JSONException the stack trace is printed and the partly built object is still
			// returned, never null. Keys put after the failing call are absent, so callers cannot
			// assume every field is present.
			e.printStackTrace();
		}
		return registration;
	}

	/**
	 * This function use for create json object for Social link type :-
	 * <ul>
	 * <li>{@link #deviceId } : Device Id</li>
	 * <li>{@link #pushToken } : Gcm push token</li>
	 * <li>{@link #socialType } : User Social Type</li>
	 * <li>{@link #socialId } : User Social Id</li>
	 * <li>{@link #userLogin } : User Login</li>
	 * <li>{@link #userEmail } : User Email</li>
	 * <li>{@link #firstName }: User First Name</li>
	 * <li>{@link #lastName }: User Last Name</li>
	 * <li>{@link #password }: User Password</li>
	 * <li>{@link #phoneNo }: User Phone number</li>
	 * <li>{@link #isVerification }: Marks the registration as verified</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createSocialLoginJson(String deviceId, String pushToken,
			String socialType, String socialId, String userLogin,
			String userEmail, String firstName, String lastName,
			String password, String phoneNo, boolean isVerification) {
		// The social fields are sent alongside the usual login, email and password, all under the
		// same "registration" action as createRegistrationJson.
		JSONObject socialRegistration = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {

			request.put("type", "registration");

			requestInfo.put("device_id", deviceId);
			requestInfo.put("device_type", "A");
			requestInfo.put("device_token", pushToken);
			requestInfo.put("first_name", firstName);
			requestInfo.put("last_name", lastName);
			requestInfo.put("phone", phoneNo);
			requestInfo.put("social_type", socialType);
			requestInfo.put("social_id", socialId);
			requestInfo.put("user_login", userLogin);
			requestInfo.put("user_email", userEmail);
			requestInfo.put("password", password);
			// The key is added only when isVerification is true. When it is false the key is
			// absent rather than sent as 0.
			if (isVerification) {

				requestInfo.put("verified_registration",
						1);
			}

			socialRegistration.put("request", request);
			socialRegistration.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return socialRegistration;
	}

	/**
	 * This function use for create json object for Social link type :-
	 * <ul>
	 * <li>{@link #deviceId } : Device Id</li>
	 * <li>{@link #pushToken } : Gcm push token</li>
	 * <li>{@link #socialType } : User Social Type</li>
	 * <li>{@link #socialId } : User Social Id</li>
	 * <li>{@link #userEmail } : User Email</li>
	 * <li>{@link #firstName }: User First Name</li>
	 * <li>{@link #lastName }: User Last Name</li>
	 * <li>{@link #phoneNo }: User Phone number</li>
	 * <li>{@link #userName } : User Login</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createAlreadySocialLoginJson(String deviceId,
			String pushToken, String socialType, String socialId,
			String userEmail, String firstName, String lastName,
			String phoneNo, String userName) {
		// Unlike createSocialLoginJson, this always marks the registration as verified and
		// confirms syncing with the existing social account.
		JSONObject socialAlreadyRegistration = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {

			request.put("type", "registration");
			requestInfo.put("device_id", deviceId);
			requestInfo.put("device_type", "A");
			requestInfo.put("device_token", pushToken);
			requestInfo.put("social_type", socialType);
			requestInfo.put("social_id", socialId);
			requestInfo.put("user_email", userEmail);
			requestInfo.put("first_name", firstName);
			requestInfo.put("last_name", lastName);
			requestInfo.put("phone", phoneNo);
			// Both flags are always 1 here, and unlike createSocialLoginJson this request sends no
			// password.
			requestInfo.put("confirm_social_account_sync",
					1);
			requestInfo.put("verified_registration", 1);
			requestInfo.put("user_login", userName);
			socialAlreadyRegistration.put("request",
					request);
			socialAlreadyRegistration.put(
					"requestinfo", requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return socialAlreadyRegistration;
	}

	/**
	 * This function use for create json object for Verification Code type :-
	 * <ul>
	 * <li>{@link #deviceId } : Device Id</li>
	 * <li>{@link #pushToken } : Gcm push token</li>
	 * <li>{@link #userId } : User User Id</li>
	 * <li>{@link #verificationCode } : Verification code</li>
	 * <li>{@link #userName } : user login</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createVerificationJson(String deviceId, String pushToken,
			String userId, String verificationCode, String userName) {
		JSONObject verificationJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type", "verify_user");
			requestInfo.put("device_id", deviceId);
			requestInfo.put("device_type", "A");
			requestInfo.put("device_token", pushToken);
			requestInfo.put("user_id", userId);
			// This request sends the login under "user_name", while the registration and login
			// requests use "user_login". Each request keeps its own key names, so they cannot be
			// unified without the server agreeing.
			requestInfo.put("user_name", userName);
			requestInfo.put("verification_code",
					verificationCode);
			verificationJson.put("request", request);
			verificationJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return verificationJson;
	}

	/**
	 * This function use for create json for Login for parent data type :-
	 * <ul>
	 * <li>{@link #deviceId } : Device Id</li>
	 * <li>{@link #pushToken } : Gcm push token</li>
	 * <li>{@link #userName }: User Login</li>
	 * <li>{@link #password }: Password</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createLoginJson(String deviceId, String pushToken,
			String userName, String password) {

		// Login has no session yet, so like registration it has only "request" and "requestinfo".
		JSONObject login = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {

			request.put("type", "userlogin");
			requestInfo.put("device_id", deviceId);
			requestInfo.put("device_type", "A");
			requestInfo.put("device_token", pushToken);
			requestInfo.put("user_login", userName);
			requestInfo.put("password", password);
			login.put("request", request);
			login.put("requestinfo", requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return login;
	}

	/**
	 * This function use for create json for Forgot password type :-
	 * <ul>
	 * <li>{@link #emailId } : Email Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createForgotJson(String emailId) {
		// Forgot-password is sent before any login, so it carries no device fields and no
		// "userinfo", only the email.
		JSONObject forgotJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type", "forgetpassword");
			requestInfo.put("user_email", emailId);
			forgotJson.put("request", request);
			forgotJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return forgotJson;
	}

	/**
	 * This function use for create json for Logout type :-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createLogoutJson(String userId, String sessionId) {
		// Logout carries only the session in "userinfo" and no "requestinfo".
		JSONObject logoutJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		try {
			request.put("type", "logout");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			logoutJson.put("request", request);
			logoutJson.put("userinfo", userInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return logoutJson;
	}

	/**
	 * This function use for create json for Update Profile type :-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * <li>{@link #userEmail } : Email</li>
	 * <li>{@link #password }: Password</li>
	 * <li>{@link #firstName }: First Name</li>
	 * <li>{@link #lastName } : Last Name</li>
	 * <li>{@link #phone }: Phone No</li>
	 * <li>{@link #dateOfBirth }: Date Of Birth</li>
	 * <li>{@link #twitterId }: Twitter Id</li>
	 * <li>{@link #userName }: User Name</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createUpdateProfileJson(String userId, String sessionId,
			String userEmail, String password, String firstName,
			String lastName, String phone, String dateOfBirth,
			String twitterId, String userName) {
		JSONObject updateProfileJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		// The session goes in "userinfo" and the profile fields go in "requestinfo". Because a
		// null value leaves its key out, any field passed as null is not sent in the update.
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type", "updateprofile");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			requestInfo.put("user_email", userEmail);
			requestInfo.put("password", password);
			requestInfo.put("first_name", firstName);
			requestInfo.put("last_name", lastName);
			requestInfo.put("user_name", userName);
			requestInfo.put("phone", phone);
			requestInfo.put("birth_date", dateOfBirth);
			requestInfo.put("twitter_id", twitterId);
			updateProfileJson.put("request", request);
			updateProfileJson.put("userinfo", userInfo);
			updateProfileJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return updateProfileJson;

	}

	/**
	 * This function use for create json object for purchaseproduct type
	 * request:-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createOneTimesPurchaseProductJson(String userId,
			String sessionId) {
		// The caller's user_id and session_id are sent as given, with no check for null or empty
		// values.
		JSONObject purchaseJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestinfo = new JSONObject();
		try {
			// Three builders share the "getproducts" action. requestinfo.type tells them apart:
			// none in createProductJson, "onetimepurchase" here, and "subscription" with a
			// product_id in createGetProductSubscriptionJson.
			request.put("type", "getproducts");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			requestinfo.put("type",
					"onetimepurchase");
			purchaseJson.put("request", request);
			purchaseJson.put("userinfo", userInfo);
			purchaseJson.put("requestinfo",
					requestinfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return purchaseJson;

	}

	/**
	 * This function use for create json for Product Details request:-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createProductJson(String userId, String sessionId) {
		JSONObject productJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		try {
			// This is the plain "getproducts" request, with no "requestinfo" and so no product
			// type filter.
			request.put("type", "getproducts");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			productJson.put("request", request);
			productJson.put("userinfo", userInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return productJson;
	}

	/**
	 * This function use for create json object for Get Product Subscription type
	 * request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * <li>{@link #productId } : Product Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createGetProductSubscriptionJson(String userId,
			String sessionId, String productId) {
		JSONObject productSubscriptionJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestinfo = new JSONObject();
		try {
			// This is the "subscription" variant of "getproducts", and the only one that names a
			// product.
			request.put("type", "getproducts");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			requestinfo.put("type",
					"subscription");
			requestinfo.put("product_id",
					productId);
			productSubscriptionJson.put("request", request);
			productSubscriptionJson.put("userinfo", userInfo);
			productSubscriptionJson.put("requestinfo",
					requestinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return productSubscriptionJson;
	}

	/**
	 * This function use for create json object for Get Subscription type
	 * request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject getSubscriptionsJson(String userId, String sessionId) {
		JSONObject subscriptionJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		try {

			request.put("type", "getsubscriptions");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			subscriptionJson.put("request", request);
			subscriptionJson.put("userinfo", userInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return subscriptionJson;

	}

	/**
	 * This function use for create json object for Latest Subscription type
	 * request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject getLatestSubscriptionsJson(String userId,
			String sessionId) {
		JSONObject subscriptionJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestinfo = new JSONObject();
		try {
			request.put("type", "getsubscriptions");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			// "latest" is the only thing that separates this request from getSubscriptionsJson,
			// which sends the same action with no "requestinfo".
			requestinfo.put("type", "latest");
			subscriptionJson.put("request", request);
			subscriptionJson.put("userinfo", userInfo);
			subscriptionJson.put("requestinfo",
					requestinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return subscriptionJson;
	}

	/**
	 * This function use for create json object for Get Order type request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createGetOrderJson(String userId, String sessionId) {
		JSONObject orderJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		try {

			request.put("type", "getorders");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			orderJson.put("request", request);
			orderJson.put("userinfo", userInfo);

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return orderJson;
	}

	/**
	 * This function use for create json object for Create order (Subscription
	 * and one time puchase type) request:-
	 * 
	 * <ul>
	 * <li>{@link #requestType } : Request Type</li>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * <li>{@link #userEmail } : User Email</li>
	 * <li>{@link #paymentDetailsBean } : Payment Detils Bean</li>
	 * <li>{@link #shippingAddressBean } : Address Bean </li>
	 * <li>{@link #purchaseList } : Purchase List </li>
	 * <li>{@link #latitude } : Latitude</li>
	 * <li>{@link #longitude } : Longitude</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createOrderJson(String requestType, String userId,
			String sessionId, String userEmail,
			PaymentDetailsBean paymentDetailsBean,
			AddressBean shippingAddressBean, List<PurchaseBean> purchaseList,
			String latitude, String longitude) {
		// Both beans must be non-null, because their getters are called without a check and the
		// resulting NullPointerException is not a JSONException, so it escapes this method.
		// requestType is copied into request.type unchanged, so the caller chooses the server
		// action and this method only fixes the payload shape.
		JSONObject createJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		JSONObject paymentDetails = new JSONObject();
		JSONObject billingAddress = new JSONObject();
		JSONObject shippingAddress = new JSONObject();
		JSONArray lineItemsArray = new JSONArray();
		try {
			request.put("type", requestType);
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);

			paymentDetails.put("method_id",
					paymentDetailsBean.getMethodId());
			paymentDetails.put("method_title",
					paymentDetailsBean.getMethodTitle());
			// isPaid() is sent as a JSON boolean, not as 0 or 1.
			paymentDetails
					.put("paid", paymentDetailsBean.isPaid());
			paymentDetails.put("cc_num",
					paymentDetailsBean.getCcNumber());
			paymentDetails.put("debit_card",
					paymentDetailsBean.getDebitCard());
			paymentDetails.put("security_code",
					paymentDetailsBean.getSecurityCode());
			paymentDetails.put("cc_expiry",
					paymentDetailsBean.getCcExpiry());
			paymentDetails.put("cc_holdername",
					paymentDetailsBean.getCcHolderName());

			// billing address is filled from the shipping address
			billingAddress.put("first_name",
					shippingAddressBean.getFirstName());
			billingAddress.put("last_name",
					shippingAddressBean.getLastName());
			billingAddress.put("address_1",
					shippingAddressBean.getAddress1());
			billingAddress.put("address_2",
					shippingAddressBean.getAddress2());
			billingAddress.put("city",
					shippingAddressBean.getCity());
			billingAddress.put("state",
					shippingAddressBean.getState());
			billingAddress.put("postcode",
					shippingAddressBean.getPostCode());
			billingAddress.put("country",
					shippingAddressBean.getCountry());
			// The billing email comes from userEmail, not from the address bean. The shipping
			// address below gets no email and no phone.
			billingAddress.put("email", userEmail);
			billingAddress.put("phone",
					shippingAddressBean.getPhone());

			shippingAddress.put("first_name",
					shippingAddressBean.getFirstName());
			shippingAddress.put("last_name",
					shippingAddressBean.getLastName());
			shippingAddress.put("address_1",
					shippingAddressBean.getAddress1());
			shippingAddress.put("address_2",
					shippingAddressBean.getAddress2());
			shippingAddress.put("city",
					shippingAddressBean.getCity());
			shippingAddress.put("state",
					shippingAddressBean.getState());
			shippingAddress.put("postcode",
					shippingAddressBean.getPostCode());
			shippingAddress.put("country",
					shippingAddressBean.getCountry());
			// for latitude longitude
			shippingAddress.put("lat", latitude);
			shippingAddress.put("lng", longitude);
			// A null purchaseList still sends "line_items" as an empty array, not a missing key.
			// Null entries are skipped, so the array can be shorter than the list: a list of
			// [itemA, null, itemB] produces two line items.
			if (purchaseList != null) {
				for (int i = 0; i < purchaseList.size(); i++) {
					if (purchaseList.get(i) != null) {
						JSONObject lineItem = new JSONObject();
						lineItem.put("product_id",
								purchaseList.get(i).getId());
						lineItem.put("quantity",
								purchaseList.get(i).getQuantity());
						lineItemsArray.put(lineItem);
					}
				}
			}

			requestInfo.put("payment_details",
					paymentDetails);
			requestInfo.put("billing_address",
					billingAddress);
			requestInfo.put("shipping_address",
					shippingAddress);
			requestInfo.put("line_items", lineItemsArray);

			createJson.put("request", request);
			createJson.put("userinfo", userInfo);
			createJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return createJson;

	}

	/**
	 * This function use for create json object for Resend verification type
	 * request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createResendVerificationJson(String userId) {
		JSONObject verificationJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type",
					"resend_verification_code");
			// Resend sends only user_id, with no session and no device fields.
			requestInfo.put("user_id", userId);
			verificationJson.put("request", request);
			verificationJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return verificationJson;

	}
	
	

	/**
	 * This function use for create json for Get Order by order id type :-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * <li>{@link #orderId } : Order Id</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject createGetOrderJsonForOrderId(String userId,
			String sessionId, String orderId) {

		JSONObject orderJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {

			request.put("type", "getorders");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			// The order_id narrows "getorders". createGetOrderJson sends the same action with no
			// "requestinfo".
			requestInfo.put("order_id", orderId);
			orderJson.put("request", request);
			orderJson.put("userinfo", userInfo);
			orderJson.put("requestinfo",
					requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderJson;
	}

	/**
	 * This function use for create json for update subscription type :-
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * <li>{@link #subscriptionId } : Subscription Id</li>
	 * <li>{@link #status } : Status</li>
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject updateSubscription(String userId, String sessionId,
			String subscriptionId, String status) {
		JSONObject updateSubscriptionJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {

			request.put("type",
					"updatesubscription");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			requestInfo.put("subscription_id",
					subscriptionId);
			// The status string is passed through as given, and no value is checked here.
			requestInfo.put("status", status);
			updateSubscriptionJson.put("request", request);
			updateSubscriptionJson.put("userinfo",
					userInfo);
			updateSubscriptionJson.put(
					"requestinfo", requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateSubscriptionJson;

	}

	/**
	 * Builds a "getcontent" request for the page named "terms". It takes no user or session, so it
	 * can be sent before login.
	 */
	public JSONObject getTermsAndCondition() {
		JSONObject termsJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type",
					"getcontent");
			requestInfo.put("page_name",
					"terms");
			termsJson.put("request", request);
			termsJson.put("requestinfo", requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return termsJson;
	}
	
	/**
	 * Builds a "validate_data" request whose requestinfo.type is "username", checking the given
	 * user name. It needs no session or device fields.
	 */
	public JSONObject getSocialJosn(String userName) {
		JSONObject validateJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject requestInfo = new JSONObject();
		try {
			request.put("type",
					"validate_data");
			requestInfo.put("type",
					"username");
			requestInfo.put("user_name",
					userName);
			validateJson.put("request", request);
			validateJson.put("requestinfo", requestInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return validateJson;
	}

	/**
	 * This function use for create json object for Get nutrition Data type
	 * request:-
	 * 
	 * <ul>
	 * <li>{@link #userId } : User Id</li>
	 * <li>{@link #sessionId } : Session Id</li>
	 * 
	 * </ul>
	 * 
	 * @return {@link JSONObject}
	 * @see JSONObject
	 * */
	public JSONObject getNutritionJson(String userId, String sessionId) {
		JSONObject nutritionJson = new JSONObject();
		JSONObject request = new JSONObject();
		JSONObject userInfo = new JSONObject();
		try {
			// The nutrition request has only "request" and "userinfo", with no payload.
			request.put("type",
					"getnutritiondata");
			userInfo.put("user_id", userId);
			userInfo.put("session_id", sessionId);
			nutritionJson.put("request", request);
			nutritionJson.put("userinfo", userInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nutritionJson;
	}

}
