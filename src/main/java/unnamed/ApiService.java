/*
 * Retrofit interface whose methods each send a form-encoded POST to a path relative to the
 * client's base URL. Calling a method only builds the Call; nothing is sent until the Call is
 * executed or enqueued.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's own REST services: the credit-request email and the order-status update. Both post
 * form fields; the answer body is not read.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("sendEmail")
    Call<ResponseBody> sendEmail(@Field("to") String to, @Field("subject") String subject,
                                 @Field("body") String body);

    @FormUrlEncoded
    @POST("updateOrderStatus")
    Call<ResponseBody> updateOrderStatus(@Field("order_number") String orderNumber,
                                         @Field("status") String status);
}
