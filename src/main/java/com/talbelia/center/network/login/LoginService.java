/*
 * Retrofit endpoint that POSTs a raw request body to refresh the app session and returns a
 * LoginResponse.
 */
package com.talbelia.center.network.login;

import com.talbelia.center.model.LoginResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    @POST("auth/app/refresh-session")
    Call<LoginResponse> refreshAuth(@Body RequestBody body);

}
