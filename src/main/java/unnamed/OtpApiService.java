/*
 * Retrofit interface for a single OTP call; all three values go into the URL path, so the key and
 * phone number are part of the requested address.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 2Factor's SMS OTP call: sends the given otp to the phone number and answers with a session id.
 */
public interface OtpApiService {

    @GET("API/V1/{api_key}/SMS/{phone_number}/{otp}")
    Call<OtpResponse> sendOtp(@Path("api_key") String apiKey, @Path("phone_number") String phoneNumber,
                              @Path("otp") String otp);
}
